/*
 * Binds a ConstraintLayout-rooted layout containing two RecyclerViews and a CommonTitleBar. bind
 * finds the list recycler and the page title bar through ViewIds constants, and either failure
 * breaks to one shared throw. It then finds the second recycler through R.id.rv_data, which has
 * its own inline throw. Both paths report the missing resource name with the same prefix, and the
 * inflate overloads reach these checks through bind.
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

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.welleno.live.R;

public final class RecyclerTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Found by R.id.rv_data, while recyclerView comes from ViewIds.listRecyclerView; bind requires
   * both.
   */
  @NonNull
  public final RecyclerView rvData;

  private RecyclerTitleBarBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView, @NonNull CommonTitleBar titleBar, @NonNull RecyclerView rvData) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerTitleBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.listRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.pageTitleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Checked last, and only once the other two views are found, so a layout missing both
      // titleBar and rv_data reports titleBar.
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, R.id.rv_data);
      if (rvData == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_data)));
      }
      return new RecyclerTitleBarBinding((ConstraintLayout) rootView, recyclerView, titleBar, rvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the layout's root for bind's ConstraintLayout cast;
    // addView then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.recyclerTitleBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
