/*
 * Holds the single text view of a LinearLayoutCompat layout. inflate builds the tree and calls
 * bind, which looks up one child and throws a NullPointerException with its resource name if it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import com.welleno.live.R;

public final class SingleTextBinding2 implements ViewBinding {
    private final LinearLayoutCompat root;
    public final AppCompatTextView textView;

    private SingleTextBinding2(LinearLayoutCompat root, AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * With only one child there is no nesting: a null result throws at once. Otherwise the root is
     * cast to LinearLayoutCompat, which fails with ClassCastException for any other root type.
     */
    public static SingleTextBinding2 bind(View view) {
        int id = ViewIds.singleText;
        AppCompatTextView textView = ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new SingleTextBinding2((LinearLayoutCompat) view, textView);
    }

    public static SingleTextBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SingleTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same binding shape as SingleTextRowBinding, but inflated from a different layout
        // resource.
        View view = inflater.inflate(R.layout.single_text_2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
