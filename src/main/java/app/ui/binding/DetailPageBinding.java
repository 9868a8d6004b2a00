/*
 * Binds a scrolling detail page whose root is a NestedScrollView and exposes nineteen required
 * children as public final fields. These cover images, a frame, a ConstraintLayout Group, text
 * views, layout rows, plain divider views, a CommonTitleBar and a FinishTaskView. inflate creates
 * the view from LayoutIds.detailPage, optionally adds it to a parent, and passes it to bind. bind
 * resolves every child by id in field order before calling the private constructor, so a returned
 * binding never contains null. The first absent id aborts with a NullPointerException whose
 * message ends in that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.common.widget.CommonTitleBar;
import com.welleno.live.model.common.ui.view.FinishTaskView;
import com.ruffian.library.widget.RTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.welleno.live.R;

public final class DetailPageBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as NestedScrollView. It is the view handed to bind.
     */
    private final NestedScrollView root;

    public final ImageView coverImage;

    public final FrameLayout frame;

    /**
     * A ConstraintLayout Group helper. It is found by id because helpers are views in the
     * hierarchy, though it draws nothing itself.
     */
    public final Group group;

    public final ConstraintLayout container;

    public final ImageView icon;

    /**
     * An RTextView from an imported widget library. The explicit cast rejects a plain TextView
     * with this id.
     */
    public final RTextView actionText;

    /**
     * A project widget from the common UI package, looked up and cast like the other views.
     */
    public final FinishTaskView finishTaskView;

    /**
     * Held as a plain View, so any view type under its id is accepted.
     */
    public final View divider;

    public final RelativeLayout bottomBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final LinearLayout infoRow;

    /**
     * Also a plain View with no type requirement, found under its own id, distinct from divider.
     */
    public final View separator;

    public final TextView priceText;

    /**
     * The project's CommonTitleBar widget. The cast in bind requires this exact type or a
     * subclass.
     */
    public final CommonTitleBar titleBar;

    public final TextView footerText;

    public final ImageView addVideo;

    public final ImageView delVideo;

    /**
     * Found through R.id like addVideo and delVideo. bind requires it just as strictly as the
     * ViewIds children.
     */
    public final TextView deter;

    private DetailPageBinding(
            NestedScrollView root,
            ImageView coverImage,
            FrameLayout frame,
            Group group,
            ConstraintLayout container,
            ImageView icon,
            RTextView actionText,
            FinishTaskView finishTaskView,
            View divider,
            RelativeLayout bottomBar,
            TextView titleText,
            TextView subtitleText,
            LinearLayout infoRow,
            View separator,
            TextView priceText,
            CommonTitleBar titleBar,
            TextView footerText,
            ImageView addVideo,
            ImageView delVideo,
            TextView deter
    ) {
        this.root = root;
        this.coverImage = coverImage;
        this.frame = frame;
        this.group = group;
        this.container = container;
        this.icon = icon;
        this.actionText = actionText;
        this.finishTaskView = finishTaskView;
        this.divider = divider;
        this.bottomBar = bottomBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoRow = infoRow;
        this.separator = separator;
        this.priceText = priceText;
        this.titleBar = titleBar;
        this.footerText = footerText;
        this.addVideo = addVideo;
        this.delVideo = delVideo;
        this.deter = deter;
    }

    /**
     * Nineteen lookups run in field order, each with a null check. Example: if detailTitleBar is
     * absent, the first fourteen children are found, the exception names detailTitleBar's
     * resource, and footerText, addVideo, delVideo and deter are never searched.
     */
    public static DetailPageBinding bind(View view) {
        int id;
        // The reused id variable keeps the searched id and the one named in the error message the
        // same.
        id = ViewIds.detailCover;
        ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (coverImage == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.detailFrame;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frame == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.detailGroup;
        Group group = (Group) ViewBindings.findChildViewById(view, id);
        if (group == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.detailContainer;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (container == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.detailIcon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.detailAction;
        RTextView actionText = (RTextView) ViewBindings.findChildViewById(view, id);
        if (actionText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.finishTaskView;
        FinishTaskView finishTaskView = (FinishTaskView) ViewBindings.findChildViewById(view, id);
        if (finishTaskView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.detailDivider;
        // No cast is needed because the field type is View. This lookup can only fail by returning
        // null.
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.detailBottomBar;
        RelativeLayout bottomBar = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (bottomBar == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.detailTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.detailSubtitle;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.detailInfoRow;
        LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (infoRow == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.detailSeparator;
        View separator = ViewBindings.findChildViewById(view, id);
        if (separator == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.detailPrice;
        TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
        if (priceText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.detailTitleBar;
        CommonTitleBar titleBar = (CommonTitleBar) ViewBindings.findChildViewById(view, id);
        if (titleBar == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.detailFooter;
        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The last three lookups pass R.id values inline and rely on the generic return of
        // findChildViewById. A wrong view type fails at the assignment with ClassCastException
        // instead of the missing-view message.
        ImageView addVideo = ViewBindings.findChildViewById(view, R.id.add_video);
        if (addVideo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.add_video)));
        }
        ImageView delVideo = ViewBindings.findChildViewById(view, R.id.del_video);
        if (delVideo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.del_video)));
        }
        TextView deter = ViewBindings.findChildViewById(view, R.id.deter);
        if (deter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.deter)));
        }
        // The root is cast only after every child was found. A root that is not a NestedScrollView
        // throws ClassCastException here.
        return new DetailPageBinding(
                (NestedScrollView) view,
                coverImage,
                frame,
                group,
                container,
                icon,
                actionText,
                finishTaskView,
                divider,
                bottomBar,
                titleText,
                subtitleText,
                infoRow,
                separator,
                priceText,
                titleBar,
                footerText,
                addVideo,
                delVideo,
                deter
        );
    }

    /**
     * Inflates without a parent, so the view gets no parent layout params and is not attached
     * anywhere.
     */
    public static DetailPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below so that bind always receives the inflated root
        // itself. With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View view = inflater.inflate(LayoutIds.detailPage, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
