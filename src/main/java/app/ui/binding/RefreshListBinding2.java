/*
 * Binds a layout that puts a refresh container, a list and a title bar under a `ConstraintLayout`
 * root. `inflate` creates the tree and hands it to `bind`, which finds the three children by ID
 * before building the immutable binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.common.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources.ViewIds;
import com.welleno.live.R;

/**
 * Binds the refresh_list_2 layout. The ConstraintLayout root, SmartRefreshLayout, RecyclerView and
 * CommonTitleBar are all required.
 */
public final class RefreshListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  private RefreshListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the other inflaters here, this one names its layout through
    // `R.layout.refresh_list_2`. Passing `false` keeps `root` as the layout's own root for `bind`,
    // and `parent` must be non-null when `attachToParent` is `true`.
    View root = inflater.inflate(R.layout.refresh_list_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks `refreshLayout`, then `list`, then `titleBar`. If, for example, only `titleBar` is
   * absent, `id` still holds `ViewIds.titleBar` at the `break`, and the message names that
   * resource.
   */
  @NonNull
  public static RefreshListBinding2 bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = ViewIds.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` when the root is not a `ConstraintLayout`; it runs
      // only after all three children are found.
      return new RefreshListBinding2((ConstraintLayout) rootView, list, refreshLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
