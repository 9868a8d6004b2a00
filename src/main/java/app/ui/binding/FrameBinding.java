/*
 * Wraps the FrameLayout root of one inflated layout as a ViewBinding. Both inflate overloads
 * inflate that layout and pass the result to bind. bind only checks for null and casts, because
 * this layout exposes no child views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.resources.ResourceIdsOne;

public final class FrameBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FrameBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                       boolean attachToParent) {
        // attachToParent is always false here, so parent only supplies layout parameters.
        // Attaching happens on the next line, and a true flag with a null parent fails there.
        View root = inflater.inflate(ResourceIdsOne.frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        return new FrameBinding((FrameLayout) rootView);
    }
}
