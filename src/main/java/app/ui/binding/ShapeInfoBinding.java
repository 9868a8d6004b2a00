/*
 * Binds an information layout whose `ConstraintLayout` root holds several text views, two image
 * views, a plain linear container, and views from the `com.hjq.shape` widget set. `inflate`
 * creates the tree from `ResourceIdsOne.shapeInfo` and passes its root to `bind`. `bind` resolves
 * nine children through `ViewIds` and one through `R.id`, then passes them to the private
 * constructor. Any absent child ends `bind` with a `NullPointerException` naming its resource, so
 * a returned binding never has null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import android.widget.ImageView;
import com.welleno.live.R;

public final class ShapeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstText;

  /**
   * `image` is an `AppCompatImageView` from `ViewIds.image`; `ivCommodity` below is a separate
   * `ImageView` from `R.id.iv_commodity`.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayoutCompat linearContainer;

  /**
   * `shapeLayout`, `shapeText` and `shapeView` are the `com.hjq.shape` widgets, kept as their
   * concrete types so their own APIs can be reached without casting.
   */
  @NonNull
  public final ShapeLinearLayout shapeLayout;

  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final ImageView ivCommodity;

  /**
   * Parameters are positional, and four are `AppCompatTextView`s (`firstText`, `secondText`,
   * `thirdText`, `fourthText`). Swapping two in `bind`'s call compiles but binds the wrong text,
   * so the call must follow this order, not the lookup order.
   */
  private ShapeInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatImageView image, @NonNull LinearLayoutCompat linearContainer,
      @NonNull ShapeLinearLayout shapeLayout, @NonNull ShapeTextView shapeText,
      @NonNull ShapeView shapeView, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText, @NonNull ImageView ivCommodity) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.image = image;
    this.linearContainer = linearContainer;
    this.shapeLayout = shapeLayout;
    this.shapeText = shapeText;
    this.shapeView = shapeView;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.ivCommodity = ivCommodity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with `false` and attaching by hand keeps `root` as the layout root. `parent` must
    // not be null when `attachToParent` is `true`.
    View root = inflater.inflate(ResourceIdsOne.shapeInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its ID.
    int id;
    // Lookups start with `shapeView`, then the texts and the other views; if `shapeView` and
    // `image` are both absent, only `shapeView` is reported because the first `break` ends the
    // search.
    missingId: {
      id = ViewIds.shapeView;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = ViewIds.firstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.secondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.shapeText;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      id = ViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.linearContainer;
      LinearLayoutCompat linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = ViewIds.shapeLayout;
      ShapeLinearLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = ViewIds.thirdText;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.fourthText;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Checked last, and without updating `id`; it throws directly, naming `R.id.iv_commodity`.
      ImageView ivCommodity = ViewBindings.findChildViewById(rootView, R.id.iv_commodity);
      if (ivCommodity == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_commodity)));
      }
      // The cast throws `ClassCastException` if the root is not a `ConstraintLayout`.
      return new ShapeInfoBinding((ConstraintLayout) rootView, firstText, image, linearContainer,
          shapeLayout, shapeText, shapeView, secondText, thirdText, fourthText, ivCommodity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
