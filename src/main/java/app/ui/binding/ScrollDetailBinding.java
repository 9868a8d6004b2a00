/*
 * Binds a scrolling detail layout whose root is a NestedScrollView, exposing nine views. These are
 * a divider and spacer, an icon, title, subtitle, footer and a further text, a content container
 * and a title bar. inflate inflates the layout and hands the root to bind. bind finds each child
 * in a fixed order and throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.common.widget.CommonTitleBar;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.welleno.live.R;

public final class ScrollDetailBinding implements ViewBinding {
    private final NestedScrollView rootView;

    /**
     * Typed as plain View, so any view class carrying this id satisfies the lookup.
     */
    public final View dividerView;

    public final ImageView iconView;

    public final TextView titleText;

    public final LinearLayout contentLayout;

    public final View spacerView;

    public final TextView subtitleText;

    public final CommonTitleBar titleBar;

    public final TextView footerText;

    public final TextView openLive;

    private ScrollDetailBinding(NestedScrollView rootView, View dividerView, ImageView iconView,
                                TextView titleText, LinearLayout contentLayout, View spacerView, TextView subtitleText,
                                CommonTitleBar titleBar, TextView footerText, TextView openLive) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.spacerView = spacerView;
        this.subtitleText = subtitleText;
        this.titleBar = titleBar;
        this.footerText = footerText;
        this.openLive = openLive;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ScrollDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater gets false, so it returns the inflated root, not parent. When
        // attachToParent is true, addView attaches it, and a null parent throws there.
        View root = inflater.inflate(ResourceIdsOne.scrollDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollDetailBinding bind(View rootView) {
        int id;
        // The labeled block sends every failed ViewIds lookup to the one throw after it, with id
        // naming the view that was missing.
        missingId: {
            id = ViewIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ViewIds.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // Title and subtitle use ViewIds.detailTitleText and ViewIds.detailSubtitleText, so
            // error messages for them name those ids.
            id = ViewIds.detailTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.spacerView;
            View spacerView = ViewBindings.findChildViewById(rootView, id);
            if (spacerView == null) {
                break missingId;
            }

            id = ViewIds.detailSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // openLive is checked by R.id.open_live and throws in place instead of breaking, so id
            // is left at ViewIds.footerText.
            TextView openLive = ViewBindings.findChildViewById(rootView, R.id.open_live);
            if (openLive == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.open_live)));
            }
            // A root that is not a NestedScrollView makes this cast throw ClassCastException.
            return new ScrollDetailBinding((NestedScrollView) rootView, dividerView, iconView, titleText,
                    contentLayout, spacerView, subtitleText, titleBar, footerText, openLive);
        }
        // Example: with contentLayout absent, id equals ViewIds.contentLayout at the break.
        // spacerView and the later views are not searched, and the message names contentLayout.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
