/*
 * Wraps a layout rooted in a ConstraintLayout and exposes an image, a LinearLayoutCompat
 * container, a CommonTitleBar and a text view. Whichever inflate overload a caller uses, the
 * inflated root goes through bind. Each binding has therefore passed the same four lookups, in the
 * order image, container, titleBar, text.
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

import com.welleno.live.common.widget.CommonTitleBar;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ImageTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final AppCompatTextView text;

  private ImageTitleBarBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image,
      @NonNull LinearLayoutCompat container, @NonNull CommonTitleBar titleBar,
      @NonNull AppCompatTextView text) {
    this.root = root;
    this.image = image;
    this.container = container;
    this.titleBar = titleBar;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTitleBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Every step stores the id it is about to search for before the search, so a break leaves id
    // on the missing view. If image and container are found but titleBar is not, id equals
    // ViewIds.titleBar when the message is built, and text is never looked up.
    missingId: {
      id = ViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ImageTitleBarBinding((ConstraintLayout) rootView, image, container, titleBar,
          text);
    }
    // getResourceName renders the numeric id as its package:type/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params, and attachToParent false
    // leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.imageTitleBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
