/*
 * Binds a layout with a LinearLayout root and three children, two text views and an image, which
 * bind looks up either after inflation or on an existing root. A missing child aborts bind with a
 * NullPointerException naming its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView labelText;
    public final ImageView thumbImage;
    /**
     * Filled from the levelText id, not from an id named after the field.
     */
    public final TextView valueText;
    private ItemBinding(LinearLayout root, TextView label, ImageView image, TextView value) {
        this.rootView = root;
        this.labelText = label;
        this.thumbImage = image;
        this.valueText = value;
    }
    /**
     * The lookup order is label, image, value, so the first absent one is the one reported. The
     * root cast to LinearLayout comes last, so a wrong root type surfaces only once all three
     * children are present.
     */
    public static ItemBinding bind(View view) {
        int labelId = ViewIds.labelText;
        TextView label = (TextView) ViewBindings.findChildViewById(view, labelId);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(labelId)));
        }
        int imageId = ViewIds.thumbImage;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, imageId);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(imageId)));
        }
        int valueId = ViewIds.levelText;
        TextView value = (TextView) ViewBindings.findChildViewById(view, valueId);
        if (value == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(valueId)));
        }
        return new ItemBinding((LinearLayout) view, label, image, value);
    }
    public static ItemBinding inflate(LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and false.
        return inflate(inflater, null, false);
    }
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards so that bind sees the item root. A null parent
        // with attachToParent true fails in addView.
        View view = inflater.inflate(ResourceIdsOne.itemLayout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received.
        return rootView;
    }
}
