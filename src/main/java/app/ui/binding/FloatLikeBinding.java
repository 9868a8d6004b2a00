/*
 * Binds a layout whose FrameLayout root holds a FloatLikeView. The root is exposed twice, through
 * getRoot and through the public root field, along with likeView. inflate creates the layout and
 * delegates to bind, which throws NullPointerException naming the id when likeView cannot be
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welleno.live.model.room.ui.widget.like.FloatLikeView;
import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FloatLikeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FloatLikeView likeView;

  private FloatLikeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull FloatLikeView likeView) {
    this.rootView = rootView;
    this.root = root;
    this.likeView = likeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIdsOne.floatLike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // root is the root view itself, so it needs no id and cannot reach the throw. root and getRoot()
      // return the same object.
      FrameLayout root = (FrameLayout) rootView;

      id = ViewIds.likeView;
      // The cast throws ClassCastException if the view with this id is not a FloatLikeView.
      FloatLikeView likeView = (FloatLikeView) ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      return new FloatLikeBinding((FrameLayout) rootView, root, likeView);
    }
    // id still holds ViewIds.likeView here, because that is the only lookup that can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
