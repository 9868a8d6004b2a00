/*
 * Binds a LinearLayout row holding two image views, one under ViewIds.imageView and one under
 * R.id.emoji. inflate builds the layout from R.layout.image_item_image and calls bind, which
 * returns a binding only when both children are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import com.welleno.live.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ImageBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView emoji;

    @NonNull
    private final LinearLayout root;

    private ImageBinding(@NonNull LinearLayout root, @NonNull ImageView imageView, @NonNull ImageView emoji) {
        this.root = root;
        this.imageView = imageView;
        this.emoji = emoji;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A missing ViewIds.imageView breaks out to the shared error path below.
            id = ViewIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The emoji view is looked up straight from R.id and, when absent, throws its own
            // exception inside the block instead of going through id, so the error still names
            // R.id.emoji.
            ImageView emoji = ViewBindings.findChildViewById(rootView, R.id.emoji);
            if (emoji == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.emoji)));
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ImageBinding((LinearLayout) rootView, imageView, emoji);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
