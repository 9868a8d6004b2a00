/*
 * Gives typed access to the shape_frame layout, a FrameLayout root holding one ShapeTextView.
 * inflate inflates the layout and calls bind. bind looks up that single child and either builds
 * the binding or throws a NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import com.welleno.live.R;

public final class ShapeFrameBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ShapeTextView shapeText;

  private ShapeFrameBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ShapeTextView shapeText) {
    this.rootView = rootView;
    this.shapeText = shapeText;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ShapeFrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent returns the frame unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ShapeFrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.shape_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ShapeFrameBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The shapeText field is filled from frame_text, so the field name and the ID differ.
      id = R.id.frame_text;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ShapeFrameBinding((FrameLayout) rootView, shapeText);
    }
    // The only break comes from a missing frame_text, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
