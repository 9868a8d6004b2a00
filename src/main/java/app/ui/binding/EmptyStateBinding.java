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
import s0.a_2;
import s0.b_2;

/**
 * Binds the empty state layout, whose root must be a LinearLayoutCompat.
 */
public final class EmptyStateBinding implements a_2 {
  @NonNull public final EmptyView emptyView;

  @NonNull public final ShapeTextView actionButton;

  @NonNull private final LinearLayoutCompat rootView;

  private EmptyStateBinding(@NonNull final LinearLayoutCompat rootView,
                            @NonNull final EmptyView emptyView,
                            @NonNull final ShapeTextView actionButton) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat b() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // emptyView is checked first. If both views are missing, only this id is reported.
      id = ViewIds.emptyStateView;
      final EmptyView emptyView = (EmptyView) b_2.a(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.emptyStateAction;
      final ShapeTextView actionButton = (ShapeTextView) b_2.a(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after both children were found.
      return new EmptyStateBinding((LinearLayoutCompat) rootView, emptyView, actionButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies the root's LayoutParams. attachToParent requires a non-null parent,
    // since attaching happens below.
    final View root = inflater.inflate(ResourceIdsOne.emptyStateLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
