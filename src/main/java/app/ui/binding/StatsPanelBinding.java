/*
 * Binds a layout whose root is a LinearLayoutCompat holding texts, a button and two images. Either
 * inflate overload builds the view tree and passes its root to bind. bind first resolves seven
 * children by ViewIds constants, then three more by R.id constants, and stores all ten with the
 * root. The first seven failures break to a shared throw at the end, while the last three throw
 * where they fail. Both paths throw NullPointerException with the same message prefix and the
 * missing child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import android.widget.TextView;
import com.welleno.live.R;
import android.widget.ImageView;

public final class StatsPanelBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final AppCompatTextView titleText;

    public final AppCompatButton actionButton;

    public final AppCompatTextView subtitleText;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView valueText;

    public final AppCompatTextView captionText;

    public final AppCompatTextView footerText;

    /**
     * This field and the two after it are resolved by R.id constants, only after all seven ViewIds
     * lookups succeed.
     */
    public final TextView btnSure;

    public final TextView btnCancel;

    public final ImageView ivCommodity;

    /**
     * Arguments must follow field order; the several AppCompatTextView parameters share a type, so
     * swapped arguments would compile but bind the wrong views.
     */
    private StatsPanelBinding(LinearLayoutCompat rootView, AppCompatTextView titleText,
            AppCompatButton actionButton, AppCompatTextView subtitleText, AppCompatImageView iconImage,
            AppCompatTextView valueText, AppCompatTextView captionText, AppCompatTextView footerText, TextView btnSure, TextView btnCancel, ImageView ivCommodity) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.btnSure = btnSure;
        this.btnCancel = btnCancel;
        this.ivCommodity = ivCommodity;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static StatsPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout attributes produce no layout params, so the caller
        // supplies them when adding getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the LinearLayoutCompat root rather than the parent, which
        // bind then casts.
        @NonNull View root = inflater.inflate(ResourceIdsOne.statsPanel, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatsPanelBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // id is set before each ViewIds lookup, so a break leaves the missing child's id. For
        // example, if titleText through valueText exist but captionText does not, the message
        // names ViewIds.captionText.
        missingId: {
            id = ViewIds.titleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.actionButton;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.iconImage;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.valueText;
            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ViewIds.captionText;
            AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // From here a missing view throws inline instead of breaking, so these three ids never
            // reach the shared throw; a missing btn_sure is reported with the resource name of
            // R.id.btn_sure.
            TextView btnSure = ViewBindings.findChildViewById(rootView, R.id.btn_sure);
            if (btnSure == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_sure)));
            }
            TextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
            if (btnCancel == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_cancel)));
            }
            ImageView ivCommodity = ViewBindings.findChildViewById(rootView, R.id.iv_commodity);
            if (ivCommodity == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_commodity)));
            }
            // Throws ClassCastException if the root is not a LinearLayoutCompat, and only after
            // all ten lookups succeed.
            return new StatsPanelBinding((LinearLayoutCompat) rootView, titleText, actionButton,
                    subtitleText, iconImage, valueText, captionText, footerText, btnSure, btnCancel, ivCommodity);
        }
        // Reached only by a break from the seven ViewIds lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
