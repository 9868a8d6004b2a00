/*
 * Binds a layout whose ConstraintLayout root contains a single SVGAImageView from the svgaplayer
 * library. The inflate overloads inflate the layout and call bind, which returns the binding or
 * throws a NullPointerException naming the resource of ViewIds.svgaImage.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class SvgaAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SVGAImageView svgaImage;

  private SvgaAnimationBinding(@NonNull ConstraintLayout root, @NonNull SVGAImageView svgaImage) {
    this.root = root;
    this.svgaImage = svgaImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SvgaAnimationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With one lookup, the block either returns or breaks with id equal to ViewIds.svgaImage, so
    // that is the only name the error can carry.
    missingId: {
      id = ViewIds.svgaImage;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      return new SvgaAnimationBinding((ConstraintLayout) rootView, svgaImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SvgaAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvgaAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root rather than parent because attachToRoot is false; addView
    // does the attaching afterwards.
    View root = inflater.inflate(LayoutIds.svgaAnimation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
