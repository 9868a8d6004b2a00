/*
 * Keeps typed references to a divider view and a value text below a LinearLayoutCompat root, found
 * once by ID. inflate creates the layout and hands its root to bind, which throws on the first of
 * the two views it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextWithViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Typed as a plain View, so any view type under this ID is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView valueText;

    private TextWithViewBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull View divider,
            @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.divider = divider;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static TextWithViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextWithViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root; when attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(LayoutIds.textWithView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextWithViewBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = ViewIds.divider;
            // No cast here, so this lookup can fail only by returning null.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.valueText;
            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout root is not a
            // LinearLayoutCompat.
            return new TextWithViewBinding((LinearLayoutCompat) view, divider, valueText);
        }
        // Reached only through a break; id then holds the ID of the divider or of the value text,
        // whichever lookup failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
