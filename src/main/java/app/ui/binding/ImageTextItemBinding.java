/*
 * Binds a list item layout whose root is a LinearLayout and exposes three required children: an
 * image, a text and a ConstraintLayout container. inflate creates the view from
 * LayoutIds.imageTextItem, optionally adds it to a parent, and calls bind. bind resolves each
 * child by id before construction, so a returned binding has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ImageTextItemBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot. It is the view passed to bind, cast to LinearLayout.
     */
    private final LinearLayout root;

    public final AppCompatImageView imageView;

    public final AppCompatTextView textView;

    public final ConstraintLayout container;

    private ImageTextItemBinding(
            LinearLayout root,
            AppCompatImageView imageView,
            AppCompatTextView textView,
            ConstraintLayout container
    ) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
        this.container = container;
    }

    /**
     * Looks up image, text and container in that order. A missing one throws NullPointerException
     * naming its resource, and later ids are skipped; a view of the wrong type under an id throws
     * ClassCastException from the cast.
     */
    public static ImageTextItemBinding bind(View view) {
        int id;
        id = ViewIds.itemImage;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.itemText;
        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.itemContainer;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (container == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast runs only after all three children were found. A root that is not a
        // LinearLayout throws ClassCastException.
        return new ImageTextItemBinding(
                (LinearLayout) view,
                imageView,
                textView,
                container
        );
    }

    public static ImageTextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater does not attach, so parent only provides layout params. addView does the
     * attaching and needs a non-null parent when attachToParent is true.
     */
    public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.imageTextItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
