/*
 * Binds a layout whose root is a FrameLayout holding one RTextView. Either inflate overload builds
 * the view tree and passes its root to bind, which finds the child by ViewIds.textView and keeps
 * it with the root.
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

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

import com.ruffian.library.widget.RTextView;

public final class RoundTextBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RTextView textView;

    private RoundTextBinding(FrameLayout rootView, RTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoundTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent no layout params come from the root's layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the FrameLayout root rather than the parent; a true
        // attachToParent with a null parent fails at addView.
        @NonNull View root = inflater.inflate(ResourceIdsOne.roundText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundTextBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // Only one lookup exists, so any failure names ViewIds.textView.
        missingId: {
            id = ViewIds.textView;
            RTextView textView = (RTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new RoundTextBinding((FrameLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
