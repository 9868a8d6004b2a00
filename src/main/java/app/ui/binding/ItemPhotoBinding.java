/*
 * Binds a layout with a ConstraintLayout root, two icons and two text views, exposing them as
 * final fields. inflate inflates the layout and calls bind, which looks up the four children in
 * order. bind stops at the first absent one with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

public final class ItemPhotoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    /**
     * Holds the same object as the root view; it is not looked up separately.
     */
    public final ConstraintLayout container;

    private ItemPhotoBinding(ConstraintLayout rootView, AppCompatImageView leftIcon,
                             AppCompatImageView rightIcon, AppCompatTextView titleText, AppCompatTextView subtitleText,
                             ConstraintLayout container) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // parent supplies layout parameters only. The view is attached on the next line when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(ResourceIdsOne.itemPhoto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPhotoBinding bind(View rootView) {
        // Tracks the id under lookup; after a break it still holds the missing view's id for the
        // error message.
        int id;
        missingId: {
            id = ViewIds.leftIcon;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = ViewIds.rightIcon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = ViewIds.photoTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.photoSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reuses the root as the container instead of searching for it, so container and
            // getRoot return the same ConstraintLayout. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new ItemPhotoBinding((ConstraintLayout) rootView, leftIcon, rightIcon, titleText, subtitleText,
                    container);
        }
        // Reached only by a break, so id names the first required child that was not found.
        // getResourceName turns it into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
