/*
 * Wraps the edit_title_bar layout in a binding that holds two ShapeEditText inputs, an RTextView
 * and a CommonTitleBar as public final fields. Both inflate overloads build the view tree and pass
 * it to bind, which can also wrap a tree inflated elsewhere. bind looks the four children up one
 * at a time and builds the binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.welleno.live.common.widget.CommonTitleBar;
import com.ruffian.library.widget.RTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/** View binding for the edit_title_bar layout, rooted at a LinearLayout. */
public final class EditTitleBarBinding implements ViewBinding {
    /**
     * The inflated root itself; bind casts the given view to LinearLayout, so a root of another
     * type throws ClassCastException before any binding exists.
     */
    private final LinearLayout root;

    public final ShapeEditText inputText;

    public final RTextView actionText;

    public final CommonTitleBar titleBar;

    public final ShapeEditText inputTextSecondary;

    private EditTitleBarBinding(LinearLayout root,
                                ShapeEditText inputText,
                                RTextView actionText,
                                CommonTitleBar titleBar,
                                ShapeEditText inputTextSecondary) {
        this.root = root;
        this.inputText = inputText;
        this.actionText = actionText;
        this.titleBar = titleBar;
        this.inputTextSecondary = inputTextSecondary;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EditTitleBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditTitleBarBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // attaching; the view is attached below only on request, and attachToParent true with a
        // null parent throws NullPointerException at addView.
        View view = inflater.inflate(LayoutIds.edit_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EditTitleBarBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a check fails the shared throw names that
        // lookup's ID; for example, with action_text missing, content is found first and the
        // message names action_text.
        int id = ViewIds.content;
        ShapeEditText inputText = ViewBindings.findChildViewById(rootView, id);
        if (inputText != null) {
            id = ViewIds.action_text;
            RTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText != null) {
                id = ViewIds.title_bar;
                CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                if (titleBar != null) {
                    id = ViewIds.secondary_input;
                    ShapeEditText inputTextSecondary = ViewBindings.findChildViewById(rootView, id);
                    if (inputTextSecondary != null) {
                        return new EditTitleBarBinding((LinearLayout) rootView, inputText, actionText, titleBar, inputTextSecondary);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
