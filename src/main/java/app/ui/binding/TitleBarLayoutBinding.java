/*
 * Binds a layout rooted in a LinearLayout that holds a content FrameLayout and a CommonTitleBar,
 * both required. inflate creates the view from LayoutIds.titleBarLayout, optionally adds it to a
 * parent, and calls bind. bind null-checks each child before construction, so a returned binding
 * never holds null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.common.widget.CommonTitleBar;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TitleBarLayoutBinding implements ViewBinding {
    private final LinearLayout root;

    public final FrameLayout contentFrame;

    public final CommonTitleBar titleBar;

    private TitleBarLayoutBinding(
            LinearLayout root,
            FrameLayout contentFrame,
            CommonTitleBar titleBar
    ) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.titleBar = titleBar;
    }

    /**
     * contentFrame is searched first, so if both children are missing the exception names only
     * contentFrame's resource. A view of another type under either id throws ClassCastException
     * from the cast.
     */
    public static TitleBarLayoutBinding bind(View view) {
        int id;
        id = ViewIds.contentFrame;
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (contentFrame == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.titleBar;
        CommonTitleBar titleBar = (CommonTitleBar) ViewBindings.findChildViewById(view, id);
        if (titleBar == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after both children were found. A root that is not a LinearLayout
        // throws ClassCastException.
        return new TitleBarLayoutBinding(
                (LinearLayout) view,
                contentFrame,
                titleBar
        );
    }

    public static TitleBarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView, which needs a non-null parent when attachToParent is
        // true.
        View view = inflater.inflate(LayoutIds.titleBarLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
