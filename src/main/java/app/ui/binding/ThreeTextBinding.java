/*
 * Keeps typed references to three text views under a LinearLayoutCompat root. inflate creates the
 * layout and always passes its root to bind, which looks the texts up in order and throws on the
 * first one it cannot find, so a returned binding has all three set.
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

public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * Called only from bind after every lookup has succeeded; the three text arguments share one
     * type, so their order decides which field gets which view.
     */
    private ThreeTextBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only gives layout parameters; a true attachToParent then calls addView on it,
        // so parent must be non-null in that case.
        View root = inflater.inflate(LayoutIds.threeText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeTextBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // A view of another type under this ID fails with ClassCastException rather than the
            // missing-view message.
            id = ViewIds.firstText;
            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (firstText == null) {
                break missingId;
            }

            id = ViewIds.secondText;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (secondText == null) {
                break missingId;
            }

            id = ViewIds.thirdText;
            AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (thirdText == null) {
                break missingId;
            }

            // The root cast needs a LinearLayoutCompat as the layout root.
            return new ThreeTextBinding((LinearLayoutCompat) view, firstText, secondText,
                    thirdText);
        }
        // Example: if firstText and secondText exist but thirdText does not, id equals
        // ViewIds.thirdText and its resource name ends the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
