/*
 * Keeps typed references to the edit form's button, two inputs, icon, layouts, title, back image
 * and confirm text, all found once under the root. inflate creates the layout and hands its root
 * to bind; bind checks the views in a fixed order and throws on the first one it cannot find.
 * Lookups by ViewIds break out to one shared error at the end, while the last two lookups throw on
 * their own with the same message text. thirdLayout is the root itself, not a child.
 */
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

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import com.welleno.live.R;
import android.widget.TextView;

/**
 * Every field is final and set only by bind through the private constructor, so an instance never
 * holds a missing view.
 */
public final class EditFormBinding implements ViewBinding {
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

    /**
     * Refers to the same object as the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView btnSure;

    private EditFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton submitButton,
            @NonNull AppCompatEditText firstInput,
            @NonNull AppCompatEditText secondInput,
            @NonNull AppCompatImageView iconImage,
            @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout,
            @NonNull ConstraintLayout thirdLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull ImageView ivBack,
            @NonNull TextView btnSure) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.iconImage = iconImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleText = titleText;
        this.ivBack = ivBack;
        this.btnSure = btnSure;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done separately below so
        // that bind receives the layout root.
        View root = inflater.inflate(LayoutIds.editForm, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View view) {
        int id;
        // Every break leaves the block with id set to the lookup that failed, and the code after
        // the block turns it into the exception message.
        missingId: {
            id = ViewIds.submitButton;
            AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.firstInput;
            AppCompatEditText firstInput = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (firstInput == null) {
                break missingId;
            }

            // secondInput is found by ViewIds.inputText and firstLayout by ViewIds.editLayout, so
            // the ID names do not match the field names.
            id = ViewIds.inputText;
            AppCompatEditText secondInput = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ViewIds.iconImage;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.editLayout;
            ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (secondLayout == null) {
                break missingId;
            }

            // The root view itself also serves as the third layout.
            ConstraintLayout thirdLayout = (ConstraintLayout) view;

            // This is the last lookup that reports its failure through id and the break.
            id = ViewIds.titleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // These two lookups throw directly instead of breaking, so id is not updated for them;
            // the message still names the missing view. The result type is inferred, so a view of
            // another type fails with ClassCastException.
            ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_back)));
            }
            TextView btnSure = ViewBindings.findChildViewById(view, R.id.btn_sure);
            if (btnSure == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_sure)));
            }
            // The root is cast once for rootView and once more, above, for thirdLayout, so both
            // fields hold the same view.
            return new EditFormBinding((ConstraintLayout) view, submitButton,
                    firstInput, secondInput, iconImage,
                    firstLayout, secondLayout, thirdLayout,
                    titleText,
                    ivBack,
                    btnSure);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its full
        // resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
