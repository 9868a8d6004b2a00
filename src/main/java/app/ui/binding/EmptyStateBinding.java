/*
 * Binds four required children of an inflated empty-state layout rooted in a LinearLayoutCompat:
 * two EmptyView widgets, a ShapeTextView and a TextView. The first two are found through ViewIds
 * and share the labeled-break error path. The last two use R.id ids and throw on the spot, with
 * the same message format, so callers see one kind of failure whichever view is absent. Both
 * inflate overloads always finish by calling bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.hjq.shape.view.ShapeTextView;
import com.welleno.live.model.common.ui.view.EmptyView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welleno.live.R;
import android.widget.TextView;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull public final EmptyView emptyView;

  @NonNull public final ShapeTextView actionButton;

  @NonNull public final EmptyView emptyState;

  @NonNull public final TextView tvPlayInfo;

  @NonNull private final LinearLayoutCompat rootView;

  private EmptyStateBinding(@NonNull final LinearLayoutCompat rootView,
                            @NonNull final EmptyView emptyView,
                            @NonNull final ShapeTextView actionButton,
                            @NonNull EmptyView emptyState,
                            @NonNull TextView tvPlayInfo) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.actionButton = actionButton;
    this.emptyState = emptyState;
    this.tvPlayInfo = tvPlayInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Only the first two lookups use this block's break. id is set before each of them so the
    // shared throw below names the right view.
    missingId: {
      id = ViewIds.emptyStateView;
      final EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.emptyStateAction;
      final ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // These lookups take their ids straight from R.id and never update id, so they must throw
      // here rather than break out. A break would make the shared throw report the action button's
      // id instead of the one that failed.
      EmptyView emptyState = ViewBindings.findChildViewById(rootView, R.id.empty_state);
      if (emptyState == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.empty_state)));
      }
      TextView tvPlayInfo = ViewBindings.findChildViewById(rootView, R.id.tv_play_info);
      if (tvPlayInfo == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_play_info)));
      }
      // Argument order must match the constructor. emptyView and emptyState share a type, so
      // swapping them still compiles but binds the wrong widgets.
      return new EmptyStateBinding((LinearLayoutCompat) rootView, emptyView, actionButton, emptyState, tvPlayInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, so parent only supplies layout parameters, and it is added by
   * hand when requested. attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static EmptyStateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(ResourceIdsOne.emptyStateLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
