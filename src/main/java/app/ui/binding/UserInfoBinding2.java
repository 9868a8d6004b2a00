/*
 * Binds the user_info_2 layout, whose root is a ConstraintLayout, to twelve required child views.
 * Nine are looked up through ViewIds inside a labeled block and three more through R.id names.
 * inflate inflates detached, attaches by hand on request, and calls bind. Inside the block, id is
 * set before each lookup, and any miss breaks to a single throw that names that id. The three
 * later lookups each throw with their own id. The first missing view ends binding, and later views
 * are not checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welleno.live.model.common.ui.view.LevelView;

import app.resources.ViewIds;
import com.welleno.live.R;
import android.widget.ImageView;

/**
 * 以 ConstraintLayout 为根容器的用户信息绑定类。
 * 绑定头像、两个图片、等级视图和五个文本视图。
 */
public final class UserInfoBinding2 implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ShapeableImageView avatar;

    public final AppCompatImageView badgeLeft;

    public final AppCompatImageView badgeRight;

    public final LevelView level;

    public final AppCompatTextView nameText;

    public final AppCompatTextView ageText;

    public final AppCompatTextView countText;

    public final AppCompatTextView descText;

    public final AppCompatTextView tagText;

    /**
     * Found by R.id.iv_avatar, separate from avatar, which ViewIds.avatar supplies.
     */
    public final ImageView ivAvatar;

    /**
     * A separate LevelView from level: this one is found by R.id.level_view, and level by
     * ViewIds.level.
     */
    public final LevelView levelView;

    public final ImageView ivMedal;

    private UserInfoBinding2(ConstraintLayout rootView, ShapeableImageView avatar, AppCompatImageView badgeLeft, AppCompatImageView badgeRight, LevelView level, AppCompatTextView nameText, AppCompatTextView ageText, AppCompatTextView countText, AppCompatTextView descText, AppCompatTextView tagText, ImageView ivAvatar, LevelView levelView, ImageView ivMedal) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.badgeLeft = badgeLeft;
        this.badgeRight = badgeRight;
        this.level = level;
        this.nameText = nameText;
        this.ageText = ageText;
        this.countText = countText;
        this.descText = descText;
        this.tagText = tagText;
        this.ivAvatar = ivAvatar;
        this.levelView = levelView;
        this.ivMedal = ivMedal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the returned view is the ConstraintLayout root that bind casts.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.user_info_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoBinding2 bind(@NonNull View rootView) {
        ShapeableImageView avatar;
        AppCompatImageView badgeLeft;
        AppCompatImageView badgeRight;
        LevelView level;
        AppCompatTextView nameText;
        AppCompatTextView ageText;
        AppCompatTextView countText;
        AppCompatTextView descText;
        AppCompatTextView tagText;

        // id starts at the first lookup's id, so a miss on avatar already reports the right
        // resource.
        int id = ViewIds.avatar;
        // Any break jumps past the return to the shared throw. Example: avatar, both badges and
        // level are found but nameText is missing; id equals ViewIds.nameText, the remaining views
        // are never searched, and the message names nameText's resource.
        missingId: {
            avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.badgeLeft;
            badgeLeft = ViewBindings.findChildViewById(rootView, id);
            if (badgeLeft == null) {
                break missingId;
            }

            id = ViewIds.badgeRight;
            badgeRight = ViewBindings.findChildViewById(rootView, id);
            if (badgeRight == null) {
                break missingId;
            }

            id = ViewIds.level;
            level =  ViewBindings.findChildViewById(rootView, id);
            if (level == null) {
                break missingId;
            }

            id = ViewIds.nameText;
            nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.ageText;
            ageText = ViewBindings.findChildViewById(rootView, id);
            if (ageText == null) {
                break missingId;
            }

            id = ViewIds.countText;
            countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = ViewIds.descText;
            descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = ViewIds.tagText;
            tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            // id stays at ViewIds.tagText for these lookups, so each one throws with its own R.id
            // name rather than breaking.
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
            if (ivAvatar == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_avatar)));
            }
            LevelView levelView = ViewBindings.findChildViewById(rootView, R.id.level_view);
            if (levelView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.level_view)));
            }
            ImageView ivMedal = ViewBindings.findChildViewById(rootView, R.id.iv_medal);
            if (ivMedal == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_medal)));
            }
            // The root is cast only after every child is found, so a root of another type raises
            // ClassCastException only when the tree is otherwise complete.
            return new UserInfoBinding2((ConstraintLayout) rootView, avatar, badgeLeft, badgeRight, level, nameText, ageText, countText, descText, tagText, ivAvatar, levelView, ivMedal);
        }

        // getResourceName converts the tracked id into its resource name for the message.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
