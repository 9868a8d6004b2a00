/*
 * Wraps the button-row layout in a ViewBinding: inflate builds the view tree from
 * ResourceIdsOne.LAYOUT_BUTTON_ROW, optionally attaches it to a parent, and hands it to bind. bind
 * looks up seven required children in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. Only then does it call the private constructor, so every field of a
 * returned binding is set. The root view is stored twice, as root and as panel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import android.widget.TextView;
import com.welleno.live.R;
import android.widget.ImageView;

/**
 * 类名：ButtonRowBinding2
 * 描述：按钮与信息条目组合 ViewBinding。
 */
public final class ButtonRowBinding2 implements ViewBinding {
    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatImageView endIcon;

    /**
     * Same ConstraintLayout object as root, since bind passes the cast root view for both
     * constructor arguments.
     */
    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Resolved through R.id rather than ViewIds, and only after the ViewIds chain has passed;
     * ivBack below is resolved the same way.
     */
    @NonNull
    public final TextView btnSure;

    @NonNull
    public final ImageView ivBack;

    private final ConstraintLayout root;

    /**
     * Private, so instances come only from bind, which checks every view argument for null before
     * calling it.
     */
    private ButtonRowBinding2(@NonNull ConstraintLayout root, @NonNull AppCompatButton actionButton, @NonNull AppCompatImageView startIcon, @NonNull AppCompatImageView endIcon, @NonNull ConstraintLayout panel,
                              @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull TextView btnSure, @NonNull ImageView ivBack) {
        this.root = root;
        this.actionButton = actionButton;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.panel = panel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.btnSure = btnSure;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attachToParent is true: the parent only supplies
        // layout params, and the inflater returns the layout's own root instead of the parent,
        // which is the view bind needs.
        View root = inflater.inflate(ResourceIdsOne.LAYOUT_BUTTON_ROW, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowBinding2 bind(@NonNull View rootView) {
        // id always holds the ID of the lookup that just ran, so a failed check falls through to
        // the shared throw carrying the missing view's ID.
        int id;
        id = ViewIds.BUTTON_ROW_ACTION_BUTTON;
        // findChildViewById searches the root's children and their subtrees, never the root
        // itself, and returns null when nothing matches.
        AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ViewIds.BUTTON_ROW_START_ICON;
            AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon != null) {
                id = ViewIds.BUTTON_ROW_END_ICON;
                AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
                if (endIcon != null) {
                    // The root view itself also serves as the panel.
                    ConstraintLayout panel = (ConstraintLayout) rootView;
                    id = ViewIds.BUTTON_ROW_TITLE_TEXT;
                    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ViewIds.BUTTON_ROW_SUBTITLE_TEXT;
                        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            // These two lookups throw on their own instead of updating id, so
                            // their failures never reach the shared throw below.
                            TextView btnSure = ViewBindings.findChildViewById(rootView, R.id.btn_sure);
                            if (btnSure == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_sure)));
                            }
                            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
                            if (ivBack == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_back)));
                            }
                            return new ButtonRowBinding2((ConstraintLayout) rootView, actionButton, startIcon, endIcon, panel, titleText, subtitleText, btnSure, ivBack);
                        }
                    }
                }
            }
        }
        // Example: if actionButton and startIcon are found but endIcon is not, id was last set to
        // BUTTON_ROW_END_ICON, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
