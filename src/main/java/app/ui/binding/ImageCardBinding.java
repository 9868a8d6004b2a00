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

import resources.LayoutIds;
import app.resources.ViewIds;
import s0.a_2;
import s0.b_2;

/**
 * Holds typed references to the views of LayoutIds.imageCard. Here contentLayout is a child found
 * by id, not the root view.
 */
public final class ImageCardBinding implements a_2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    private ImageCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull ShapeableImageView avatarImage,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout b() {
        return rootView;
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.imageCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The contentLayout field is filled from ViewIds.cardLayout, not from
            // ViewIds.contentLayout.
            id = ViewIds.cardLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) b_2.a(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.iconImage;
            AppCompatImageView iconImage = (AppCompatImageView) b_2.a(view, id);
            if (iconImage == null) {
                break missingId;
            }

            // The view under this id must be a ShapeableImageView. A plain image view there throws
            // ClassCastException.
            id = ViewIds.avatarImage;
            ShapeableImageView avatarImage = (ShapeableImageView) b_2.a(view, id);
            if (avatarImage == null) {
                break missingId;
            }

            // titleText comes from ViewIds.cardTitleText, not from the ViewIds.titleText id that
            // EditFormBinding uses.
            id = ViewIds.cardTitleText;
            AppCompatTextView titleText = (AppCompatTextView) b_2.a(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            AppCompatTextView subtitleText = (AppCompatTextView) b_2.a(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ImageCardBinding((ConstraintLayout) view, contentLayout, iconImage,
                    avatarImage, titleText, subtitleText);
        }
        // id still holds the failed lookup, and the message uses its resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
