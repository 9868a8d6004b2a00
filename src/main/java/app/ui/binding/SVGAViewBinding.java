/*
 * Holds the single required SVGAImageView of R.layout.svga_view under a FrameLayout root. Both
 * inflate overloads delegate to bind. bind looks the image view up among the root's descendants
 * and, if it is absent, throws a NullPointerException naming svga_image_view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.welleno.live.R;

/**
 * Binds R.layout.svga_view, the content of SVGAView.
 */
public final class SVGAViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SVGAImageView svgaImageView;

    private SVGAViewBinding(@NonNull FrameLayout rootView,
                            @NonNull SVGAImageView svgaImageView) {
        this.rootView = rootView;
        this.svgaImageView = svgaImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SVGAViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SVGAViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so root is the layout's own FrameLayout; when attachToParent
        // is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.svga_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SVGAViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.svga_image_view;
            // A view under svga_image_view that is not an SVGAImageView fails the cast on
            // assignment instead of reaching the null check.
            SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
            if (svgaImageView == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new SVGAViewBinding((FrameLayout) rootView, svgaImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
