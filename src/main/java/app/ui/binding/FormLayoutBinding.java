/*
 * Binds a layout rooted at a LinearLayoutCompat and gives callers twenty-two typed view
 * references. bind works in two phases. First, thirteen children are found through a labelled
 * block whose shared id names the first missing one. Then eight more are found by R.id, each
 * throwing with its own resource name. The root is cast once and serves as root, as bottomRow and
 * as the search base of the second phase. inflate loads ResourceIdsOne.formLayout and forwards the
 * new root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import android.widget.EditText;
import com.welleno.live.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// Layout: <androidx.appcompat.widget.LinearLayoutCompat>
// button -> androidx.appcompat.widget.AppCompatButton
// nameEdit -> androidx.appcompat.widget.AppCompatEditText
// phoneEdit -> androidx.appcompat.widget.AppCompatEditText
// codeEdit -> androidx.appcompat.widget.AppCompatEditText
// avatar -> androidx.appcompat.widget.AppCompatImageView
// container -> androidx.appcompat.widget.LinearLayoutCompat
// panel -> <RelativeLayout>
// constraintPanel -> <androidx.constraintlayout.widget.ConstraintLayout>
// topRow -> androidx.appcompat.widget.LinearLayoutCompat
// middleRow -> androidx.appcompat.widget.LinearLayoutCompat
// bottomRow -> androidx.appcompat.widget.LinearLayoutCompat
// titleText -> androidx.appcompat.widget.AppCompatTextView
// subtitleText -> androidx.appcompat.widget.AppCompatTextView
// footerText -> androidx.appcompat.widget.AppCompatTextView
public final class FormLayoutBinding implements ViewBinding {
    /**
     * Same object as bottomRow; bind passes the cast root for both.
     */
    private final LinearLayoutCompat root;

    public final AppCompatButton button;

    public final AppCompatEditText nameEdit;

    public final AppCompatEditText phoneEdit;

    public final AppCompatEditText codeEdit;

    public final AppCompatImageView avatar;

    public final LinearLayoutCompat container;

    public final RelativeLayout panel;

    public final ConstraintLayout constraintPanel;

    public final LinearLayoutCompat topRow;

    public final LinearLayoutCompat middleRow;

    public final LinearLayoutCompat bottomRow;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView footerText;

    /**
     * The fields from here through btnRegister are found by R.id in the second phase of bind. They
     * are searched under bottomRow, which is the root.
     */
    public final EditText etPhoneNum;

    public final EditText etVerification;

    public final EditText etPassword;

    public final ImageView ivBack;

    public final LinearLayout llArea;

    public final TextView tvSmsCode;

    public final LinearLayout llLogin;

    public final TextView btnRegister;

    /**
     * Only bind calls this private constructor, after every lookup has succeeded, so each instance
     * holds non-null views. The constructor stores the references without checking them.
     */
    private FormLayoutBinding(LinearLayoutCompat root, AppCompatButton button,
            AppCompatEditText nameEdit, AppCompatEditText phoneEdit, AppCompatEditText codeEdit,
            AppCompatImageView avatar, LinearLayoutCompat container, RelativeLayout panel,
            ConstraintLayout constraintPanel, LinearLayoutCompat topRow,
            LinearLayoutCompat middleRow, LinearLayoutCompat bottomRow, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView footerText, EditText etPhoneNum, EditText etVerification, EditText etPassword, ImageView ivBack, LinearLayout llArea, TextView tvSmsCode, LinearLayout llLogin, TextView btnRegister) {
        this.root = root;
        this.button = button;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.avatar = avatar;
        this.container = container;
        this.panel = panel;
        this.constraintPanel = constraintPanel;
        this.topRow = topRow;
        this.middleRow = middleRow;
        this.bottomRow = bottomRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.etPhoneNum = etPhoneNum;
        this.etVerification = etVerification;
        this.etPassword = etPassword;
        this.ivBack = ivBack;
        this.llArea = llArea;
        this.tvSmsCode = tvSmsCode;
        this.llLogin = llLogin;
        this.btnRegister = btnRegister;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        // Returns the same reference as bottomRow, the view bind received and cast.
        return root;
    }

    /**
     * view must be the root of this layout, not a parent that contains it. The lookups search only
     * its descendants, and the root itself is cast to LinearLayoutCompat.
     */
    public static FormLayoutBinding bind(View view) {
        int id;
        // Every lookup in this block writes its id before searching, so a break leaves id pointing
        // at the failing view. For example, with button and nameEdit found but phoneEdit absent,
        // id equals ViewIds.phoneEdit, the message names that resource, and later views are not
        // searched.
        missingId: {
            id = ViewIds.formButton;
            AppCompatButton button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }

            // nameEdit is looked up by ViewIds.primaryEdit, avatar below by iconImage, container
            // by containerLayout and panel by panelLayout. Changing one of those ids in the layout
            // makes this method throw.
            id = ViewIds.primaryEdit;
            AppCompatEditText nameEdit = ViewBindings.findChildViewById(view, id);
            if (nameEdit == null) {
                break missingId;
            }

            id = ViewIds.phoneEdit;
            AppCompatEditText phoneEdit = ViewBindings.findChildViewById(view, id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = ViewIds.codeEdit;
            AppCompatEditText codeEdit = ViewBindings.findChildViewById(view, id);
            if (codeEdit == null) {
                break missingId;
            }

            id = ViewIds.iconImage;
            AppCompatImageView avatar = ViewBindings.findChildViewById(view, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.containerLayout;
            LinearLayoutCompat container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.panelLayout;
            RelativeLayout panel = ViewBindings.findChildViewById(view, id);
            if (panel == null) {
                break missingId;
            }

            id = ViewIds.constraintPanel;
            ConstraintLayout constraintPanel = ViewBindings.findChildViewById(view, id);
            if (constraintPanel == null) {
                break missingId;
            }

            id = ViewIds.topRow;
            LinearLayoutCompat topRow = ViewBindings.findChildViewById(view, id);
            if (topRow == null) {
                break missingId;
            }

            id = ViewIds.middleRow;
            LinearLayoutCompat middleRow = ViewBindings.findChildViewById(view, id);
            if (middleRow == null) {
                break missingId;
            }

            // findChildViewById never matches the root, so the root is cast rather than searched.
            // A root of another type throws ClassCastException here, before titleText and the
            // later views are checked.
            LinearLayoutCompat bottomRow = (LinearLayoutCompat) view;

            // titleText is found by formTitleText. This lookup and the two after it still break
            // out of the block and report through id.
            id = ViewIds.formTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(view, id);
            if (footerText == null) {
                break missingId;
            }

            // bottomRow is the root, so these eight searches cover the same tree as the ones
            // above. None of them touches id; each throws directly with its own resource name, so
            // the first absent one in this order is the one reported.
            EditText etPhoneNum = ViewBindings.findChildViewById(bottomRow, R.id.et_phone_num);
            if (etPhoneNum == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(bottomRow.getResources().getResourceName(R.id.et_phone_num)));
            }
            EditText etVerification = ViewBindings.findChildViewById(bottomRow, R.id.et_verification);
            if (etVerification == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(bottomRow.getResources().getResourceName(R.id.et_verification)));
            }
            EditText etPassword = ViewBindings.findChildViewById(bottomRow, R.id.et_password);
            if (etPassword == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(bottomRow.getResources().getResourceName(R.id.et_password)));
            }
            ImageView ivBack = ViewBindings.findChildViewById(bottomRow, R.id.iv_back);
            if (ivBack == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(bottomRow.getResources().getResourceName(R.id.iv_back)));
            }
            LinearLayout llArea = ViewBindings.findChildViewById(bottomRow, R.id.ll_area);
            if (llArea == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(bottomRow.getResources().getResourceName(R.id.ll_area)));
            }
            TextView tvSmsCode = ViewBindings.findChildViewById(bottomRow, R.id.tv_sms_code);
            if (tvSmsCode == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(bottomRow.getResources().getResourceName(R.id.tv_sms_code)));
            }
            LinearLayout llLogin = ViewBindings.findChildViewById(bottomRow, R.id.ll_login);
            if (llLogin == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(bottomRow.getResources().getResourceName(R.id.ll_login)));
            }
            TextView btnRegister = ViewBindings.findChildViewById(bottomRow, R.id.btn_register);
            if (btnRegister == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(bottomRow.getResources().getResourceName(R.id.btn_register)));
            }
            // bottomRow appears twice in the arguments: once as the root returned by getRoot and
            // once as the bottomRow field.
            return new FormLayoutBinding(bottomRow, button, nameEdit, phoneEdit, codeEdit, avatar, container, panel, constraintPanel, topRow, middleRow, bottomRow, titleText, subtitleText, footerText, etPhoneNum, etVerification, etPassword, ivBack, llArea, tvSmsCode, llLogin, btnRegister);
        }

        // Reached only by a break from the block. If id has no resource entry, getResourceName
        // throws Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without a parent, so the root's layout parameters from its container attributes are
     * not applied and the view is not attached.
     */
    public static FormLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater attaches nothing itself, so the returned view is the layout root that bind
        // casts. Passing attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(ResourceIdsOne.formLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
