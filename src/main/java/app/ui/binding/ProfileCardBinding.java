/*
 * Binds a profile card layout rooted in a ConstraintLayout and exposes ten required children.
 * These include text views, LinearLayout rows, a shapeable avatar, a nested ConstraintLayout card
 * and a RecyclerView. Every id comes from ViewIds. bind looks each child up and null-checks it
 * before the private constructor runs, so a returned binding never holds null. inflate creates the
 * view from LayoutIds.profileCard, optionally adds it to a parent, and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ProfileCardBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. It is the same view bind received, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final TextView nameText;

    public final LinearLayout row;

    /**
     * Uses ViewIds.avatar, the same id ShapedAvatarItemBinding looks up. Each lookup is scoped to
     * its own root, so the two bindings do not see each other's views.
     */
    public final ShapeableImageView avatar;

    public final LinearLayout infoRow;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * A ConstraintLayout nested under the root, distinct from root itself.
     */
    public final ConstraintLayout card;

    public final LinearLayout footer;

    /**
     * Exposed as found; bind sets neither an adapter nor a layout manager on it.
     */
    public final RecyclerView list;

    public final TextView emptyText;

    private ProfileCardBinding(
            ConstraintLayout root,
            TextView nameText,
            LinearLayout row,
            ShapeableImageView avatar,
            LinearLayout infoRow,
            TextView titleText,
            TextView subtitleText,
            ConstraintLayout card,
            LinearLayout footer,
            RecyclerView list,
            TextView emptyText
    ) {
        this.root = root;
        this.nameText = nameText;
        this.row = row;
        this.avatar = avatar;
        this.infoRow = infoRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.card = card;
        this.footer = footer;
        this.list = list;
        this.emptyText = emptyText;
    }

    /**
     * Ten lookups run in field order, each null-checked. Example: if profileCard is missing,
     * nameText through subtitleText are found first. The exception then names profileCard's
     * resource, and footer, list and emptyText are never searched.
     */
    public static ProfileCardBinding bind(View view) {
        int id;
        // The id variable is updated before each search so the error message names exactly the id
        // that failed.
        id = ViewIds.profileName;
        TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
        if (nameText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.profileRow;
        LinearLayout row = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (row == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.avatar;
        ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (avatar == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.profileInfoRow;
        LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (infoRow == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.profileTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.profileSubtitle;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.profileCard;
        ConstraintLayout card = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (card == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.profileFooter;
        LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (footer == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.profileList;
        // A view with this id that is not a RecyclerView throws ClassCastException here instead of
        // the missing-view exception.
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (list == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.profileEmpty;
        TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
        if (emptyText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast last. A root of any type other than ConstraintLayout throws
        // ClassCastException after all children resolved.
        return new ProfileCardBinding(
                (ConstraintLayout) view,
                nameText,
                row,
                avatar,
                infoRow,
                titleText,
                subtitleText,
                card,
                footer,
                list,
                emptyText
        );
    }

    /**
     * Called with no parent, so the view has no parent layout params and remains detached.
     */
    public static ProfileCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attachment out of the inflater. addView below attaches instead and
        // needs a non-null parent if attachToParent is true.
        View view = inflater.inflate(LayoutIds.profileCard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
