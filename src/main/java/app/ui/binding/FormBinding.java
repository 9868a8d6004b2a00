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

import resources.LayoutIds;
import app.resources.ViewIds;
import s0.a_2;
import s0.b_2;

/**
 * Holds typed references to the views of LayoutIds.form. bind checks every one, so each public
 * field is non-null once an instance exists.
 */
public final class FormBinding implements a_2 {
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

    @NonNull
    public final LinearLayoutCompat bottomLayout;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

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
            @NonNull AppCompatTextView labelThree) {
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
    }

    /**
     * Returns the exact view that bind received. bottomLayout refers to this same object.
     */
    @Override
    @NonNull
    public LinearLayoutCompat b() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * unattached.
     */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets its layout params apply to the root. Passing false keeps inflate
        // returning the layout's own root rather than parent, and the attach is done by hand
        // below.
        View root = inflater.inflate(LayoutIds.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view must be this layout's root and a LinearLayoutCompat. Otherwise the root casts throw
     * ClassCastException instead of the missing-view message. A child found under an id but of
     * another class also throws ClassCastException.
     */
    @NonNull
    public static FormBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress. Lookups run in a fixed order, so the exception
        // names the first view in that order that is not found.
        int id;
        missingId: {
            id = ViewIds.confirmButton;
            AppCompatButton confirmButton = (AppCompatButton) b_2.a(view, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ViewIds.agreeCheckBox;
            AppCompatCheckBox agreeCheckBox = (AppCompatCheckBox) b_2.a(view, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = ViewIds.dropdownInput;
            AutoCompleteTextView dropdownInput = (AutoCompleteTextView) b_2.a(view, id);
            if (dropdownInput == null) {
                break missingId;
            }

            id = ViewIds.inputText;
            AppCompatEditText inputText = (AppCompatEditText) b_2.a(view, id);
            if (inputText == null) {
                break missingId;
            }

            // firstImage is filled from ViewIds.iconImage, the id that EditFormBinding,
            // ImageCardBinding and ImageTabPagerBinding use for their iconImage field.
            id = ViewIds.iconImage;
            AppCompatImageView firstImage = (AppCompatImageView) b_2.a(view, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.secondImage;
            AppCompatImageView secondImage = (AppCompatImageView) b_2.a(view, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ViewIds.firstLayout;
            LinearLayoutCompat firstLayout = (LinearLayoutCompat) b_2.a(view, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ViewIds.secondLayout;
            LinearLayoutCompat secondLayout = (LinearLayoutCompat) b_2.a(view, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = ViewIds.thirdLayout;
            LinearLayoutCompat thirdLayout = (LinearLayoutCompat) b_2.a(view, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) b_2.a(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root view itself also serves as the bottom layout.
            LinearLayoutCompat bottomLayout = (LinearLayoutCompat) view;

            id = ViewIds.labelOne;
            AppCompatTextView labelOne = (AppCompatTextView) b_2.a(view, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ViewIds.labelTwo;
            AppCompatTextView labelTwo = (AppCompatTextView) b_2.a(view, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ViewIds.labelThree;
            AppCompatTextView labelThree = (AppCompatTextView) b_2.a(view, id);
            if (labelThree == null) {
                break missingId;
            }

            return new FormBinding((LinearLayoutCompat) view, confirmButton, agreeCheckBox,
                    dropdownInput, inputText, firstImage,
                    secondImage, firstLayout, secondLayout,
                    thirdLayout, contentLayout, bottomLayout,
                    labelOne, labelTwo, labelThree);
        }
        // Reached only through a break, with id still set to the failed lookup. getResourceName
        // turns that number into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        // Callers see a NullPointerException for any missing view, not a resource error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
