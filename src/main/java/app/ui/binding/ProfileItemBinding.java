/*
 * Turns a profile-item layout into one object of typed view references. inflate loads
 * ResourceIdsOne.profileItem and passes the root to bind. bind finds twenty-five views through
 * ViewIds constants in nested null checks tracked by the shared variable id, then eleven more
 * through R.id constants that throw one by one. The root is cast to ConstraintLayout only in the
 * final constructor call, so every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeImageView;
import com.welleno.live.model.common.ui.view.LevelView;
import com.welleno.live.R;
import android.widget.TextView;
import android.widget.LinearLayout;

/**
 * Instances come only from bind, directly or through inflate, since the constructor is private.
 * The final fields stay tied to the views of one inflation.
 */
public final class ProfileItemBinding implements ViewBinding {
    /**
     * Unlike LiveRoomBinding, the root has no second public field. It is reachable only through
     * getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Bound by the first lookup in bind. If it is absent, the error names it whatever else is
     * missing.
     */
    public final LinearLayoutCompat topPanel;

    public final LinearLayoutCompat middlePanel;

    public final LinearLayoutCompat bottomPanel;

    public final LinearLayoutCompat sidePanel;

    public final LinearLayoutCompat footerPanel;

    public final AppCompatImageView avatarImage;

    /**
     * The badgeImage field is filled from ViewIds.markImage, the constant LiveRoomBinding uses for
     * its iconImage field. The field name alone does not tell you which layout id backs it.
     */
    public final AppCompatImageView badgeImage;

    public final AppCompatImageView iconImage;

    /**
     * The only Material ShapeableImageView here. The layout's view under ViewIds.coverImage must
     * be of that class, or its assignment in bind throws ClassCastException.
     */
    public final ShapeableImageView coverImage;

    public final AppCompatImageView frameImage;

    /**
     * Declared as ShapeImageView but filled from ViewIds.overlayImage. LiveRoomBinding reads that
     * constant as an AppCompatImageView, so each layout must use the class its own binding
     * expects.
     */
    public final ShapeImageView shapeImage;

    public final LevelView levelView;

    public final LinearLayoutCompat infoPanel;

    public final FrameLayout containerLayout;

    public final ImageView primaryImage;

    public final ImageView secondaryImage;

    public final AppCompatButton actionButton;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView nameText;

    public final AppCompatTextView valueText;

    public final AppCompatTextView countText;

    /**
     * priceText is filled from ViewIds.amountText. A missing view in this slot is therefore
     * reported under the amountText resource name.
     */
    public final AppCompatTextView priceText;

    public final AppCompatTextView descriptionText;

    public final LinearLayoutCompat extraPanel;

    /**
     * First of eleven fields bound through R.id constants. Each of these is checked the moment it
     * is looked up, not through the nested chain.
     */
    public final ImageView ivCopy;

    /**
     * Uses the same R.id.iv_more constant as LiveRoomBinding. Each binding searches only its own
     * root, so the two never pick up each other's view.
     */
    public final ImageView ivMore;

    public final TextView selfBtn;

    public final ImageView ivHead;

    public final ImageView ivMedal;

    public final TextView btnFollow;

    public final TextView btnUserMain;

    public final TextView btnChat;

    public final TextView btnGift;

    public final TextView btnAt;

    /**
     * Bound by the last lookup in bind, so its absence is reported only when every other view has
     * been found.
     */
    public final LinearLayout highlightedPanel;

