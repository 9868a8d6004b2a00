/*
 * Gives typed access to a profile card layout whose LinearLayout root contains two avatars, three
 * text views and nested LinearLayouts. inflate builds the tree and passes it to bind, which checks
 * eight required children one after another and builds the holder only when all are present. The
 * root itself fills both root and layoutThree, so either field reaches the same view. A missing
 * child ends bind with a NullPointerException naming the first id that was not found.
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

public final class ProfileCardBinding4 implements ViewBinding {
    private final LinearLayout root;
    public final ShapeableImageView avatarOne;
    public final LinearLayout layoutOne;
    public final ShapeableImageView avatarTwo;
    public final LinearLayout layoutTwo;
    /**
     * Not looked up by id: bind assigns the root view here, so changes made through this field
     * also affect what getRoot returns.
     */
    public final LinearLayout layoutThree;
    public final TextView textOne;
    public final LinearLayout layoutFour;
    public final TextView textTwo;
    public final TextView textThree;

    private ProfileCardBinding4(LinearLayout root, ShapeableImageView avatarOne, LinearLayout layoutOne,
                                ShapeableImageView avatarTwo, LinearLayout layoutTwo, LinearLayout layoutThree,
                                TextView textOne, LinearLayout layoutFour, TextView textTwo, TextView textThree) {
        this.root = root;
        this.avatarOne = avatarOne;
        this.layoutOne = layoutOne;
        this.avatarTwo = avatarTwo;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.textOne = textOne;
        this.layoutFour = layoutFour;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The first four lookups cover avatarOne, layoutOne, avatarTwo and layoutTwo; only then is the
     * root cast, followed by textOne, layoutFour, textTwo and textThree. If, say, layoutFour is
     * absent, id has just been set to profileLayoutFour and the message reports it, while textTwo
     * and textThree are never searched.
     */
    public static ProfileCardBinding4 bind(View view) {
        int id = ViewIds.profileAvatarOne;
        ShapeableImageView avatarOne = ViewBindings.findChildViewById(view, id);
        if (avatarOne != null) {
            id = ViewIds.profileLayoutOne;
            LinearLayout layoutOne = ViewBindings.findChildViewById(view, id);
            if (layoutOne != null) {
                id = ViewIds.profileAvatarTwo;
                ShapeableImageView avatarTwo = ViewBindings.findChildViewById(view, id);
                if (avatarTwo != null) {
                    id = ViewIds.profileLayoutTwo;
                    LinearLayout layoutTwo = ViewBindings.findChildViewById(view, id);
                    if (layoutTwo != null) {
                        // A root that is not a LinearLayout throws ClassCastException here, after
                        // the avatar and layout lookups have succeeded.
                        LinearLayout layoutThree = (LinearLayout) view;
                        id = ViewIds.profileTextOne;
                        TextView textOne = ViewBindings.findChildViewById(view, id);
                        if (textOne != null) {
                            id = ViewIds.profileLayoutFour;
                            LinearLayout layoutFour = ViewBindings.findChildViewById(view, id);
                            if (layoutFour != null) {
                                id = ViewIds.profileTextTwo;
                                TextView textTwo = ViewBindings.findChildViewById(view, id);
                                if (textTwo != null) {
                                    // textThree shares the lastText id with the second text view
                                    // in AvatarListItemBinding.
                                    id = ViewIds.lastText;
                                    TextView textThree = ViewBindings.findChildViewById(view, id);
                                    if (textThree != null) {
                                        return new ProfileCardBinding4(layoutThree, avatarOne, layoutOne, avatarTwo,
                                                layoutTwo, layoutThree, textOne, layoutFour, textTwo, textThree);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ProfileCardBinding4 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileCardBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout params; attaching is a separate addView, done
        // only when requested.
        View view = inflater.inflate(R.layout.profile_card_4, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
