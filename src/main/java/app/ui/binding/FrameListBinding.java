/*
 * Gives typed access to a layout holding a FrameLayout and a RecyclerView under a LinearLayout
 * root. Callers either inflate it, which passes the new view to bind, or call bind on an already
 * inflated view. bind throws, naming the first child id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FrameListBinding implements ViewBinding {
    private final LinearLayout root;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;

    private FrameListBinding(LinearLayout root, FrameLayout frameLayout, RecyclerView recyclerView) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * id is reassigned before each lookup, so the throw at the end reports the lookup that
     * returned null. A root that is not a LinearLayout fails at the cast instead.
     */
    public static FrameListBinding bind(View view) {
        int id = ViewIds.frameLayout;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = ViewIds.frameRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                return new FrameListBinding((LinearLayout) view, frameLayout, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent is given, so the root gets no parent-derived layout params and nothing is
     * attached.
     */
    public static FrameListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.frameList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
