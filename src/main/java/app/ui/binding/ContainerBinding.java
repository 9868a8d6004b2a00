/*
 * Binds a container layout whose root is a ConstraintLayout holding one required
 * LinearLayoutCompat. The inflate overloads create the tree and pass it to bind. bind returns a
 * binding only when that child exists, and otherwise throws with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat contentContainer;

    private ContainerBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LinearLayoutCompat contentContainer
    ) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attachment is done by hand after inflation so that the returned root, not the parent,
        // reaches bind. A null parent is acceptable only when attachToParent is false.
        View view = inflater.inflate(LayoutIds.container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View rootView) {
        int id = ViewIds.content_container;
        LinearLayoutCompat contentContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        // With a single required child there is no nesting, and the throw sits right next to its
        // lookup.
        if (contentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast fails with a ClassCastException if the inflated root is not a ConstraintLayout.
        return new ContainerBinding((ConstraintLayout) rootView, contentContainer);
    }
}
