/*
 * Holds typed references to the views of a card whose root is a ConstraintLayout: an avatar, a
 * nested layout, an SVGA effect view, an info row, two texts and a second avatar image. The
 * inflate methods build the tree from ResourceIdsOne.roomCardLayout and pass it to bind. Bind
 * finds six views through ViewIds and one through R.id, and it treats the root itself as
 * contentLayout. A missing view stops bind with a NullPointerException naming its resource ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import android.widget.ImageView;
import com.welleno.live.R;

public final class RoomCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView avatarImage;

  /**
   * Holds the view found under ViewIds.roomCardContentId.
   */
  public final ConstraintLayout badgeLayout;

  /**
   * Not looked up; bind casts the root into this field, so it is the same object getRoot returns.
   */
  public final ConstraintLayout contentLayout;

  public final AppCompatTextView descText;

  public final SVGAImageView effectView;

  public final LinearLayoutCompat infoRow;

  public final AppCompatTextView nameText;

  public final ImageView ivAvatar;

  private RoomCardBinding(ConstraintLayout rootView, ShapeableImageView avatarImage,
      ConstraintLayout badgeLayout, ConstraintLayout contentLayout, AppCompatTextView descText,
      SVGAImageView effectView, LinearLayoutCompat infoRow, AppCompatTextView nameText, ImageView ivAvatar) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeLayout = badgeLayout;
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.effectView = effectView;
    this.infoRow = infoRow;
    this.nameText = nameText;
    this.ivAvatar = ivAvatar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The six ViewIds lookups set id before each search, so the first absent view breaks out with
   * its own ID, which the error below names. ivAvatar is checked last and throws directly.
   */
  public static RoomCardBinding bind(View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = ViewIds.roomCardContentId;
      ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = ViewIds.roomCardAvatarId;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.roomCardEffectId;
      SVGAImageView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = ViewIds.roomCardInfoRowId;
      LinearLayoutCompat infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      // The root is cast here, after four successful lookups, so a root that is not a
      // ConstraintLayout fails with a ClassCastException at this point.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.roomCardDescId;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = ViewIds.roomCardNameId;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Searching from contentLayout is the same as searching from rootView, because both name the
      // root.
      ImageView ivAvatar = ViewBindings.findChildViewById(contentLayout, R.id.iv_avatar);
      if (ivAvatar == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(contentLayout.getResources().getResourceName(R.id.iv_avatar)));
      }
      // contentLayout is passed both as the binding root and as the public contentLayout field.
      return new RoomCardBinding(contentLayout, avatarImage, badgeLayout, contentLayout, descText,
          effectView, infoRow, nameText, ivAvatar);
    }
    // Reached only through a break; getResourceName turns the failed ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RoomCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation, and the view joins it only when
   * attachToParent is true, which needs a non-null parent.
   */
  public static RoomCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsOne.roomCardLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
