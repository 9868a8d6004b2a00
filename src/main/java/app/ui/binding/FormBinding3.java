/*
 * Binds a form layout with a ConstraintLayout root and thirteen child views, among them two text
 * inputs, a submit button, two rows and several text views. inflate creates the layout from
 * R.layout.form_layout_3 and passes it to bind. bind resolves every child by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. The root is exposed twice,
 * through getRoot and through the public contentLayout field, and both refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welleno.live.R;
import android.widget.ImageView;
import android.widget.TextView;

public final class FormBinding3 implements ViewBinding {
    /**
     * Backs getRoot and holds the same reference as contentLayout.
     */
    private final ConstraintLayout rootView;
    public final AppCompatButton submitButton;
    public final AppCompatEditText inputName;
    public final AppCompatEditText inputCode;
    public final AppCompatImageView iconImage;
    public final LinearLayoutCompat leftRow;
    public final LinearLayoutCompat rightRow;
    /**
     * Not a separate child view: bind assigns the root view itself to this field.
     */
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView hintText;

    public final ImageView ivBack;

    public final TextView tvSmsCode;

    public final TextView txArea;

    public final TextView btnSure;
    private FormBinding3(ConstraintLayout root, AppCompatButton button, AppCompatEditText name, AppCompatEditText code, AppCompatImageView image, LinearLayoutCompat left, LinearLayoutCompat right, ConstraintLayout content, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView hint, ImageView ivBack, TextView tvSmsCode, TextView txArea, TextView btnSure) {
        this.rootView = root;
        this.submitButton = button;
        this.inputName = name;
        this.inputCode = code;
        this.iconImage = image;
        this.leftRow = left;
        this.rightRow = right;
        this.contentLayout = content;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.hintText = hint;
        this.ivBack = ivBack;
        this.tvSmsCode = tvSmsCode;
        this.txArea = txArea;
        this.btnSure = btnSure;
    }
    /**
     * Lookups run top to bottom, and the first absent id aborts with a NullPointerException, so
     * later ids are not checked. For example, a layout missing both codeInput and hintText reports
     * only codeInput.
     */
    public static FormBinding3 bind(View view) {
        int id = ViewIds.submitButton;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (button == null) {
            // The message carries the full resource name from getResourceName, so a missing view
            // can be traced to its id in the layout.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        int nameId = ViewIds.nameInput;
        AppCompatEditText name = (AppCompatEditText) ViewBindings.findChildViewById(view, nameId);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(nameId)));
        }
        int codeId = ViewIds.codeInput;
        AppCompatEditText code = (AppCompatEditText) ViewBindings.findChildViewById(view, codeId);
        if (code == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(codeId)));
        }
        int imageId = ViewIds.iconImage;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, imageId);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(imageId)));
        }
        int leftId = ViewIds.leftRow;
        LinearLayoutCompat left = (LinearLayoutCompat) ViewBindings.findChildViewById(view, leftId);
        if (left == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(leftId)));
        }
        int rightId = ViewIds.rightRow;
        LinearLayoutCompat right = (LinearLayoutCompat) ViewBindings.findChildViewById(view, rightId);
        if (right == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(rightId)));
        }
        // The root is cast here, after six children resolved and before the rest are looked up. A
        // root that is not a ConstraintLayout therefore throws ClassCastException only when those
        // first six exist, whatever the later children are.
        ConstraintLayout contentLayout = (ConstraintLayout) view;
        // Title and subtitle are read from the form-specific ids formTitleText and
        // formSubtitleText, not from the titleText and subtitleText ids used by other bindings
        // here.
        int titleId = ViewIds.formTitleText;
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, titleId);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(titleId)));
        }
        int subtitleId = ViewIds.formSubtitleText;
        AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, subtitleId);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(subtitleId)));
        }
        int hintId = ViewIds.hintText;
        AppCompatTextView hint = (AppCompatTextView) ViewBindings.findChildViewById(view, hintId);
        if (hint == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(hintId)));
        }
        // These four lookups search from contentLayout, which is the same object as view, so the
        // result equals searching view. Their ids come from R.id, and the generic
        // findChildViewById infers each target type from the variable.
        ImageView ivBack = ViewBindings.findChildViewById(contentLayout, R.id.iv_back);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentLayout.getResources().getResourceName(R.id.iv_back)));
        }
        TextView tvSmsCode = ViewBindings.findChildViewById(contentLayout, R.id.tv_sms_code);
        if (tvSmsCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentLayout.getResources().getResourceName(R.id.tv_sms_code)));
        }
        TextView txArea = ViewBindings.findChildViewById(contentLayout, R.id.tx_area);
        if (txArea == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentLayout.getResources().getResourceName(R.id.tx_area)));
        }
        TextView btnSure = ViewBindings.findChildViewById(contentLayout, R.id.btn_sure);
        if (btnSure == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentLayout.getResources().getResourceName(R.id.btn_sure)));
        }
        // contentLayout is passed twice: once as the private root and once as the public
        // contentLayout field.
        return new FormBinding3(contentLayout, button, name, code, image, left, right, contentLayout, title, subtitle, hint, ivBack, tvSmsCode, txArea, btnSure);
    }
    public static FormBinding3 inflate(LayoutInflater inflater) {
        // Uses no parent and no attachment.
        return inflate(inflater, null, false);
    }
    public static FormBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that bind receives the layout root. parent must be
        // non-null when attachToParent is true, because addView is then called on it.
        View view = inflater.inflate(R.layout.form_layout_3, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root stored by bind, the same object as contentLayout.
        return rootView;
    }
}
