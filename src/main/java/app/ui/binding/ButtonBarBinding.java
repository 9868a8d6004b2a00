package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Binds a LinearLayoutCompat bar with a text, a button and a frame. All three children are
 * required.
 */
public final class ButtonBarBinding implements ViewBinding {
    private final LinearLayoutCompat root;

    public final AppCompatTextView textView;

    public final AppCompatButton button;

    public final FrameLayout frame;

    private ButtonBarBinding(
            LinearLayoutCompat root,
            AppCompatTextView textView,
            AppCompatButton button,
            FrameLayout frame
    ) {
        this.root = root;
        this.textView = textView;
        this.button = button;
        this.frame = frame;
    }

    /**
     * The first missing child throws a NullPointerException naming its resource ID. A root that is
     * not a LinearLayoutCompat throws ClassCastException at the final cast, after all children
     * were found.
     */
    public static ButtonBarBinding bind(View view) {
        int id;
        id = ViewIds.buttonBarText;
        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.buttonBarButton;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (button == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.buttonBarFrame;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frame == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ButtonBarBinding(
                (LinearLayoutCompat) view,
                textView,
                button,
                frame
        );
    }

    public static ButtonBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Adding after inflation keeps the bar's
     * own root as the returned view.
     */
    public static ButtonBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.buttonBar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
