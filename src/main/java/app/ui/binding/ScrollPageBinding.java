/*
 * Gives typed access to the views of the scroll_page layout: a scrolling root that holds a content
 * container and a title bar. The inflate methods inflate the layout and call bind. bind requires
 * both children and throws a NullPointerException naming the first one it cannot find. The scroll
 * root stays private behind getRoot, while the two children are public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.common.widget.CommonTitleBar;

import com.welleno.live.R;

public final class ScrollPageBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final NestedScrollView rootView;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat contentLayout;

  @androidx.annotation.NonNull
  public final CommonTitleBar titleBar;

  private ScrollPageBinding(@androidx.annotation.NonNull NestedScrollView rootView,
      @androidx.annotation.NonNull LinearLayoutCompat contentLayout,
      @androidx.annotation.NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
  }

  @Override
  @androidx.annotation.NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ScrollPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent the page root is returned unattached, for the caller to set as content or add
    // to a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ScrollPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching is governed only by attachToParent below, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.scroll_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ScrollPageBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Both lookups share one failure path. content_layout is checked first, so if both children
    // are absent the message names content_layout.
    missingId: {
      id = R.id.content_layout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast; otherwise a ClassCastException is
      // thrown after both children were found.
      return new ScrollPageBinding((NestedScrollView) rootView, contentLayout, titleBar);
    }
    // id still holds the ID whose lookup returned null when the break fired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
