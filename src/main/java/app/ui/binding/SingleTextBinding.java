/*
 * Binds a layout whose root view is itself an AppCompatTextView, so there are no children to look
 * up and the root is the only view exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.resources.LayoutIds;

public final class SingleTextBinding implements ViewBinding {
    private final AppCompatTextView text;

    private SingleTextBinding(AppCompatTextView text) {
        this.text = text;
    }

    /**
     * A null view throws NullPointerException with the message rootView. Any view that is not an
     * AppCompatTextView throws ClassCastException from the cast.
     */
    public static SingleTextBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new SingleTextBinding((AppCompatTextView) view);
    }

    public static SingleTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach. addView below does, and needs a non-null parent when
        // attachToParent is true.
        View view = inflater.inflate(LayoutIds.singleText, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public AppCompatTextView getRoot() {
        return text;
    }
}
