/*
 * Gives typed access to the views of the search_bar layout: an input row with an edit field and
 * clear icon, a container, two dividers, an action text, and further send, delete and outside
 * views. Both inflate methods inflate search_bar and hand the root to bind. bind resolves each
 * required child by ID in a fixed order and builds the instance only when all are present.
 * Otherwise it throws a NullPointerException naming the missing view. All fields are final and set
 * once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.R;
import android.widget.TextView;
import android.widget.ImageView;

public final class SearchBarBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayoutCompat rootView;

  @androidx.annotation.NonNull
  public final AppCompatTextView actionText;

  @androidx.annotation.NonNull
  public final ConstraintLayout container;

  @androidx.annotation.NonNull
  public final AppCompatImageView clearIcon;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat inputRow;

  @androidx.annotation.NonNull
  public final AppCompatEditText inputEdit;

  /**
   * Held as a plain View, so any view class at divider_bottom satisfies the lookup.
   */
  @androidx.annotation.NonNull
  public final View dividerBottom;

  @androidx.annotation.NonNull
  public final View dividerTop;

  @androidx.annotation.NonNull
  public final View outSideView;

  @androidx.annotation.NonNull
  public final TextView tvSend;

  @androidx.annotation.NonNull
  public final ImageView ivDelete;

  /**
   * Only bind calls this, after every required child has been found, so no field is null.
   */
  private SearchBarBinding(@androidx.annotation.NonNull LinearLayoutCompat rootView,
      @androidx.annotation.NonNull AppCompatTextView actionText,
      @androidx.annotation.NonNull ConstraintLayout container,
      @androidx.annotation.NonNull AppCompatImageView clearIcon,
      @androidx.annotation.NonNull LinearLayoutCompat inputRow,
      @androidx.annotation.NonNull AppCompatEditText inputEdit, @androidx.annotation.NonNull View dividerBottom,
      @androidx.annotation.NonNull View dividerTop,
      @androidx.annotation.NonNull View outSideView,
      @androidx.annotation.NonNull TextView tvSend,
      @androidx.annotation.NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.container = container;
    this.clearIcon = clearIcon;
    this.inputRow = inputRow;
    this.inputEdit = inputEdit;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.outSideView = outSideView;
    this.tvSend = tvSend;
    this.ivDelete = ivDelete;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SearchBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent the bar is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SearchBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below under attachToParent,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SearchBarBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups go container, input_edit, clear_icon, input_row, divider_bottom, divider_top,
    // action_text. When several are missing, the earliest in this order is reported. For example,
    // with clear_icon and action_text both absent, the message names clear_icon.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.input_edit;
      // The generic lookup fixes the type at this assignment, so a view at input_edit that is not
      // an AppCompatEditText gives ClassCastException rather than the missing-view message.
      AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.input_row;
      LinearLayoutCompat inputRow = ViewBindings.findChildViewById(rootView, id);
      if (inputRow == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      // Both dividers are typed as View, so this lookup fails only on absence, never on view
      // class.
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.action_text;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The remaining three views skip the id bookkeeping and throw directly with the same message
      // form.
      View outSideView = ViewBindings.findChildViewById(rootView, R.id.out_side_view);
      if (outSideView == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.out_side_view)));
      }
      TextView tvSend = ViewBindings.findChildViewById(rootView, R.id.tv_send);
      if (tvSend == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_send)));
      }
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (ivDelete == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_delete)));
      }
      // The positional arguments follow the constructor's parameter order, not the lookup order;
      // the root must be a LinearLayoutCompat.
      return new SearchBarBinding((LinearLayoutCompat) rootView, actionText, container, clearIcon,
          inputRow, inputEdit, dividerBottom, dividerTop, outSideView, tvSend, ivDelete);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
