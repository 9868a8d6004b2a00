/*
 * Binds a layout whose root is a ConstraintLayout holding a ShapeView and an AppCompatTextView.
 * Either inflate overload builds the view tree and hands its root to bind. bind finds the two
 * children in order, and the result keeps them with the root. If either child is absent, it throws
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

import com.hjq.shape.view.ShapeView;

public final class ShapeCardBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ShapeView shapeView;

    public final AppCompatTextView labelText;

    private ShapeCardBinding2(ConstraintLayout rootView, ShapeView shapeView,
            AppCompatTextView labelText) {
        this.rootView = rootView;
        this.shapeView = shapeView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout attributes produce no layout params, so the caller
        // supplies them when adding getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the layout root instead of the parent, so bind receives the
        // ConstraintLayout; attachToParent true with a null parent throws at addView.
        @NonNull View root = inflater.inflate(ResourceIdsOne.shapeCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeCardBinding2 bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // id tracks the last id tried; if shapeView is present but labelText is not, the message
        // names ViewIds.labelText.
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

            // Throws ClassCastException if the root is not a ConstraintLayout, and only after both
            // children are found.
            return new ShapeCardBinding2((ConstraintLayout) rootView, shapeView, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
