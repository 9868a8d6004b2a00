/*
 * Binds the round-image layout, a FrameLayout root with five required children, by inflating
 * ResourceIdsOne.LAYOUT_ROUND_IMAGE and passing the result to bind. bind resolves roundedImage,
 * crownIcon and labelText through ViewIds with one shared failure path. It then resolves avatar
 * and captionText through R.id, each with its own throw, and constructs the binding only when all
 * five are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

import com.ruffian.library.widget.RImageView;
import android.widget.ImageView;
import com.welleno.live.R;

/**
 * 类名：RoundImageBinding
 * 描述：图片单元 ViewBinding。
 */
public final class RoundImageBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView crownIcon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RImageView roundedImage;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView captionText;

    /**
     * Returned by getRoot as a FrameLayout; bind casts the incoming view to that type.
     */
    private final FrameLayout root;

    private RoundImageBinding(@NonNull FrameLayout root, @NonNull RImageView roundedImage, @NonNull AppCompatImageView crownIcon, @NonNull TextView labelText, @NonNull ImageView avatar, @NonNull TextView captionText) {
        this.root = root;
        this.roundedImage = roundedImage;
        this.crownIcon = crownIcon;
        this.labelText = labelText;
        this.avatar = avatar;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoundImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the layout root rather than the parent comes back for
        // bind; the parent still supplies layout params.
        View root = inflater.inflate(ResourceIdsOne.LAYOUT_ROUND_IMAGE, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundImageBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current ViewIds lookup so the final throw can name whichever one
        // failed.
        int id;
        id = ViewIds.ROUND_IMAGE_ROUNDED_IMAGE;
        RImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
        if (roundedImage != null) {
            id = ViewIds.ROUND_IMAGE_CROWN_ICON;
            AppCompatImageView crownIcon = ViewBindings.findChildViewById(rootView, id);
            if (crownIcon != null) {
                id = ViewIds.ROUND_IMAGE_LABEL_TEXT;
                TextView labelText = ViewBindings.findChildViewById(rootView, id);
                if (labelText != null) {
                    // Looked up by R.id and checked here, so a missing avatar or captionText
                    // throws immediately with its own name, and id is left unchanged.
                    ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
                    if (avatar == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.avatar)));
                    }
                    TextView captionText = ViewBindings.findChildViewById(rootView, R.id.caption_text);
                    if (captionText == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.caption_text)));
                    }
                    // rootView must be a FrameLayout or this cast throws ClassCastException, after
                    // every lookup has passed.
                    return new RoundImageBinding((FrameLayout) rootView, roundedImage, crownIcon, labelText, avatar, captionText);
                }
            }
        }
        // Example: if roundedImage is found but crownIcon is not, id holds ROUND_IMAGE_CROWN_ICON,
        // and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
