/*
 * Gives typed access to the views of the dialog_code layout: a title, a subtitle, footer text, an
 * icon, a shape text, an action button and three further text views. Both inflate methods inflate
 * the layout and pass the root to bind. bind searches for each child by ID and either throws a
 * NullPointerException naming the first one missing or calls the private constructor with every
 * view found. An instance is therefore only ever built with all views present, and its fields
 * never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.R;

import com.hjq.shape.view.ShapeTextView;

public final class DialogCodeBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final AppCompatButton actionButton;

  @androidx.annotation.NonNull
  public final AppCompatTextView footerText;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final ShapeTextView shapeText;

  @androidx.annotation.NonNull
  public final AppCompatTextView subtitleText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView deter;

  @androidx.annotation.NonNull
  public final TextView leftCancel;

  @androidx.annotation.NonNull
  public final TextView bottomCancel;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored views is null.
   */
  private DialogCodeBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull AppCompatButton actionButton,
      @androidx.annotation.NonNull AppCompatTextView footerText,
      @androidx.annotation.NonNull ImageView iconImage,
      @androidx.annotation.NonNull ShapeTextView shapeText,
      @androidx.annotation.NonNull AppCompatTextView subtitleText,
      @androidx.annotation.NonNull TextView titleText,
      @androidx.annotation.NonNull TextView deter,
      @androidx.annotation.NonNull TextView leftCancel,
      @androidx.annotation.NonNull TextView bottomCancel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.shapeText = shapeText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.deter = deter;
    this.leftCancel = leftCancel;
    this.bottomCancel = bottomCancel;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the dialog root is left detached for the caller to place, for
    // example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under the attachToParent check below, while a
    // non-null parent can still supply layout params. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogCodeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in a fixed order: dialog_title, footer_text, action_button, icon_image,
    // shape_text, status_view. With several views absent, the message names the earliest one in
    // that order. For example, if both footer_text and icon_image are missing, footer_text is
    // reported.
    missingId: {
      // The titleText field is filled from the dialog_title ID, so the field name and the ID do
      // not match.
      id = R.id.dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.shape_text;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      // The subtitleText field is filled from status_view, so a layout change must keep this ID on
      // an AppCompatTextView.
      id = R.id.status_view;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // These three views are checked without updating id and throw directly, with the same
      // message form as the shared path below.
      TextView deter = ViewBindings.findChildViewById(rootView, R.id.deter);
      if (deter == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.deter)));
      }
      TextView leftCancel = ViewBindings.findChildViewById(rootView, R.id.left_cancel);
      if (leftCancel == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.left_cancel)));
      }
      TextView bottomCancel = ViewBindings.findChildViewById(rootView, R.id.bottom_cancel);
      if (bottomCancel == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottom_cancel)));
      }
      // Arguments are positional and follow the constructor's parameter order, not the lookup
      // order above. Reordering either one means changing both.
      return new DialogCodeBinding((LinearLayout) rootView, actionButton, footerText, iconImage,
          shapeText, subtitleText, titleText, deter, leftCancel, bottomCancel);
    }
    // getResourceName converts the ID left in id by the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
