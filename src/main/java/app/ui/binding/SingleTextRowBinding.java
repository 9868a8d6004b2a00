/*
 * Binds a row layout whose LinearLayoutCompat root contains one AppCompatTextView under the
 * singleText id. inflate creates the row and passes it to bind, which returns the holder or throws
 * naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class SingleTextRowBinding implements ViewBinding {
    private final LinearLayoutCompat root;
    public final AppCompatTextView textView;

    private SingleTextRowBinding(LinearLayoutCompat root, AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * bind works on any view whose descendant carries the singleText id. It therefore also accepts
     * a tree from another layout that reuses that id, as long as the root is a LinearLayoutCompat.
     */
    public static SingleTextRowBinding bind(View view) {
        int id = ViewIds.singleText;
        AppCompatTextView textView = ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new SingleTextRowBinding((LinearLayoutCompat) view, textView);
    }

    public static SingleTextRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding of the newly inflated view, not of parent, even when the view has been
     * attached.
     */
    public static SingleTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.singleTextRow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
