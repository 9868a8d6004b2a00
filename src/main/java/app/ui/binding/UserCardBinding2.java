/*
 * Binds the ten public view fields of an inflated user card rooted in a LinearLayout: avatar and
 * cover images, name, description, count and sys_desc texts, and four LinearLayout containers.
 * statusContainer is the root itself rather than a looked-up child, so it and rootView are one
 * object. bind resolves the other children in a fixed order, stopping at the first null and
 * throwing a NullPointerException with that id's resource name. Both inflate overloads always
 * finish by calling bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welleno.live.R;

public final class UserCardBinding2 implements ViewBinding {
  @NonNull public final ShapeableImageView avatarImage;

  @NonNull public final LinearLayout avatarContainer;

  @NonNull public final ShapeableImageView coverImage;

  @NonNull public final LinearLayout badgeContainer;

  /**
   * Holds the root view, not a child found by id.
   */
  @NonNull public final LinearLayout statusContainer;

  @NonNull public final TextView nameText;

  @NonNull public final LinearLayout actionContainer;

  @NonNull public final TextView descriptionText;

  @NonNull public final TextView countText;

  @NonNull public final TextView sysDesc;

  @NonNull private final LinearLayout rootView;

  /**
   * Four LinearLayout and four TextView parameters sit side by side, so an argument swapped in
   * bind still compiles. Keep the call in this order.
   */
  private UserCardBinding2(@NonNull final LinearLayout rootView,
                           @NonNull final ShapeableImageView avatarImage,
                           @NonNull final LinearLayout avatarContainer,
                           @NonNull final ShapeableImageView coverImage,
                           @NonNull final LinearLayout badgeContainer,
                           @NonNull final LinearLayout statusContainer, @NonNull final TextView nameText,
                           @NonNull final LinearLayout actionContainer,
                           @NonNull final TextView descriptionText, @NonNull final TextView countText, @NonNull TextView sysDesc) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarContainer = avatarContainer;
    this.coverImage = coverImage;
    this.badgeContainer = badgeContainer;
    this.statusContainer = statusContainer;
    this.nameText = nameText;
    this.actionContainer = actionContainer;
    this.descriptionText = descriptionText;
    this.countText = countText;
    this.sysDesc = sysDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardBinding2 bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.userAvatar;
      final ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.userAvatarContainer;
      final LinearLayout avatarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = ViewIds.userCover;
      final ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.userBadgeContainer;
      final LinearLayout badgeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      // Assigned from the root by cast, so it can never be null and needs no id. A root of another
      // type fails here with ClassCastException, after the four earlier lookups have run.
      final LinearLayout statusContainer = (LinearLayout) rootView;

      id = ViewIds.userName;
      final TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.userActionContainer;
      final LinearLayout actionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = ViewIds.userDescription;
      final TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.userCount;
      final TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Looked up by R.id without updating id, so it throws directly. A break would report
      // userCount's id instead.
      TextView sysDesc = ViewBindings.findChildViewById(rootView, R.id.sys_desc);
      if (sysDesc == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sys_desc)));
      }
      return new UserCardBinding2((LinearLayout) rootView, avatarImage, avatarContainer, coverImage,
          badgeContainer, statusContainer, nameText, actionContainer, descriptionText, countText, sysDesc);
    }
    // Reached only through a break from one of the eight ViewIds lookups. For example, if nameText
    // is absent, id holds userName and the message names that resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserCardBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching, then added with addView only when
   * attachToParent is true. A null parent with attachToParent true throws there.
   */
  @NonNull
  public static UserCardBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(ResourceIdsOne.userCardLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
