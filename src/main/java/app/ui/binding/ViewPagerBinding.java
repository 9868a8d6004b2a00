/*
 * Binds the viewPagerRoot layout from ResourceIdsOne, whose root is a ConstraintLayout, to one
 * ViewPagerContainer found by ViewIds.viewPager. inflate inflates detached, attaches by hand when
 * asked, and calls bind. bind throws if the child is missing and otherwise casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.common.widget.ViewPagerContainer;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

/**
 * 分页容器绑定类
 * 根容器为 ConstraintLayout，内部为 ViewPagerContainer
 */
public final class ViewPagerBinding implements ViewBinding {

    /** 根容器 ConstraintLayout */
    private final ConstraintLayout rootView;

    /** 分页容器 ViewPagerContainer */
    public final ViewPagerContainer viewPager;

    private ViewPagerBinding(ConstraintLayout rootView, ViewPagerContainer viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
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
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 使用 LayoutInflater 创建并绑定视图，可指定父容器
     */
    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Attach is false so that the returned view is the layout root, which bind casts. When
        // parent is passed it contributes layout parameters, and it must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(ResourceIdsOne.viewPagerRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定已存在的视图树
     */
    @NonNull
    public static ViewPagerBinding bind(@NonNull View rootView) {
        int id = ViewIds.viewPager;
        ViewPagerContainer viewPager = ViewBindings.findChildViewById(rootView, id);
        // The message names the missing resource via getResourceName. The root is cast only after
        // this check passes.
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return new ViewPagerBinding((ConstraintLayout) rootView, viewPager);
    }
}
