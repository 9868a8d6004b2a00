/*
 * Binds a layout with no required children, so the binding only carries its ConstraintLayout root.
 * Both inflate overloads delegate to bind, which checks the root for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.resources.LayoutIds;

public final class EmptyLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private EmptyLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflation skips built-in attachment so that bind receives the new root. Attachment then
        // needs a non-null parent.
        View view = inflater.inflate(LayoutIds.empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView rather than later. A root that is not a
        // ConstraintLayout fails at the cast on the next line.
        Objects.requireNonNull(rootView, "rootView");
        return new EmptyLayoutBinding((ConstraintLayout) rootView);
    }
}
