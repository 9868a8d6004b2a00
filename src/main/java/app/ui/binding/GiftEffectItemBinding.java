/*
 * Holds typed references to the views of one gift effect item whose root is a ConstraintLayout,
 * including an SVGAImageView from the svgaplayer library. The inflate methods build the tree from
 * ResourceIdsOne.giftEffectItemLayout and pass its root to bind. Bind resolves seven views through
 * ViewIds IDs and three through R.id IDs, and it builds the binding only when every one is found.
 * A missing view ends in a NullPointerException that carries the resource name of its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.opensource.svgaplayer.SVGAImageView;
import android.widget.LinearLayout;
import com.welleno.live.R;

public final class GiftEffectItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView badgeImage;

  public final FrameLayout effectContainer;

  /**
   * Same object as the root returned by getRoot, because bind casts the root into this field
   * instead of looking it up.
   */
  public final ConstraintLayout itemLayout;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final TextView subtitleText;

  public final SVGAImageView svgaView;

  public final TextView titleText;

  public final LinearLayout contentLayout;

  public final FrameLayout centerFrameLayout;

  public final ImageView deter;

  private GiftEffectItemBinding(ConstraintLayout rootView, ImageView badgeImage,
      FrameLayout effectContainer, ConstraintLayout itemLayout, ImageView leftImage,
      ImageView rightImage, TextView subtitleText, SVGAImageView svgaView, TextView titleText, LinearLayout contentLayout, FrameLayout centerFrameLayout, ImageView deter) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.effectContainer = effectContainer;
    this.itemLayout = itemLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.subtitleText = subtitleText;
    this.svgaView = svgaView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.centerFrameLayout = centerFrameLayout;
    this.deter = deter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The seven ViewIds lookups run in order, and on the first miss id still holds that ID, so the
   * message below names exactly the absent view. The three R.id views are searched only after all
   * seven succeed, and each throws its own NullPointerException.
   */
  public static GiftEffectItemBinding bind(View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = ViewIds.giftEffectContainerId;
      FrameLayout effectContainer = ViewBindings.findChildViewById(rootView, id);
      if (effectContainer == null) {
        break missingId;
      }

      id = ViewIds.giftEffectBadgeImageId;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.giftEffectLeftImageId;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a root that is not a ConstraintLayout
      // fails with a ClassCastException only after the first three child lookups have passed.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = ViewIds.giftEffectRightImageId;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ViewIds.giftEffectSvgaViewId;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = ViewIds.giftEffectSubtitleId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.giftEffectTitleId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // These lookups start from itemLayout, which is the same view as rootView, so they search
      // the same subtree as the lookups above.
      LinearLayout contentLayout = ViewBindings.findChildViewById(itemLayout, R.id.content_layout);
      if (contentLayout == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(itemLayout.getResources().getResourceName(R.id.content_layout)));
      }
      FrameLayout centerFrameLayout = ViewBindings.findChildViewById(itemLayout, R.id.center_frame_layout);
      if (centerFrameLayout == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(itemLayout.getResources().getResourceName(R.id.center_frame_layout)));
      }
      ImageView deter = ViewBindings.findChildViewById(itemLayout, R.id.deter);
      if (deter == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(itemLayout.getResources().getResourceName(R.id.deter)));
      }
      // itemLayout is passed twice, once as the binding root and once for the public itemLayout
      // field.
      return new GiftEffectItemBinding(itemLayout, badgeImage, effectContainer, itemLayout,
          leftImage, rightImage, subtitleText, svgaView, titleText, contentLayout, centerFrameLayout, deter);
    }
    // Reached only through a break, with id set to the lookup that failed; getResourceName turns
    // that numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GiftEffectItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation, but the view joins it only when
   * attachToParent is true, which needs a non-null parent; bind runs in both cases.
   */
  public static GiftEffectItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsOne.giftEffectItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
