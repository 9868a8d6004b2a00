/*
 * Wraps a button-bar layout whose root is a LinearLayoutCompat and exposes five required children
 * as public final fields. Callers either use inflate, which creates the view, optionally adds it
 * to a parent and then calls bind, or call bind directly on a view inflated elsewhere. bind looks
 * up every child by id before the constructor runs, so a binding that is returned never holds a
 * null field; the first missing child ends binding with a NullPointerException naming that id's
 * resource.
 */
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

import app.resources.LayoutIds;
import app.resources.ViewIds;
import android.widget.TextView;
import com.welleno.live.R;

public final class ButtonBarBinding implements ViewBinding {
    /**
     * Private so callers reach it only through getRoot, which returns it as a LinearLayoutCompat;
     * it is the same object that was passed to bind.
     */
    private final LinearLayoutCompat root;

    public final AppCompatTextView textView;

    public final AppCompatButton button;

    public final FrameLayout frame;

    public final TextView btnCancel;

    public final TextView btnSure;

    private ButtonBarBinding(
            LinearLayoutCompat root,
            AppCompatTextView textView,
            AppCompatButton button,
            FrameLayout frame,
            TextView btnCancel,
            TextView btnSure
    ) {
        this.root = root;
        this.textView = textView;
        this.button = button;
        this.frame = frame;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
    }

    /**
     * Children are resolved in field order, and the first missing one throws, so later ids are
     * never searched. The explicit casts throw ClassCastException when a view with the id exists
     * but has another type.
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
        // These two lookups take ids from R.id rather than ViewIds. They have no explicit cast and
        // rely on the generic return of findChildViewById, so a type mismatch shows up as
        // ClassCastException at the assignment.
        TextView btnCancel = ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_cancel)));
        }
        TextView btnSure = ViewBindings.findChildViewById(view, R.id.btn_sure);
        if (btnSure == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_sure)));
        }
        return new ButtonBarBinding(
                (LinearLayoutCompat) view,
                textView,
                button,
                frame,
                btnCancel,
                btnSure
        );
    }

    /**
     * Passes no parent, so the root gets no parent-derived layout params and stays detached.
     */
    public static ButtonBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so parent only supplies layout params. Attaching
        // happens below through addView, which needs a non-null parent whenever attachToParent is
        // true.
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
