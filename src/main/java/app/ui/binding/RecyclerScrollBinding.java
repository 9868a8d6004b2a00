/*
 * Binds a scrolling layout whose root is a NestedScrollView to an icon, a RecyclerView and a
 * title. inflate builds the tree from ResourceIdsOne.recyclerScroll and passes the root to bind.
 * bind returns an instance only when all three looked-up children exist, and otherwise throws a
 * NullPointerException naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerScrollBinding implements ViewBinding {
  private final NestedScrollView root;

  public final AppCompatImageView icon;

  /**
   * Not a separate child: bind assigns the root view here, so scrollView and getRoot return the
   * same NestedScrollView.
   */
  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  public final AppCompatTextView title;

  private RecyclerScrollBinding(NestedScrollView root, AppCompatImageView icon,
      NestedScrollView scrollView, RecyclerView recyclerView, AppCompatTextView title) {
    this.root = root;
    this.icon = icon;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  public static RecyclerScrollBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the inflated root to parent only when asked; a null parent with true throws at addView.
   */
  public static RecyclerScrollBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsOne.recyclerScroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerScrollBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.listIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast comes after the icon lookup, so a missing icon is reported first, and a root of
      // another type then throws ClassCastException here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ViewIds.listRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.listTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // root and scrollView are passed the same object.
      return new RecyclerScrollBinding((NestedScrollView) rootView, icon, scrollView, recyclerView,
          title);
    }
    // Reached only by a break, naming listIcon, listRecycler or listTitle, whichever returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
