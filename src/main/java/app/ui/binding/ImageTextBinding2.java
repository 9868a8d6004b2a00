/*
 * Holds typed references for a LinearLayoutCompat row with an image and a name text. inflate
 * builds LayoutIds.imageTextRow and passes the root to bind. bind finds the image, then the text,
 * and fails with the first missing ID. The container field is not a separate child: it is the root
 * itself.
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

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Binding image + text
 */
public final class ImageTextBinding2 implements ViewBinding {
    /**
     * Same object as root and getRoot(), set in bind from rootView.
     */
    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    private final LinearLayoutCompat root;

    private ImageTextBinding2(@NonNull LinearLayoutCompat root,
            @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView nameText,
            @NonNull LinearLayoutCompat container) {
        this.root = root;
        this.imageView = imageView;
        this.nameText = nameText;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters fitted to
        // parent. When attachToParent is true a non-null parent is required, since addView is
        // called on it.
        View root = inflater.inflate(LayoutIds.imageTextRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.imageViewItem;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.itemNameText;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Reuses the root as the container instead of looking up a child, so no ID can be
            // missing for it.
            LinearLayoutCompat container = (LinearLayoutCompat) rootView;

            return new ImageTextBinding2((LinearLayoutCompat) rootView, imageView, nameText,
                    container);
        }
        // Reached only by a break, with id set to the lookup that failed, for example
        // ViewIds.itemNameText when the image exists but the text does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
