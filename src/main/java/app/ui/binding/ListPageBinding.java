/*
 * Binds a list page whose ConstraintLayout root holds a RecyclerView and a title bar. The inflate
 * overloads create the tree and call bind. bind returns only when both children exist and
 * otherwise throws, naming the first one it could not find.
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

public final class ListPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final CommonTitleBar titleBar;

    private ListPageBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull RecyclerView recyclerList,
        @NonNull CommonTitleBar titleBar
    ) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPageBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The view is inflated without attachment so bind gets the layout root, then added to
        // parent when requested. That requires a non-null parent.
        View view = inflater.inflate(LayoutIds.list_page, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        // Because id is updated before each lookup, the throw at the end names recycler_list when
        // the list is absent, or title_bar when only the title bar is absent.
        int id = ViewIds.recycler_list;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerList != null) {
            id = ViewIds.title_bar;
            CommonTitleBar titleBar = (CommonTitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar != null) {
                // The root is cast to ConstraintLayout only after both children are found. A root
                // of another type fails with a ClassCastException.
                return new ListPageBinding(
                    (ConstraintLayout) rootView,
                    recyclerList,
                    titleBar
                );
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
