/*
 * Keeps typed references to an icon, a TabLayout, two ViewPager2 views and a back image under a
 * ConstraintLayout root. inflate creates the layout and hands its root to bind, which looks each
 * view up in a fixed order. The first three lookups break out to a shared error, and the last two
 * throw directly, so any binding returned has all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welleno.live.R;
import android.widget.ImageView;

public final class ImageTabPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * viewPager and viewpager are found by different IDs, so they can refer to two different
     * pagers.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ViewPager2 viewpager;

    @NonNull
    public final ImageView ivBack;

    private ImageTabPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull ViewPager2 viewpager,
            @NonNull ImageView ivBack) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.viewpager = viewpager;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root itself for bind; the parent here only supplies
        // layout parameters.
        View root = inflater.inflate(LayoutIds.imageTabPager, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTabPagerBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = ViewIds.iconImage;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The last lookup that reports its failure through id and the break.
            id = ViewIds.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws right away with this ID's resource name; the ViewPager2 type is inferred, so
            // any other view under this ID fails with ClassCastException.
            ViewPager2 viewpager = ViewBindings.findChildViewById(view, R.id.viewpager);
            if (viewpager == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.viewpager)));
            }
            ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_back)));
            }
            // Reached only after all five lookups succeeded; the cast needs the root to be a
            // ConstraintLayout.
            return new ImageTabPagerBinding((ConstraintLayout) view, iconImage, tabLayout,
                    viewPager,
                    viewpager,
                    ivBack);
        }
        // Reached only through a break, with id naming the first of the three ViewIds lookups that
        // failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
