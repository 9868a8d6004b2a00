/*
 * Binds a layout whose LinearLayout root is exposed twice, as the binding root and as the row3
 * field. Beside it sit eight views found inside it: an ImageView, two ShapeableImageViews, two
 * LinearLayout rows and three TextViews. inflate turns a layout resource into the tree and passes
 * it to bind. bind searches the eight in one nested chain and throws a NullPointerException naming
 * the first missing id. Every lookup here goes through ViewIds, so all lookup failures share the
 * single throw at the end.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

public final class UserItemBinding implements ViewBinding {
    private final LinearLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ShapeableImageView badge;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final TextView valueText;

    /**
     * row3 always refers to the same object as getRoot(), and it is never looked up by id. Changes
     * made through one are seen through the other.
     */
    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final TextView footerText;

    /**
     * Receives the root twice, first as root and later as row3. Both positions are filled from the
     * same local in bind.
     */
    private UserItemBinding(
        @NonNull LinearLayout root,
        @NonNull ImageView iconImage,
        @NonNull ShapeableImageView avatar,
        @NonNull LinearLayout row1,
        @NonNull TextView nameText,
        @NonNull ShapeableImageView badge,
        @NonNull LinearLayout row2,
        @NonNull TextView valueText,
        @NonNull LinearLayout row3,
        @NonNull TextView footerText) {
        this.root = root;
        this.iconImage = iconImage;
        this.avatar = avatar;
        this.row1 = row1;
        this.nameText = nameText;
        this.badge = badge;
        this.row2 = row2;
        this.valueText = valueText;
        this.row3 = row3;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the return value, which bind needs because
        // it casts that view to LinearLayout.
        View root = inflater.inflate(ResourceIdsOne.userItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserItemBinding bind(@NonNull View rootView) {
        // id is the last id tried. For example, if nameText and footerText are both absent, the
        // chain stops at nameText and the message names that id.
        int id;
        id = ViewIds.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = ViewIds.avatar;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = ViewIds.row1;
                LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
                if (row1 != null) {
                    id = ViewIds.nameText;
                    TextView nameText = ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        id = ViewIds.badge;
                        ShapeableImageView badge = ViewBindings.findChildViewById(rootView, id);
                        if (badge != null) {
                            id = ViewIds.row2;
                            LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
                            if (row2 != null) {
                                id = ViewIds.valueText;
                                TextView valueText = ViewBindings.findChildViewById(rootView, id);
                                if (valueText != null) {
                                    // The root layout itself is exposed as the third row
                                    LinearLayout row3 = (LinearLayout) rootView;
                                    id = ViewIds.footerText;
                                    // footerText is the last lookup and still updates id, so its
                                    // absence is reported by the shared throw like the others.
                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        return new UserItemBinding(
                                                row3,
                                                iconImage,
                                                avatar,
                                                row1,
                                                nameText,
                                                badge,
                                                row2,
                                                valueText,
                                                row3,
                                                footerText
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the eight failed null checks. getResourceName renders the id as
        // package:type/entry for the message.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
