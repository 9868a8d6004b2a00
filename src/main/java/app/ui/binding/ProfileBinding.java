/*
 * Gives typed access to the many views of a layout under a ConstraintLayout root. inflate builds
 * LayoutIds.profile and passes the root to bind, the only way an instance is made. bind looks up
 * twenty views through ViewIds in a fixed order, sharing one labelled error path that reports the
 * first missing ID, then eight more through R.id, each with its own exception. Only when all
 * twenty-eight are found does the private constructor store them, so every public field is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welleno.live.common.widget.CommonTitleBar;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import android.widget.ImageView;
import com.welleno.live.R;

/**
 * Holds no state beyond the views found by bind; the root is kept private and reached through
 * getRoot.
 */
public final class ProfileBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ConstraintLayout avatarLayout;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final AppCompatImageView coinImage;

    @NonNull
    public final AppCompatTextView descText;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * The only FrameLayout among the ViewIds lookups; flHead is a second FrameLayout found by
     * R.id.fl_head.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Found under ViewIds.profileIconImage rather than ViewIds.iconImage.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Filled from the view with ID ViewIds.labelText.
     */
    @NonNull
    public final AppCompatTextView idText;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final AppCompatTextView levelText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatImageView giftImage;

    @NonNull
    public final AppCompatImageView starImage;

    @NonNull
    public final ConstraintLayout statsLayout;

    /**
     * Found under ViewIds.profileTitleBar.
     */
    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * ivHead and the seven views after it are found by R.id names, not ViewIds.
     */
    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ConstraintLayout clGender;

    @NonNull
    public final ConstraintLayout clNickName;

    @NonNull
    public final ConstraintLayout clBirthday;

    @NonNull
    public final FrameLayout flHead;

    @NonNull
    public final ConstraintLayout clLabel;

    @NonNull
    public final ConstraintLayout clPhotos;

    @NonNull
    public final ConstraintLayout clSign;

    /**
     * The inflated root itself, cast from rootView, rather than one of the looked-up children.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * The parameter order follows neither the field order nor the lookup order, so bind must pass
     * arguments by this list; giftImage, for example, comes right after coinImage. Many parameters
     * share a type, so a swapped pair would still compile.
     */
    private ProfileBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout actionLayout,
            @NonNull ShapeableImageView avatarImage, @NonNull ConstraintLayout avatarLayout,
            @NonNull AppCompatImageView arrowImage, @NonNull AppCompatImageView badgeImage,
            @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView coinImage,
            @NonNull AppCompatImageView giftImage,
            @NonNull AppCompatTextView descText, @NonNull ConstraintLayout footerLayout,
            @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout headerLayout,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView idText,
            @NonNull ConstraintLayout infoLayout, @NonNull AppCompatTextView levelText,
            @NonNull AppCompatTextView nameText, @NonNull ConstraintLayout statsLayout,
            @NonNull AppCompatImageView starImage, @NonNull CommonTitleBar titleBar, @NonNull ImageView ivHead, @NonNull ConstraintLayout clGender, @NonNull ConstraintLayout clNickName, @NonNull ConstraintLayout clBirthday, @NonNull FrameLayout flHead, @NonNull ConstraintLayout clLabel, @NonNull ConstraintLayout clPhotos, @NonNull ConstraintLayout clSign) {
        // Each argument is stored in the field of the same name. The constructor does no checks,
        // relying on bind to have rejected nulls.
        this.root = root;
        this.actionLayout = actionLayout;
        this.avatarImage = avatarImage;
        this.avatarLayout = avatarLayout;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.closeImage = closeImage;
        this.coinImage = coinImage;
        this.giftImage = giftImage;
        this.descText = descText;
        this.footerLayout = footerLayout;
        this.frameLayout = frameLayout;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.idText = idText;
        this.infoLayout = infoLayout;
        this.levelText = levelText;
        this.nameText = nameText;
        this.statsLayout = statsLayout;
        this.starImage = starImage;
        this.titleBar = titleBar;
        this.ivHead = ivHead;
        this.clGender = clGender;
        this.clNickName = clNickName;
        this.clBirthday = clBirthday;
        this.flHead = flHead;
        this.clLabel = clLabel;
        this.clPhotos = clPhotos;
        this.clSign = clSign;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout parameters for that
        // parent. Attachment then happens only through addView when attachToParent is true.
        View root = inflater.inflate(LayoutIds.profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be called on a root that was not inflated through inflate, as long as it is a
     * ConstraintLayout containing every required ID; otherwise it throws.
     */
    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        int id;
        // Each ViewIds lookup first writes its ID into id, so any break leaves the ID of the view
        // that stopped the search. Later views are never looked up once one is missing.
        missingId: {
            // The layout groups are searched first, from headerLayout through frameLayout.
            id = ViewIds.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView,
                    id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.avatarLayout;
            ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView,
                    id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = ViewIds.infoLayout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView,
                    id);
            if (infoLayout == null) {
                break missingId;
            }

            id = ViewIds.statsLayout;
            ConstraintLayout statsLayout = ViewBindings.findChildViewById(rootView,
                    id);
            if (statsLayout == null) {
                break missingId;
            }

            id = ViewIds.actionLayout;
            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView,
                    id);
            if (actionLayout == null) {
                break missingId;
            }

            id = ViewIds.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView,
                    id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewIds.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView,
                    id);
            if (frameLayout == null) {
                break missingId;
            }

            // The image views follow, starting with the one whose ID is ViewIds.profileIconImage.
            id = ViewIds.profileIconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView,
                    id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.badgeImage;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView,
                    id);
            if (badgeImage == null) {
                break missingId;
            }

            // avatarImage is searched after badgeImage, so with both missing the message names
            // ViewIds.badgeImage.
            id = ViewIds.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView,
                    id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ViewIds.arrowImage;
            AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView,
                    id);
            if (arrowImage == null) {
                break missingId;
            }

            id = ViewIds.starImage;
            AppCompatImageView starImage = ViewBindings.findChildViewById(rootView,
                    id);
            if (starImage == null) {
                break missingId;
            }

            id = ViewIds.coinImage;
            AppCompatImageView coinImage = ViewBindings.findChildViewById(rootView,
                    id);
            if (coinImage == null) {
                break missingId;
            }

            id = ViewIds.giftImage;
            AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView,
                    id);
            if (giftImage == null) {
                break missingId;
            }

            id = ViewIds.closeImage;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView,
                    id);
            if (closeImage == null) {
                break missingId;
            }

            // Then come the title bar and the four text views, ending with descText.
            id = ViewIds.profileTitleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView,
                    id);
            if (titleBar == null) {
                break missingId;
            }

            id = ViewIds.nameText;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView,
                    id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.levelText;
            AppCompatTextView levelText = ViewBindings.findChildViewById(rootView,
                    id);
            if (levelText == null) {
                break missingId;
            }

            id = ViewIds.labelText;
            AppCompatTextView idText = ViewBindings.findChildViewById(rootView,
                    id);
            if (idText == null) {
                break missingId;
            }

            id = ViewIds.descText;
            AppCompatTextView descText = ViewBindings.findChildViewById(rootView,
                    id);
            if (descText == null) {
                break missingId;
            }

            // Lookups by R.id come after all ViewIds checks pass and throw directly with their own
            // resource name, so a missing cl_gender is only reported when every ViewIds view
            // exists.
            ImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.iv_head);
            if (ivHead == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_head)));
            }
            ConstraintLayout clGender = ViewBindings.findChildViewById(rootView, R.id.cl_gender);
            if (clGender == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_gender)));
            }
            // R.id.cl_nick_name and the later R.id lookups each repeat the same null check and
            // message format as the shared path.
            ConstraintLayout clNickName = ViewBindings.findChildViewById(rootView, R.id.cl_nick_name);
            if (clNickName == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_nick_name)));
            }
            ConstraintLayout clBirthday = ViewBindings.findChildViewById(rootView, R.id.cl_birthday);
            if (clBirthday == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_birthday)));
            }
            // flHead is checked after clBirthday; if both are absent only cl_birthday is reported,
            // since the first throw ends bind.
            FrameLayout flHead = ViewBindings.findChildViewById(rootView, R.id.fl_head);
            if (flHead == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fl_head)));
            }
            ConstraintLayout clLabel = ViewBindings.findChildViewById(rootView, R.id.cl_label);
            if (clLabel == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_label)));
            }
            ConstraintLayout clPhotos = ViewBindings.findChildViewById(rootView, R.id.cl_photos);
            if (clPhotos == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_photos)));
            }
            ConstraintLayout clSign = ViewBindings.findChildViewById(rootView, R.id.cl_sign);
            if (clSign == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_sign)));
            }
            // The cast throws ClassCastException when the inflated root is not a ConstraintLayout;
            // the arguments follow the constructor's parameter order.
            return new ProfileBinding((ConstraintLayout) rootView, actionLayout, avatarImage,
                    avatarLayout, arrowImage, badgeImage, closeImage, coinImage, giftImage,
                    descText, footerLayout, frameLayout, headerLayout, iconImage, idText,
                    infoLayout, levelText, nameText, statsLayout, starImage, titleBar, ivHead, clGender, clNickName, clBirthday, flHead, clLabel, clPhotos, clSign);
        }
        // Reached only through a break. For example, if statsLayout is absent but the three
        // layouts before it exist, id is ViewIds.statsLayout and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
