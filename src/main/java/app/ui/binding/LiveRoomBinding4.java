/*
 * Binds the live_room_4 layout, whose root is a RelativeLayout, to twelve required child views.
 * inflate inflates without attaching, optionally adds the root to parent by hand, and passes it to
 * bind. bind first looks up nine children through ViewIds inside a labeled block, tracking the id
 * being searched so that one shared throw can name whichever is missing. It then looks up three
 * more by R.id names, each with its own throw. A binding is returned only when every lookup
 * succeeds, and the first missing view ends the search.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;

import app.resources.ViewIds;
import com.welleno.live.R;
import android.widget.ImageView;

/**
 * 以 RelativeLayout 为根容器的绑定类。
 * 绑定容器、头像、图片、文本视图和 SVGA 动画视图。
 */
public final class LiveRoomBinding4 implements ViewBinding {

    private final RelativeLayout rootView;

    public final ConstraintLayout container;

    public final LinearLayoutCompat linearTop;

    public final ShapeableImageView avatar;

    public final AppCompatImageView badge;

    public final LinearLayoutCompat linearBottom;

    public final TextView textView;

    public final SVGAImageView svgaView;

    public final AppCompatTextView textLeft;

    public final AppCompatTextView textRight;

    public final ImageView ivGift;

    public final TextView tvNum;

    /**
     * Bound from R.id.iv_avatar, which is a separate lookup from avatar; avatar comes from
     * ViewIds.avatar.
     */
    public final ImageView ivAvatar;

    private LiveRoomBinding4(RelativeLayout rootView, ConstraintLayout container, LinearLayoutCompat linearTop, ShapeableImageView avatar, AppCompatImageView badge, LinearLayoutCompat linearBottom, TextView textView, SVGAImageView svgaView, AppCompatTextView textLeft, AppCompatTextView textRight, ImageView ivGift, TextView tvNum, ImageView ivAvatar) {
        this.rootView = rootView;
        this.container = container;
        this.linearTop = linearTop;
        this.avatar = avatar;
        this.badge = badge;
        this.linearBottom = linearBottom;
        this.textView = textView;
        this.svgaView = svgaView;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.ivGift = ivGift;
        this.tvNum = tvNum;
        this.ivAvatar = ivAvatar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the returned view is the RelativeLayout root that bind casts.
        // When attachToParent is true, parent must be non-null; addView attaches the root
        // afterwards.
        View root = inflater.inflate(R.layout.live_room_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomBinding4 bind(@NonNull View rootView) {
        ConstraintLayout container;
        LinearLayoutCompat linearTop;
        ShapeableImageView avatar;
        AppCompatImageView badge;
        LinearLayoutCompat linearBottom;
        TextView textView;
        SVGAImageView svgaView;
        AppCompatTextView textLeft;
        AppCompatTextView textRight;

        // id always holds the id of the lookup in progress. The throw after the block reads it, so
        // each assignment must come before its lookup.
        int id = ViewIds.container;
        // Any break leaves the block, skips the return and lands on the shared throw. Example: if
        // badge is missing, id is ViewIds.badge when the break runs, so the message names that
        // resource, and linearBottom and the views after it are never looked up.
        missingId: {
            container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.linearTop;
            linearTop = ViewBindings.findChildViewById(rootView, id);
            if (linearTop == null) {
                break missingId;
            }

            id = ViewIds.avatar;
            avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.badge;
            badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = ViewIds.linearBottom;
            linearBottom = ViewBindings.findChildViewById(rootView, id);
            if (linearBottom == null) {
                break missingId;
            }

            id = ViewIds.textView;
            textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = ViewIds.svgaView;
            svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = ViewIds.textLeft;
            textLeft = ViewBindings.findChildViewById(rootView, id);
            if (textLeft == null) {
                break missingId;
            }

            id = ViewIds.textRight;
            textRight = ViewBindings.findChildViewById(rootView, id);
            if (textRight == null) {
                break missingId;
            }

            // These three lookups sit inside the block but throw on their own instead of breaking.
            // id is not updated for them, so a break here would report textRight.
            ImageView ivGift = ViewBindings.findChildViewById(rootView, R.id.iv_gift);
            if (ivGift == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_gift)));
            }
            TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num);
            if (tvNum == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_num)));
            }
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
            if (ivAvatar == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_avatar)));
            }
            // The root is cast only after all twelve views are found, so a root of another type
            // shows up as ClassCastException only when every child is present.
            return new LiveRoomBinding4((RelativeLayout) rootView, container, linearTop, avatar, badge, linearBottom, textView, svgaView, textLeft, textRight, ivGift, tvNum, ivAvatar);
        }

        // getResourceName turns the integer id into its full package:type/name form for the
        // message.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
