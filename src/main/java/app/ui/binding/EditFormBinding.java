package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.LayoutIds;
import app.resources.ViewIds;
import s0.a_2;
import s0.b_2;

/**
 * Holds typed references to the views of LayoutIds.editForm. bind checks every one, so each public
 * field is non-null once an instance exists.
 */
public final class EditFormBinding implements a_2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final AppCompatEditText firstInput;

    @NonNull
    public final AppCompatEditText secondInput;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final AppCompatTextView titleText;

    private EditFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton submitButton,
            @NonNull AppCompatEditText firstInput,
            @NonNull AppCompatEditText secondInput,
            @NonNull AppCompatImageView iconImage,
            @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout,
            @NonNull ConstraintLayout thirdLayout,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.iconImage = iconImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout b() {
        return rootView;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.editForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view must be a ConstraintLayout. It is cast both as the root and as thirdLayout, so
     * rootView and thirdLayout are the same object.
     */
    @NonNull
    public static EditFormBinding bind(@NonNull View view) {
        // Set before each lookup, so the exception names the first view not found.
        int id;
        missingId: {
            id = ViewIds.submitButton;
            AppCompatButton submitButton = (AppCompatButton) b_2.a(view, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.firstInput;
            AppCompatEditText firstInput = (AppCompatEditText) b_2.a(view, id);
            if (firstInput == null) {
                break missingId;
            }

            // secondInput is filled from ViewIds.inputText, the id FormBinding uses for its
            // inputText field.
            id = ViewIds.inputText;
            AppCompatEditText secondInput = (AppCompatEditText) b_2.a(view, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ViewIds.iconImage;
            AppCompatImageView iconImage = (AppCompatImageView) b_2.a(view, id);
            if (iconImage == null) {
                break missingId;
            }

            // firstLayout comes from ViewIds.editLayout and secondLayout from
            // ViewIds.contentLayout. Swapping these ids swaps the fields.
            id = ViewIds.editLayout;
            ConstraintLayout firstLayout = (ConstraintLayout) b_2.a(view, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            ConstraintLayout secondLayout = (ConstraintLayout) b_2.a(view, id);
            if (secondLayout == null) {
                break missingId;
            }

            // The root view itself also serves as the third layout.
            ConstraintLayout thirdLayout = (ConstraintLayout) view;

            id = ViewIds.titleText;
            AppCompatTextView titleText = (AppCompatTextView) b_2.a(view, id);
            if (titleText == null) {
                break missingId;
            }

            return new EditFormBinding((ConstraintLayout) view, submitButton,
                    firstInput, secondInput, iconImage,
                    firstLayout, secondLayout, thirdLayout,
                    titleText);
        }
        // Reached only through a break, with id holding the lookup that returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
