/*
 * Turns the refresh list layout into a binding by inflating it and passing the root to bind. bind
 * finds the refresh layout and the first list by ViewIds. It then wraps the header view in a
 * nested HeaderBinding, so that binding resolves the header's own children. It finds the second
 * list by an R.id constant last. The finished object exposes these references and the root, and
 * holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welleno.live.R;

/**
 * Binding for the refresh_list_4 layout: a CoordinatorLayout root with a SmartRefreshLayout, a
 * RecyclerView and an included header exposed as its own HeaderBinding.
 */
public final class RefreshListBinding4 implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView listView;

    /**
     * A nested binding object rather than a view; the header view it was built from is reached
     * through it.
     */
    public final HeaderBinding headerBinding;

    public final RecyclerView rvData;

    private RefreshListBinding4(CoordinatorLayout rootView, SmartRefreshLayout refreshLayout,
            RecyclerView listView, HeaderBinding headerBinding, RecyclerView rvData) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        this.headerBinding = headerBinding;
        this.rvData = rvData;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout attributes yield no layout params, so the caller
        // provides them when attaching the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the CoordinatorLayout root instead of the parent, which is
        // the view bind casts.
        @NonNull View root = inflater.inflate(R.layout.refresh_list_4, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding4 bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // id is reassigned before each ViewIds lookup, so a break leaves the missing child's id
        // for the shared throw; for example, a missing listView is reported as ViewIds.listView.
        missingId: {
            id = ViewIds.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ViewIds.listView;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = ViewIds.header;
            // Kept as a plain View because it is only handed to HeaderBinding.bind, not stored.
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            // Runs only after the header view is found; anything HeaderBinding.bind throws is not
            // caught here and leaves bind unchanged.
            HeaderBinding binding_headerBinding = HeaderBinding.bind(headerBinding);

            // Checked last and reported by its own inline throw, so a missing rv_data never
            // reaches the shared throw below.
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, R.id.rv_data);
            if (rvData == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_data)));
            }
            // Throws ClassCastException if the root is not a CoordinatorLayout.
            return new RefreshListBinding4((CoordinatorLayout) rootView, refreshLayout, listView,
                    binding_headerBinding,
                    rvData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
