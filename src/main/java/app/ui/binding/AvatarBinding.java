/*
 * Wraps an inflated FrameLayout root that holds two image views and gives callers typed references
 * to them. Both inflate overloads inflate the layout and end in bind. bind looks up each child by
 * ID and builds the instance only when both are present, so a finished binding never holds a
 * missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Binding an avatar user
 */
public final class AvatarBinding implements ViewBinding {
    /**
     * Found under ViewIds.iconImage, not ViewIds.imageViewAvatar.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    private final FrameLayout root;

    private AvatarBinding(@NonNull FrameLayout root, @NonNull ImageView imageView,
            @NonNull ShapeableImageView avatarImage) {
        this.root = root;
        this.imageView = imageView;
        this.avatarImage = avatarImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static AvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the root gets layout parameters
        // generated for that parent, while adding it stays under the caller's attachToParent
        // choice.
        View root = inflater.inflate(LayoutIds.avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. Breaking out of this block therefore
        // leaves id naming the first view that was not found, and the ImageView is checked before
        // the ShapeableImageView.
        missingId: {
            id = ViewIds.imageViewAvatar;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.iconImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return new AvatarBinding((FrameLayout) rootView, imageView, avatarImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
