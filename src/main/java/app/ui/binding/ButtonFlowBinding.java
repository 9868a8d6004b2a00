package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The six buttons, the flow helper, the icon, the divider and the caption are all required; a
 * missing one throws instead of leaving a field null.
 */
public final class ButtonFlowBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatButton button1;

  public final AppCompatButton button2;

  public final AppCompatButton button3;

  public final AppCompatButton button4;

  public final AppCompatButton button5;

  public final AppCompatButton button6;

  public final Flow flow;

  public final AppCompatImageView icon;

  public final View divider;

  public final AppCompatTextView caption;

  private ButtonFlowBinding(ConstraintLayout root, AppCompatButton button1, AppCompatButton button2,
      AppCompatButton button3, AppCompatButton button4, AppCompatButton button5,
      AppCompatButton button6, Flow flow, AppCompatImageView icon, View divider,
      AppCompatTextView caption) {
    this.root = root;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.flow = flow;
    this.icon = icon;
    this.divider = divider;
    this.caption = caption;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ButtonFlowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonFlowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. The manual addView below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(ResourceIdsOne.buttonFlowPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonFlowBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.flowButton1;
      AppCompatButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ViewIds.flowButton2;
      AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = ViewIds.flowButton3;
      AppCompatButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = ViewIds.flowButton4;
      AppCompatButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = ViewIds.flowButton5;
      AppCompatButton button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      // button6 uses confirmButton, not a flowButton id. It is the same id FormBinding2 binds as
      // submitButton.
      id = ViewIds.confirmButton;
      AppCompatButton button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = ViewIds.buttonFlow;
      // Flow is a ConstraintLayout helper found by id like any child view, so the layout must
      // declare it.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // headerIcon and footerText below are also FormBinding2's avatar and label3.
      id = ViewIds.headerIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.flowDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this is reached only
      // after all ten lookups succeed.
      return new ButtonFlowBinding((ConstraintLayout) rootView, button1, button2, button3, button4,
          button5, button6, flow, icon, divider, caption);
    }
    // id holds the lookup that failed, so the message names the first missing view in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
