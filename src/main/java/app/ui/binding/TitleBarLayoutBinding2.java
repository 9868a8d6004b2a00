/*
 * Binds a layout rooted in a ConstraintLayout that pairs a CommonTitleBar with a
 * LinearLayoutCompat content container. bind finds the container and then the title bar, and
 * throws a NullPointerException with the resource name of the first absent id. inflate loads
 * R.layout.title_bar_layout_2 and passes the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ViewIds;
import com.welleno.live.common.widget.CommonTitleBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welleno.live.R;

public final class TitleBarLayoutBinding2 implements ViewBinding {
  @NonNull public final LinearLayoutCompat contentContainer;

  @NonNull public final CommonTitleBar titleBar;

  @NonNull private final ConstraintLayout rootView;

  private TitleBarLayoutBinding2(@NonNull final ConstraintLayout rootView,
                                 @NonNull final LinearLayoutCompat contentContainer,
                                 @NonNull final CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarLayoutBinding2 bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If both views are absent, the error names titleBarContent, because lookup order decides
    // which id is reported.
    missingId: {
      id = ViewIds.titleBarContent;
      final LinearLayoutCompat contentContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.titleBar;
      final CommonTitleBar titleBar = (CommonTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when both children
      // were found.
      return new TitleBarLayoutBinding2((ConstraintLayout) rootView, contentContainer, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static TitleBarLayoutBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout id comes from R.layout directly. parent only supplies layout parameters unless
   * attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static TitleBarLayoutBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.title_bar_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
