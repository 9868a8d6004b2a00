/*
 * Binds an avatar list item whose root is a LinearLayout and exposes six required children: a
 * shapeable avatar, four text views and a badge image. inflate creates the view from
 * LayoutIds.shapedAvatarItem, optionally adds it to a parent, and calls bind. bind looks up and
 * null-checks each child before the private constructor runs, so a returned binding never holds
 * null. Five ids come from ViewIds and one, follow, from R.id.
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

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.welleno.live.R;

public final class ShapedAvatarItemBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. Unlike the other bindings here, it is named rootLayout, but
     * it plays the same role.
     */
    private final LinearLayout rootLayout;

    /**
     * Looked up with ViewIds.avatar, the same id ProfileCardBinding uses. Each binding searches
     * only under its own root.
     */
    public final ShapeableImageView avatar;

    public final TextView nameText;

    public final TextView levelText;

    public final ImageView badge;

    public final TextView timeText;

    /**
     * The only child looked up through R.id in this binding.
     */
    public final TextView follow;

    private ShapedAvatarItemBinding(
            LinearLayout rootLayout,
            ShapeableImageView avatar,
            TextView nameText,
            TextView levelText,
            ImageView badge,
            TextView timeText,
            TextView follow
    ) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.nameText = nameText;
        this.levelText = levelText;
        this.badge = badge;
        this.timeText = timeText;
        this.follow = follow;
    }

    /**
     * Children are resolved in field order. Example: if avatarItemBadge is missing, avatar,
     * nameText and levelText are found, the exception names avatarItemBadge's resource, and
     * timeText and follow are never searched. A view of the wrong type under an id throws
     * ClassCastException from its cast.
     */
    public static ShapedAvatarItemBinding bind(View view) {
        int id;
        id = ViewIds.avatar;
        ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (avatar == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.avatarItemName;
        TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
        if (nameText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.avatarItemLevel;
        TextView levelText = (TextView) ViewBindings.findChildViewById(view, id);
        if (levelText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.avatarItemBadge;
        ImageView badge = (ImageView) ViewBindings.findChildViewById(view, id);
        if (badge == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.avatarItemTime;
        TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
        if (timeText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // There is no explicit cast here; the generic return of findChildViewById supplies the
        // type, so a non-TextView fails with ClassCastException at the assignment.
        TextView follow = ViewBindings.findChildViewById(view, R.id.follow);
        if (follow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.follow)));
        }
        // The root is cast last, after every child resolved. A root that is not a LinearLayout
        // throws ClassCastException.
        return new ShapedAvatarItemBinding(
                (LinearLayout) view,
                avatar,
                nameText,
                levelText,
                badge,
                timeText,
                follow
        );
    }

    public static ShapedAvatarItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShapedAvatarItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the parent only shapes layout params. Attachment happens
        // through addView, which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(LayoutIds.shapedAvatarItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
