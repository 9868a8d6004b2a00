/*
 * Binds the recycler layout from ResourceIdsOne, whose root is a ConstraintLayout, to two required
 * RecyclerViews looked up by different ids: ViewIds.recyclerView and R.id.rv_data. inflate
 * optionally attaches the root by hand, then delegates to bind. bind checks the two lookups in
 * order and throws on the first missing one, naming its resource.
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

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.welleno.live.R;

/**
 * 简单 RecyclerView 页面绑定类
 *
 * 根容器为 ConstraintLayout，内部为列表视图 RecyclerView。
 */
public final class RecyclerBinding implements ViewBinding {

    /** 根容器 ConstraintLayout */
    private final ConstraintLayout rootView;

    /** RecyclerView 列表视图 */
    public final RecyclerView recyclerView;

    /**
     * A separate view from recyclerView, bound from R.id.rv_data rather than from ViewIds.
     */
    public final RecyclerView rvData;

    private RecyclerBinding(ConstraintLayout rootView, RecyclerView recyclerView, RecyclerView rvData) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rvData = rvData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 使用 LayoutInflater 创建并绑定视图
     */
    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 使用 LayoutInflater 创建并绑定视图，可指定父容器
     */
    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Attach is false here so the returned view is the ConstraintLayout root itself. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(ResourceIdsOne.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定已存在的视图树
     */
    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        int id = ViewIds.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // Reached only when recyclerView was found, so a layout lacking both views reports
        // recyclerView.
        RecyclerView rvData = ViewBindings.findChildViewById(rootView, R.id.rv_data);
        if (rvData == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_data)));
        }
        // The cast comes after both lookups, so a root that is not a ConstraintLayout surfaces as
        // ClassCastException only once both children exist.
        return new RecyclerBinding((ConstraintLayout) rootView, recyclerView, rvData);
    }
}
