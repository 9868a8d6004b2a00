/*
 * Maps the head wear avatar layout onto three typed fields: a custom avatar view, a badge image
 * and a name text. inflate produces the root and defers to bind, which finds the three children in
 * that order and builds the binding only when all are present. The first one not found ends bind
 * with a NullPointerException carrying its resource name. The root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.welleno.live.model.common.ui.view.HeadWearAvatarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeadWearAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom avatar view class, so the view found under this id must be of that class.
   */
  @NonNull
  public final HeadWearAvatarView avatarView;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final TextView nameText;

  /**
   * Only bind creates instances, once all three views have been found.
   */
  private HeadWearAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull HeadWearAvatarView avatarView, @NonNull AppCompatImageView badgeImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadWearAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadWearAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and attached afterwards only on request; in that case parent
    // must not be null.
    View root = inflater.inflate(ResourceIdsOne.headWearAvatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadWearAvatarBinding bind(@NonNull View rootView) {
    // Looks up each required view; stops at the first one that is missing.
    int id;
    // Each lookup assigns id first, so after a break the variable names exactly the view that was
    // not found.
    missingId: {
      id = ViewIds.headWearAvatarView;
      // findChildViewById returns null when no view carries the id; that null is what triggers the
      // break below.
      HeadWearAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds.headWearBadgeImage;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.headWearNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The LinearLayout cast throws a ClassCastException if the root has another type.
      return new HeadWearAvatarBinding((LinearLayout) rootView, avatarView, badgeImage, nameText);
    }
    // For example, if the badge image is missing, id is ViewIds.headWearBadgeImage and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
