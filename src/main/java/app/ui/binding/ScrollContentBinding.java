/*
 * Binds a scrolling content layout whose root is a NestedScrollView. It exposes a text view, two
 * image views, a shaped image, a container, a cover image, a back image and a submit text view.
 * inflate creates the tree and calls bind. bind resolves the first four children through the
 * shared id variable and the last three with their own checks. Any missing child throws a
 * NullPointerException naming its resource name, so a returned binding has all eight references
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import android.widget.ImageView;
import com.welleno.live.R;
import android.widget.TextView;

public final class ScrollContentBinding implements ViewBinding {
    private final NestedScrollView root;
    public final AppCompatTextView textView;
    public final AppCompatImageView imageView;
    public final ShapeableImageView shapeImage;
    public final LinearLayoutCompat container;

    /**
     * Found by iv_cover. It is typed as a plain ImageView, so any ImageView subclass under that id
     * satisfies the lookup.
     */
    public final ImageView ivCover;

    public final ImageView ivBack;

    public final TextView btnSubmit;

    private ScrollContentBinding(NestedScrollView root, AppCompatTextView textView,
                                 AppCompatImageView imageView, ShapeableImageView shapeImage,
                                 LinearLayoutCompat container,
                                 ImageView ivCover,
                                 ImageView ivBack,
                                 TextView btnSubmit) {
        this.root = root;
        this.textView = textView;
        this.imageView = imageView;
        this.shapeImage = shapeImage;
        this.container = container;
        this.ivCover = ivCover;
        this.ivBack = ivBack;
        this.btnSubmit = btnSubmit;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * The first four lookups reassign id and, on a null, fall through to the final throw.
     */
    public static ScrollContentBinding bind(View view) {
        int id = ViewIds.scrollTextView;
        AppCompatTextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = ViewIds.scrollImageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ViewIds.scrollShapeImage;
                ShapeableImageView shapeImage = ViewBindings.findChildViewById(view, id);
                if (shapeImage != null) {
                    id = ViewIds.scrollContainer;
                    LinearLayoutCompat container = ViewBindings.findChildViewById(view, id);
                    if (container != null) {
                        // These three lookups run only after the first four succeed, and each
                        // reports its own id directly instead of going through id. For example,
                        // with the cover present but the back image absent, the message names
                        // iv_back and btnSubmit is never searched.
                        ImageView ivCover = ViewBindings.findChildViewById(view, R.id.iv_cover);
                        if (ivCover == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_cover)));
                        }
                        ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
                        if (ivBack == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_back)));
                        }
                        TextView btnSubmit = ViewBindings.findChildViewById(view, R.id.btn_submit);
                        if (btnSubmit == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_submit)));
                        }
                        // The root is cast to NestedScrollView only here, after all seven lookups.
                        return new ScrollContentBinding((NestedScrollView) view, textView, imageView, shapeImage, container, ivCover, ivBack, btnSubmit);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ScrollContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params. The view joins parent only when attachToParent is true,
        // which then needs a non-null parent.
        View view = inflater.inflate(LayoutIds.scrollContent, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
