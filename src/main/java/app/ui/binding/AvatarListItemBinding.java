/*
 * Holds typed references to the views of the avatar list item layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up six required children by id and returns a binding only when all of them exist;
 * otherwise it throws, naming the first missing id. The root and layoutThree fields point at the
 * same LinearLayout, which is the view passed to bind.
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

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class AvatarListItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the same object as layoutThree.
     */
    private final LinearLayout root;
    public final ShapeableImageView avatarOne;
    public final LinearLayout layoutOne;
    public final TextView textOne;
    public final ShapeableImageView avatarTwo;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final TextView textTwo;

    private AvatarListItemBinding(LinearLayout root, ShapeableImageView avatarOne, LinearLayout layoutOne,
                                  TextView textOne, ShapeableImageView avatarTwo, LinearLayout layoutTwo,
                                  LinearLayout layoutThree, TextView textTwo) {
        this.root = root;
        this.avatarOne = avatarOne;
        this.layoutOne = layoutOne;
        this.textOne = textOne;
        this.avatarTwo = avatarTwo;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.textTwo = textTwo;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Each lookup stores its id in id before searching, and the nesting stops at the first null,
     * so the thrown message names the first missing view. For example, if avatarOne and layoutOne
     * are found but textOne is not, id still holds avatarListTextOne when the throw runs. The root
     * is cast only after five lookups succeed, so a root that is not a LinearLayout fails at that
     * point with ClassCastException.
     */
    public static AvatarListItemBinding bind(View view) {
        int id = ViewIds.profileAvatarOne;
        ShapeableImageView avatarOne = ViewBindings.findChildViewById(view, id);
        if (avatarOne != null) {
            id = ViewIds.profileLayoutOne;
            LinearLayout layoutOne = ViewBindings.findChildViewById(view, id);
            if (layoutOne != null) {
                id = ViewIds.avatarListTextOne;
                TextView textOne = ViewBindings.findChildViewById(view, id);
                if (textOne != null) {
                    id = ViewIds.profileAvatarTwo;
                    ShapeableImageView avatarTwo = ViewBindings.findChildViewById(view, id);
                    if (avatarTwo != null) {
                        id = ViewIds.profileLayoutTwo;
                        LinearLayout layoutTwo = ViewBindings.findChildViewById(view, id);
                        if (layoutTwo != null) {
                            LinearLayout layoutThree = (LinearLayout) view;
                            id = ViewIds.lastText;
                            TextView textTwo = ViewBindings.findChildViewById(view, id);
                            if (textTwo != null) {
                                return new AvatarListItemBinding(layoutThree, avatarOne, layoutOne, textOne,
                                        avatarTwo, layoutTwo, layoutThree, textTwo);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static AvatarListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AvatarListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the inflater use parent to build layout
        // params. Adding to parent is a separate step, done only when asked, and it then needs a
        // non-null parent.
        View view = inflater.inflate(LayoutIds.avatarListItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
