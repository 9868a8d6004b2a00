/*
 * Wraps a layout whose root is a single AppCompatTextView, so root and text are the same object.
 * bind only checks for null and casts, and inflate loads ResourceIdsOne.textView and passes the
 * result to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.resources.ResourceIdsOne;

// Layout: <androidx.appcompat.widget.AppCompatTextView>
// text -> androidx.appcompat.widget.AppCompatTextView
public final class TextViewBinding implements ViewBinding {
    private final AppCompatTextView root;

    public final AppCompatTextView text;

    private TextViewBinding(AppCompatTextView root, AppCompatTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public AppCompatTextView getRoot() {
        return root;
    }

    public static TextViewBinding bind(View view) {
        // requireNonNull throws NullPointerException with the message rootView for a null view,
        // and a view of any other type fails the cast with ClassCastException. No child search is
        // done.
        return new TextViewBinding((AppCompatTextView) Objects.requireNonNull(view, "rootView"), (AppCompatTextView) view);
    }

    public static TextViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsOne.textView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
