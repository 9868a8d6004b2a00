/*
 * Binds a scrolling layout whose root is a NestedScrollView and exposes thirteen views besides the
 * root: a header, an action button, a container, an icon, three RecyclerViews, four text views and
 * a sign button. One of them, scrollView, is the root itself and is not looked up by id. inflate
 * creates the view from LayoutIds.scrollList, optionally attaches it, and calls bind. bind
 * resolves and null-checks every other child before construction, so a returned binding has no
 * null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import android.widget.TextView;
import com.welleno.live.R;

public final class ScrollListBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. It holds the same object as the public scrollView field.
     */
    private final NestedScrollView root;

    /**
     * Held as a plain View, so any view type under ViewIds.header is accepted.
     */
    public final View header;

    public final AppCompatButton actionButton;

    public final ConstraintLayout container;

    public final AppCompatImageView icon;

    /**
     * Not a child view: bind fills it by casting the root, so it always refers to the same object
     * as getRoot().
     */
    public final NestedScrollView scrollView;

    public final RecyclerView list;

    /**
     * A second RecyclerView found under its own id, separate from list and rvSignData.
     */
    public final RecyclerView secondaryList;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView infoText;

    public final AppCompatTextView footerText;

    public final TextView btnSign;

    /**
     * The third RecyclerView in this binding, found through R.id.
     */
    public final RecyclerView rvSignData;

    private ScrollListBinding(
            NestedScrollView root,
            View header,
            AppCompatButton actionButton,
            ConstraintLayout container,
            AppCompatImageView icon,
            NestedScrollView scrollView,
            RecyclerView list,
            RecyclerView secondaryList,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView infoText,
            AppCompatTextView footerText,
            TextView btnSign,
            RecyclerView rvSignData
    ) {
        this.root = root;
        this.header = header;
        this.actionButton = actionButton;
        this.container = container;
        this.icon = icon;
        this.scrollView = scrollView;
        this.list = list;
        this.secondaryList = secondaryList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.footerText = footerText;
        this.btnSign = btnSign;
        this.rvSignData = rvSignData;
    }

    /**
     * Children are searched in field order, and a missing one throws NullPointerException naming
     * its resource. Example: if primaryList is absent, header, actionButton, container and icon
     * are found. scrollView is then taken from the root, the exception names primaryList, and
     * nothing after it is searched.
     */
    public static ScrollListBinding bind(View view) {
        int id;
        id = ViewIds.header;
        // The field type is View, so no cast is needed and this lookup fails only by returning
        // null.
        View header = ViewBindings.findChildViewById(view, id);
        if (header == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.actionButton;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.scrollListContainer;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (container == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.scrollListIcon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast here, before the remaining lookups, so a root that is not a
        // NestedScrollView throws ClassCastException before primaryList is searched.
        NestedScrollView scrollView = (NestedScrollView) view;
        id = ViewIds.primaryList;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (list == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.secondaryList;
        RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (secondaryList == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.scrollListTitle;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.scrollListSubtitle;
        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.scrollListInfo;
        AppCompatTextView infoText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (infoText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.scrollListFooter;
        AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The last two ids come from R.id and use the generic return of findChildViewById. A wrong
        // type therefore fails at the assignment with ClassCastException.
        TextView btnSign = ViewBindings.findChildViewById(view, R.id.btn_sign);
        if (btnSign == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_sign)));
        }
        RecyclerView rvSignData = ViewBindings.findChildViewById(view, R.id.rv_sign_data);
        if (rvSignData == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_sign_data)));
        }
        // The root is cast again for the root field. The cast already succeeded above, so both
        // fields end up holding the same instance.
        return new ScrollListBinding(
                (NestedScrollView) view,
                header,
                actionButton,
                container,
                icon,
                scrollView,
                list,
                secondaryList,
                titleText,
                subtitleText,
                infoText,
                footerText,
                btnSign,
                rvSignData
        );
    }

    /**
     * Passes no parent, so the view is built without parent layout params and not attached.
     */
    public static ScrollListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach. addView below does, which needs a non-null parent when
        // attachToParent is true.
        View view = inflater.inflate(LayoutIds.scrollList, parent, false);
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