    /**
     * Assigns arguments to fields in order with no checks, relying on bind for non-null values.
     * There are seven LinearLayoutCompat, seven AppCompatTextView, six TextView, six ImageView and
     * four AppCompatImageView parameters. Misordered arguments among any of these still compile,
     * so the call in bind must match this list exactly.
     */
    private ProfileItemBinding(ConstraintLayout rootView, LinearLayoutCompat topPanel, LinearLayoutCompat middlePanel,
            LinearLayoutCompat bottomPanel, LinearLayoutCompat sidePanel, LinearLayoutCompat footerPanel,
            AppCompatImageView avatarImage, AppCompatImageView badgeImage, AppCompatImageView iconImage,
            ShapeableImageView coverImage, AppCompatImageView frameImage, ShapeImageView shapeImage,
            LevelView levelView, LinearLayoutCompat infoPanel, FrameLayout containerLayout, ImageView primaryImage,
            ImageView secondaryImage, AppCompatButton actionButton, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView nameText, AppCompatTextView valueText,
            AppCompatTextView countText, AppCompatTextView priceText, AppCompatTextView descriptionText,
            LinearLayoutCompat extraPanel,
            ImageView ivCopy,
            ImageView ivMore,
            TextView selfBtn,
            ImageView ivHead,
            ImageView ivMedal,
            TextView btnFollow,
            TextView btnUserMain,
            TextView btnChat,
            TextView btnGift,
            TextView btnAt,
            LinearLayout highlightedPanel) {
        this.rootView = rootView;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.sidePanel = sidePanel;
        this.footerPanel = footerPanel;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.coverImage = coverImage;
        this.frameImage = frameImage;
        this.shapeImage = shapeImage;
        this.levelView = levelView;
        this.infoPanel = infoPanel;
        this.containerLayout = containerLayout;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.valueText = valueText;
        this.countText = countText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.extraPanel = extraPanel;
        this.ivCopy = ivCopy;
        this.ivMore = ivMore;
        this.selfBtn = selfBtn;
        this.ivHead = ivHead;
        this.ivMedal = ivMedal;
        this.btnFollow = btnFollow;
        this.btnUserMain = btnUserMain;
        this.btnChat = btnChat;
        this.btnGift = btnGift;
        this.btnAt = btnAt;
        this.highlightedPanel = highlightedPanel;
    }

    /**
     * Narrows the ViewBinding root type to ConstraintLayout, so callers can use it without
     * casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without parent layout parameters. The caller must attach getRoot()
     * itself.
     */
    public static ProfileItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it. With
     * false, parent only shapes the root's layout parameters.
     */
    public static ProfileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view and makes it return the layout
        // root, which bind needs instead of parent.
        View view = inflater.inflate(ResourceIdsOne.profileItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Runs after any attachment, so a missing view throws while the root is already inside
        // parent.
        return bind(view);
    }

