/*
 * Binds a password-entry layout whose root is a LinearLayoutCompat, exposing ten child views.
 * These are a custom password input, an edit field, keyboard and confirm containers, two rows, two
 * RecyclerViews, a hint text and a further EditText. inflate inflates the layout and hands the
 * root to bind, which resolves the children in declaration order and throws a NullPointerException
 * naming the first id it cannot find. The fields are final and assigned once in the private
 * constructor, so callers can read the views but never rebind them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.welleno.live.model.room.ui.widget.EnterPasswordInput;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import android.widget.EditText;
import com.welleno.live.R;

public final class PasswordInputBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final EnterPasswordInput passwordInput;

    public final AppCompatEditText passwordEdit;

    public final ShapeLinearLayout keyboardLayout;

    public final LinearLayoutCompat inputRow;

    public final ShapeLinearLayout confirmLayout;

    public final LinearLayoutCompat numberRow;

    public final RecyclerView listTop;

    public final RecyclerView listBottom;

    public final AppCompatTextView hintText;

    public final EditText etPasswordSet;

    /**
     * Takes each view already resolved by bind and does no null checks of its own. Since it is
     * private, bind is the only path that creates instances, and it guarantees every field is
     * non-null.
     */
    private PasswordInputBinding(LinearLayoutCompat rootView, EnterPasswordInput passwordInput,
                                 AppCompatEditText passwordEdit, ShapeLinearLayout keyboardLayout, LinearLayoutCompat inputRow,
                                 ShapeLinearLayout confirmLayout, LinearLayoutCompat numberRow, RecyclerView listTop,
                                 RecyclerView listBottom, AppCompatTextView hintText, EditText etPasswordSet) {
        this.rootView = rootView;
        this.passwordInput = passwordInput;
        this.passwordEdit = passwordEdit;
        this.keyboardLayout = keyboardLayout;
        this.inputRow = inputRow;
        this.confirmLayout = confirmLayout;
        this.numberRow = numberRow;
        this.listTop = listTop;
        this.listBottom = listBottom;
        this.hintText = hintText;
        this.etPasswordSet = etPasswordSet;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container until it is
     * added somewhere.
     */
    public static PasswordInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PasswordInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // attachToParent is not forwarded, so the inflater returns the layout root rather than the
        // parent; the manual addView below does the attaching.
        View root = inflater.inflate(ResourceIdsOne.passwordInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PasswordInputBinding bind(View rootView) {
        // id is assigned before every labeled lookup, so a break leaves the missing view's id for
        // the shared throw after the block.
        int id;
        missingId: {
            id = ViewIds.passwordInput;
            EnterPasswordInput passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = ViewIds.passwordEdit;
            AppCompatEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = ViewIds.keyboardLayout;
            ShapeLinearLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
            if (keyboardLayout == null) {
                break missingId;
            }

            id = ViewIds.inputRow;
            LinearLayoutCompat inputRow = ViewBindings.findChildViewById(rootView, id);
            if (inputRow == null) {
                break missingId;
            }

            id = ViewIds.confirmLayout;
            ShapeLinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmLayout == null) {
                break missingId;
            }

            id = ViewIds.numberRow;
            LinearLayoutCompat numberRow = ViewBindings.findChildViewById(rootView, id);
            if (numberRow == null) {
                break missingId;
            }

            id = ViewIds.listTop;
            RecyclerView listTop = ViewBindings.findChildViewById(rootView, id);
            if (listTop == null) {
                break missingId;
            }

            id = ViewIds.listBottom;
            RecyclerView listBottom = ViewBindings.findChildViewById(rootView, id);
            if (listBottom == null) {
                break missingId;
            }

            id = ViewIds.hintText;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // etPasswordSet is looked up by its resource id directly and throws in place. id keeps
            // its previous value, ViewIds.hintText, but the message still names the right view.
            EditText etPasswordSet = ViewBindings.findChildViewById(rootView, R.id.et_password_set);
            if (etPasswordSet == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_password_set)));
            }
            // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
            return new PasswordInputBinding((LinearLayoutCompat) rootView, passwordInput, passwordEdit,
                    keyboardLayout, inputRow, confirmLayout, numberRow, listTop, listBottom, hintText, etPasswordSet);
        }
        // Example: if keyboardLayout is missing, id equals ViewIds.keyboardLayout at the break.
        // The later lookups never run, and the message names keyboardLayout.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
