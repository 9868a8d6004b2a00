/*
 * Holds typed references to an icon, four text views and a gift image inside one layout whose root
 * is a ConstraintLayout. The inflate methods build the tree from
 * ResourceIdsOne.imageFourTextLayout and pass the root to bind. Bind resolves five views through
 * ViewIds and one through R.id, and it builds the binding only when all six are present. Otherwise
 * it throws a NullPointerException that names the ID of the first view it failed to find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import android.widget.ImageView;
import com.welleno.live.R;

public final class ImageFourTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView footerText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView valueText;

  /**
   * Found by R.id.iv_gift rather than through ViewIds, but required just like the views above.
   */
  public final ImageView ivGift;

  private ImageFourTextBinding(ConstraintLayout rootView, AppCompatImageView iconView,
      AppCompatTextView footerText, AppCompatTextView subtitleText, AppCompatTextView titleText,
      AppCompatTextView valueText,
      ImageView ivGift) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.ivGift = ivGift;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The five ViewIds lookups go icon, footer, subtitle, title, value; the first miss breaks out
   * with id set to that lookup, so the error names the right view. ivGift is checked last and
   * throws directly.
   */
  public static ImageFourTextBinding bind(View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = ViewIds.imageFourTextIconId;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.imageFourTextFooterId;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.imageFourTextSubtitleId;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.imageFourTextTitleId;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.imageFourTextValueId;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      ImageView ivGift = ViewBindings.findChildViewById(rootView, R.id.iv_gift);
      if (ivGift == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_gift)));
      }
      // The cast needs the inflated root to be a ConstraintLayout; otherwise a ClassCastException
      // follows after all six lookups have succeeded.
      return new ImageFourTextBinding((ConstraintLayout) rootView, iconView, footerText,
          subtitleText, titleText, valueText, ivGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImageFourTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only for layout parameters; the view is added to it only when
   * attachToParent is true, and that case needs a non-null parent.
   */
  public static ImageFourTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsOne.imageFourTextLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
