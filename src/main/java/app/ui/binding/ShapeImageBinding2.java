/*
 * Binds the shape_image_2 layout by finding three required image children under a ConstraintLayout
 * root, and throws a NullPointerException naming the first ID not found. The root is also exposed
 * as contentLayout, so that field and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;

import app.resources.ViewIds;
import com.welleno.live.R;

/** View binding for the shape_image_2 layout, rooted at a ConstraintLayout. */
public final class ShapeImageBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final ShapeableImageView shapeImage;

    public final ImageView imageView;

    public final SVGAImageView svgaImage;

    /**
     * Not looked up by ID: bind fills it with the root view, so it is the same ConstraintLayout
     * that getRoot returns.
     */
    public final ConstraintLayout contentLayout;

    private ShapeImageBinding2(ConstraintLayout root,
                               ShapeableImageView shapeImage,
                               ImageView imageView,
                               SVGAImageView svgaImage,
                               ConstraintLayout contentLayout) {
        this.root = root;
        this.shapeImage = shapeImage;
        this.imageView = imageView;
        this.svgaImage = svgaImage;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ShapeImageBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShapeImageBinding2 inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {
        // The layout ID comes from R.layout while the view IDs come from ViewIds; passing parent
        // with false takes layout params from parent without attaching it.
        View view = inflater.inflate(R.layout.shape_image_2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ShapeImageBinding2 bind(View rootView) {
        // ViewIds.avatar_image also names a HeadWearAvatarView in LiveRoomBinding2; in this layout
        // the element with that ID must be a ShapeableImageView or the assignment throws
        // ClassCastException.
        int id = ViewIds.avatar_image;
        ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
        if (shapeImage != null) {
            id = ViewIds.cover_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                // Last ID lookup; if it fails, id holds ViewIds.svga_image and the message names
                // it, after the two image views were already found.
                id = ViewIds.svga_image;
                SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
                if (svgaImage != null) {
                    // The root view is also exposed as the content layout.
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                    return new ShapeImageBinding2((ConstraintLayout) rootView, shapeImage, imageView, svgaImage, contentLayout);
                }
            }
        }
        // Reached only when one of the three checks fails; getResourceName turns the ID still held
        // in id into its package:type/entry name, or throws Resources.NotFoundException if the ID
        // is not defined.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
