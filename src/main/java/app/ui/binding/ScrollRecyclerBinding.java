/*
 * Binds the scrollRecycler layout, whose root is a NestedScrollView. It looks up an image view and
 * a RecyclerView by ViewIds and exposes the root a second time as scrollView. inflate inflates
 * without attaching, attaches by hand on request, and calls bind. bind uses a labeled block in
 * which id_ tracks the current lookup, so one throw at the end names whichever of the two views is
 * missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

/**
 * 以 NestedScrollView 为根容器的绑定类
 *
 * 包含一个图片视图和一个 RecyclerView
 */
public final class ScrollRecyclerBinding implements ViewBinding {

    /** 根 NestedScrollView 容器 */
    private final NestedScrollView rootView;

    /**
     * 图片视图
     * - 视图: AppCompatImageView, id=ViewIds.image
     */
    public final AppCompatImageView image;

    /**
     * 滚动容器
     * - 视图: NestedScrollView，与根容器相同
     */
    public final NestedScrollView scrollView;

    /**
     * 内容列表
     * - 视图: RecyclerView, id=ViewIds.recyclerView
     */
    public final RecyclerView recyclerView;

    /**
     * 构造方法，初始化所有视图引用
     */
    private ScrollRecyclerBinding(NestedScrollView rootView, AppCompatImageView image, NestedScrollView scrollView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.image = image;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    /**
     * 获取根视图
     *
     * @return 根 NestedScrollView 容器
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * 使用 Inflater 创建并绑定视图
     *
     * @param inflater LayoutInflater 实例
     * @return 创建的 ScrollRecyclerBinding 实例
     */
    @NonNull
    public static ScrollRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 使用 Inflater 创建并绑定视图，支持指定父容器
     *
     * @param inflater LayoutInflater 实例
     * @param parent 父容器
     * @param attachToParent 是否将视图添加到父容器
     * @return 创建的 ScrollRecyclerBinding 实例
     */
    @NonNull
    public static ScrollRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns the NestedScrollView root itself, which bind
        // casts. If attachToParent is true and parent is null, addView fails.
        View root = inflater.inflate(ResourceIdsOne.scrollRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定已存在的视图
     *
     * @param rootView 已创建的根视图
     * @return 绑定的 ScrollRecyclerBinding 实例
     * @throws NullPointerException 当必需视图缺失时抛出
     */
    @NonNull
    public static ScrollRecyclerBinding bind(@NonNull View rootView) {
        AppCompatImageView image;
        NestedScrollView scrollView;
        RecyclerView recyclerView;
        // Set before the block so that an immediate break on image reports ViewIds.image.
        int id_ = ViewIds.image;
        missingId_: {
            image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id_);
            if (image == null) {
                break missingId_;
            }
            // The cast runs before the recyclerView lookup, so a root of another type throws
            // ClassCastException even when recyclerView is also missing. id_ is not changed here
            // because nothing is looked up.
            scrollView = (NestedScrollView) rootView;
            id_ = ViewIds.recyclerView;
            recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id_);
            if (recyclerView == null) {
                // Example: image is present but recyclerView is absent. id_ is
                // ViewIds.recyclerView at the break, and the message names that resource.
                break missingId_;
            }
            // rootView and scrollView receive the same NestedScrollView instance.
            return new ScrollRecyclerBinding((NestedScrollView) rootView, image, scrollView, recyclerView);
        }
        final String resourceName = rootView.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
