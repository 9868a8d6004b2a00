/*
 * Binds a layout whose root is a LinearLayout and exposes two FrameLayout containers and an
 * ImageView. inflate builds the tree and hands it to bind. bind finds frameOne and frameTwo
 * through a nested chain with a shared throw, then finds close through an R.id reference with its
 * own throw. The root is cast, not searched.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import android.widget.ImageView;
import com.welleno.live.R;

public final class TwoFrameBinding implements ViewBinding {
    private final LinearLayout root;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final ImageView close;

    private TwoFrameBinding(
        @NonNull LinearLayout root,
        @NonNull FrameLayout frameOne,
        @NonNull FrameLayout frameTwo,
        @NonNull ImageView close) {
        this.root = root;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.close = close;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoFrameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsOne.twoFrameLayout, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoFrameBinding bind(@NonNull View rootView) {
        // id holds the id being tried, so the trailing throw can name frameOne or frameTwo. It is
        // not updated for close, which reports its own id.
        int id;
        id = ViewIds.frameOne;
        FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
        if (frameOne != null) {
            id = ViewIds.frameTwo;
            FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
            if (frameTwo != null) {
                ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
                if (close == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close)));
                }
                // Reached only with all three views non-null. A root that is not a LinearLayout
                // fails at this cast with ClassCastException.
                return new TwoFrameBinding((LinearLayout) rootView, frameOne, frameTwo, close);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
