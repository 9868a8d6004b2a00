package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.welleno.live.common.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a layout made of a title bar, a list and a pull-to-refresh container to typed fields.
 * inflate creates the root and passes it to bind. bind looks the three children up in that order
 * and builds the binding only when all are found. A missing child ends bind with a
 * NullPointerException that names its resource, and the root must be a LinearLayout.
 */
public final class TitleBarRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom title bar widget, so the view under refreshTitleBar must be of that class.
   */
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up as a child of the root like the other two, so the refresh layout must sit below the
   * LinearLayout root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Called only from bind once all three lookups have succeeded.
   */
  private TitleBarRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar titleBar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root is returned; with attachToParent true it is added afterwards
    // and parent must be non-null.
    View root = inflater.inflate(ResourceIdsOne.titleBarRefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarRefreshBinding bind(@NonNull View rootView) {
    // Looks up each required view; stops at the first one that is missing.
    int id;
    // The lookups run title bar, then list, then refresh layout, and a break leaves id on the
    // first one not found.
    missingId: {
      id = ViewIds.refreshTitleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.refreshRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The LinearLayout cast throws a ClassCastException if the root has another type.
      return new TitleBarRefreshBinding((LinearLayout) rootView, titleBar, recyclerView,
          refreshLayout);
    }
    // Reached only after a break. For example, if the list is missing, id is
    // ViewIds.refreshRecyclerView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
