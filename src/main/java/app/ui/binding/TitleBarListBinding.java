/*
 * Binds the title-bar-and-list layout, a ConstraintLayout root with fifteen required descendants,
 * by inflating ResourceIdsOne.LAYOUT_TITLE_BAR_LIST and handing the tree to bind. bind resolves
 * eleven views through ViewIds in a deeply nested chain whose failures share one throw. It then
 * resolves ivChannel, clChannel, btnSwitchOpen and btnBill through R.id, each with its own throw.
 * The private constructor runs only after all fifteen lookups succeed, so every public field of an
 * instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

import com.welleno.live.common.widget.CommonTitleBar;
import android.widget.ImageView;
import com.welleno.live.R;
import android.widget.TextView;

/**
 * 类名：TitleBarListBinding
 * 描述：标题栏与列表页 ViewBinding。
 */
public final class TitleBarListBinding implements ViewBinding {
    /**
     * First view bind looks up; if it is missing, the failure is reported as
     * TITLE_BAR_LIST_TITLE_TEXT.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayoutCompat tabRow;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found by ID among the root's descendants, so it is a distinct object from root; bottomPanel
     * is found the same way.
     */
    @NonNull
    public final ConstraintLayout topPanel;

    @NonNull
    public final ConstraintLayout bottomPanel;

    /**
     * Matched only if the view under this ID is a CommonTitleBar; a view of another class throws
     * ClassCastException in bind.
     */
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatTextView leftLabel;

    @NonNull
    public final AppCompatTextView rightLabel;

    /**
     * First of four views resolved by R.id after the ViewIds chain; clChannel, btnSwitchOpen and
     * btnBill follow in that order.
     */
    @NonNull
    public final ImageView ivChannel;

    /**
     * Looked up separately from topPanel and bottomPanel, through R.id.
     */
    @NonNull
    public final ConstraintLayout clChannel;

    /**
     * Typed as ImageView, so bind needs an ImageView or subclass under R.id.btn_switch_open.
     */
    @NonNull
    public final ImageView btnSwitchOpen;

    @NonNull
    public final TextView btnBill;

    /**
     * The ConstraintLayout bind received, returned by getRoot.
     */
    private final ConstraintLayout root;

    /**
     * Parameters run in the order in which bind passes views, which differs from field declaration
     * order; both sides must change together.
     */
    private TitleBarListBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView backIcon, @NonNull ConstraintLayout topPanel, @NonNull ConstraintLayout bottomPanel,
                                @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon, @NonNull LinearLayoutCompat tabRow, @NonNull RecyclerView recyclerView, @NonNull CommonTitleBar titleBar, @NonNull AppCompatTextView leftLabel,
                                @NonNull AppCompatTextView rightLabel,
                                @NonNull ImageView ivChannel,
                                @NonNull ConstraintLayout clChannel,
                                @NonNull ImageView btnSwitchOpen,
                                @NonNull TextView btnBill) {
        this.root = root;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.tabRow = tabRow;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.ivChannel = ivChannel;
        this.clChannel = clChannel;
        this.btnSwitchOpen = btnSwitchOpen;
        this.btnBill = btnBill;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleBarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root rather than the parent, so
        // bind searches the right tree; the parent still supplies layout params.
        View root = inflater.inflate(ResourceIdsOne.LAYOUT_TITLE_BAR_LIST, parent, false);
        // True requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarListBinding bind(@NonNull View rootView) {
        // Each ViewIds step writes its ID here before looking it up, so when any of the eleven
        // checks fails, the shared throw reports that view.
        int id;
        id = ViewIds.TITLE_BAR_LIST_TITLE_TEXT;
        // findChildViewById searches the root's children and their subtrees, not the root itself,
        // and returns null if nothing matches.
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.TITLE_BAR_LIST_BACK_ICON;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon != null) {
                id = ViewIds.TITLE_BAR_LIST_TOP_PANEL;
                ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
                if (topPanel != null) {
                    id = ViewIds.TITLE_BAR_LIST_BOTTOM_PANEL;
                    ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
                    if (bottomPanel != null) {
                        id = ViewIds.TITLE_BAR_LIST_LEFT_ICON;
                        AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
                        if (leftIcon != null) {
                            id = ViewIds.TITLE_BAR_LIST_RIGHT_ICON;
                            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                            if (rightIcon != null) {
                                id = ViewIds.TITLE_BAR_LIST_TAB_ROW;
                                LinearLayoutCompat tabRow = ViewBindings.findChildViewById(rootView, id);
                                if (tabRow != null) {
                                    id = ViewIds.TITLE_BAR_LIST_RECYCLER_VIEW;
                                    // Any RecyclerView subclass under this ID passes; other
                                    // classes throw ClassCastException at this assignment.
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                    if (recyclerView != null) {
                                        id = ViewIds.TITLE_BAR_LIST_TITLE_BAR;
                                        CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                                        if (titleBar != null) {
                                            id = ViewIds.TITLE_BAR_LIST_LEFT_LABEL;
                                            AppCompatTextView leftLabel = ViewBindings.findChildViewById(rootView, id);
                                            if (leftLabel != null) {
                                                id = ViewIds.TITLE_BAR_LIST_RIGHT_LABEL;
                                                AppCompatTextView rightLabel = ViewBindings.findChildViewById(rootView, id);
                                                if (rightLabel != null) {
                                                    // From here each R.id lookup throws at once on
                                                    // failure, leaving id at TITLE_BAR_LIST_RIGHT_LABEL;
                                                    // the shared throw is never reached for these four.
                                                    ImageView ivChannel = ViewBindings.findChildViewById(rootView, R.id.iv_channel);
                                                    if (ivChannel == null) {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_channel)));
                                                    }
                                                    // A ConstraintLayout or subclass must sit under
                                                    // R.id.cl_channel, or the assignment throws
                                                    // ClassCastException.
                                                    ConstraintLayout clChannel = ViewBindings.findChildViewById(rootView, R.id.cl_channel);
                                                    if (clChannel == null) {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_channel)));
                                                    }
                                                    ImageView btnSwitchOpen = ViewBindings.findChildViewById(rootView, R.id.btn_switch_open);
                                                    if (btnSwitchOpen == null) {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_switch_open)));
                                                    }
                                                    // Last lookup; success here means all fifteen views
                                                    // are present.
                                                    TextView btnBill = ViewBindings.findChildViewById(rootView, R.id.btn_bill);
                                                    if (btnBill == null) {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_bill)));
                                                    }
                                                    // rootView must be a ConstraintLayout for this cast,
                                                    // and the argument list must track the constructor's
                                                    // parameter order.
                                                    return new TitleBarListBinding((ConstraintLayout) rootView, titleText, backIcon, topPanel, bottomPanel, leftIcon, rightIcon, tabRow, recyclerView, titleBar, leftLabel, rightLabel, ivChannel, clChannel, btnSwitchOpen, btnBill);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first eight lookups succeed and titleBar is missing, id holds
        // TITLE_BAR_LIST_TITLE_BAR, getResourceName expands it to its package:type/entry name, and
        // the exception message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
