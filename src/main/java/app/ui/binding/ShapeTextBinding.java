/*
 * Binds a layout whose root is a LinearLayoutCompat holding a ShapeView and an AppCompatTextView.
 * Either inflate overload builds the view tree and passes its root to bind. bind resolves the two
 * children in order and stores them with the root. A missing child ends in NullPointerException
 * naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

import com.hjq.shape.view.ShapeView;

public final class ShapeTextBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final ShapeView shapeView;

    public final AppCompatTextView labelText;

    private ShapeTextBinding(LinearLayoutCompat rootView, ShapeView shapeView, AppCompatTextView labelText) {
        this.rootView = rootView;
        this.shapeView = shapeView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout attributes give no layout params, so the caller sets
        // them when attaching the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the layout root, not the parent; a true attachToParent needs
        // a non-null parent for addView.
        @NonNull View root = inflater.inflate(ResourceIdsOne.shapeText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeTextBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // id holds the last id tried; with shapeView absent the message names ViewIds.shapeView
        // and labelText is never searched.
        missingId: {
            id = ViewIds.shapeView;
            ShapeView shapeView = (ShapeView) ViewBindings.findChildViewById(rootView, id);
            if (shapeView == null) {
                break missingId;
            }

            id = ViewIds.labelText;
            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayoutCompat, reached only
            // after both lookups succeed.
            return new ShapeTextBinding((LinearLayoutCompat) rootView, shapeView, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
