/*
 * Binds a layout holding a title bar, a list and a refresh layout, with a LinearLayout root.
 * inflate builds R.layout.title_list_2 and calls bind. bind finds the CommonTitleBar, the
 * RecyclerView and the SmartRefreshLayout in that order and fails with the first ID it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.common.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources.ViewIds;
import com.welleno.live.R;

/**
 * Binding layout Toolbar + List
 */
public final class TitleListBinding2 implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    private final LinearLayout root;

    /**
     * Parameter order is root, titleBar, recyclerView, refreshLayout, which differs from the field
     * declaration order; bind passes arguments in this order.
     */
    private TitleListBinding2(@NonNull LinearLayout root, @NonNull CommonTitleBar titleBar,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout parameters while attachment
        // stays under attachToParent, so this method adds the view at most once.
        View root = inflater.inflate(R.layout.title_list_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleListBinding2 bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup. If the RecyclerView is missing, for example, the break
        // leaves id as ViewIds.recyclerView, and the title bar found earlier is discarded.
        missingId: {
            id = ViewIds.titleBar;
            CommonTitleBar titleBar = (CommonTitleBar) ViewBindings.findChildViewById(rootView,
                    id);
            if (titleBar == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new TitleListBinding2((LinearLayout) rootView, titleBar, recyclerView,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
