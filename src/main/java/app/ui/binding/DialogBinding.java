/*
 * Binds a layout rooted at a ConstraintLayout and exposes ten required descendant views as public
 * final fields. bind checks seven of them through a labelled block that shares one id variable for
 * its error message. It then looks up three more (an EditText and two TextViews) by R.id, each
 * throwing at once with its own resource name when absent. inflate produces the root and delegates
 * to bind, so both entry points run the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import android.widget.EditText;
import com.welleno.live.R;
import android.widget.TextView;

// Layout: <androidx.constraintlayout.widget.ConstraintLayout>
// button -> androidx.appcompat.widget.AppCompatButton
// contentLayout -> <androidx.constraintlayout.widget.ConstraintLayout>
// inputEdit -> androidx.appcompat.widget.AppCompatEditText
// sideLayout -> <RelativeLayout>
// titleText -> androidx.appcompat.widget.AppCompatTextView
// messageText -> androidx.appcompat.widget.AppCompatTextView
// actionText -> androidx.appcompat.widget.AppCompatTextView
public final class DialogBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatButton button;

    public final ConstraintLayout contentLayout;

    public final AppCompatEditText inputEdit;

    public final RelativeLayout sideLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView messageText;

    public final AppCompatTextView actionText;

    public final EditText etText;

    public final TextView btnSure;

    public final TextView tvBack;

    private DialogBinding(ConstraintLayout root, AppCompatButton button,
            ConstraintLayout contentLayout, AppCompatEditText inputEdit, RelativeLayout sideLayout,
            AppCompatTextView titleText, AppCompatTextView messageText,
            AppCompatTextView actionText,
            EditText etText,
            TextView btnSure,
            TextView tvBack) {
        this.root = root;
        this.button = button;
        this.contentLayout = contentLayout;
        this.inputEdit = inputEdit;
        this.sideLayout = sideLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
        this.etText = etText;
        this.btnSure = btnSure;
        this.tvBack = tvBack;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogBinding bind(View view) {
        int id;
        // Breaking out of this block means one of the first seven lookups failed. The statement
        // after the block turns the id recorded at that moment into the exception message, so the
        // order of the assignments decides which missing view is reported.
        missingId: {
            // The field named button is filled from the submitButton id, and contentLayout from
            // dialogContent. Field names and ids differ, so trace a view to the layout by its id,
            // not its field name.
            id = ViewIds.submitButton;
            AppCompatButton button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.dialogContent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.inputEdit;
            AppCompatEditText inputEdit = ViewBindings.findChildViewById(view, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = ViewIds.sideLayout;
            RelativeLayout sideLayout = ViewBindings.findChildViewById(view, id);
            if (sideLayout == null) {
                break missingId;
            }

            id = ViewIds.dialogTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.messageText;
            AppCompatTextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }

            id = ViewIds.actionText;
            AppCompatTextView actionText = ViewBindings.findChildViewById(view, id);
            if (actionText == null) {
                break missingId;
            }

            // These three lookups come after the seven labelled ones, so they run only once all
            // seven have succeeded. Each builds its own message from its R.id rather than from id,
            // because id still holds actionText's value here and would name the wrong view.
            EditText etText = ViewBindings.findChildViewById(view, R.id.et_text);
            if (etText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.et_text)));
            }
            TextView btnSure = ViewBindings.findChildViewById(view, R.id.btn_sure);
            if (btnSure == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_sure)));
            }
            TextView tvBack = ViewBindings.findChildViewById(view, R.id.tv_back);
            if (tvBack == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_back)));
            }
            // The root is cast only at this point, so a root that is not a ConstraintLayout throws
            // ClassCastException after every child lookup has passed.
            return new DialogBinding((ConstraintLayout) view, button, contentLayout, inputEdit, sideLayout, titleText, messageText, actionText, etText, btnSure, tvBack);
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root, so
        // bind can cast it. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(ResourceIdsOne.dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
