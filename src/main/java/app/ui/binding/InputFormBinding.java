/*
 * Wraps one inflated input_form layout and exposes a submit button, an editable input field, a
 * clear icon, a divider, a hint text, a back image and a confirm text. Both inflate overloads
 * build the tree and pass its root to bind. bind checks five views in a nested chain that tracks
 * the current id, then two more that each throw with their own id. It returns a binding only when
 * all seven exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import android.widget.ImageView;
import com.welleno.live.R;
import android.widget.TextView;

public final class InputFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final ShapeEditText inputField;

    @NonNull
    public final AppCompatImageView clearIcon;

    /**
     * dividerView is typed as a plain View, so its lookup needs no cast and accepts any view class
     * under that id.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView btnSure;

    private InputFormBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatButton submitButton,
        @NonNull ShapeEditText inputField,
        @NonNull AppCompatImageView clearIcon,
        @NonNull View dividerView,
        @NonNull AppCompatTextView hintText,
        @NonNull ImageView ivBack,
        @NonNull TextView btnSure
    ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.clearIcon = clearIcon;
        this.dividerView = dividerView;
        this.hintText = hintText;
        this.ivBack = ivBack;
        this.btnSure = btnSure;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputFormBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The view is inflated unattached so bind receives the layout root rather than the parent.
        // Adding it to parent afterwards needs a non-null parent.
        View view = inflater.inflate(LayoutIds.input_form, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        // Setting id before each lookup lets the single throw at the end report the failed view.
        // For example, with submit_button and input_field present but clear_icon absent, the
        // message names clear_icon.
        int id = ViewIds.submit_button;
        AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            id = ViewIds.input_field;
            ShapeEditText inputField = (ShapeEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField != null) {
                id = ViewIds.clear_icon;
                AppCompatImageView clearIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (clearIcon != null) {
                    id = ViewIds.divider_view;
                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                    if (dividerView != null) {
                        // hintText is found under the status_text id. A layout that renames that
                        // id breaks this binding even if the hint view itself is still there.
                        id = ViewIds.status_text;
                        AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (hintText != null) {
                            // iv_back and btn_sure are checked after the nested chain and throw
                            // with their own names. If both are missing, only iv_back is reported.
                            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
                            if (ivBack == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_back)));
                            }
                            TextView btnSure = ViewBindings.findChildViewById(rootView, R.id.btn_sure);
                            if (btnSure == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_sure)));
                            }
                            return new InputFormBinding(
                                (ConstraintLayout) rootView,
                                submitButton,
                                inputField,
                                clearIcon,
                                dividerView,
                                hintText,
                                ivBack,
                                btnSure
                            );
                        }
                    }
                }
            }
        }
        // Reached only when one of the five tracked lookups fails. The name comes from the id held
        // at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
