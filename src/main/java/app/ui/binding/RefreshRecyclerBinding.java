/*
 * Binds a layout with a `FrameLayout` root that holds a refresh container, two separate
 * `RecyclerView`s and a text view. `inflate` creates the tree from
 * `ResourceIdsOne.refreshRecycler`, and `bind` resolves each child by ID before building the
 * binding, throwing a `NullPointerException` that names the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.welleno.live.R;

public final class RefreshRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * An AppCompat `TextView`, resolved from `ViewIds.textView`.
   */
  @NonNull
  public final AppCompatTextView textView;

  /**
   * A second `RecyclerView`, resolved from `R.id.rv_data` and distinct from `list`. Each needs its
   * own adapter and layout manager when used.
   */
  @NonNull
  public final RecyclerView rvData;

  private RefreshRecyclerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView textView, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `false` keeps `root` as the inflated layout root rather than the parent. A null
    // `parent` together with `attachToParent` `true` makes `addView` throw.
    View root = inflater.inflate(ResourceIdsOne.refreshRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshRecyclerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its ID.
    int id;
    // `id` follows the `ViewIds` lookups; if `list` is absent, for example, `break` leaves it
    // equal to `ViewIds.list` for the message below the block.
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

      id = ViewIds.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Does not update `id`. It throws directly, naming `R.id.rv_data`, so the shared throw after
      // the block never handles this view.
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, R.id.rv_data);
      if (rvData == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_data)));
      }
      // The root must be a `FrameLayout`, or this cast throws `ClassCastException`.
      return new RefreshRecyclerBinding((FrameLayout) rootView, list, refreshLayout, textView, rvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
