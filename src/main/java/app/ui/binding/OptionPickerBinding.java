/*
 * Binds a picker layout with a ConstraintLayout root: a confirm button, a wheel layout of options,
 * a cancel text and two further text views. inflate inflates the layout and passes the root to
 * bind. bind checks the first three children through the labeled block and the last two with
 * inline throws. A missing view therefore ends in a NullPointerException naming it, and no binding
 * is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import android.widget.TextView;
import com.welleno.live.R;

public final class OptionPickerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton confirmButton;

    public final OptionWheelLayout wheelLayout;

    public final AppCompatTextView cancelText;

    public final TextView btnSure;

    public final TextView tvCancel;

    private OptionPickerBinding(ConstraintLayout rootView, AppCompatButton confirmButton,
                                OptionWheelLayout wheelLayout, AppCompatTextView cancelText, TextView btnSure, TextView tvCancel) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.wheelLayout = wheelLayout;
        this.cancelText = cancelText;
        this.btnSure = btnSure;
        this.tvCancel = tvCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OptionPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OptionPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater never attaches the view itself; addView does it afterwards. This way the
        // value passed to bind is the inflated root, not the parent.
        View root = inflater.inflate(ResourceIdsOne.optionPicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OptionPickerBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so breaking out carries the id of the missing view to the
        // throw below, and views found before it are discarded.
        missingId: {
            id = ViewIds.confirmButton;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ViewIds.wheelLayout;
            OptionWheelLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
            if (wheelLayout == null) {
                break missingId;
            }

            id = ViewIds.cancelText;
            AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // btnSure and tvCancel use resource ids directly and throw in place. Their failure
            // message is built the same way but does not go through id.
            TextView btnSure = ViewBindings.findChildViewById(rootView, R.id.btn_sure);
            if (btnSure == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_sure)));
            }
            TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (tvCancel == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_cancel)));
            }
            // Casting fails with ClassCastException when the root is not a ConstraintLayout.
            return new OptionPickerBinding((ConstraintLayout) rootView, confirmButton, wheelLayout,
                    cancelText,
                    btnSure,
                    tvCancel);
        }
        // Example: when wheelLayout is absent, id equals ViewIds.wheelLayout at the break.
        // cancelText, btnSure and tvCancel are then never looked up, and the message names the
        // wheel layout.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
