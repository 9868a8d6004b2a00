/*
 * Binds refresh_list_3, whose root is a SmartRefreshLayout, to two RecyclerViews, a second
 * SmartRefreshLayout and two nested IconTextBinding3 instances built from included views. bind
 * finds each child in order, wraps the included roots with IconTextBinding3.bind, and throws
 * NullPointerException naming the first missing id. The root is exposed both through getRoot and
 * through the refreshLy field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welleno.live.R;

/**
 * Typed references for the refresh_list_3 layout. The empty state is exposed as a
 * nested IconTextBinding3, not as a bare view.
 */
public final class RefreshListBinding3 implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * This is a nested binding, not a view. IconTextBinding3.bind creates it from the view found
   * under ViewIds.emptyView.
   */
  @NonNull
  public final IconTextBinding3 emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLy;

  @NonNull
  public final RecyclerView rky;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final IconTextBinding3 includedBinding;

  private RefreshListBinding3(@NonNull SmartRefreshLayout rootView,
      @NonNull IconTextBinding3 emptyView, @NonNull SmartRefreshLayout refreshLy,
      @NonNull RecyclerView rky,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvData,
      @NonNull IconTextBinding3 includedBinding) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refreshLy = refreshLy;
    this.rky = rky;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.includedBinding = includedBinding;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.refresh_list_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.emptyView;
      // The view is fetched as a plain View with no cast. Its own children are resolved by
      // IconTextBinding3.bind on the next line.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // This runs before rky is checked, so any exception IconTextBinding3.bind throws surfaces
      // first, even when rky is also missing.
      IconTextBinding3 binding3_emptyView = IconTextBinding3.bind(emptyView);

      // refreshLy is the root itself and cannot be missing. refreshLy and getRoot() return the same
      // object.
      SmartRefreshLayout refreshLy = (SmartRefreshLayout) rootView;

      id = ViewIds.rky;
      RecyclerView rky = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rky == null) {
        break missingId;
      }

      // id is not updated for these lookups, so each throws with its own name. A break here would
      // report ViewIds.rky instead.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
      if (refreshLayout == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.refresh_layout)));
      }
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, R.id.rv_data);
      if (rvData == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_data)));
      }
      View includedView = ViewBindings.findChildViewById(rootView, R.id.included_binding);
      if (includedView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.included_binding)));
      }
      // The view with the included_binding id is wrapped the same way as emptyView.
      IconTextBinding3 includedBinding = IconTextBinding3.bind(includedView);
      return new RefreshListBinding3((SmartRefreshLayout) rootView, binding3_emptyView, refreshLy,
          rky,
          refreshLayout,
          rvData,
          includedBinding);
    }
    // This is reached only through a break, with id equal to ViewIds.emptyView or ViewIds.rky.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
