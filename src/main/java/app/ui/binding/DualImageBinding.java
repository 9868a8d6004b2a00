/*
 * Holds typed references to the three image views of one inflated layout whose root is a
 * FrameLayout. The inflate methods build the view tree and pass its root to bind, which looks up
 * each child by ID and throws a NullPointerException naming the first ID it cannot find. Callers
 * then reach the views through the public fields and the whole tree through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.welleno.live.R;

public final class DualImageBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final ImageView photo;

  private DualImageBinding(FrameLayout rootView, ImageView leftImage, ImageView rightImage, ImageView photo) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.photo = photo;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * leftImage and rightImage are checked inside the labelled block, so a miss jumps to the shared
   * error with id still holding the ID that failed; photo is checked after both and throws with
   * its own message. The final cast needs the root to be a FrameLayout.
   */
  public static DualImageBinding bind(View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = ViewIds.dualImageLeftId;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ViewIds.dualImageRightId;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      ImageView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photo == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.photo)));
      }
      return new DualImageBinding((FrameLayout) rootView, leftImage, rightImage, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DualImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the parent supply layout parameters while the view
   * is added by hand only when asked; attachToParent set to true needs a non-null parent.
   */
  public static DualImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsOne.dualImageLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
