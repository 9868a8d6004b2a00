/*
 * Keeps typed references to the many views of the form layout: button, check box, dropdown, text
 * input, images, nested layouts, labels and several texts and images found by R.id. inflate
 * creates the layout and always passes its root to bind, which does every lookup in a fixed order.
 * The lookups by ViewIds break out to one shared error, and the ones after them throw on their own
 * with the same message text. bottomLayout is the root itself, and a returned binding has every
 * field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import com.welleno.live.R;
import android.widget.TextView;
import android.widget.LinearLayout;

/**
 * Each field is final and set once by bind through the private constructor; there is no other way
 * to create an instance.
 */
public final class FormBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final AppCompatCheckBox agreeCheckBox;

    @NonNull
    public final AutoCompleteTextView dropdownInput;

    @NonNull
    public final AppCompatEditText inputText;

    /**
     * Looked up by ViewIds.iconImage, not by an ID named after this field.
     */
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final LinearLayoutCompat firstLayout;

    @NonNull
    public final LinearLayoutCompat secondLayout;

    @NonNull
    public final LinearLayoutCompat thirdLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The same object as the root returned by getRoot, not a separate child.
     */
    @NonNull
    public final LinearLayoutCompat bottomLayout;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final ImageView ivVisible;

    @NonNull
    public final TextView txAgreementPrivacy;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAreaCode;

    /**
     * Typed as the platform LinearLayout, unlike the LinearLayoutCompat fields above.
     */
    @NonNull
    public final LinearLayout llArea;

    @NonNull
    public final TextView tvForget;

    @NonNull
    public final TextView btnLogin;

    /**
     * The arguments are positional and several share a type, so a change in the order here or at
     * the call in bind would put views in the wrong fields without any compile error.
     */
    private FormBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton confirmButton,
            @NonNull AppCompatCheckBox agreeCheckBox,
            @NonNull AutoCompleteTextView dropdownInput,
            @NonNull AppCompatEditText inputText,
            @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage,
            @NonNull LinearLayoutCompat firstLayout,
            @NonNull LinearLayoutCompat secondLayout,
            @NonNull LinearLayoutCompat thirdLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayoutCompat bottomLayout,
            @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatTextView labelTwo,
            @NonNull AppCompatTextView labelThree,
            @NonNull ImageView ivVisible,
            @NonNull TextView txAgreementPrivacy,
            @NonNull ImageView ivBack,
            @NonNull TextView tvAreaCode,
            @NonNull LinearLayout llArea,
            @NonNull TextView tvForget,
            @NonNull TextView btnLogin) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.agreeCheckBox = agreeCheckBox;
        this.dropdownInput = dropdownInput;
        this.inputText = inputText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.ivVisible = ivVisible;
        this.txAgreementPrivacy = txAgreementPrivacy;
        this.ivBack = ivBack;
        this.tvAreaCode = tvAreaCode;
        this.llArea = llArea;
        this.tvForget = tvForget;
        this.btnLogin = btnLogin;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root that bind expects; the parent only
        // gives layout parameters.
        View root = inflater.inflate(LayoutIds.form, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View view) {
        // Set before every lookup that can break, so after the block it names the view that was
        // missing; Java's definite assignment rules also require it to be set before each break.
        int id;
        missingId: {
            id = ViewIds.confirmButton;
            // findChildViewById looks only below the root, so the root cannot satisfy any of these
            // IDs.
            AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ViewIds.agreeCheckBox;
            AppCompatCheckBox agreeCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = ViewIds.dropdownInput;
            // This field is a platform AutoCompleteTextView; a child of any other type fails with
            // ClassCastException here.
            AutoCompleteTextView dropdownInput = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (dropdownInput == null) {
                break missingId;
            }

            id = ViewIds.inputText;
            AppCompatEditText inputText = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (inputText == null) {
                break missingId;
            }

            // Example: if this lookup fails, the earlier four have succeeded, id equals
            // ViewIds.iconImage, and the thrown message ends with that ID's resource name.
            id = ViewIds.iconImage;
            AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.secondImage;
            AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ViewIds.firstLayout;
            LinearLayoutCompat firstLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ViewIds.secondLayout;
            LinearLayoutCompat secondLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = ViewIds.thirdLayout;
            LinearLayoutCompat thirdLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root view itself also serves as the bottom layout.
            LinearLayoutCompat bottomLayout = (LinearLayoutCompat) view;

            // The three labels are the last lookups that report through id and the break.
            id = ViewIds.labelOne;
            AppCompatTextView labelOne = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ViewIds.labelTwo;
            AppCompatTextView labelTwo = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ViewIds.labelThree;
            AppCompatTextView labelThree = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (labelThree == null) {
                break missingId;
            }

            // From here on, each lookup throws as soon as it fails, with the resource name of its
            // own ID, so id is not updated. The target type is inferred from the variable, so a
            // child of another type fails with ClassCastException.
            ImageView ivVisible = ViewBindings.findChildViewById(view, R.id.iv_visible);
            if (ivVisible == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_visible)));
            }
            TextView txAgreementPrivacy = ViewBindings.findChildViewById(view, R.id.tx_agreement_privacy);
            if (txAgreementPrivacy == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tx_agreement_privacy)));
            }
            ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_back)));
            }
            TextView tvAreaCode = ViewBindings.findChildViewById(view, R.id.tv_area_code);
            if (tvAreaCode == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_area_code)));
            }
            LinearLayout llArea = ViewBindings.findChildViewById(view, R.id.ll_area);
            if (llArea == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_area)));
            }
            TextView tvForget = ViewBindings.findChildViewById(view, R.id.tv_forget);
            if (tvForget == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_forget)));
            }
            TextView btnLogin = ViewBindings.findChildViewById(view, R.id.btn_login);
            if (btnLogin == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_login)));
            }
            // The root is cast to LinearLayoutCompat both here and for bottomLayout, so a root of
            // another type fails with ClassCastException.
            return new FormBinding((LinearLayoutCompat) view, confirmButton, agreeCheckBox,
                    dropdownInput, inputText, firstImage,
                    secondImage, firstLayout, secondLayout,
                    thirdLayout, contentLayout, bottomLayout,
                    labelOne, labelTwo, labelThree, ivVisible, txAgreementPrivacy, ivBack, tvAreaCode, llArea, tvForget, btnLogin);
        }
        // Reached only through a break, and never from the direct throws above.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
