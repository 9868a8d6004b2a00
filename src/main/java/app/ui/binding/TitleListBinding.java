/*
 * Keeps typed references to a title text, a CommonTitleBar, a RecyclerView, a TabLayout and a
 * ViewPager2 under a platform LinearLayout root. inflate creates the layout and hands its root to
 * bind, which looks the views up in a fixed order and throws on the first missing one. Every field
 * of a returned binding is therefore set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welleno.live.common.widget.CommonTitleBar;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A platform TextView, found by ViewIds.listTitleText rather than by an ID named after the
     * field.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private TitleListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleText,
            @NonNull CommonTitleBar titleBar,
            @NonNull RecyclerView recyclerView,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root that bind expects; the parent only
        // gives layout parameters.
        View root = inflater.inflate(LayoutIds.titleList, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleListBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = ViewIds.listTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.titleBar;
            // The cast fails with ClassCastException if a view under this ID is not a
            // CommonTitleBar.
            CommonTitleBar titleBar = (CommonTitleBar) ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The tab layout and pager are found by list-specific IDs, ViewIds.listTabLayout and
            // ViewIds.listViewPager.
            id = ViewIds.listTabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.listViewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast needs the root to be a platform LinearLayout.
            return new TitleListBinding((LinearLayout) view, titleText, titleBar, recyclerView,
                    tabLayout, viewPager);
        }
        // Reached only through a break, with id naming the failed lookup; example: a missing
        // recycler view gives ViewIds.recyclerView.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
