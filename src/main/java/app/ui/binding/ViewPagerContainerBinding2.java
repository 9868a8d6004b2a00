/*
 * Wraps the inflated ViewPager2 of view_pager_container_2 once its id is confirmed, storing the
 * same instance as both root and viewpager. inflate feeds into bind as in the other bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welleno.live.R;

/**
 * The layout a ViewPagerContainer inflates into itself: one ViewPager2, which is also the root.
 * (ViewPagerContainerBinding is another layout: the tabs and a ViewPagerContainer of the rank
 * pages.)
 */
public final class ViewPagerContainerBinding2 implements ViewBinding {
    @NonNull
    private final ViewPager2 rootView;

    @NonNull
    public final ViewPager2 viewpager;

    private ViewPagerContainerBinding2(@NonNull ViewPager2 rootView, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ViewPager2 getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPagerContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPagerContainerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_pager_container_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagerContainerBinding2 bind(@NonNull View rootView) {
        // findChildViewById never matches the root itself, so this checks the root's own id
        // instead. A root with any other id throws a NullPointerException naming R.id.viewpager.
        if (rootView.getId() != R.id.viewpager) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewpager)));
        }
        // The id check does not verify the class; a root with the right id that is not a
        // ViewPager2 throws ClassCastException.
        ViewPager2 viewpager = (ViewPager2) rootView;
        return new ViewPagerContainerBinding2(viewpager, viewpager);
    }
}
