/*
 * Binds the profileBadges layout from ResourceIdsOne, whose root is a LinearLayout, to eight child
 * views looked up through ViewIds. The root itself is exposed a second time as container3. Both
 * inflate overloads inflate without attaching, add the root to parent only on request, and hand it
 * to bind. bind walks the ids in a fixed order inside a labeled block, recording each id before
 * its lookup, so that a single throw at the end can name the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

/**
 * 以 LinearLayout 为根容器的绑定类
 *
 * 包含三个图标、两个头像、两个子容器和一个标题文本
 */
public final class ProfileBadgesBinding implements ViewBinding {

    /** 根 LinearLayout 容器 */
    private final LinearLayout rootView;

    /**
     * 第一个图标
     * - 视图: ImageView, id=ViewIds.icon1
     */
    public final ImageView icon1;

    /**
     * 第一个头像
     * - 视图: ShapeableImageView, id=ViewIds.avatar1
     */
    public final ShapeableImageView avatar1;

    /**
     * 第一个容器
     * - 视图: LinearLayout, id=ViewIds.container1
     */
    public final LinearLayout container1;

    /**
     * 第二个图标
     * - 视图: ImageView, id=ViewIds.icon2
     */
    public final ImageView icon2;

    /**
     * 第二个头像
     * - 视图: ShapeableImageView, id=ViewIds.avatar2
     */
    public final ShapeableImageView avatar2;

    /**
     * 第二个容器
     * - 视图: LinearLayout, id=ViewIds.container2
     */
    public final LinearLayout container2;

    /**
     * 第三个图标
     * - 视图: ImageView, id=ViewIds.icon3
     */
    public final ImageView icon3;

    /**
     * 第三个容器
     * - 视图: LinearLayout，与根容器相同
     */
    public final LinearLayout container3;

    /**
     * 标题文本
     * - 视图: TextView, id=ViewIds.title
     */
    public final TextView title;

    /**
     * 构造方法，初始化所有视图引用
     */
    private ProfileBadgesBinding(LinearLayout rootView, ImageView icon1, ShapeableImageView avatar1, LinearLayout container1, ImageView icon2, ShapeableImageView avatar2, LinearLayout container2, ImageView icon3, LinearLayout container3, TextView title) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.avatar1 = avatar1;
        this.container1 = container1;
        this.icon2 = icon2;
        this.avatar2 = avatar2;
        this.container2 = container2;
        this.icon3 = icon3;
        this.container3 = container3;
        this.title = title;
    }

    /**
     * 获取根视图
     *
     * @return 根 LinearLayout 容器
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 使用 Inflater 创建并绑定视图
     *
     * @param inflater LayoutInflater 实例
     * @return 创建的 ProfileBadgesBinding 实例
     */
    @NonNull
    public static ProfileBadgesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 使用 Inflater 创建并绑定视图，支持指定父容器
     *
     * @param inflater LayoutInflater 实例
     * @param parent 父容器
     * @param attachToParent 是否将视图添加到父容器
     * @return 创建的 ProfileBadgesBinding 实例
     */
    @NonNull
    public static ProfileBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attach is false here, parent, when passed, only shapes the root's layout
        // parameters. If attachToParent is true and parent is null, addView fails.
        View root = inflater.inflate(ResourceIdsOne.profileBadges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定已存在的视图
     *
     * @param rootView 已创建的根视图
     * @return 绑定的 ProfileBadgesBinding 实例
     * @throws NullPointerException 当必需视图缺失时抛出
     */
    @NonNull
    public static ProfileBadgesBinding bind(@NonNull View rootView) {
        ImageView icon1;
        ShapeableImageView avatar1;
        LinearLayout container1;
        ImageView icon2;
        ShapeableImageView avatar2;
        LinearLayout container2;
        ImageView icon3;
        LinearLayout container3;
        TextView title;
        // id_ starts at the first lookup's id, so a break on the very first check already reports
        // icon1.
        int id_ = ViewIds.icon1;
        // On any break, control skips the return and reaches the throw below with id_ still set to
        // the failing lookup. Example: if container2 is absent, id_ equals ViewIds.container2,
        // icon3 and title are never searched, and the message names container2.
        missingId_: {
            icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id_);
            if (icon1 == null) {
                break missingId_;
            }
            id_ = ViewIds.avatar1;
            avatar1 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id_);
            if (avatar1 == null) {
                break missingId_;
            }
            id_ = ViewIds.container1;
            container1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id_);
            if (container1 == null) {
                break missingId_;
            }
            id_ = ViewIds.icon2;
            icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id_);
            if (icon2 == null) {
                break missingId_;
            }
            id_ = ViewIds.avatar2;
            avatar2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id_);
            if (avatar2 == null) {
                break missingId_;
            }
            id_ = ViewIds.container2;
            container2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id_);
            if (container2 == null) {
                break missingId_;
            }
            id_ = ViewIds.icon3;
            icon3 = (ImageView) ViewBindings.findChildViewById(rootView, id_);
            if (icon3 == null) {
                break missingId_;
            }
            // container3 is a cast of the root, not a lookup, so id_ is left unchanged. A root
            // that is not a LinearLayout throws ClassCastException here, before title is checked.
            container3 = (LinearLayout) rootView;
            id_ = ViewIds.title;
            title = (TextView) ViewBindings.findChildViewById(rootView, id_);
            if (title == null) {
                break missingId_;
            }
            // The root is cast again for the rootView field, so getRoot() and container3 return
            // the same instance.
            return new ProfileBadgesBinding((LinearLayout) rootView, icon1, avatar1, container1, icon2, avatar2, container2, icon3, container3, title);
        }
        // getResourceName maps id_ to its full resource name for the message.
        final String resourceName = rootView.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
