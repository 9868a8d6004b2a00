/*
 * Binds a level row laid out as a LinearLayoutCompat, exposing eight child views. inflate builds
 * LayoutIds.levelRow and hands the root to bind, which searches in a set order. Five IDs from
 * ViewIds share a labelled break and a single error message built from id; then three IDs from
 * R.id each throw their own exception. Only when all eight are found is the private constructor
 * called, so the fields are never null afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.model.common.ui.view.LevelView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import android.widget.ImageView;
import com.welleno.live.R;
import android.widget.LinearLayout;

/**
 * Binding an level
 */
public final class LevelRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LevelView levelView;

    /**
     * Filled from ViewIds.labelText, while subtitleText comes from ViewIds.subtitleText.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ImageView ivGift;

    /**
     * A second LevelView, distinct from levelView, found under R.id.level.
     */
    @NonNull
    public final LevelView level;

    @NonNull
    public final LinearLayout llUser;

    @NonNull
    private final LinearLayoutCompat root;

    /**
     * Parameters are stored one-to-one, and bind passes them in this same order.
     */
    private LevelRowBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView iconImage,
            @NonNull LevelView levelView, @NonNull LinearLayoutCompat container,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull ImageView ivGift, @NonNull LevelView level, @NonNull LinearLayout llUser) {
        this.root = root;
        this.iconImage = iconImage;
        this.levelView = levelView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ivGift = ivGift;
        this.level = level;
        this.llUser = llUser;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static LevelRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that addView below is the only place the root joins
        // parent, while parent still supplies the layout parameters.
        View root = inflater.inflate(LayoutIds.levelRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelRowBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run icon, levelView, container, title, subtitle. The first null breaks out with
        // id holding that view's ID, for example ViewIds.container when the icon and levelView
        // exist but the container does not.
        missingId: {
            id = ViewIds.levelIcon;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView,
                    id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.levelView;
            LevelView levelView = (LevelView) ViewBindings.findChildViewById(rootView,
                    id);
            if (levelView == null) {
                break missingId;
            }

            id = ViewIds.container;
            LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView,
                    id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.labelText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    id);
            if (subtitleText == null) {
                break missingId;
            }

            // ivGift, level and llUser are checked in this order after the ViewIds views, each
            // throwing at once with its own R.id name instead of breaking out.
            ImageView ivGift = ViewBindings.findChildViewById(rootView, R.id.iv_gift);
            if (ivGift == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_gift)));
            }
            LevelView level = ViewBindings.findChildViewById(rootView, R.id.level);
            if (level == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.level)));
            }
            LinearLayout llUser = ViewBindings.findChildViewById(rootView, R.id.ll_user);
            if (llUser == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_user)));
            }
            // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
            return new LevelRowBinding((LinearLayoutCompat) rootView, iconImage, levelView,
                    container, titleText, subtitleText, ivGift, level, llUser);
        }
        // Reached only through a break; getResourceName turns id into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
