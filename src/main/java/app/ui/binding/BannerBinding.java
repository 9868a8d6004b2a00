/*
 * Wraps an inflated layout whose root is a FrameLayout and holds a direct reference to its one
 * required child, a banner view. Either inflate overload loads the layout and passes the new root
 * to bind, which looks the child up and either builds the holder or throws when the child is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

// Layout: <FrameLayout>
// banner -> <com.youth.banner.Banner>
public final class BannerBinding implements ViewBinding {
    private final FrameLayout root;

    public final Banner banner;

    private BannerBinding(FrameLayout root, Banner banner) {
        this.root = root;
        this.banner = banner;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static BannerBinding bind(View view) {
        int id;
        id = ViewIds.banner;
        // findChildViewById searches only below the root, not the root itself, and returns null
        // when nothing matches. The cast to FrameLayout below throws ClassCastException if the
        // root is another type.
        Banner banner = ViewBindings.findChildViewById(view, id);
        if (banner == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new BannerBinding((FrameLayout) view, banner);
    }

    public static BannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsOne.banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
