/*
 * Binds a layout whose root is a single FrameLayout and exposes that one view twice, through
 * getRoot() and through frameView. Both inflate overloads end in bind. bind null-checks the view,
 * casts it and does no child lookups, so it fails only on a null view or on a root of another
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.resources.ResourceIdsOne;

/**
 * 以 FrameLayout 为唯一根容器视图的绑定类。
 */
public final class FrameRootBinding implements ViewBinding {

    private final FrameLayout rootView;

    /**
     * Same instance as the private root, because bind passes one FrameLayout for both constructor
     * arguments.
     */
    public final FrameLayout frameView;

    private FrameRootBinding(FrameLayout rootView, FrameLayout frameView) {
        this.rootView = rootView;
        this.frameView = frameView;
    }

    /**
     * 获取根视图。
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * 使用 Inflater 创建并绑定视图。
     */
    @NonNull
    public static FrameRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 使用 Inflater 创建并绑定视图，支持指定父容器。
     */
    @NonNull
    public static FrameRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout root itself, which
        // bind then casts. When parent is given, it only supplies layout parameters. parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(ResourceIdsOne.frameRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定已存在的视图。
     */
    @NonNull
    public static FrameRootBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        FrameLayout frameView = (FrameLayout) rootView;
        return new FrameRootBinding(frameView, frameView);
    }
}
