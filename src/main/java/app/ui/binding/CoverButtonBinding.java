/*
 * Wraps one inflated cover_button layout and exposes a confirm button, a cover image, a title, a
 * tag label and an avatar image. Inflation always goes through bind, which looks up each child in
 * order and stops at the first missing one with a NullPointerException naming it. A returned
 * binding therefore holds five non-null view references plus the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import android.widget.ImageView;
import com.welleno.live.R;

public final class CoverButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeButton confirmButton;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ShapeTextView tagText;

    @NonNull
    public final ImageView ivAvatar;

    private CoverButtonBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ShapeButton confirmButton,
        @NonNull ShapeableImageView coverImage,
        @NonNull AppCompatTextView titleText,
        @NonNull ShapeTextView tagText,
        @NonNull ImageView ivAvatar
    ) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.tagText = tagText;
        this.ivAvatar = ivAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoverButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoverButtonBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating without attachment keeps the returned view as the layout root. attachToParent
        // then adds it to parent, which must not be null in that case.
        View view = inflater.inflate(LayoutIds.cover_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CoverButtonBinding bind(@NonNull View rootView) {
        // Before each lookup id is set to the id being searched, so the shared throw at the end
        // reports the exact missing view. For example, if confirm_button exists but the image does
        // not, the message names avatar_image.
        int id = ViewIds.confirm_button;
        ShapeButton confirmButton = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            // The cover image is found under the avatar_image id, and titleText below under
            // label_text. Renaming either id in the layout requires changing these lookups.
            id = ViewIds.avatar_image;
            ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage != null) {
                id = ViewIds.label_text;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds.tag_text;
                    ShapeTextView tagText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tagText != null) {
                        // iv_avatar is checked on its own and throws with its own id, because the
                        // shared id still holds tag_text.
                        ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
                        if (ivAvatar == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_avatar)));
                        }
                        return new CoverButtonBinding(
                            (ConstraintLayout) rootView,
                            confirmButton,
                            coverImage,
                            titleText,
                            tagText,
                            ivAvatar
                        );
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
