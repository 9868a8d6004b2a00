/*
 * Binds an item layout rooted at a LinearLayout, holding two shaped images, three layouts and
 * three TextViews. bind searches the required children in order through a labelled block and
 * reports the first absent id in a NullPointerException. It takes the root by cast as rootRow and
 * finally finds leftTxt under that root by R.id. inflate loads R.layout.profile_item_2 and
 * forwards the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.ViewIds;
import com.welleno.live.R;

// Layout: <LinearLayout>
// avatarImage -> <com.google.android.material.imageview.ShapeableImageView>
// nameLayout -> <LinearLayout>
// nameText -> <TextView>
// badgeImage -> <com.google.android.material.imageview.ShapeableImageView>
// infoLayout -> <LinearLayout>
// rootRow -> <LinearLayout>
// statusText -> <TextView>
public final class ProfileItemBinding2 implements ViewBinding {
    private final LinearLayout root;

    public final ShapeableImageView avatarImage;

    public final LinearLayout nameLayout;

    public final TextView nameText;

    public final ShapeableImageView badgeImage;

    public final LinearLayout infoLayout;

    /**
     * rootRow and getRoot return the same LinearLayout, so changes made through one show in the
     * other.
     */
    public final LinearLayout rootRow;

    public final TextView statusText;

    public final TextView leftTxt;

    private ProfileItemBinding2(LinearLayout root, ShapeableImageView avatarImage,
            LinearLayout nameLayout, TextView nameText, ShapeableImageView badgeImage,
            LinearLayout infoLayout, LinearLayout rootRow, TextView statusText, TextView leftTxt) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.nameLayout = nameLayout;
        this.nameText = nameText;
        this.badgeImage = badgeImage;
        this.infoLayout = infoLayout;
        this.rootRow = rootRow;
        this.statusText = statusText;
        this.leftTxt = leftTxt;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ProfileItemBinding2 bind(View view) {
        int id;
        // Each id is stored before its lookup, so after a break the statement following the block
        // names the failing view. For example, an absent badgeImage stops the search there and
        // reports ViewIds.badgeImage, leaving infoLayout and statusText unchecked.
        missingId: {
            id = ViewIds.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ViewIds.nameLayout;
            LinearLayout nameLayout = ViewBindings.findChildViewById(view, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = ViewIds.nameText;
            TextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.badgeImage;
            ShapeableImageView badgeImage = ViewBindings.findChildViewById(view, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ViewIds.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(view, id);
            if (infoLayout == null) {
                break missingId;
            }

            // The root is cast, not searched, since findChildViewById never returns the root. A
            // root that is not a LinearLayout throws ClassCastException here, ahead of the
            // statusText and leftTxt lookups.
            LinearLayout rootRow = (LinearLayout) view;

            id = ViewIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) {
                break missingId;
            }

            // Searching rootRow is the same as searching view. This check throws on its own with
            // leftTxt's resource name, because id still holds statusText's value at this point.
            TextView leftTxt = ViewBindings.findChildViewById(rootRow, R.id.left_txt);
            if (leftTxt == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootRow.getResources().getResourceName(R.id.left_txt)));
            }
            return new ProfileItemBinding2(rootRow, avatarImage, nameLayout, nameText, badgeImage, infoLayout, rootRow, statusText, leftTxt);
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ProfileItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached, so bind receives the layout root. With attachToParent
        // true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.profile_item_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