    /**
     * rootView must be the inflated profile-item root. findChildViewById looks only at its
     * descendants and returns null if it is not a ViewGroup, which would fail at topPanel.
     */
    public static ProfileItemBinding bind(View rootView) {
        // Set before each ViewIds lookup, so after a failed check it names the view that was not
        // found.
        int id;
        id = ViewIds.topPanel;
        LinearLayoutCompat topPanel = ViewBindings.findChildViewById(rootView, id);
        // Example: topPanel and middlePanel are present but bottomPanel is not. id was last set to
        // ViewIds.bottomPanel, so the throw after the nest reports bottomPanel even if sidePanel
        // is also missing.
        if (topPanel != null) {
            id = ViewIds.middlePanel;
            LinearLayoutCompat middlePanel = ViewBindings.findChildViewById(rootView, id);
            if (middlePanel != null) {
                id = ViewIds.bottomPanel;
                LinearLayoutCompat bottomPanel = ViewBindings.findChildViewById(rootView, id);
                if (bottomPanel != null) {
                    id = ViewIds.sidePanel;
                    LinearLayoutCompat sidePanel = ViewBindings.findChildViewById(rootView, id);
                    if (sidePanel != null) {
                        id = ViewIds.footerPanel;
                        LinearLayoutCompat footerPanel = ViewBindings.findChildViewById(rootView, id);
                        if (footerPanel != null) {
                            // This binding reads ViewIds.avatarImage, whereas LiveRoomBinding
                            // fills its avatarImage field from ViewIds.roomAvatarImage.
                            id = ViewIds.avatarImage;
                            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                            if (avatarImage != null) {
                                id = ViewIds.markImage;
                                AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                                if (badgeImage != null) {
                                    id = ViewIds.iconImage;
                                    AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                    if (iconImage != null) {
                                        id = ViewIds.coverImage;
                                        ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
                                        if (coverImage != null) {
                                            id = ViewIds.frameImage;
                                            AppCompatImageView frameImage = ViewBindings.findChildViewById(rootView, id);
                                            if (frameImage != null) {
                                                id = ViewIds.overlayImage;
                                                ShapeImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
                                                if (shapeImage != null) {
                                                    id = ViewIds.levelView;
                                                    LevelView levelView = ViewBindings.findChildViewById(rootView, id);
                                                    if (levelView != null) {
                                                        id = ViewIds.infoPanel;
                                                        LinearLayoutCompat infoPanel = ViewBindings.findChildViewById(rootView, id);
                                                        if (infoPanel != null) {
                                                            id = ViewIds.containerLayout;
                                                            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (containerLayout != null) {
                                                                id = ViewIds.primaryImage;
                                                                ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
                                                                if (primaryImage != null) {
                                                                    id = ViewIds.secondaryImage;
                                                                    ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
                                                                    if (secondaryImage != null) {
                                                                        id = ViewIds.actionButton;
                                                                        AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
                                                                        if (actionButton != null) {
                                                                            id = ViewIds.titleText;
                                                                            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (titleText != null) {
                                                                                id = ViewIds.subtitleText;
                                                                                AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (subtitleText != null) {
                                                                                    id = ViewIds.nameText;
                                                                                    AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (nameText != null) {
                                                                                        id = ViewIds.valueText;
                                                                                        AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (valueText != null) {
                                                                                            id = ViewIds.countText;
                                                                                            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (countText != null) {
                                                                                                id = ViewIds.amountText;
                                                                                                AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (priceText != null) {
                                                                                                    id = ViewIds.descriptionText;
                                                                                                    AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (descriptionText != null) {
                                                                                                        id = ViewIds.extraPanel;
                                                                                                        LinearLayoutCompat extraPanel = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (extraPanel != null) {
                                                                                                            // From here the pattern changes: each R.id lookup
                                                                                                            // throws immediately with its own resource name. id
                                                                                                            // stays at ViewIds.extraPanel and is no longer used.
                                                                                                            ImageView ivCopy = ViewBindings.findChildViewById(rootView, R.id.iv_copy);
                                                                                                            if (ivCopy == null) {
                                                                                                                // getResourceName turns the constant into the full
                                                                                                                // resource name, so the message points at the exact
                                                                                                                // layout entry. Each check below repeats this
                                                                                                                // pattern for its own id.
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_copy)));
                                                                                                            }
                                                                                                            ImageView ivMore = ViewBindings.findChildViewById(rootView, R.id.iv_more);
                                                                                                            if (ivMore == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_more)));
                                                                                                            }
                                                                                                            TextView selfBtn = ViewBindings.findChildViewById(rootView, R.id.self_btn);
                                                                                                            if (selfBtn == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.self_btn)));
                                                                                                            }
                                                                                                            ImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.iv_head);
                                                                                                            if (ivHead == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_head)));
                                                                                                            }
                                                                                                            ImageView ivMedal = ViewBindings.findChildViewById(rootView, R.id.iv_medal);
                                                                                                            if (ivMedal == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_medal)));
                                                                                                            }
                                                                                                            TextView btnFollow = ViewBindings.findChildViewById(rootView, R.id.btn_follow);
                                                                                                            if (btnFollow == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_follow)));
                                                                                                            }
                                                                                                            TextView btnUserMain = ViewBindings.findChildViewById(rootView, R.id.btn_user_main);
                                                                                                            if (btnUserMain == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_user_main)));
                                                                                                            }
                                                                                                            TextView btnChat = ViewBindings.findChildViewById(rootView, R.id.btn_chat);
                                                                                                            if (btnChat == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_chat)));
                                                                                                            }
                                                                                                            TextView btnGift = ViewBindings.findChildViewById(rootView, R.id.btn_gift);
                                                                                                            if (btnGift == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_gift)));
                                                                                                            }
                                                                                                            TextView btnAt = ViewBindings.findChildViewById(rootView, R.id.btn_at);
                                                                                                            if (btnAt == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_at)));
                                                                                                            }
                                                                                                            LinearLayout highlightedPanel = ViewBindings.findChildViewById(rootView, R.id.highlighted_panel);
                                                                                                            if (highlightedPanel == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.highlighted_panel)));
                                                                                                            }
                                                                                                            // Reached only when all thirty-six lookups succeed.
                                                                                                            // The root is cast to ConstraintLayout only here, so
                                                                                                            // a root of another ViewGroup class throws
                                                                                                            // ClassCastException after every view has been
                                                                                                            // found.
                                                                                                            return new ProfileItemBinding((ConstraintLayout) rootView, topPanel, middlePanel, bottomPanel, sidePanel, footerPanel, avatarImage, badgeImage, iconImage, coverImage, frameImage, shapeImage, levelView, infoPanel, containerLayout, primaryImage, secondaryImage, actionButton, titleText, subtitleText, nameText, valueText, countText, priceText, descriptionText, extraPanel, ivCopy, ivMore, selfBtn, ivHead, ivMedal, btnFollow, btnUserMain, btnChat, btnGift, btnAt, highlightedPanel);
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
                }
            }
        }
        // id holds the first view that could not be found
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only from a failed ViewIds lookup. If id cannot be resolved, getResourceName
        // throws Resources.NotFoundException before this NullPointerException is created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
