/*
 * Wraps a layout whose only bound view is its LinearLayout root, reached through inflate or bind,
 * with no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Objects;

import app.resources.ResourceIdsOne;
import androidx.viewbinding.ViewBinding;

public final class ContainerBinding2 implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout contentLayout;
    private ContainerBinding2(LinearLayout root, LinearLayout content) {
        this.rootView = root;
        this.contentLayout = content;
    }
    /**
     * A null view throws NullPointerException with the message rootView, and a root that is not a
     * LinearLayout throws ClassCastException. On success, rootView and contentLayout hold the same
     * object.
     */
    public static ContainerBinding2 bind(View view) {
        LinearLayout contentLayout = (LinearLayout) Objects.requireNonNull(view, "rootView");
        return new ContainerBinding2(contentLayout, contentLayout);
    }
    public static ContainerBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static ContainerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the layout root, not the parent, reaches bind; attaching
        // happens afterwards through addView on a non-null parent.
        View view = inflater.inflate(ResourceIdsOne.containerLayout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
