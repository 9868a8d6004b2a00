/*
 * Binds the frame-and-text layout: a LinearLayout root containing a FrameLayout and an
 * AppCompatTextView. inflate creates the tree from LayoutIds.frameText and delegates to bind. bind
 * returns a holder only if both children are found, and otherwise throws with the missing child's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FrameTextBinding implements ViewBinding {
    private final LinearLayout root;
    public final FrameLayout frameLayout;
    public final AppCompatTextView textView;

    private FrameTextBinding(LinearLayout root, FrameLayout frameLayout, AppCompatTextView textView) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The two lookups are nested, so the text view is searched only after the frame is found. With
     * the frame missing, the message names frameLayoutText.
     */
    public static FrameTextBinding bind(View view) {
        int id = ViewIds.frameLayoutText;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = ViewIds.frameText;
            AppCompatTextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new FrameTextBinding((LinearLayout) view, frameLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FrameTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true and parent is null, this fails at addView, after inflation has
     * already happened.
     */
    public static FrameTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.frameText, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
