/*
 * Turns the live-room layout into one object of typed view references. inflate loads
 * ResourceIdsOne.liveRoom and hands the result to bind. bind looks up forty-nine descendants and
 * uses the root itself, cast to BanScrollView, as the fiftieth. The first thirty-six lookups use
 * ViewIds constants inside nested null checks that share the variable id, so a miss drops out to a
 * single throw naming that id. The last thirteen use R.id constants and throw on the spot. Only a
 * complete set of views reaches the private constructor, so every public field of a returned
 * binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

import com.hjq.shape.view.ShapeView;
import com.welleno.live.common.widget.BanScrollView;
import com.welleno.live.common.widget.SVGAView;
import com.welleno.live.model.common.ui.view.HeadWearAvatarView;
import com.welleno.live.model.gift.banner.GiftFirstBanner;
import com.welleno.live.model.gift.banner.GiftLuckyBanner;
import com.welleno.live.model.gift.lucky.GiftLuckyWinGoldView;
import com.welleno.live.model.gift.view.DoubleHitGiftView;
import com.welleno.live.model.gift.view.GiftAutoDoubleHitView;
import com.welleno.live.model.gift.view.GiftView;
import com.welleno.live.model.pk.RoomPkView;
import com.welleno.live.model.room.ui.widget.ActivityBannerView;
import com.welleno.live.model.room.ui.widget.AnchorVideoView;
import com.welleno.live.model.room.ui.widget.EnterRoomView;
import com.welleno.live.model.room.ui.widget.RoomInputView;
import com.welleno.live.model.room.ui.widget.RoomLiveTimeView;
import com.welleno.live.model.room.ui.widget.RoomStateTipView;
import com.welleno.live.model.room.ui.widget.like.RoomClickLikeAnimView;
import com.welleno.live.R;
import android.widget.TextView;
import android.widget.LinearLayout;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * All fields are final, so one binding stays tied to the views of the single inflation it was
 * built from and cannot be re-pointed at another root.
 */
public final class LiveRoomBinding implements ViewBinding {
    /**
     * Holds the inflated root and is returned by getRoot. bind passes the same cast root for both
     * this field and scrollView, so the two always hold one object.
     */
    private final BanScrollView rootView;

    /**
     * Its lookup is the first in bind. If this view is missing, the error names it no matter which
     * other ViewIds views are also absent.
     */
    public final ActivityBannerView bannerView;

    public final RoomClickLikeAnimView likeAnimView;

    public final LinearLayoutCompat toolbarPanel;

    public final DoubleHitGiftView doubleHitGiftView;

    public final EnterRoomView enterRoomView;

    public final AnchorVideoView anchorVideoView;

    public final GiftView giftView;

    public final AppCompatImageView topImage;

    /**
     * Same class as ivAvatar, but bound through ViewIds.headWearAvatarView while ivAvatar uses
     * R.id.iv_avatar. Each is checked separately, so the layout must supply both ids.
     */
    public final HeadWearAvatarView headWearAvatarView;

    public final AppCompatImageView avatarImage;

    public final AppCompatImageView badgeImage;

    public final AppCompatImageView iconImage;

    /**
     * effectSvgaView, bannerSvgaView, ivGift and ivGame all share the SVGAView type. If the
     * constructor arguments for these four are swapped, the code still compiles and the fields
     * silently point at the wrong views.
     */
    public final SVGAView effectSvgaView;

    public final SVGAView bannerSvgaView;

    /**
     * Read here as an AppCompatImageView from ViewIds.overlayImage. ProfileItemBinding reads the
     * same constant into a ShapeImageView, so each layout must place a view of the class its
     * binding expects under that id, or the assignment throws ClassCastException.
     */
    public final AppCompatImageView overlayImage;

    public final FrameLayout containerLayout;

    public final LinearLayoutCompat leftPanel;

    public final LinearLayoutCompat centerPanel;

