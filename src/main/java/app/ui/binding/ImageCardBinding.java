/*
 * Keeps typed references to the card's inner layout, icon, avatar, title and subtitle texts and
 * two further images. inflate builds the layout and always passes its root to bind, which looks
 * the children up in a fixed order and throws on the first one missing. The first five lookups
 * report through a shared error at the end, and the last two throw directly with the same message
 * text.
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

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import com.welleno.live.R;

/**
 * Fields are final and set only by bind through the private constructor, so every field of an
 * instance is non-null.
 */
public final class ImageCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Typed as the Material ShapeableImageView; a plain image view under this ID fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivGuild;

    private ImageCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull ShapeableImageView avatarImage,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivGuild) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ivBack = ivBack;
        this.ivGuild = ivGuild;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only gives layout parameters; attaching is done below so bind receives the
        // card's own root.
        View root = inflater.inflate(LayoutIds.imageCard, parent, false);
        // When this is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // contentLayout is found by ViewIds.cardLayout and titleText by ViewIds.cardTitleText,
            // so the IDs differ from the field names.
            id = ViewIds.cardLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.iconImage;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.avatarImage;
            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ViewIds.cardTitleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            // These two lookups throw at once instead of breaking, so id keeps the last ViewIds
            // value; the message is built from their own ID instead.
            ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_back)));
            }
            ImageView ivGuild = ViewBindings.findChildViewById(view, R.id.iv_guild);
            if (ivGuild == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_guild)));
            }
            // The cast needs the root to be a ConstraintLayout; contentLayout is a separate child
            // found by ID, not the root.
            return new ImageCardBinding((ConstraintLayout) view, contentLayout, iconImage,
                    avatarImage, titleText, subtitleText, ivBack, ivGuild);
        }
        // Example: if avatarImage is missing, id equals ViewIds.avatarImage here and the message
        // ends with its resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
