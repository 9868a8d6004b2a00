/*
 * Binds the divider-and-text layout, whose root is a ConstraintLayout, to a typed holder of its
 * two required children. The inflate overloads create the view and pass it to bind. bind fails
 * with a NullPointerException naming whichever id it could not find first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class DividerTextBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Typed only as View, so a view of any class under the iconOrDivider id satisfies the lookup.
     */
    public final View divider;
    public final AppCompatTextView textView;

    private DividerTextBinding(ConstraintLayout root, View divider, AppCompatTextView textView) {
        this.root = root;
        this.divider = divider;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * If the divider is missing, id still holds iconOrDivider and the text lookup is skipped. The
     * root cast runs only after both children are found.
     */
    public static DividerTextBinding bind(View view) {
        int id = ViewIds.iconOrDivider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = ViewIds.iconText;
            AppCompatTextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new DividerTextBinding((ConstraintLayout) view, divider, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DividerTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DividerTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.dividerText, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
