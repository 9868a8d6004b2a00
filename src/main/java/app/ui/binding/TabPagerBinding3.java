/*
 * Binds a layout with a ConstraintLayout root holding two ViewPager2 widgets, a TabLayout and a
 * title bar. inflate creates the tree and passes it to bind. bind first searches pager, tabs and
 * titleBar in a nested chain that reports the first missing id through one shared throw. It then
 * looks up dataVp2 by an R.id reference with its own immediate throw, and returns only a fully
 * populated binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welleno.live.common.widget.CommonTitleBar;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.welleno.live.R;

public final class TabPagerBinding3 implements ViewBinding {
    private final ConstraintLayout root;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * A second ViewPager2, found by a different id reference than pager. This class sets no
     * adapter on either pager and does not connect tabs to them.
     */
    @NonNull
    public final ViewPager2 dataVp2;

    private TabPagerBinding3(
        @NonNull ConstraintLayout root,
        @NonNull ViewPager2 pager,
        @NonNull TabLayout tabs,
        @NonNull CommonTitleBar titleBar,
        @NonNull ViewPager2 dataVp2) {
        this.root = root;
        this.pager = pager;
        this.tabs = tabs;
        this.titleBar = titleBar;
        this.dataVp2 = dataVp2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsOne.tabPagerLayout, parent, false);
        // A true attachToParent with a null parent fails at addView, before any lookup.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding3 bind(@NonNull View rootView) {
        int id;
        id = ViewIds.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager != null) {
            id = ViewIds.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs != null) {
                id = ViewIds.titleBar;
                CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                if (titleBar != null) {
                    // dataVp2 is checked only after the three chained views are present, so a
                    // layout missing both tabs and data_vp2 reports tabs.
                    ViewPager2 dataVp2 = ViewBindings.findChildViewById(rootView, R.id.data_vp2);
                    if (dataVp2 == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.data_vp2)));
                    }
                    // The cast assumes a ConstraintLayout root; any other root class fails here
                    // with ClassCastException.
                    return new TabPagerBinding3(
                            (ConstraintLayout) rootView,
                            pager,
                            tabs,
                            titleBar,
                            dataVp2
                    );
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
