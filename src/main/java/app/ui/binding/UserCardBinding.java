/*
 * Binds a LinearLayout-rooted layout from ResourceIdsOne.userCard to eleven fields: three
 * ImageViews, four ShapeableImageViews, two nested LinearLayouts, a TextView and the root itself,
 * which is exposed again as the root field. inflate creates the tree and delegates to bind. bind
 * checks children in a fixed order and throws NullPointerException naming the first missing id.
 * Several fields are filled from ids with different names, so an error message may not match the
 * name of the field that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class UserCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ShapeableImageView imageOne;

  @NonNull
  public final ShapeableImageView imageThree;

  @NonNull
  public final LinearLayout layoutTwo;

  /**
   * Filled from the view with ViewIds.medalImage, not from an id named after this field.
   */
  @NonNull
  public final ShapeableImageView shapeImage2;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout root;

  /**
   * Filled from ViewIds.nickNameTv, so the field name does not match the id that is looked up.
   */
  @NonNull
  public final TextView sameDateTv;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView badgeImage;

  /**
   * The twelve arguments, the root view included, must stay in the order bind passes them.
   */
  private UserCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView home,
      @NonNull ShapeableImageView imageOne, @NonNull ShapeableImageView imageThree,
      @NonNull LinearLayout layoutTwo, @NonNull ShapeableImageView shapeImage2,
      @NonNull ShapeableImageView shapeImage, @NonNull LinearLayout layoutThree,
      @NonNull LinearLayout root, @NonNull TextView sameDateTv, @NonNull ImageView thumbImage, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.home = home;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.layoutTwo = layoutTwo;
    this.shapeImage2 = shapeImage2;
    this.shapeImage = shapeImage;
    this.layoutThree = layoutThree;
    this.root = root;
    this.sameDateTv = sameDateTv;
    this.thumbImage = thumbImage;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent here only supplies layout parameters. The view is attached below only if
    // requested, and parent must then be non-null.
    View root = inflater.inflate(ResourceIdsOne.userCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the failing lookup. A missing view under ViewIds.medalImage, for
    // example, reports the medalImage id even though the field is shapeImage2.
    missingId: {
      id = ViewIds.home;
      ImageView home = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = ViewIds.imageOne;
      ShapeableImageView imageOne = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ViewIds.imageThree;
      ShapeableImageView imageThree = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ViewIds.layoutTwo;
      LinearLayout layoutTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = ViewIds.medalImage;
      ShapeableImageView shapeImage2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeImage2 == null) {
        break missingId;
      }

      id = ViewIds.shapeImage;
      ShapeableImageView shapeImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = ViewIds.layoutThree;
      LinearLayout layoutThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      // root is the root view itself, so it needs no lookup and can never trigger the throw. root
      // and getRoot() return the same object. The cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = ViewIds.nickNameTv;
      TextView sameDateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sameDateTv == null) {
        break missingId;
      }

      // id is not updated for thumbImage and badgeImage, so each throws with its own name. A break
      // would report ViewIds.nickNameTv instead.
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, R.id.thumb_image);
      if (thumbImage == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.thumb_image)));
      }
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, R.id.badge_image);
      if (badgeImage == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.badge_image)));
      }
      // Arguments follow field order. Swapping two of the same type, such as shapeImage2 and
      // shapeImage, still compiles, so the order has to be checked by hand.
      return new UserCardBinding((LinearLayout) rootView, home, imageOne, imageThree, layoutTwo,
          shapeImage2, shapeImage, layoutThree, root, sameDateTv, thumbImage, badgeImage);
    }
    // This is reached only by a break, so id is one of the eight ViewIds values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
