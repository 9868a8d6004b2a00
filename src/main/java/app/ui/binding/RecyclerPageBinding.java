/*
 * Wraps a layout whose root view is itself a RecyclerView, so bind does no child lookups and only
 * checks and casts the root. The inflate methods build the view from
 * ResourceIdsOne.recyclerPageLayout and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIdsOne;

public final class RecyclerPageBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView recyclerView;

  private RecyclerPageBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * A null root throws a NullPointerException whose message is "rootView", and a root that is not
   * a RecyclerView fails at the cast. The single public field and getRoot refer to the same
   * object.
   */
  public static RecyclerPageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new RecyclerPageBinding((RecyclerView) rootView, recyclerView);
  }

  public static RecyclerPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view joins parent only when attachToParent is true, and that case needs a non-null parent.
   */
  public static RecyclerPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsOne.recyclerPageLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
