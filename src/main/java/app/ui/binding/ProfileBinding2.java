/*
 * Binds a layout with a RelativeLayout root, which also serves as the public infoLayout field,
 * plus a ShapeableImageView, four text views from ViewIds, and an image and a message text from
 * R.id. inflate inflates profileLayout detached and passes the root to bind. bind resolves the
 * children in order and throws a NullPointerException naming the first missing id. It casts the
 * root partway through, after the level lookup, and getRoot and infoLayout return that same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import com.welleno.live.R;

public final class ProfileBinding2 implements ViewBinding {
    /**
     * Holds the same reference as infoLayout.
     */
    private final RelativeLayout rootView;
    public final ShapeableImageView avatarImage;
    public final AppCompatTextView nameText;
    public final AppCompatTextView levelText;
    /**
     * Not a child view: bind assigns the root itself to this field.
     */
    public final RelativeLayout infoLayout;
    public final AppCompatTextView countText;
    public final AppCompatTextView statusText;

    /**
     * There are two avatar fields: avatarImage, a ShapeableImageView from ViewIds.avatarImage, and
     * avatar, a plain ImageView from R.id.avatar. They are looked up by different ids.
     */
    public final ImageView avatar;

    public final AppCompatTextView message;
    private ProfileBinding2(RelativeLayout root, ShapeableImageView image, AppCompatTextView name, AppCompatTextView level, RelativeLayout info, AppCompatTextView count, AppCompatTextView status, ImageView avatar, AppCompatTextView message) {
        this.rootView = root;
        this.avatarImage = image;
        this.nameText = name;
        this.levelText = level;
        this.infoLayout = info;
        this.countText = count;
        this.statusText = status;
        this.avatar = avatar;
        this.message = message;
    }
    /**
     * A missing avatar, name or level child is reported before the root cast. A root that is not a
     * RelativeLayout is detected after those three succeed, but before count and status are
     * checked.
     */
    public static ProfileBinding2 bind(View view) {
        int imageId = ViewIds.avatarImage;
        ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, imageId);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(imageId)));
        }
        int nameId = ViewIds.nameText;
        AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(view, nameId);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(nameId)));
        }
        int levelId = ViewIds.levelText;
        AppCompatTextView level = (AppCompatTextView) ViewBindings.findChildViewById(view, levelId);
        if (level == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(levelId)));
        }
        // From this cast on, info and view are the same object. The later R.id lookups search from
        // info, which gives the same result as searching view.
        RelativeLayout info = (RelativeLayout) view;
        int countId = ViewIds.countText;
        AppCompatTextView count = (AppCompatTextView) ViewBindings.findChildViewById(view, countId);
        if (count == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(countId)));
        }
        int statusId = ViewIds.statusText;
        AppCompatTextView status = (AppCompatTextView) ViewBindings.findChildViewById(view, statusId);
        if (status == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(statusId)));
        }
        ImageView avatar = ViewBindings.findChildViewById(info, R.id.avatar);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(info.getResources().getResourceName(R.id.avatar)));
        }
        // findChildViewById infers AppCompatTextView here, so a message view of the plain TextView
        // class fails with ClassCastException.
        AppCompatTextView message = ViewBindings.findChildViewById(info, R.id.message);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(info.getResources().getResourceName(R.id.message)));
        }
        // info fills both the root parameter and the infoLayout parameter.
        return new ProfileBinding2(info, image, name, level, info, count, status, avatar, message);
    }
    public static ProfileBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static ProfileBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the layout root. parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(ResourceIdsOne.profileLayout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
    @Override
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout cast in bind, the same object as infoLayout.
        return rootView;
    }
}
