/*
 * Binds the profile_card_5 layout, whose root is a LinearLayout, to twelve child views found by
 * ViewIds, and exposes the root again as container3. inflate inflates without attaching, attaches
 * by hand when asked, and delegates to bind. bind checks the ids in declaration order inside a
 * labeled block. Each failed check breaks out to one throw that reports the id recorded just
 * before the lookup, so only the first missing view is reported. Field names do not always match
 * their ids: icon2 and icon3 read the extraIcon ids, and title3 reads ViewIds.title.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.ViewIds;
import com.welleno.live.R;

/**
 * 以 LinearLayout 为根容器的卡片绑定类
 * 包含图标、头像、头像框架、子容器和文本视图
 */
public final class ProfileCardBinding5 implements ViewBinding {
    private final LinearLayout rootView;

    /** 第一个图标 */
    public final ImageView icon1;

    /** 第二个图标 */
    public final ImageView icon2;

    /** 第一个头像 */
    public final ShapeableImageView avatar1;

    /** 第一个框架容器 */
    public final FrameLayout frame1;

    /** 第一个内容容器 */
    public final LinearLayout container1;

    /** 第一个文本 */
    public final TextView title1;

    /** 第三个图标 */
    public final ImageView icon3;

    /** 第二个头像 */
    public final ShapeableImageView avatar2;

    /** 第二个框架容器 */
    public final FrameLayout frame2;

    /** 第二个内容容器 */
    public final LinearLayout container2;

    /** 第二个文本 */
    public final TextView title2;

    /** 第三个内容容器，与根容器相同 */
    public final LinearLayout container3;

    /** 第三个文本 */
    public final TextView title3;

    private ProfileCardBinding5(LinearLayout rootView,
                               ImageView icon1, ImageView icon2,
                               ShapeableImageView avatar1, FrameLayout frame1,
                               LinearLayout container1, TextView title1,
                               ImageView icon3,
                               ShapeableImageView avatar2, FrameLayout frame2,
                               LinearLayout container2, TextView title2,
                               LinearLayout container3, TextView title3) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.avatar1 = avatar1;
        this.frame1 = frame1;
        this.container1 = container1;
        this.title1 = title1;
        this.icon3 = icon3;
        this.avatar2 = avatar2;
        this.frame2 = frame2;
        this.container2 = container2;
        this.title2 = title2;
        this.container3 = container3;
        this.title3 = title3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileCardBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileCardBinding5 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Attach is false so that inflate returns the LinearLayout root, which bind casts. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.profile_card_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding5 bind(@NonNull View rootView) {
        ImageView icon1;
        ImageView icon2;
        ShapeableImageView avatar1;
        FrameLayout frame1;
        LinearLayout container1;
        TextView title1;
        ImageView icon3;
        ShapeableImageView avatar2;
        FrameLayout frame2;
        LinearLayout container2;
        TextView title2;
        LinearLayout container3;
        TextView title3;

        // id is reassigned before every lookup because the throw after the block reads it to name
        // the missing view.
        int id = ViewIds.icon1;
        missingId: {
            icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) break missingId;
            // icon2 is read from ViewIds.extraIcon1, not from an icon2 id.
            id = ViewIds.extraIcon1;
            icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) break missingId;
            id = ViewIds.avatar1;
            avatar1 = ViewBindings.findChildViewById(rootView, id);
            if (avatar1 == null) break missingId;
            id = ViewIds.frame1;
            frame1 = ViewBindings.findChildViewById(rootView, id);
            if (frame1 == null) break missingId;
            id = ViewIds.container1;
            container1 = ViewBindings.findChildViewById(rootView, id);
            if (container1 == null) break missingId;
            id = ViewIds.title1;
            title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) break missingId;
            // icon3 comes from ViewIds.extraIcon2. Example: if this view is absent, id holds
            // ViewIds.extraIcon2 at the break, so the message names that resource rather than
            // anything called icon3.
            id = ViewIds.extraIcon2;
            icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) break missingId;
            id = ViewIds.avatar2;
            avatar2 = ViewBindings.findChildViewById(rootView, id);
            if (avatar2 == null) break missingId;
            id = ViewIds.frame2;
            frame2 = ViewBindings.findChildViewById(rootView, id);
            if (frame2 == null) break missingId;
            id = ViewIds.container2;
            container2 = ViewBindings.findChildViewById(rootView, id);
            if (container2 == null) break missingId;
            id = ViewIds.title2;
            title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) break missingId;
            // 根容器在这里
            container3 = (LinearLayout) rootView;
            // title3 is bound from the plain ViewIds.title id. container3 above involves no lookup
            // and leaves id unchanged, so a root that is not a LinearLayout throws
            // ClassCastException before this check runs.
            id = ViewIds.title;
            title3 = ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) break missingId;

            // The root is cast again for the rootView field, so getRoot() and container3 return
            // the same instance.
            return new ProfileCardBinding5(
                (LinearLayout) rootView,
                icon1, icon2, avatar1, frame1, container1, title1,
                icon3, avatar2, frame2, container2, title2,
                container3, title3
            );
        }

        // getResourceName converts the tracked id into its resource name, so the message shows a
        // name rather than an integer.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
