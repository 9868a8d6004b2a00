/*
 * Wraps an inflated avatar card whose root is a LinearLayout and holds typed references to its two
 * images, two texts and three inner layouts. Callers either use an inflate overload, which builds
 * the view tree and passes its root to bind, or hand an already inflated view straight to bind.
 * bind resolves each child once, in a fixed order, and the resulting object only hands back those
 * references and the root; it keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarCardBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same object here and in contentLayout.
     */
    private final LinearLayout rootLayout;

    public final ShapeableImageView avatarImage;

    public final LinearLayout badgeLayout;

    public final TextView nameText;

    public final ShapeableImageView coverImage;

    public final LinearLayout statsLayout;

    /**
     * Not a looked-up child: bind fills it with the root view itself.
     */
    public final LinearLayout contentLayout;

    public final TextView bioText;

    private AvatarCardBinding(LinearLayout rootLayout, ShapeableImageView avatarImage,
            LinearLayout badgeLayout, TextView nameText, ShapeableImageView coverImage,
            LinearLayout statsLayout, LinearLayout contentLayout, TextView bioText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.badgeLayout = badgeLayout;
        this.nameText = nameText;
        this.coverImage = coverImage;
        this.statsLayout = statsLayout;
        this.contentLayout = contentLayout;
        this.bioText = bioText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AvatarCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater creates no layout params from the root's layout attributes,
        // so the caller supplies them when it adds getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater build matching layout params, while false makes
        // inflate return the layout root rather than the parent, which is the view bind expects.
        @NonNull View root = inflater.inflate(ResourceIdsOne.avatarCard, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarCardBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // id is overwritten before each lookup, so after a break it holds the id of the child that
        // came back null; for example, if avatarImage and badgeLayout are found but nameText is
        // not, the exception names ViewIds.nameText.
        missingId: {
            id = ViewIds.avatarImage;
            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ViewIds.badgeLayout;
            LinearLayout badgeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = ViewIds.nameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.coverImage;
            ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = ViewIds.statsLayout;
            LinearLayout statsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (statsLayout == null) {
                break missingId;
            }

            // The root view itself also fills the content slot.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = ViewIds.bioText;
            TextView bioText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bioText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; this only happens after
            // all six child lookups succeed.
            return new AvatarCardBinding((LinearLayout) rootView, avatarImage, badgeLayout, nameText,
                    coverImage, statsLayout, contentLayout, bioText);
        }
        // Reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
