/*
 * Wraps a FrameLayout holding one ShapeTextView. inflate builds LayoutIds.shapeButton and calls
 * bind. bind returns the binding when ViewIds.buttonView is found and otherwise throws a
 * NullPointerException naming that ID.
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

import com.hjq.shape.view.ShapeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Binding a button with shape
 */
public final class ShapeButtonBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView buttonView;

    @NonNull
    private final FrameLayout root;

    private ShapeButtonBinding(@NonNull FrameLayout root, @NonNull ShapeTextView buttonView) {
        this.root = root;
        this.buttonView = buttonView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShapeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated without layout parameters from a container and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters for that
        // parent; addView below attaches it only when asked.
        View root = inflater.inflate(LayoutIds.shapeButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.buttonView;
            ShapeTextView buttonView = ViewBindings.findChildViewById(rootView, id);
            if (buttonView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new ShapeButtonBinding((FrameLayout) rootView, buttonView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
