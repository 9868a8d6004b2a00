/*
 * Binds an item layout rooted at a ConstraintLayout and exposes two images, two texts, the root as
 * contentLayout, and one further view. bind finds the four image and text children in order
 * through a labelled block that reports the first missing id. It then casts the root and looks up
 * the extra view by R.id, throwing on its own if that view is absent. inflate loads
 * ResourceIdsOne.imageItem and passes the result to bind.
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

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.welleno.live.R;

// Layout: <androidx.constraintlayout.widget.ConstraintLayout>
// firstImage -> androidx.appcompat.widget.AppCompatImageView
// secondImage -> androidx.appcompat.widget.AppCompatImageView
// firstText -> androidx.appcompat.widget.AppCompatTextView
// secondText -> androidx.appcompat.widget.AppCompatTextView
// contentLayout -> <androidx.constraintlayout.widget.ConstraintLayout>
public final class ImageItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final ConstraintLayout contentLayout;

    /**
     * viewItem is typed as a plain View, so any widget with that id satisfies the lookup.
     */
    public final View viewItem;

    private ImageItemBinding(ConstraintLayout root, AppCompatImageView firstImage,
            AppCompatImageView secondImage, AppCompatTextView firstText,
            AppCompatTextView secondText, ConstraintLayout contentLayout, View viewItem) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.contentLayout = contentLayout;
        this.viewItem = viewItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImageItemBinding bind(View view) {
        int id;
        // If firstImage is found but secondImage is not, id holds ViewIds.secondImage when the
        // block is left and the exception names that resource; the texts are not searched.
        missingId: {
            id = ViewIds.firstImage;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(view, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.secondImage;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(view, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ViewIds.firstText;
            AppCompatTextView firstText = ViewBindings.findChildViewById(view, id);
            if (firstText == null) {
                break missingId;
            }

            id = ViewIds.secondText;
            AppCompatTextView secondText = ViewBindings.findChildViewById(view, id);
            if (secondText == null) {
                break missingId;
            }

            // contentLayout is the root itself, taken by cast because findChildViewById searches
            // only below the root. The constructor receives the same object again as root.
            ConstraintLayout contentLayout = (ConstraintLayout) view;

            // This lookup throws with its own resource name rather than breaking out, because id
            // still holds secondText's value and the shared message would name that view instead.
            View viewItem = ViewBindings.findChildViewById(view, R.id.view_item);
            if (viewItem == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.view_item)));
            }
            return new ImageItemBinding((ConstraintLayout) view, firstImage, secondImage, firstText, secondText, contentLayout, viewItem);
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ImageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached, so the returned view is the layout root.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(ResourceIdsOne.imageItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
