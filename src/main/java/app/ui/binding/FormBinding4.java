/*
 * Binds a layout whose root is a ConstraintLayout and collects a submit button, two edit fields,
 * an icon, three layouts, a hint text and one more TextView. bind searches the root's descendants
 * in a fixed order and throws a NullPointerException naming the first required id it cannot find.
 * inflate loads the layout from R.layout.form_4 and then calls bind. thirdLayout is the root
 * itself, so getRoot and thirdLayout return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import com.welleno.live.R;
import android.widget.TextView;

// Layout: <androidx.constraintlayout.widget.ConstraintLayout>
// submitButton -> androidx.appcompat.widget.AppCompatButton
// nameEdit -> androidx.appcompat.widget.AppCompatEditText
// emailEdit -> androidx.appcompat.widget.AppCompatEditText
// iconImage -> androidx.appcompat.widget.AppCompatImageView
// firstLayout -> <androidx.constraintlayout.widget.ConstraintLayout>
// secondLayout -> <androidx.constraintlayout.widget.ConstraintLayout>
// thirdLayout -> <androidx.constraintlayout.widget.ConstraintLayout>
// hintText -> androidx.appcompat.widget.AppCompatTextView
public final class FormBinding4 implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatButton submitButton;

    public final AppCompatEditText nameEdit;

    public final AppCompatEditText emailEdit;

    public final AppCompatImageView iconImage;

    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    public final ConstraintLayout thirdLayout;

    public final AppCompatTextView hintText;

    public final TextView btnSure;

    private FormBinding4(ConstraintLayout root, AppCompatButton submitButton,
            AppCompatEditText nameEdit, AppCompatEditText emailEdit, AppCompatImageView iconImage,
            ConstraintLayout firstLayout, ConstraintLayout secondLayout,
            ConstraintLayout thirdLayout, AppCompatTextView hintText, TextView btnSure) {
        this.root = root;
        this.submitButton = submitButton;
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.iconImage = iconImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.hintText = hintText;
        this.btnSure = btnSure;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FormBinding4 bind(View view) {
        int id;
        missingId: {
            id = ViewIds.submitButton;
            AppCompatButton submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.nameEdit;
            AppCompatEditText nameEdit = ViewBindings.findChildViewById(view, id);
            if (nameEdit == null) {
                break missingId;
            }

            // emailEdit is read from ViewIds.primaryEdit, and below, secondLayout comes from
            // constraintPanel and hintText from messageText. Keep these id-to-field pairs when
            // changing the layout, since a renamed id makes bind throw.
            id = ViewIds.primaryEdit;
            AppCompatEditText emailEdit = ViewBindings.findChildViewById(view, id);
            if (emailEdit == null) {
                break missingId;
            }

            id = ViewIds.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.firstLayout;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(view, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ViewIds.constraintPanel;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(view, id);
            if (secondLayout == null) {
                break missingId;
            }

            // The root is cast here rather than searched for, because findChildViewById looks only
            // below the root. A root of any other type throws ClassCastException here, before
            // hintText and btnSure are looked up.
            ConstraintLayout thirdLayout = (ConstraintLayout) view;

            id = ViewIds.messageText;
            AppCompatTextView hintText = ViewBindings.findChildViewById(view, id);
            if (hintText == null) {
                break missingId;
            }

            // Searching thirdLayout is the same as searching view, since both refer to the root.
            // This lookup throws with its own resource name instead of breaking out, because id
            // still holds messageText's value.
            TextView btnSure = ViewBindings.findChildViewById(thirdLayout, R.id.btn_sure);
            if (btnSure == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(thirdLayout.getResources().getResourceName(R.id.btn_sure)));
            }
            return new FormBinding4(thirdLayout, submitButton, nameEdit, emailEdit, iconImage, firstLayout, secondLayout, thirdLayout, hintText, btnSure);
        }

        // getResourceName itself throws Resources.NotFoundException if id has no resource entry,
        // and in that case that exception is raised instead of this one.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FormBinding4 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormBinding4 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflated view becomes both the bound root and thirdLayout. attachToParent true needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.form_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
