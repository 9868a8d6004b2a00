/*
 * Keeps typed references to a TabLayout and a ViewPagerContainer under a ConstraintLayout root,
 * which also serves as contentLayout. inflate creates the layout and always passes its root to
 * bind. bind casts the root first and then looks up the two children in order, throwing on the
 * first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.welleno.live.common.widget.ViewPagerContainer;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPagerContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPagerContainer viewPagerContainer;

    private ViewPagerContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPagerContainer viewPagerContainer) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.viewPagerContainer = viewPagerContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPagerContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPagerContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root for bind; a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(LayoutIds.viewPagerContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagerContainerBinding bind(@NonNull View view) {
        int id;
        // id has no value at first; it is set before each break, which Java's definite assignment
        // rules require for its use after the block.
        missingId: {
            // The root view itself also serves as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) view;

            // Because the root cast comes before this lookup, a root that is not a
            // ConstraintLayout fails with ClassCastException before any child is checked.
            id = ViewIds.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.viewPagerContainer;
            ViewPagerContainer viewPagerContainer = (ViewPagerContainer) ViewBindings.findChildViewById(view, id);
            if (viewPagerContainer == null) {
                break missingId;
            }

            // The root is cast twice, once for rootView and once for contentLayout, so both fields
            // hold the same view.
            return new ViewPagerContainerBinding((ConstraintLayout) view, contentLayout,
                    tabLayout, viewPagerContainer);
        }
        // Example: if the tab layout exists but the pager container does not, id equals
        // ViewIds.viewPagerContainer and its resource name ends the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
