/*
 * Binds the image_text layout by finding its required image and text children under the root, and
 * fails with a NullPointerException naming the first ID not found. The root LinearLayoutCompat is
 * exposed twice, through getRoot and as linearContainer, so both refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/** View binding for the image_text layout, rooted at a LinearLayoutCompat. */
public final class ImageTextBinding implements ViewBinding {
    private final LinearLayoutCompat root;

    public final AppCompatImageView imageIcon;

    public final AppCompatTextView textLabel;

    /**
     * Not looked up by ID: bind fills it with the root view, so any change made through this field
     * also affects the view getRoot returns.
     */
    public final LinearLayoutCompat linearContainer;

    private ImageTextBinding(LinearLayoutCompat root,
                             AppCompatImageView imageIcon,
                             AppCompatTextView textLabel,
                             LinearLayoutCompat linearContainer) {
        this.root = root;
        this.imageIcon = imageIcon;
        this.textLabel = textLabel;
        this.linearContainer = linearContainer;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static ImageTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageTextBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent,
                                           boolean attachToParent) {
        // Inflates with parent only for layout params; attaching is left to the addView below, so
        // the same view reaches bind whether or not it was attached.
        View view = inflater.inflate(LayoutIds.image_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ImageTextBinding bind(View rootView) {
        int id = ViewIds.label_icon_image;
        AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
        if (imageIcon != null) {
            // Reassigned before this second lookup so that, if it fails, the shared throw after
            // the checks names label_text rather than label_icon_image.
            id = ViewIds.label_text;
            AppCompatTextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel != null) {
                // The root view is also exposed as the container.
                LinearLayoutCompat linearContainer = (LinearLayoutCompat) rootView;
                return new ImageTextBinding((LinearLayoutCompat) rootView, imageIcon, textLabel, linearContainer);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
