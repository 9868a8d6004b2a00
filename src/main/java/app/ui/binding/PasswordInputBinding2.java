/*
 * Binds a layout built around a custom EnterPasswordInput view, together with a confirm button,
 * two images, an action row, two text views and four further views whose ids come from R.id. A
 * caller either uses inflate, which inflates passwordInputLayout detached and passes the root to
 * bind, or calls bind on an existing root. bind looks up all eleven children before casting the
 * root to ConstraintLayout. So the first failure is a NullPointerException naming the missing id,
 * and a wrong root type shows only after every child resolved.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.welleno.live.model.room.ui.widget.EnterPasswordInput;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import com.welleno.live.R;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PasswordInputBinding2 implements ViewBinding {
    /**
     * Backs getRoot and is assigned only from bind's cast of the root it received.
     */
    private final ConstraintLayout rootView;
    public final AppCompatButton confirmButton;
    public final EnterPasswordInput passwordInput;
    /**
     * Named avatarImage but read from the coverImage id, the same id CardBinding reads for its
     * coverImage field.
     */
    public final ShapeableImageView avatarImage;
    public final AppCompatImageView badgeImage;
    public final LinearLayoutCompat actionRow;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * ivAvatar, ivClose and the badgeImage, titleText and subtitleText ids are also looked up by
     * CardBinding, so the two layouts share these id names. Each binding still searches only
     * within its own root.
     */
    public final ImageView ivAvatar;

    public final LinearLayout llAskPassword;

    public final TextView btnEnter;

    public final ImageView ivClose;
    private PasswordInputBinding2(ConstraintLayout root, AppCompatButton button, EnterPasswordInput input, ShapeableImageView image, AppCompatImageView badge, LinearLayoutCompat row, AppCompatTextView title, AppCompatTextView subtitle, ImageView ivAvatar, LinearLayout llAskPassword, TextView btnEnter, ImageView ivClose) {
        this.rootView = root;
        this.confirmButton = button;
        this.passwordInput = input;
        this.avatarImage = image;
        this.badgeImage = badge;
        this.actionRow = row;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.ivAvatar = ivAvatar;
        this.llAskPassword = llAskPassword;
        this.btnEnter = btnEnter;
        this.ivClose = ivClose;
    }
    /**
     * Each lookup searches the root's descendants, and the root itself never satisfies an id. The
     * first missing id stops the method.
     */
    public static PasswordInputBinding2 bind(View view) {
        int id = ViewIds.confirmButton;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        int passwordId = ViewIds.passwordInput;
        // The cast targets the custom EnterPasswordInput type, so a view of another class under
        // this id fails with ClassCastException rather than NullPointerException.
        EnterPasswordInput input = (EnterPasswordInput) ViewBindings.findChildViewById(view, passwordId);
        if (input == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(passwordId)));
        }
        int imageId = ViewIds.coverImage;
        ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, imageId);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(imageId)));
        }
        int badgeId = ViewIds.badgeImage;
        AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(view, badgeId);
        if (badge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(badgeId)));
        }
        int rowId = ViewIds.actionRow;
        LinearLayoutCompat row = (LinearLayoutCompat) ViewBindings.findChildViewById(view, rowId);
        if (row == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(rowId)));
        }
        int titleId = ViewIds.titleText;
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, titleId);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(titleId)));
        }
        int subtitleId = ViewIds.subtitleText;
        AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, subtitleId);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(subtitleId)));
        }
        // From here on the ids come from R.id. findChildViewById is generic, so each target type
        // is inferred from the declared variable.
        ImageView ivAvatar = ViewBindings.findChildViewById(view, R.id.iv_avatar);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_avatar)));
        }
        LinearLayout llAskPassword = ViewBindings.findChildViewById(view, R.id.ll_ask_password);
        if (llAskPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_ask_password)));
        }
        TextView btnEnter = ViewBindings.findChildViewById(view, R.id.btn_enter);
        if (btnEnter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_enter)));
        }
        ImageView ivClose = ViewBindings.findChildViewById(view, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_close)));
        }
        // Argument order must match the constructor's parameter list. Neighbouring parameters
        // share types, such as the title and subtitle text views, so a swap would still compile.
        return new PasswordInputBinding2((ConstraintLayout) view, button, input, image, badge, row, title, subtitle, ivAvatar, llAskPassword, btnEnter, ivClose);
    }
    public static PasswordInputBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static PasswordInputBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the inflated root as what bind receives. With attachToParent
        // true, parent must be non-null.
        View view = inflater.inflate(ResourceIdsOne.passwordInputLayout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast from the view it received.
        return rootView;
    }
}
