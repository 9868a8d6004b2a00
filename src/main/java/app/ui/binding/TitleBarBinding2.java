/*
 * Pairs an image view with a title bar inside a LinearLayout root. inflate builds the view tree
 * and hands it to bind. bind finds both children by id and builds the holder, or throws a
 * NullPointerException naming the first one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.common.widget.CommonTitleBar;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TitleBarBinding2 implements ViewBinding {
    private final LinearLayout root;
    public final ImageView imageView;
    public final CommonTitleBar titleBar;

    private TitleBarBinding2(LinearLayout root, ImageView imageView, CommonTitleBar titleBar) {
        this.root = root;
        this.imageView = imageView;
        this.titleBar = titleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The image is searched first under titleImage, and titleBar is looked up only if the image is
     * found, so a layout lacking both reports titleImage.
     */
    public static TitleBarBinding2 bind(View view) {
        int id = ViewIds.titleImage;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = ViewIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar != null) {
                return new TitleBarBinding2((LinearLayout) view, image, titleBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TitleBarBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachParent plays the same role as attachToParent in the other bindings: parent supplies
     * layout params and receives the view only when attachParent is true.
     */
    public static TitleBarBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachParent) {
        View view = inflater.inflate(LayoutIds.titleBar, parent, false);
        if (attachParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
