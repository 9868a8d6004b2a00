/*
 * Inflates the button flow panel layout and resolves its children into public final fields, so
 * callers can reach each view without repeated lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up every child in a fixed order. It either returns a fully
 * populated instance or throws a NullPointerException that names the first missing id. An instance
 * holds only these view references, and they never change after construction.
 */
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
import android.widget.TextView;
import com.welleno.live.R;
import android.widget.ImageView;

/**
 * Every field is non-null once bind returns, because bind throws before it reaches the constructor
 * if any lookup comes back null.
 */
public final class ButtonFlowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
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

  /**
   * btnSure, ivBack and btn1 to btn5 are looked up through R.id instead of ViewIds, so a missing
   * one fails inside bind with its own message rather than through the shared exit at the end.
   */
  public final TextView btnSure;

  public final ImageView ivBack;

  public final TextView btn1;

  public final TextView btn2;

  public final TextView btn3;

  public final TextView btn4;

  public final TextView btn5;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores the references.
   */
  private ButtonFlowBinding(ConstraintLayout root, AppCompatButton button1, AppCompatButton button2,
      AppCompatButton button3, AppCompatButton button4, AppCompatButton button5,
      AppCompatButton button6, Flow flow, AppCompatImageView icon, View divider,
      AppCompatTextView caption,
      TextView btnSure,
      ImageView ivBack,
      TextView btn1,
      TextView btn2,
      TextView btn3,
      TextView btn4,
      TextView btn5) {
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
    this.btnSure = btnSure;
    this.ivBack = ivBack;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and the caller must add it
   * to a hierarchy.
   */
  public static ButtonFlowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, inflation still happens and then parent.addView
   * throws a NullPointerException.
   */
  public static ButtonFlowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater but attaching is refused here, so inflate returns the
    // inflated root itself, and bind receives that root rather than the parent; attaching is then
    // done by hand.
    View root = inflater.inflate(ResourceIdsOne.buttonFlowPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children of rootView in field order. The id variable always holds the id being
   * looked up, so a break out of the labeled block reports exactly that id. For example, if
   * flowButton1 to flowButton4 resolve and flowButton5 does not, the message names flowButton5 and
   * the later views are never checked.
   */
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

      // button6 comes from confirmButton, the same id FormBinding2 resolves as its submitButton.
      id = ViewIds.confirmButton;
      AppCompatButton button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = ViewIds.buttonFlow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // headerIcon is also the id FormBinding2 binds as its avatar.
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

      // footerText is the id FormBinding2 binds as label3.
      id = ViewIds.footerText;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // From here on each view throws its own exception and id stays at footerText, so only the
      // breaks above lead to the shared exit.
      TextView btnSure = ViewBindings.findChildViewById(rootView, R.id.btn_sure);
      if (btnSure == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_sure)));
      }
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_back)));
      }
      TextView btn1 = ViewBindings.findChildViewById(rootView, R.id.btn1);
      if (btn1 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn1)));
      }
      TextView btn2 = ViewBindings.findChildViewById(rootView, R.id.btn2);
      if (btn2 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn2)));
      }
      TextView btn3 = ViewBindings.findChildViewById(rootView, R.id.btn3);
      if (btn3 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn3)));
      }
      TextView btn4 = ViewBindings.findChildViewById(rootView, R.id.btn4);
      if (btn4 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn4)));
      }
      TextView btn5 = ViewBindings.findChildViewById(rootView, R.id.btn5);
      if (btn5 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn5)));
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child was found.
      return new ButtonFlowBinding((ConstraintLayout) rootView, button1, button2, button3, button4,
          button5, button6, flow, icon, divider, caption, btnSure, ivBack, btn1, btn2, btn3, btn4, btn5);
    }
    // Reached only through a break; getResourceName turns the numeric id held in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
