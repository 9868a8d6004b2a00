/*
 * Binds a panel layout rooted in a ConstraintLayout and exposes sixteen required children: two
 * buttons, a nested container, two Flow helpers, image views, text views and two further TextView
 * buttons. inflate builds the view from LayoutIds.constraintPanel, optionally adds it to a parent
 * and hands it to bind, and bind can also be called on a view inflated elsewhere. All children are
 * resolved by id before the private constructor runs, and any absent id aborts with a
 * NullPointerException carrying that id's resource name. Because of that check, every public field
 * of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.welleno.live.R;
import android.widget.ImageView;
import android.widget.TextView;

public final class ConstraintPanelBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the view bind received, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final ConstraintLayout container;

    /**
     * A ConstraintLayout Flow helper. Helpers are views in the hierarchy, so the lookup finds them
     * by id like any other child.
     */
    public final Flow flow;

    /**
     * A Material ShapeableImageView, so the explicit cast fails for a plain ImageView with the
     * same id.
     */
    public final ShapeableImageView cover;

    public final AppCompatImageView icon;

    public final AppCompatTextView titleText;

    public final AppCompatTextView descText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView tagText;

    /**
     * This and the fields below are looked up through R.id rather than ViewIds.
     */
    public final ConstraintLayout clData;

    /**
     * A second Flow helper, separate from flow and found by its own R.id entry.
     */
    public final Flow flData;

    public final ImageView ivBack;

    public final ImageView ivAvatar;

    public final TextView btnHome;

    public final TextView btnLive;

    private ConstraintPanelBinding(
            ConstraintLayout root,
            AppCompatButton primaryButton,
            AppCompatButton secondaryButton,
            ConstraintLayout container,
            Flow flow,
            ShapeableImageView cover,
            AppCompatImageView icon,
            AppCompatTextView titleText,
            AppCompatTextView descText,
            AppCompatTextView priceText,
            AppCompatTextView tagText,
            ConstraintLayout clData,
            Flow flData,
            ImageView ivBack,
            ImageView ivAvatar,
            TextView btnHome,
            TextView btnLive
    ) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.flow = flow;
        this.cover = cover;
        this.icon = icon;
        this.titleText = titleText;
        this.descText = descText;
        this.priceText = priceText;
        this.tagText = tagText;
        this.clData = clData;
        this.flData = flData;
        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.btnHome = btnHome;
        this.btnLive = btnLive;
    }

    /**
     * Lookups run in field order, each followed by a null check. Example: if panelDesc is absent,
     * the two buttons, container, flow, cover, icon and titleText are found first. The exception
     * then names panelDesc's resource, and panelPrice onward is never searched.
     */
    public static ConstraintPanelBinding bind(View view) {
        int id;
        // The id variable is set before each lookup so the same value feeds both the search and
        // getResourceName in the error path.
        id = ViewIds.panelPrimaryButton;
        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.panelSecondaryButton;
        AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.panelContainer;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (container == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.panelFlow;
        // Flow needs its own cast like the other views. A different view type under this id throws
        // ClassCastException rather than returning null.
        Flow flow = (Flow) ViewBindings.findChildViewById(view, id);
        if (flow == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.panelCover;
        ShapeableImageView cover = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (cover == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.panelIcon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.panelTitle;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.panelDesc;
        AppCompatTextView descText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (descText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.panelPrice;
        AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (priceText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.panelTag;
        AppCompatTextView tagText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (tagText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // From here on the id is passed inline and the type comes from the generic return of
        // findChildViewById. A view of another type therefore fails at the assignment with
        // ClassCastException, not with the missing-view message.
        ConstraintLayout clData = ViewBindings.findChildViewById(view, R.id.cl_data);
        if (clData == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cl_data)));
        }
        Flow flData = ViewBindings.findChildViewById(view, R.id.fl_data);
        if (flData == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fl_data)));
        }
        ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_back)));
        }
        ImageView ivAvatar = ViewBindings.findChildViewById(view, R.id.iv_avatar);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_avatar)));
        }
        TextView btnHome = ViewBindings.findChildViewById(view, R.id.btn_home);
        if (btnHome == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_home)));
        }
        TextView btnLive = ViewBindings.findChildViewById(view, R.id.btn_live);
        if (btnLive == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_live)));
        }
        // The root itself is cast only here, after all sixteen children were found. A root that is
        // not a ConstraintLayout throws ClassCastException at this point.
        return new ConstraintPanelBinding(
                (ConstraintLayout) view,
                primaryButton,
                secondaryButton,
                container,
                flow,
                cover,
                icon,
                titleText,
                descText,
                priceText,
                tagText,
                clData,
                flData,
                ivBack,
                ivAvatar,
                btnHome,
                btnLive
        );
    }

    /**
     * No parent is passed, so the view is created without parent layout params and is not
     * attached.
     */
    public static ConstraintPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConstraintPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only shapes layout params. Attachment is done by
        // addView below, which throws NullPointerException if attachToParent is true and parent is
        // null.
        View view = inflater.inflate(LayoutIds.constraintPanel, parent, false);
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
