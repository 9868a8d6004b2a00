/*
 * Binds a layout with a `ConstraintLayout` root that holds a `TabLayout`, a title bar and a
 * `ViewPagerContainer`. `inflate` builds the tree from `ResourceIdsOne.tabTitle`, and `bind` finds
 * each of the three by ID before constructing the binding, throwing a `NullPointerException`
 * naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welleno.live.common.widget.CommonTitleBar;
import com.welleno.live.common.widget.ViewPagerContainer;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

public final class TabTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Typed as the app's own `ViewPagerContainer`, so callers use its API directly without casting.
   */
  @NonNull
  public final ViewPagerContainer viewPager;

  private TabTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull CommonTitleBar titleBar, @NonNull ViewPagerContainer viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `false` keeps `root` as the layout root for `bind`; `parent` must be non-null when
    // `attachToParent` is `true`.
    View root = inflater.inflate(ResourceIdsOne.tabTitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTitleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its ID.
    int id;
    // Order is `tabLayout`, then `titleBar`, then `viewPager`. If `titleBar` is absent, for
    // example, `id` equals `ViewIds.titleBar` at the `break`, and `viewPager` is never looked up.
    missingId: {
      id = ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPagerContainer viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` if the root is not a `ConstraintLayout`.
      return new TabTitleBinding((ConstraintLayout) rootView, tabLayout, titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
