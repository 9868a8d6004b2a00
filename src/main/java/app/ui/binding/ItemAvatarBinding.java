/*
 * Binds an inflated list-item layout whose root is a LinearLayout, holding final references to its
 * seven child views so callers need no findViewById. inflate builds the view tree and hands it to
 * bind. bind looks up each child by id in a fixed order and fails fast with a NullPointerException
 * naming the first id it cannot find. The fields are set once in the private constructor, so a
 * binding never changes the views it points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.welleno.live.R;

public final class ItemAvatarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ShapeableImageView avatarImage;

    public final TextView titleText;

    public final ShapeTextView actionButton;

    public final ImageView iconImage;

    public final TextView subtitleText;

    public final ImageView avatar;

    public final TextView noFollow;

    private ItemAvatarBinding(LinearLayout rootView, ShapeableImageView avatarImage,
                              TextView titleText, ShapeTextView actionButton, ImageView iconImage, TextView subtitleText, ImageView avatar, TextView noFollow) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.avatar = avatar;
        this.noFollow = noFollow;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAvatarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout parameters without adding
        // the view. The view is added afterwards only when asked, so a true flag with a null
        // parent throws at addView.
        View root = inflater.inflate(ResourceIdsOne.itemAvatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAvatarBinding bind(View rootView) {
        // Holds the id being checked so the shared throw after the labeled block can name
        // whichever view was missing. Example: if avatarImage is found but titleText is not, id
        // still equals ViewIds.titleText when break runs, and the message reports that name.
        int id;
        missingId: {
            id = ViewIds.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.actionButton;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The last two views are checked by their resource ids directly and throw on the spot
            // with the same message rather than breaking out. Because of this, id is not updated
            // for them.
            ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
            if (avatar == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.avatar)));
            }
            TextView noFollow = ViewBindings.findChildViewById(rootView, R.id.no_follow);
            if (noFollow == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.no_follow)));
            }
            // The cast assumes the layout's root is a LinearLayout; any other root type makes bind
            // throw ClassCastException.
            return new ItemAvatarBinding((LinearLayout) rootView, avatarImage, titleText,
                    actionButton, iconImage, subtitleText, avatar, noFollow);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
