/*
 * Either inflate overload builds the view tree and passes its root to bind. bind finds the single
 * child by ViewIds.shapeImage and pairs it with the root. If the child is missing, it throws
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

import com.hjq.shape.view.ShapeImageView;
import com.welleno.live.R;

/**
 * Binding for the shape_image_3 layout: a FrameLayout root holding one ShapeImageView.
 */
public final class ShapeImageBinding3 implements ViewBinding {
    private final FrameLayout rootView;

    public final ShapeImageView shapeImage;

    private ShapeImageBinding3(FrameLayout rootView, ShapeImageView shapeImage) {
        this.rootView = rootView;
        this.shapeImage = shapeImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeImageBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater derives no layout params from the root's layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeImageBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps inflate returning the FrameLayout root, not the parent; a true flag with a
        // null parent fails at addView below.
        @NonNull View root = inflater.inflate(R.layout.shape_image_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeImageBinding3 bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // One lookup, so a break always means ViewIds.shapeImage was not found.
        missingId: {
            id = ViewIds.shapeImage;
            ShapeImageView shapeImage = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
            if (shapeImage == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ShapeImageBinding3((FrameLayout) rootView, shapeImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
