/*
 * Binds the frame grid layout, rooted in a LinearLayoutCompat, to two frames, two icons and two
 * labels. inflate creates the tree from ResourceIdsOne.frameGrid, adds it to a parent if asked,
 * and passes the root to bind. bind needs all six children, and every one of its lookups leads to
 * the same missingId exit when it fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameGridBinding implements ViewBinding {
  private final LinearLayoutCompat root;

  public final FrameLayout leftFrame;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final FrameLayout rightFrame;

  public final AppCompatTextView firstLabel;

  public final AppCompatTextView secondLabel;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private FrameGridBinding(LinearLayoutCompat root, FrameLayout leftFrame,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, FrameLayout rightFrame,
      AppCompatTextView firstLabel, AppCompatTextView secondLabel) {
    this.root = root;
    this.leftFrame = leftFrame;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rightFrame = rightFrame;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }

  /**
   * Returns a binding whose root has no parent; the caller attaches it.
   */
  public static FrameGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent after inflation, so a null parent throws
   * a NullPointerException at addView.
   */
  public static FrameGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsOne.frameGrid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up leftFrame, leftIcon, rightIcon, rightFrame, firstLabel and secondLabel in that order.
   * If rightIcon is missing, the message names rightIcon, and rightFrame and the labels are never
   * looked up.
   */
  public static FrameGridBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.leftFrame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = ViewIds.leftIcon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.rightIcon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.rightFrame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = ViewIds.firstLabel;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.secondLabel;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, even when all
      // six children were found.
      return new FrameGridBinding((LinearLayoutCompat) rootView, leftFrame, leftIcon, rightIcon,
          rightFrame, firstLabel, secondLabel);
    }
    // Reached only by a break; getResourceName turns the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
