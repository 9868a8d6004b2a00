/*
 * Binds a tabbed page layout with a ConstraintLayout root, exposing these views: a button, an
 * animation view, two avatar views, a tab layout, a title bar, two ViewPager2 instances and a text
 * button. inflate inflates the layout and passes the root to bind. bind resolves six children
 * through a labeled block and three more with inline checks, and any missing one ends in a
 * NullPointerException naming it. Fields are final and set only in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welleno.live.common.widget.CommonTitleBar;
import com.welleno.live.common.widget.SVGAView;
import com.welleno.live.model.common.ui.view.HeadWearAvatarView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.welleno.live.R;
import android.widget.TextView;

public final class TabsPageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton actionButton;

    public final SVGAView svgaView;

    public final HeadWearAvatarView avatarView;

    public final TabLayout tabLayout;

    public final CommonTitleBar titleBar;

    /**
     * viewPager and viewpager are separate fields filled from different ids, ViewIds.viewPager and
     * R.id.viewpager.
     */
    public final ViewPager2 viewPager;

    public final ViewPager2 viewpager;

    public final TextView bagBtn;

    /**
     * Like avatarView, this is a HeadWearAvatarView, but it is looked up under R.id.iv_avatar.
     */
    public final HeadWearAvatarView ivAvatar;

    private TabsPageBinding(ConstraintLayout rootView, AppCompatButton actionButton,
                            SVGAView svgaView, HeadWearAvatarView avatarView, TabLayout tabLayout,
                            CommonTitleBar titleBar, ViewPager2 viewPager, ViewPager2 viewpager, TextView bagBtn, HeadWearAvatarView ivAvatar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.svgaView = svgaView;
        this.avatarView = avatarView;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
        this.viewpager = viewpager;
        this.bagBtn = bagBtn;
        this.ivAvatar = ivAvatar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TabsPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabsPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself; the optional attach
        // below needs a non-null parent.
        View root = inflater.inflate(ResourceIdsOne.tabsPage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabsPageBinding bind(View rootView) {
        // Set before each labeled lookup, so a break hands the missing view's id to the shared
        // throw.
        int id;
        missingId: {
            // The button is looked up under ViewIds.pageActionButton and stored as actionButton;
            // error messages for it name that id.
            id = ViewIds.pageActionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.svgaView;
            SVGAView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = ViewIds.avatarView;
            HeadWearAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = ViewIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = ViewIds.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The last three views are checked by R.id values in the order viewpager, bagBtn,
            // ivAvatar, each throwing in place. A missing bagBtn is reported only after viewpager
            // was found.
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
            if (viewpager == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewpager)));
            }
            TextView bagBtn = ViewBindings.findChildViewById(rootView, R.id.bag_btn);
            if (bagBtn == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bag_btn)));
            }
            HeadWearAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
            if (ivAvatar == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_avatar)));
            }
            // Casting fails with ClassCastException when the root is not a ConstraintLayout.
            return new TabsPageBinding((ConstraintLayout) rootView, actionButton, svgaView, avatarView,
                    tabLayout, titleBar, viewPager, viewpager, bagBtn, ivAvatar);
        }
        // Example: if tabLayout is absent, id equals ViewIds.tabLayout at the break. titleBar and
        // the later views are not searched, and the message names tabLayout.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
