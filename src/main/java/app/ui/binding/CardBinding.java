/*
 * Wraps an inflated card layout whose root is a ConstraintLayout and exposes its child views as
 * final fields. A caller either uses an inflate overload, which ends in bind, or passes an
 * existing root straight to bind. bind looks up each child by id and stops at the first one it
 * cannot find, throwing a NullPointerException that names that id. It builds the instance only
 * after every lookup succeeds, so the fields always hold the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import com.welleno.live.R;
import android.widget.TextView;

public final class CardBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final LinearLayoutCompat tagRow;
    public final ShapeableImageView coverImage;
    public final AppCompatImageView badgeImage;
    public final AppCompatTextView nameText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView descText;

    public final ImageView ivAvatar;

    public final TextView btnCharge;

    public final ImageView ivClose;
    private CardBinding(ConstraintLayout root, LinearLayoutCompat tag, ShapeableImageView cover, AppCompatImageView badge, AppCompatTextView name, AppCompatTextView price, AppCompatTextView desc, ImageView ivAvatar, TextView btnCharge, ImageView ivClose) {
        this.rootView = root;
        this.tagRow = tag;
        this.coverImage = cover;
        this.badgeImage = badge;
        this.nameText = name;
        this.priceText = price;
        this.descText = desc;
        this.ivAvatar = ivAvatar;
        this.btnCharge = btnCharge;
        this.ivClose = ivClose;
    }
    /**
     * Checks run in field order and stop at the first absent child, so a layout missing both
     * tagRow and coverImage reports only tagRow. findChildViewById searches the root's
     * descendants, and the root itself never matches an id.
     */
    public static CardBinding bind(View view) {
        int tagId = ViewIds.tagRow;
        LinearLayoutCompat tag = (LinearLayoutCompat) ViewBindings.findChildViewById(view, tagId);
        if (tag == null) {
            // getResourceName turns the int id into its full resource name, so the message
            // identifies the missing view rather than showing a bare number.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(tagId)));
        }
        int coverId = ViewIds.coverImage;
        ShapeableImageView cover = (ShapeableImageView) ViewBindings.findChildViewById(view, coverId);
        if (cover == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(coverId)));
        }
        int badgeId = ViewIds.badgeImage;
        AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(view, badgeId);
        if (badge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(badgeId)));
        }
        int nameId = ViewIds.itemNameText;
        AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(view, nameId);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(nameId)));
        }
        // The price field is read from the titleText id, and the description below from
        // subtitleText, so these field names differ from the ids they are filled from.
        int priceId = ViewIds.titleText;
        AppCompatTextView price = (AppCompatTextView) ViewBindings.findChildViewById(view, priceId);
        if (price == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(priceId)));
        }
        int descId = ViewIds.subtitleText;
        AppCompatTextView desc = (AppCompatTextView) ViewBindings.findChildViewById(view, descId);
        if (desc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(descId)));
        }
        // The last three ids come from R.id rather than ViewIds. findChildViewById is generic, so
        // the target type is inferred from the variable and no explicit cast is written.
        ImageView ivAvatar = ViewBindings.findChildViewById(view, R.id.iv_avatar);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_avatar)));
        }
        TextView btnCharge = ViewBindings.findChildViewById(view, R.id.btn_charge);
        if (btnCharge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_charge)));
        }
        ImageView ivClose = ViewBindings.findChildViewById(view, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_close)));
        }
        // The root is cast only after every child was found, so a root of the wrong type shows up
        // as a ClassCastException only once all nine children exist.
        return new CardBinding((ConstraintLayout) view, tag, cover, badge, name, price, desc, ivAvatar, btnCharge, ivClose);
    }
    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached anywhere.
     */
    public static CardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false. Inflating with true would return the parent rather
        // than the inflated root, and bind needs the root. parent may be null only when
        // attachToParent is false, because addView is called on it otherwise.
        View view = inflater.inflate(ResourceIdsOne.cardLayout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