    public final LinearLayoutCompat rightPanel;

    public final ConstraintLayout contentLayout;

    public final RecyclerView listView;

    public final GiftAutoDoubleHitView autoDoubleHitView;

    public final GiftFirstBanner firstGiftBanner;

    public final GiftLuckyBanner belriLorBanner;

    public final GiftLuckyWinGoldView luckyWinGoldView;

    public final RoomLiveTimeView liveTimeView;

    public final RoomPkView pkView;

    public final RoomStateTipView stateTipView;

    public final ImageView closeImage;

    /**
     * Shares its type with roomInputView but comes from ViewIds.inputView, whereas roomInputView
     * comes from R.id.room_input_view. Both must be present for bind to succeed.
     */
    public final RoomInputView inputView;

    /**
     * Taken from a cast of the root rather than from a child lookup, so it can never be reported
     * as missing. A root of another class fails with ClassCastException in bind instead.
     */
    public final BanScrollView scrollView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView countText;

    public final AppCompatTextView timeText;

    public final ShapeView shapeView;

    /**
     * Bound by the last of the ViewIds lookups. Once it is found, bind switches to the per-view
     * R.id checks for the remaining fields.
     */
    public final ViewPager pager;

    /**
     * First of thirteen fields bound through R.id constants rather than ViewIds. A miss among them
     * throws with its own message immediately, instead of going through the shared id variable.
     */
    public final HeadWearAvatarView ivAvatar;

    public final SVGAView ivGift;

    public final SVGAView ivGame;

    public final RoomInputView roomInputView;

    /**
     * ProfileItemBinding also binds R.id.iv_more. Lookups never leave the root passed to bind, so
     * each binding gets the copy inside its own inflated layout.
     */
    public final ImageView ivMore;

    public final ImageView ivBack;

    public final ImageView ivCameraSwitch;

    public final TextView tvOlineNum;

    public final TextView tvInput;

    public final ImageView ivPrivateChat;

    public final ImageView ivFollow;

    /**
     * Declared as the platform LinearLayout, while the panels above are LinearLayoutCompat. The
     * view under R.id.ll_charm must be a LinearLayout or a subclass of it, or the assignment in
     * bind throws ClassCastException.
     */
    public final LinearLayout llCharm;

    /**
     * Bound by the final lookup in bind. It is therefore the only view whose absence is reported
     * after every other view has already been found.
     */
    public final ImageView ivAnnouncement;

