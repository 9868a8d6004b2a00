/*
 * Binds a layout that has a FrameLayout root and one image child, created through inflate or
 * wrapped around an existing root by bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageBinding2 implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Exposed as iconImage but filled from the thumbImage id in bind.
     */
    public final ImageView iconImage;
    private ImageBinding2(FrameLayout root, ImageView image) {
        this.rootView = root;
        this.iconImage = image;
    }
    /**
     * A missing thumbImage child throws a NullPointerException naming that id. Only after that
     * check is the root cast, which throws ClassCastException if the root is not a FrameLayout.
     */
    public static ImageBinding2 bind(View view) {
        int id = ViewIds.thumbImage;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new ImageBinding2((FrameLayout) view, image);
    }
    public static ImageBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static ImageBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind gets the layout root. If attachment is requested, it
        // follows through addView, which needs a non-null parent.
        View view = inflater.inflate(ResourceIdsOne.imageLayout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
