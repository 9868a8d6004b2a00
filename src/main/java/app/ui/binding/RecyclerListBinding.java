/*
 * Binds a layout with a LinearLayout root that holds a RecyclerView and a text view, exposing both
 * as final fields. inflate inflates the layout and calls bind. bind finds the two children by id
 * and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

public final class RecyclerListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    private RecyclerListBinding(LinearLayout rootView, RecyclerView recyclerView,
                                TextView emptyText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so the result is always
        // the layout root; a true flag needs a non-null parent.
        View root = inflater.inflate(ResourceIdsOne.recyclerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListBinding bind(View rootView) {
        int id;
        // If recyclerView is absent, id is still ViewIds.recyclerView at the break. emptyText is
        // then never searched, and the throw names the list.
        missingId: {
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            return new RecyclerListBinding((LinearLayout) rootView, recyclerView, emptyText);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
