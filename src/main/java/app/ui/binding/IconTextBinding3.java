/*
 * Gives typed access to an icon and a text view inside a LinearLayoutCompat row. inflate builds
 * the row from R.layout.icon_text_3 and passes it to bind. bind fetches the icon first and then
 * the text, throwing if either is absent, and the constructor only stores what bind found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import com.welleno.live.R;

/**
 * Binding an icon next to a text view
 */
public final class IconTextBinding3 implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Filled from the view with ID ViewIds.headerLabel, so the field name and the lookup ID
     * differ.
     */
    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    private final LinearLayoutCompat root;

    private IconTextBinding3(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView labelText) {
        this.root = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static IconTextBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply layout parameters.
        // Attaching is then done by addView only when asked, so the view is not added twice by
        // this method.
        View root = inflater.inflate(R.layout.icon_text_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextBinding3 bind(@NonNull View rootView) {
        int id;
        // On any failed lookup the break lands below the block with id still holding the ID just
        // searched. The message therefore reports the first missing view, for example the icon
        // when both are absent.
        missingId: {
            id = ViewIds.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.headerLabel;
            AppCompatTextView headerLabel = ViewBindings.findChildViewById(rootView, id);
            if (headerLabel == null) {
                break missingId;
            }

            return new IconTextBinding3((LinearLayoutCompat) rootView, iconImage, headerLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