    /**
     * Stores each argument in the field of the same name with no checks of its own; bind is what
     * guarantees non-null values. Many parameters share a type: five AppCompatImageView, four
     * SVGAView, four LinearLayoutCompat, four AppCompatTextView and seven ImageView. Misordered
     * arguments among these still compile, so this list and the call in bind must be kept in the
     * same order.
     */
    private LiveRoomBinding(BanScrollView rootView, ActivityBannerView bannerView, RoomClickLikeAnimView likeAnimView,
            LinearLayoutCompat toolbarPanel, DoubleHitGiftView doubleHitGiftView, EnterRoomView enterRoomView,
            AnchorVideoView anchorVideoView, GiftView giftView, AppCompatImageView topImage,
            HeadWearAvatarView headWearAvatarView, AppCompatImageView avatarImage, AppCompatImageView badgeImage,
            AppCompatImageView iconImage, SVGAView effectSvgaView, SVGAView bannerSvgaView,
            AppCompatImageView overlayImage, FrameLayout containerLayout, LinearLayoutCompat leftPanel,
            LinearLayoutCompat centerPanel, LinearLayoutCompat rightPanel, ConstraintLayout contentLayout,
            RecyclerView listView, GiftAutoDoubleHitView autoDoubleHitView, GiftFirstBanner firstGiftBanner,
            GiftLuckyBanner belriLorBanner, GiftLuckyWinGoldView luckyWinGoldView, RoomLiveTimeView liveTimeView,
            RoomPkView pkView, RoomStateTipView stateTipView, ImageView closeImage, RoomInputView inputView,
            BanScrollView scrollView, AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView countText, AppCompatTextView timeText, ShapeView shapeView, ViewPager pager, HeadWearAvatarView ivAvatar, SVGAView ivGift, SVGAView ivGame, RoomInputView roomInputView, ImageView ivMore, ImageView ivBack, ImageView ivCameraSwitch, TextView tvOlineNum, TextView tvInput, ImageView ivPrivateChat, ImageView ivFollow, LinearLayout llCharm, ImageView ivAnnouncement) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.likeAnimView = likeAnimView;
        this.toolbarPanel = toolbarPanel;
        this.doubleHitGiftView = doubleHitGiftView;
        this.enterRoomView = enterRoomView;
        this.anchorVideoView = anchorVideoView;
        this.giftView = giftView;
        this.topImage = topImage;
        this.headWearAvatarView = headWearAvatarView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.effectSvgaView = effectSvgaView;
        this.bannerSvgaView = bannerSvgaView;
        this.overlayImage = overlayImage;
        this.containerLayout = containerLayout;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.autoDoubleHitView = autoDoubleHitView;
        this.firstGiftBanner = firstGiftBanner;
        this.belriLorBanner = belriLorBanner;
        this.luckyWinGoldView = luckyWinGoldView;
        this.liveTimeView = liveTimeView;
        this.pkView = pkView;
        this.stateTipView = stateTipView;
        this.closeImage = closeImage;
        this.inputView = inputView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.timeText = timeText;
        this.shapeView = shapeView;
        this.pager = pager;
        this.ivAvatar = ivAvatar;
        this.ivGift = ivGift;
        this.ivGame = ivGame;
        this.roomInputView = roomInputView;
        this.ivMore = ivMore;
        this.ivBack = ivBack;
        this.ivCameraSwitch = ivCameraSwitch;
        this.tvOlineNum = tvOlineNum;
        this.tvInput = tvInput;
        this.ivPrivateChat = ivPrivateChat;
        this.ivFollow = ivFollow;
        this.llCharm = llCharm;
        this.ivAnnouncement = ivAnnouncement;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to BanScrollView, so callers can use
     * scroll-view methods on the root without casting.
     */
    @Override
    public BanScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere. The caller must add getRoot() to a view hierarchy itself.
     */
    public static LiveRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it. Example: inflate(inflater, container, true) inflates, adds the root to container,
     * then binds. With false, the root only uses container for its layout parameters and stays
     * detached.
     */
    public static LiveRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand below. The inflater then uses
        // parent only to build layout parameters, and the returned view is the layout root rather
        // than parent, which is what bind needs.
        View view = inflater.inflate(ResourceIdsOne.liveRoom, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs after attachment. If a view is missing, the root has already been added to
        // parent by the time the NullPointerException is thrown.
        return bind(view);
    }

