/*
 * Gives typed access to the views of the user_info layout: rows of user details with avatar,
 * badge, arrow and photo images, dividers and several text fields. Both inflate methods inflate
 * user_info and hand the root to bind. bind finds each required child by ID and builds the
 * instance only when every lookup succeeds. A missing child ends in a NullPointerException naming
 * its resource. The root LinearLayout serves both as the private root and as the fifthRow field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.welleno.live.R;

public final class UserInfoBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView arrowImage;

  @androidx.annotation.NonNull
  public final View separator;

  @androidx.annotation.NonNull
  public final ImageView avatarImage;

  @androidx.annotation.NonNull
  public final ImageView badgeImage;

  @androidx.annotation.NonNull
  public final ShapeableImageView shapeAvatar;

  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final TextView labelText;

  @androidx.annotation.NonNull
  public final LinearLayout firstRow;

  @androidx.annotation.NonNull
  public final LinearLayout fourthRow;

  /**
   * bind sets this to the root view itself, not to a child, so it is the same object getRoot
   * returns.
   */
  @androidx.annotation.NonNull
  public final LinearLayout fifthRow;

  @androidx.annotation.NonNull
  public final LinearLayout secondRow;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final TextView noteText;

  @androidx.annotation.NonNull
  public final TextView phoneText;

  @androidx.annotation.NonNull
  public final ShapeableImageView photoShape;

  @androidx.annotation.NonNull
  public final TextView valueText;

  @androidx.annotation.NonNull
  public final LinearLayout thirdRow;

  /**
   * Called only from bind once every lookup has succeeded, so no field is ever null.
   */
  private UserInfoBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView arrowImage, @androidx.annotation.NonNull View separator,
      @androidx.annotation.NonNull ImageView avatarImage,
      @androidx.annotation.NonNull ImageView badgeImage,
      @androidx.annotation.NonNull ShapeableImageView shapeAvatar, @androidx.annotation.NonNull View divider,
      @androidx.annotation.NonNull TextView labelText, @androidx.annotation.NonNull LinearLayout firstRow,
      @androidx.annotation.NonNull LinearLayout fourthRow,
      @androidx.annotation.NonNull LinearLayout fifthRow, @androidx.annotation.NonNull LinearLayout secondRow,
      @androidx.annotation.NonNull TextView nameText,
      @androidx.annotation.NonNull TextView noteText, @androidx.annotation.NonNull TextView phoneText,
      @androidx.annotation.NonNull ShapeableImageView photoShape,
      @androidx.annotation.NonNull TextView valueText, @androidx.annotation.NonNull LinearLayout thirdRow) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.separator = separator;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.shapeAvatar = shapeAvatar;
    this.divider = divider;
    this.labelText = labelText;
    this.firstRow = firstRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.secondRow = secondRow;
    this.nameText = nameText;
    this.noteText = noteText;
    this.phoneText = phoneText;
    this.photoShape = photoShape;
    this.valueText = valueText;
    this.thirdRow = thirdRow;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UserInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent returns the layout detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens below when attachToParent is true,
    // and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserInfoBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id tracks the lookup in progress, so a break leaves it at the first missing view. The order
    // runs arrow_image, shape_avatar, avatar_image, separator and so on down to value_text. For
    // example, with both name_text and divider absent, name_text is reported.
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.shape_avatar;
      // Assigning the generic lookup result fixes the class. A non-ShapeableImageView at
      // shape_avatar gives ClassCastException, not the missing-view message.
      ShapeableImageView shapeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shapeAvatar == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.first_row;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.second_row;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.photo_shape;
      ShapeableImageView photoShape = ViewBindings.findChildViewById(rootView, id);
      if (photoShape == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.third_row;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.fourth_row;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      // No lookup is done for fifthRow: it is the root cast to LinearLayout, and id keeps the
      // fourth_row value until value_text sets it.
      LinearLayout fifthRow = (LinearLayout) rootView;

      // value_text is the last lookup, so a layout lacking only this view reports value_text.
      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The positional arguments follow the constructor's parameter order, which differs from the
      // lookup order above; both must change together.
      return new UserInfoBinding((LinearLayout) rootView, arrowImage, separator, avatarImage,
          badgeImage, shapeAvatar, divider, labelText, firstRow, fourthRow, fifthRow, secondRow,
          nameText, noteText, phoneText, photoShape, valueText, thirdRow);
    }
    // Only a break reaches here, and getResourceName turns the recorded ID into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
