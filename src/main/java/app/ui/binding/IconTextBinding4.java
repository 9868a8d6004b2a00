/*
 * Holds the icon and text views of a ConstraintLayout row so code can set them directly. inflate
 * builds the row and passes it to bind, which resolves both children. If either child is absent,
 * bind raises a NullPointerException with the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import com.welleno.live.R;

public final class IconTextBinding4 implements ViewBinding {
    private final ConstraintLayout root;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;

    private IconTextBinding4(ConstraintLayout root, AppCompatImageView imageView, AppCompatTextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static IconTextBinding4 bind(View view) {
        // This uses the same iconOrDivider and iconText ids that DividerTextBinding reads, but
        // here the first view is typed as AppCompatImageView. A view of another class under that
        // id fails with ClassCastException rather than coming back null.
        int id = ViewIds.iconOrDivider;
        AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds.iconText;
            AppCompatTextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new IconTextBinding4((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IconTextBinding4 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The row is inflated with its parent for layout params, but it is attached only on request.
     */
    public static IconTextBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.icon_text_4, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
