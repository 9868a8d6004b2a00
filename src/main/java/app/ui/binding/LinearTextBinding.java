/*
 * Binds a layout rooted at a LinearLayoutCompat that must contain one AppCompatTextView, found by
 * ViewIds.textLabel. inflate loads ResourceIdsOne.linearText and passes the root to bind, which
 * throws a NullPointerException naming the id when the text view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

// Layout: <androidx.appcompat.widget.LinearLayoutCompat>
// text -> androidx.appcompat.widget.AppCompatTextView
public final class LinearTextBinding implements ViewBinding {
    private final LinearLayoutCompat root;

    public final AppCompatTextView text;

    private LinearTextBinding(LinearLayoutCompat root, AppCompatTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static LinearTextBinding bind(View view) {
        int id;
        id = ViewIds.textLabel;
        // The search skips the root itself and returns null for a root that is not a ViewGroup, so
        // both cases raise the error below. The root is cast only after the child is found.
        AppCompatTextView text = ViewBindings.findChildViewById(view, id);
        if (text == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new LinearTextBinding((LinearLayoutCompat) view, text);
    }

    public static LinearTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsOne.linearText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
