/*
 * Wraps the two-banner layout. inflate builds the LinearLayoutCompat tree, and bind fetches both
 * Banner children by id, returning a holder only when both exist. A missing banner ends bind with
 * a NullPointerException whose message carries that banner's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class DoubleBannerBinding implements ViewBinding {
    private final LinearLayoutCompat root;
    public final Banner bannerOne;
    public final Banner bannerTwo;

    private DoubleBannerBinding(LinearLayoutCompat root, Banner bannerOne, Banner bannerTwo) {
        this.root = root;
        this.bannerOne = bannerOne;
        this.bannerTwo = bannerTwo;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * bannerOne is looked up first, so when both banners are absent the error names bannerOne. The
     * root is cast to LinearLayoutCompat only after both lookups succeed.
     */
    public static DoubleBannerBinding bind(View view) {
        int id = ViewIds.bannerOne;
        Banner bannerOne = ViewBindings.findChildViewById(view, id);
        if (bannerOne != null) {
            id = ViewIds.bannerTwo;
            Banner bannerTwo = ViewBindings.findChildViewById(view, id);
            if (bannerTwo != null) {
                return new DoubleBannerBinding((LinearLayoutCompat) view, bannerOne, bannerTwo);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DoubleBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater for layout params but the view is not attached there.
     * Attachment happens through addView only when attachToParent is true, and then parent must
     * not be null.
     */
    public static DoubleBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.doubleBanner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
