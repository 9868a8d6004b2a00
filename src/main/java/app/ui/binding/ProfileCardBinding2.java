/*
 * Binds a profile card layout with a ConstraintLayout root, exposing eleven views. These are
 * header and info containers, a shadow view, the avatar with a badge icon, name, level and price
 * texts, two tag texts and an anchor image. inflate names its layout through R.layout and hands
 * the root to bind. bind resolves the children in order, mostly by ViewIds and once by R.id, and
 * throws a NullPointerException naming the first one missing. A returned binding therefore always
 * has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import app.resources.ViewIds;
import com.welleno.live.R;
import android.widget.ImageView;

public final class ProfileCardBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayoutCompat headerLayout;

    public final ShapeView shadowView;

    public final ShapeableImageView avatarImage;

    public final AppCompatImageView badgeIcon;

    public final ShapeLinearLayout infoLayout;

    public final AppCompatTextView nameText;

    public final AppCompatTextView levelText;

    public final ShapeTextView tagOne;

    public final ShapeTextView tagTwo;

    public final AppCompatTextView priceText;

    public final ImageView ivAnchor;

    /**
     * Private, so bind is the only source of instances, which keeps every field non-null.
     */
    private ProfileCardBinding2(ConstraintLayout rootView, LinearLayoutCompat headerLayout,
                                ShapeView shadowView, ShapeableImageView avatarImage, AppCompatImageView badgeIcon,
                                ShapeLinearLayout infoLayout, AppCompatTextView nameText, AppCompatTextView levelText,
                                ShapeTextView tagOne, ShapeTextView tagTwo, AppCompatTextView priceText, ImageView ivAnchor) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.shadowView = shadowView;
        this.avatarImage = avatarImage;
        this.badgeIcon = badgeIcon;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.levelText = levelText;
        this.tagOne = tagOne;
        this.tagTwo = tagTwo;
        this.priceText = priceText;
        this.ivAnchor = ivAnchor;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProfileCardBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // parent lends layout parameters only. Attaching is left to the addView call below, so the
        // value bound is the inflated root.
        View root = inflater.inflate(R.layout.profile_card_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileCardBinding2 bind(View rootView) {
        // id carries the id of the view being checked, and the labeled block lets any failed
        // lookup break to one shared throw.
        int id;
        missingId: {
            id = ViewIds.headerLayout;
            LinearLayoutCompat headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.shadowView;
            ShapeView shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            // The avatar is looked up under ViewIds.profileAvatarImage and stored as avatarImage,
            // so an error message for it names that id.
            id = ViewIds.profileAvatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ViewIds.badgeIcon;
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = ViewIds.infoLayout;
            ShapeLinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = ViewIds.nameText;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.levelText;
            AppCompatTextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = ViewIds.tagOne;
            ShapeTextView tagOne = ViewBindings.findChildViewById(rootView, id);
            if (tagOne == null) {
                break missingId;
            }

            id = ViewIds.tagTwo;
            ShapeTextView tagTwo = ViewBindings.findChildViewById(rootView, id);
            if (tagTwo == null) {
                break missingId;
            }

            id = ViewIds.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // ivAnchor uses R.id.iv_anchor directly and throws in place. Its message names
            // iv_anchor while id still holds ViewIds.priceText.
            ImageView ivAnchor = ViewBindings.findChildViewById(rootView, R.id.iv_anchor);
            if (ivAnchor == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_anchor)));
            }
            // Casting the root fails with ClassCastException for any root other than a
            // ConstraintLayout.
            return new ProfileCardBinding2((ConstraintLayout) rootView, headerLayout, shadowView,
                    avatarImage, badgeIcon, infoLayout, nameText, levelText, tagOne, tagTwo, priceText, ivAnchor);
        }
        // Example: if tagOne is missing, id equals ViewIds.tagOne at the break. tagTwo, priceText
        // and ivAnchor are never searched, and the message gives tagOne's resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
