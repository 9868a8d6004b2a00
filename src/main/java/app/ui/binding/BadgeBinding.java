/*
 * Binds the badge layout's three child views, an icon, a label and a tab image, to typed fields so
 * callers can avoid repeated id lookups. inflate creates an unattached root and hands it to bind,
 * which looks the children up in that order and requires a FrameLayout root. A missing child stops
 * bind with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import com.welleno.live.R;

public final class BadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Unlike the other two children, this one is found by R.id.iv_tab instead of a ViewIds constant.
   */
  @NonNull
  public final ImageView ivTab;

  /**
   * Reached only from bind after all three lookups have returned non-null views.
   */
  private BadgeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView labelText,
      @NonNull ImageView ivTab) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.ivTab = ivTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so the inflater returns it rather than the parent; a true
    // attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(ResourceIdsOne.badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeBinding bind(@NonNull View rootView) {
    // Looks up each required view; stops at the first one that is missing.
    int id;
    // A break here carries the failed lookup's id to the code after the block, which reports it.
    missingId: {
      id = ViewIds.badgeIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.badgeLabelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Checked and reported on the spot instead of through the labeled break, so id is not
      // updated for this view.
      ImageView ivTab = ViewBindings.findChildViewById(rootView, R.id.iv_tab);
      if (ivTab == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_tab)));
      }
      // The FrameLayout cast throws a ClassCastException if the root has a different type.
      return new BadgeBinding((FrameLayout) rootView, iconImage, labelText, ivTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
