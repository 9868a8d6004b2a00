/*
 * Binds the frame_container layout, a ConstraintLayout root with one required FrameLayout child,
 * either by inflating it or by wrapping an existing view through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/** View binding for the frame_container layout, rooted at a ConstraintLayout. */
public final class FrameContainerBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final FrameLayout frameContainer;

    private FrameContainerBinding(ConstraintLayout root,
                                  FrameLayout frameContainer) {
        this.root = root;
        this.frameContainer = frameContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FrameContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameContainerBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.frame_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FrameContainerBinding bind(View rootView) {
        // With a single lookup, id can only hold frame_container when the throw below runs, so the
        // message always names that resource.
        int id = ViewIds.frame_container;
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameContainer != null) {
            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // throws ClassCastException instead of returning a binding.
            return new FrameContainerBinding((ConstraintLayout) rootView, frameContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
