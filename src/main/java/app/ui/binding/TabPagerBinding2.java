/*
 * Links a tab layout and its view pager container under a ConstraintLayout root. inflate builds
 * the tree, and bind finds the TabLayout first and then the ViewPagerContainer. A binding is
 * returned only when both are present; otherwise a NullPointerException names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welleno.live.common.widget.ViewPagerContainer;

import app.resources.ViewIds;
import com.welleno.live.R;

public final class TabPagerBinding2 implements ViewBinding {
    private final ConstraintLayout root;
    public final TabLayout tabLayout;
    /**
     * Typed as ViewPagerContainer, so the view under tabViewPager must be that class or the
     * assignment in bind fails with ClassCastException.
     */
    public final ViewPagerContainer viewPager;

    private TabPagerBinding2(ConstraintLayout root, TabLayout tabLayout, ViewPagerContainer viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * If the tab layout is missing, the pager lookup is skipped and the message names tabLayout.
     */
    public static TabPagerBinding2 bind(View view) {
        int id = ViewIds.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = ViewIds.tabViewPager;
            ViewPagerContainer viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                return new TabPagerBinding2((ConstraintLayout) view, tabLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TabPagerBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Layout params come from parent; addView runs only when attachToParent is true.
     */
    public static TabPagerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.tab_pager_2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
