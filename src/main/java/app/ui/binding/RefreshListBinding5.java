/*
 * Binds a layout whose root is a ConstraintLayout and exposes its refresh container, a
 * RecyclerView and a title bar as final fields. The inflate overloads create the tree from a
 * layout resource and pass it to bind. bind searches for the three views in a fixed order and
 * throws a NullPointerException naming the first one that is absent. The binding is built only
 * when all three are found.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

public final class RefreshListBinding5 implements ViewBinding {
    private final ConstraintLayout root;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Held under the name list but found through ViewIds.contentList, so the layout must keep that
     * id for this field to bind.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final CommonTitleBar titleBar;

    private RefreshListBinding5(
        @NonNull ConstraintLayout root,
        @NonNull SmartRefreshLayout refreshLayout,
        @NonNull RecyclerView list,
        @NonNull CommonTitleBar titleBar) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.list = list;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding5 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root, while still letting a given
        // parent supply layout params; attaching is left to the explicit addView below.
        View root = inflater.inflate(ResourceIdsOne.refreshListLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding5 bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the final throw names refreshLayout, contentList or
        // titleBar, whichever was first absent.
        int id;
        id = ViewIds.refreshLayout;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout != null) {
            id = ViewIds.contentList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                id = ViewIds.titleBar;
                CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                if (titleBar != null) {
                    // Reached only with all three views non-null. A root that is not a
                    // ConstraintLayout fails at this cast with ClassCastException.
                    return new RefreshListBinding5((ConstraintLayout) rootView, refreshLayout, list, titleBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
