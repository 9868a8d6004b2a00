/*
 * Binds the shapeable-image layout, a FrameLayout root with seven required descendants, by
 * inflating ResourceIdsOne.LAYOUT_SHAPEABLE_IMAGE and passing the tree to bind. bind looks up six
 * views through ViewIds in a nested chain with one shared failure throw. It then looks up
 * threePartyGameAvatar through R.id with its own throw, and constructs the binding only after all
 * seven are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

import com.google.android.material.imageview.ShapeableImageView;
import com.welleno.live.R;

/**
 * 类名：ShapeableImageBinding
 * 描述：带 ShapeableImageView 的条目 ViewBinding。
 */
public final class ShapeableImageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView thumbnailImage;

    /**
     * Typed as ShapeableImageView, so a view of another class under this ID makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final RelativeLayout bodyLayout;

    /**
     * The only view bind resolves through R.id instead of ViewIds.
     */
    @NonNull
    public final ImageView threePartyGameAvatar;

    /**
     * The FrameLayout bind received, returned by getRoot.
     */
    private final FrameLayout root;

    /**
     * Argument order here is the order in which bind passes views, which differs from the field
     * declarations.
     */
    private ShapeableImageBinding(@NonNull FrameLayout root, @NonNull RelativeLayout headerLayout, @NonNull ShapeableImageView avatarImage, @NonNull RelativeLayout bodyLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
                                  @NonNull ImageView thumbnailImage,
                                  @NonNull ImageView threePartyGameAvatar) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.bodyLayout = bodyLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbnailImage = thumbnailImage;
        this.threePartyGameAvatar = threePartyGameAvatar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShapeableImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeableImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root that bind searches, while
        // the parent still supplies layout params.
        View root = inflater.inflate(ResourceIdsOne.LAYOUT_SHAPEABLE_IMAGE, parent, false);
        // True requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeableImageBinding bind(@NonNull View rootView) {
        // id is set before each ViewIds lookup so that, when one fails, control falls through to
        // the final throw carrying that view's ID.
        int id;
        id = ViewIds.SHAPEABLE_IMAGE_HEADER_LAYOUT;
        RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = ViewIds.SHAPEABLE_IMAGE_AVATAR_IMAGE;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                id = ViewIds.SHAPEABLE_IMAGE_BODY_LAYOUT;
                RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
                if (bodyLayout != null) {
                    id = ViewIds.SHAPEABLE_IMAGE_TITLE_TEXT;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ViewIds.SHAPEABLE_IMAGE_SUBTITLE_TEXT;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = ViewIds.SHAPEABLE_IMAGE_THUMBNAIL_IMAGE;
                            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
                            if (thumbnailImage != null) {
                                // Checked and thrown on directly, so its failure bypasses id and
                                // the shared throw.
                                ImageView threePartyGameAvatar = ViewBindings.findChildViewById(rootView, R.id.three_party_game_avatar);
                                if (threePartyGameAvatar == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.three_party_game_avatar)));
                                }
                                // rootView must be a FrameLayout or this cast throws
                                // ClassCastException, after every lookup has passed.
                                return new ShapeableImageBinding((FrameLayout) rootView, headerLayout, avatarImage, bodyLayout, titleText, subtitleText, thumbnailImage, threePartyGameAvatar);
                            }
                        }
                    }
                }
            }
        }
        // Example: if headerLayout and avatarImage are found but bodyLayout is missing, id holds
        // SHAPEABLE_IMAGE_BODY_LAYOUT, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
