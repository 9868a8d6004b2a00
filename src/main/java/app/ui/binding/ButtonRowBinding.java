/*
 * Keeps typed references to the row's label, button, icon and value views and to its root, so
 * callers can reach them without further lookups. A caller either inflates the layout through
 * inflate, which always ends in bind, or passes an already inflated view straight to bind. bind
 * looks each child up in a fixed order and throws on the first one it cannot find, so any binding
 * it returns has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds LayoutIds.buttonRow. Its root is a platform LinearLayout, not a LinearLayoutCompat, and getRoot()
 * returns that type.
 */
public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView valueText;

    private ButtonRowBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView labelText,
            @NonNull AppCompatButton actionButton,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root rather than the parent,
        // which bind needs; the parent is used only so the inflater can build matching layout
        // parameters.
        View root = inflater.inflate(LayoutIds.buttonRow, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowBinding bind(@NonNull View view) {
        // Holds the ID currently being looked up, so that after a break it names the view that was
        // not found.
        int id;
        missingId: {
            id = ViewIds.labelText;
            // findChildViewById searches below the given view; a child of the wrong type fails
            // here with ClassCastException, not with the missing-view message.
            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (labelText == null) {
                break missingId;
            }

            id = ViewIds.actionButton;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            // The icon and value fields are looked up by ViewIds.rowIconImage and
            // ViewIds.rowValueText, so these IDs differ from the field names.
            id = ViewIds.rowIconImage;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.rowValueText;
            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }

            return new ButtonRowBinding((LinearLayout) view, labelText, actionButton, iconImage,
                    valueText);
        }
        // Example: if actionButton is absent, id still holds ViewIds.actionButton, and its full
        // resource name is appended to the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
