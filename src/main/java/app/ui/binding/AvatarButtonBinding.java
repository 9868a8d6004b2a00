/*
 * Wraps one inflated avatar_button layout and keeps direct references to four of its descendant
 * views, so callers skip repeated id lookups. Either inflate overload builds the view tree and
 * passes its root to bind, which resolves each required child in a fixed order and throws on the
 * first one it cannot find, naming its resource. The fields are final, so a binding stays tied to
 * the view instances found when bind ran.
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

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.welleno.live.R;

public final class AvatarButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ShapeButton actionButton;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final ShapeableImageView ivAvatar;

    private AvatarButtonBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ShapeableImageView avatarImage,
        @NonNull ShapeButton actionButton,
        @NonNull AppCompatTextView labelText,
        @NonNull ShapeableImageView ivAvatar
    ) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.ivAvatar = ivAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarButtonBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater is told not to attach, because with attachment on LayoutInflater returns
        // the parent instead of the new root, and bind needs the root. The parent is still passed
        // so the root gets matching layout params. When attachToParent is true, parent must be
        // non-null or addView throws.
        View view = inflater.inflate(LayoutIds.avatar_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AvatarButtonBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the single throw at the end names
        // the view that failed. For example, if avatar_image is found but action_button is not, id
        // equals action_button when the exception is built.
        int id = ViewIds.avatar_image;
        ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            id = ViewIds.action_button;
            ShapeButton actionButton = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = ViewIds.label_text;
                AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (labelText != null) {
                    // iv_avatar comes from R.id and throws with its own id, because the shared id
                    // variable still holds label_text at this point.
                    ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
                    if (ivAvatar == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_avatar)));
                    }
                    return new AvatarButtonBinding(
                        (ConstraintLayout) rootView,
                        avatarImage,
                        actionButton,
                        labelText,
                        ivAvatar
                    );
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
