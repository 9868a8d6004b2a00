/*
 * Keeps typed references to a header text, a TabLayout, two ViewPager2 views and a rule text under
 * a LinearLayoutCompat root. inflate creates the layout and always passes its root to bind. bind
 * checks the views in a fixed order; the three found by ViewIds break to a shared error and the
 * two after them throw directly, with the same message text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welleno.live.R;
import android.widget.TextView;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Typed as ShapeTextView; a child of another type under ViewIds.headerText fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final ShapeTextView headerText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * A second pager field found by a separate ID from viewPager.
     */
    @NonNull
    public final ViewPager2 viewpager;

    @NonNull
    public final TextView btnRule;

    private TabPagerBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ShapeTextView headerText,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull ViewPager2 viewpager,
            @NonNull TextView btnRule) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.viewpager = viewpager;
        this.btnRule = btnRule;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attaching happens below so bind gets the
        // layout root.
        View root = inflater.inflate(LayoutIds.tabPager, parent, false);
        // Needs a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // id is updated before each lookup so that a break reports the view that was missing.
            id = ViewIds.headerText;
            ShapeTextView headerText = (ShapeTextView) ViewBindings.findChildViewById(view, id);
            if (headerText == null) {
                break missingId;
            }

            id = ViewIds.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }

            // Each of these last two lookups throws right away with its own resource name, and a
            // child of the wrong type fails with ClassCastException.
            ViewPager2 viewpager = ViewBindings.findChildViewById(view, R.id.viewpager);
            if (viewpager == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.viewpager)));
            }
            TextView btnRule = ViewBindings.findChildViewById(view, R.id.btn_rule);
            if (btnRule == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_rule)));
            }
            // The cast requires the root to be a LinearLayoutCompat.
            return new TabPagerBinding((LinearLayoutCompat) view, headerText, tabLayout,
                    viewPager,
                    viewpager,
                    btnRule);
        }
        // Example: with headerText present but no tab layout, id equals ViewIds.tabLayout and the
        // message ends with its name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
