/*
 * Binds the icon stats layout, rooted in a ConstraintLayout, to an icon, a stats row, four value
 * text views and a gift image. inflate creates the tree from ResourceIdsOne.iconStats, adds it to
 * a parent if asked, and hands the root to bind. bind looks up the children in order and returns
 * an instance only when all of them exist. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import com.welleno.live.R;

public final class IconStatsBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatImageView icon;

  public final LinearLayoutCompat statsRow;

  public final AppCompatTextView valueOne;

  public final AppCompatTextView valueTwo;

  public final AppCompatTextView valueThree;

  public final AppCompatTextView valueFour;

  public final ImageView ivGift;

  /**
   * Private and unchecked; bind supplies only non-null views.
   */
  private IconStatsBinding(ConstraintLayout root, AppCompatImageView icon,
      LinearLayoutCompat statsRow, AppCompatTextView valueOne, AppCompatTextView valueTwo,
      AppCompatTextView valueThree, AppCompatTextView valueFour, ImageView ivGift) {
    this.root = root;
    this.icon = icon;
    this.statsRow = statsRow;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.ivGift = ivGift;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static IconStatsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root by hand when asked; a null
   * parent with true throws at addView.
   */
  public static IconStatsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsOne.iconStats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ViewIds lookup stores its id before searching, so a break leaves the failing id in place
   * for the message at the end.
   */
  public static IconStatsBinding bind(View rootView) {
    int id;
    missingId: {
      // leadingIcon is the id ButtonIconPanelBinding binds as iconStart.
      id = ViewIds.leadingIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.statsRow;
      LinearLayoutCompat statsRow = ViewBindings.findChildViewById(rootView, id);
      if (statsRow == null) {
        break missingId;
      }

      // valueOne comes from primaryText, the id ButtonIconPanelBinding binds as subtitleText.
      id = ViewIds.primaryText;
      AppCompatTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = ViewIds.statsValueTwo;
      AppCompatTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = ViewIds.statsValueThree;
      AppCompatTextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = ViewIds.statsValueFour;
      AppCompatTextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      // iv_gift is checked through R.id and throws directly with its own name, bypassing the
      // shared exit.
      ImageView ivGift = ViewBindings.findChildViewById(rootView, R.id.iv_gift);
      if (ivGift == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_gift)));
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new IconStatsBinding((ConstraintLayout) rootView, icon, statsRow, valueOne, valueTwo,
          valueThree, valueFour, ivGift);
    }
    // Only breaks from the ViewIds lookups reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