    /**
     * Requires rootView to be the inflated live-room root. ViewBindings.findChildViewById searches
     * only the descendants of the view it is given, so passing some inner view instead would miss
     * views outside that subtree and fail.
     */
    public static LiveRoomBinding bind(View rootView) {
        // Overwritten just before each ViewIds lookup. When a check fails and control drops out of
        // every nested block, it still holds the id whose lookup returned null.
        int id;
        id = ViewIds.bannerView;
        // findChildViewById is generic, so its result is cast to the declared type when assigned.
        // A view of another class under this id throws ClassCastException instead of producing
        // null.
        ActivityBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
        // Example: bannerView and likeAnimView are found but toolbarPanel is not. id ends at
        // ViewIds.toolbarPanel, every deeper block is skipped, and the final throw names
        // toolbarPanel, even if later views are missing too.
        if (bannerView != null) {
            id = ViewIds.likeAnimView;
            RoomClickLikeAnimView likeAnimView = ViewBindings.findChildViewById(rootView, id);
            if (likeAnimView != null) {
                id = ViewIds.toolbarPanel;
                LinearLayoutCompat toolbarPanel = ViewBindings.findChildViewById(rootView, id);
                if (toolbarPanel != null) {
                    id = ViewIds.doubleHitGiftView;
                    DoubleHitGiftView doubleHitGiftView = ViewBindings.findChildViewById(rootView, id);
                    if (doubleHitGiftView != null) {
                        id = ViewIds.enterRoomView;
                        EnterRoomView enterRoomView = ViewBindings.findChildViewById(rootView, id);
                        if (enterRoomView != null) {
                            id = ViewIds.anchorVideoView;
                            AnchorVideoView anchorVideoView = ViewBindings.findChildViewById(rootView, id);
                            if (anchorVideoView != null) {
                                id = ViewIds.giftView;
                                GiftView giftView = ViewBindings.findChildViewById(rootView, id);
                                if (giftView != null) {
                                    id = ViewIds.topImage;
                                    AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
                                    if (topImage != null) {
                                        id = ViewIds.headWearAvatarView;
                                        HeadWearAvatarView headWearAvatarView = ViewBindings.findChildViewById(rootView, id);
                                        if (headWearAvatarView != null) {
                                            // The avatarImage field is filled from
                                            // ViewIds.roomAvatarImage, not from a constant named
                                            // avatarImage. Renaming the field leaves the lookup
                                            // unchanged, and a missing view is reported under the
                                            // roomAvatarImage resource name.
                                            id = ViewIds.roomAvatarImage;
                                            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                                            if (avatarImage != null) {
                                                id = ViewIds.badgeImage;
                                                AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                                                if (badgeImage != null) {
                                                    // The field named iconImage is filled from
                                                    // ViewIds.markImage. ProfileItemBinding reads the
                                                    // same constant into its badgeImage field.
                                                    id = ViewIds.markImage;
                                                    AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                                    if (iconImage != null) {
                                                        id = ViewIds.effectSvgaView;
                                                        SVGAView effectSvgaView = ViewBindings.findChildViewById(rootView, id);
                                                        if (effectSvgaView != null) {
                                                            id = ViewIds.bannerSvgaView;
                                                            SVGAView bannerSvgaView = ViewBindings.findChildViewById(rootView, id);
                                                            if (bannerSvgaView != null) {
                                                                id = ViewIds.overlayImage;
                                                                AppCompatImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
                                                                if (overlayImage != null) {
                                                                    // containerLayout comes from
                                                                    // ViewIds.roomContainerLayout, while
                                                                    // ProfileItemBinding uses ViewIds.containerLayout
                                                                    // for its field of the same name.
                                                                    id = ViewIds.roomContainerLayout;
                                                                    FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (containerLayout != null) {
                                                                        id = ViewIds.leftPanel;
                                                                        LinearLayoutCompat leftPanel = ViewBindings.findChildViewById(rootView, id);
                                                                        if (leftPanel != null) {
                                                                            // centerPanel is filled from ViewIds.infoPanel. An
                                                                            // error for this slot therefore shows the infoPanel
                                                                            // resource name, not centerPanel.
                                                                            id = ViewIds.infoPanel;
                                                                            LinearLayoutCompat centerPanel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (centerPanel != null) {
                                                                                id = ViewIds.rightPanel;
                                                                                LinearLayoutCompat rightPanel = ViewBindings.findChildViewById(rootView, id);
                                                                                if (rightPanel != null) {
                                                                                    id = ViewIds.contentLayout;
                                                                                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (contentLayout != null) {
                                                                                        id = ViewIds.listView;
                                                                                        RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (listView != null) {
                                                                                            id = ViewIds.autoDoubleHitView;
                                                                                            GiftAutoDoubleHitView autoDoubleHitView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (autoDoubleHitView != null) {
                                                                                                id = ViewIds.firstGiftBanner;
                                                                                                GiftFirstBanner firstGiftBanner = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (firstGiftBanner != null) {
                                                                                                    id = ViewIds.belriLorBanner;
                                                                                                    GiftLuckyBanner belriLorBanner = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (belriLorBanner != null) {
                                                                                                        id = ViewIds.luckyWinGoldView;
                                                                                                        GiftLuckyWinGoldView luckyWinGoldView = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (luckyWinGoldView != null) {
                                                                                                            id = ViewIds.liveTimeView;
                                                                                                            RoomLiveTimeView liveTimeView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (liveTimeView != null) {
                                                                                                                id = ViewIds.pkView;
                                                                                                                RoomPkView pkView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (pkView != null) {
                                                                                                                    id = ViewIds.stateTipView;
                                                                                                                    RoomStateTipView stateTipView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (stateTipView != null) {
                                                                                                                        id = ViewIds.closeImage;
                                                                                                                        ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (closeImage != null) {
                                                                                                                            id = ViewIds.inputView;
                                                                                                                            RoomInputView inputView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (inputView != null) {
                                                                                                                                // The root is cast only after inputView is found. A
                                                                                                                                // root that is a ViewGroup of the wrong class raises
                                                                                                                                // ClassCastException here, and only if every earlier
                                                                                                                                // lookup succeeded. A root that is not a ViewGroup
                                                                                                                                // fails earlier at bannerView, because
                                                                                                                                // findChildViewById returns null for it.
                                                                                                                                BanScrollView scrollView = (BanScrollView) rootView;
                                                                                                                                // titleText is filled from ViewIds.roomTitleText,
                                                                                                                                // and the next lookup fills subtitleText from
                                                                                                                                // ViewIds.roomSubtitleText.
                                                                                                                                id = ViewIds.roomTitleText;
                                                                                                                                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (titleText != null) {
                                                                                                                                    id = ViewIds.roomSubtitleText;
                                                                                                                                    AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (subtitleText != null) {
                                                                                                                                        // countText is filled from ViewIds.amountText.
                                                                                                                                        // ProfileItemBinding uses that same constant for its
                                                                                                                                        // priceText field.
                                                                                                                                        id = ViewIds.amountText;
                                                                                                                                        AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (countText != null) {
                                                                                                                                            id = ViewIds.timeText;
                                                                                                                                            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (timeText != null) {
                                                                                                                                                id = ViewIds.shapeView;
                                                                                                                                                ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (shapeView != null) {
                                                                                                                                                    // The pager field comes from ViewIds.viewPager. This
                                                                                                                                                    // is the last value id is set to, so any throw after
                                                                                                                                                    // this point no longer depends on it.
                                                                                                                                                    id = ViewIds.viewPager;
                                                                                                                                                    ViewPager pager = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (pager != null) {
                                                                                                                                                        // From here on, each R.id lookup is checked
                                                                                                                                                        // immediately instead of nesting further. A miss
                                                                                                                                                        // throws at once with a message built from its own
                                                                                                                                                        // constant, and the shared id variable plays no
                                                                                                                                                        // part.
                                                                                                                                                        HeadWearAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
                                                                                                                                                        if (ivAvatar == null) {
                                                                                                                                                            // getResourceName gives the full resource name for
                                                                                                                                                            // the id, so the message identifies the exact layout
                                                                                                                                                            // entry that is absent. Every R.id check below
                                                                                                                                                            // follows the same pattern.
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_avatar)));
                                                                                                                                                        }
                                                                                                                                                        SVGAView ivGift = ViewBindings.findChildViewById(rootView, R.id.iv_gift);
                                                                                                                                                        if (ivGift == null) {
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_gift)));
                                                                                                                                                        }
                                                                                                                                                        SVGAView ivGame = ViewBindings.findChildViewById(rootView, R.id.iv_game);
                                                                                                                                                        if (ivGame == null) {
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_game)));
                                                                                                                                                        }
                                                                                                                                                        // Distinct from inputView, which was found earlier
                                                                                                                                                        // through ViewIds.inputView. The two are stored in
                                                                                                                                                        // separate fields even though both are
                                                                                                                                                        // RoomInputView.
                                                                                                                                                        RoomInputView roomInputView = ViewBindings.findChildViewById(rootView, R.id.room_input_view);
                                                                                                                                                        if (roomInputView == null) {
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.room_input_view)));
                                                                                                                                                        }
                                                                                                                                                        ImageView ivMore = ViewBindings.findChildViewById(rootView, R.id.iv_more);
                                                                                                                                                        if (ivMore == null) {
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_more)));
                                                                                                                                                        }
                                                                                                                                                        ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
                                                                                                                                                        if (ivBack == null) {
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_back)));
                                                                                                                                                        }
                                                                                                                                                        ImageView ivCameraSwitch = ViewBindings.findChildViewById(rootView, R.id.iv_camera_switch);
                                                                                                                                                        if (ivCameraSwitch == null) {
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_camera_switch)));
                                                                                                                                                        }
                                                                                                                                                        TextView tvOlineNum = ViewBindings.findChildViewById(rootView, R.id.tv_oline_num);
                                                                                                                                                        if (tvOlineNum == null) {
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_oline_num)));
                                                                                                                                                        }
                                                                                                                                                        TextView tvInput = ViewBindings.findChildViewById(rootView, R.id.tv_input);
                                                                                                                                                        if (tvInput == null) {
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_input)));
                                                                                                                                                        }
                                                                                                                                                        ImageView ivPrivateChat = ViewBindings.findChildViewById(rootView, R.id.iv_private_chat);
                                                                                                                                                        if (ivPrivateChat == null) {
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_private_chat)));
                                                                                                                                                        }
                                                                                                                                                        ImageView ivFollow = ViewBindings.findChildViewById(rootView, R.id.iv_follow);
                                                                                                                                                        if (ivFollow == null) {
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_follow)));
                                                                                                                                                        }
                                                                                                                                                        LinearLayout llCharm = ViewBindings.findChildViewById(rootView, R.id.ll_charm);
                                                                                                                                                        if (llCharm == null) {
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_charm)));
                                                                                                                                                        }
                                                                                                                                                        ImageView ivAnnouncement = ViewBindings.findChildViewById(rootView, R.id.iv_announcement);
                                                                                                                                                        if (ivAnnouncement == null) {
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_announcement)));
                                                                                                                                                        }
                                                                                                                                                        // Reached only after all forty-nine lookups succeed.
                                                                                                                                                        // The root is passed twice, once cast again for
                                                                                                                                                        // rootView and once as the already-cast scrollView,
                                                                                                                                                        // and the argument order must match the constructor
                                                                                                                                                        // parameter for parameter.
                                                                                                                                                        return new LiveRoomBinding((BanScrollView) rootView, bannerView, likeAnimView, toolbarPanel, doubleHitGiftView, enterRoomView, anchorVideoView, giftView, topImage, headWearAvatarView, avatarImage, badgeImage, iconImage, effectSvgaView, bannerSvgaView, overlayImage, containerLayout, leftPanel, centerPanel, rightPanel, contentLayout, listView, autoDoubleHitView, firstGiftBanner, belriLorBanner, luckyWinGoldView, liveTimeView, pkView, stateTipView, closeImage, inputView, scrollView, titleText, subtitleText, countText, timeText, shapeView, pager, ivAvatar, ivGift, ivGame, roomInputView, ivMore, ivBack, ivCameraSwitch, tvOlineNum, tvInput, ivPrivateChat, ivFollow, llCharm, ivAnnouncement);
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
        // Reached only when a ViewIds lookup returned null. Resources.getResourceName itself
        // throws Resources.NotFoundException for an id it cannot resolve, which would surface
        // instead of this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
