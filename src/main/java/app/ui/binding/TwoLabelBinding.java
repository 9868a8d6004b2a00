/*
 * Binds a layout whose root is a LinearLayoutCompat holding two AppCompatTextViews. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds both labels in order and
 * keeps them with the root. If one is absent, it throws NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

public final class TwoLabelBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final AppCompatTextView firstLabel;

    public final AppCompatTextView secondLabel;

    private TwoLabelBinding(LinearLayoutCompat rootView, AppCompatTextView firstLabel,
            AppCompatTextView secondLabel) {
        this.rootView = rootView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater creates no layout params from the root's layout attributes,
        // so the caller sets them when attaching the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the layout root rather than the parent, so bind receives the
        // LinearLayoutCompat; a true flag with a null parent fails at addView.
        @NonNull View root = inflater.inflate(ResourceIdsOne.twoLabel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoLabelBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // id holds the id last tried. If firstLabel is found but secondLabel is not, the shared
        // throw names ViewIds.secondLabel. If firstLabel is missing, secondLabel is never
        // searched.
        missingId: {
            id = ViewIds.firstLabel;
            AppCompatTextView firstLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = ViewIds.secondLabel;
            AppCompatTextView secondLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayoutCompat, reached only when
            // both labels exist.
            return new TwoLabelBinding((LinearLayoutCompat) rootView, firstLabel, secondLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
