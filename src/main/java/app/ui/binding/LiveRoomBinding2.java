/*
 * Binds the live_room_2 layout, a ConstraintLayout root with 44 required child views, each exposed
 * as a public final field. The inflate overloads build the tree and hand it to bind, which can
 * also wrap a tree inflated elsewhere. Lookups run in two phases: the first 35 use ViewIds
 * constants in a nested chain that records the current ID in a shared variable, and the last nine
 * use R.id constants and each throw on their own. In both phases the first missing view stops
 * binding with a NullPointerException naming its resource, and no partial binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welleno.live.common.widget.CommonTitleBar;
import com.welleno.live.model.common.ui.view.HeadWearAvatarView;
import com.welleno.live.model.common.ui.view.LevelView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

import app.resources.ViewIds;
import com.welleno.live.R;

/** View binding for the live_room_2 layout, rooted at a ConstraintLayout. */
public final class LiveRoomBinding2 implements ViewBinding {
    /**
     * The inflated ConstraintLayout; bind casts the given view to this type, so a root of another
     * type throws ClassCastException before any binding exists.
     */
    private final ConstraintLayout root;

    /**
     * Found under ViewIds.app_bar, the first lookup in bind; if it is absent the chain ends at
     * once and the error names app_bar.
     */
    public final AppBarLayout appBar;

    /**
     * Found under ViewIds.avatar_image; a separate HeadWearAvatarView from the avatar field, which
     * bind finds under R.id.avatar, so both IDs must exist in the layout.
     */
    public final HeadWearAvatarView avatarView;

    /**
     * Found under ViewIds.banner; the indicator field is a separate child found later in the
     * chain, and bind does not connect the two.
     */
    public final Banner banner;

    /**
     * textHeader, imageHeader and linearHeader come from header_text, header_image and
     * header_layout, the fourth, seventh and eighth lookups; bind only checks they exist and sets
     * no content.
     */
    public final TextView textHeader;

    /**
     * Found under ViewIds.content among the root's descendants, so it is a nested ConstraintLayout
     * distinct from the view getRoot returns.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Found under ViewIds.shape_layout, the sixth lookup; its element must be a ShapeLinearLayout
     * or the implicit cast in bind fails.
     */
    public final ShapeLinearLayout shapeLayout;

    public final ImageView imageHeader;

    public final LinearLayout linearHeader;

    /**
     * Found under ViewIds.name_text, checked right after linearHeader and before flexboxTags.
     */
    public final TextView textName;

    /**
     * Found under ViewIds.tags_flexbox; the element with that ID must be a FlexboxLayout or the
     * assignment in bind throws ClassCastException.
     */
    public final FlexboxLayout flexboxTags;

    /**
     * Found under ViewIds.tag_text; shapeTagTwo is a separate view found much later under
     * ViewIds.second_tag_text.
     */
    public final ShapeTextView shapeTag;

    /**
     * linearMedia and textMedia come from media_layout and media_text, checked consecutively as
     * the twelfth and thirteenth lookups.
     */
    public final LinearLayout linearMedia;

    public final TextView textMedia;

    /**
     * The three RecyclerView fields map to first_list, second_list and third_list, in that order;
     * bind attaches no adapter or layout manager to any of them.
     */
    public final RecyclerView recyclerOne;

    /**
     * Found under ViewIds.first_layout, checked directly after recyclerOne and before the four
     * numbered text views.
     */
    public final LinearLayout linearOne;

    /**
     * textOne to textFour are looked up consecutively under first_text through fourth_text;
     * textFive and textSix come later in the chain under fifth_text and sixth_text.
     */
    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    /**
     * Found under ViewIds.banner_indicator as the twentieth lookup, sixteen steps after banner.
     */
    public final RoundLinesIndicator indicator;

    /**
     * appCompatImage and appTextView come from compat_image and compat_text, which sit far apart
     * in the lookup order, the twenty-first and thirty-fourth checks.
     */
    public final AppCompatImageView appCompatImage;

    /**
     * Found under ViewIds.level_view; its type is a project view class, so the layout element with
     * that ID must be a LevelView.
     */
    public final LevelView levelView;

    /**
     * Found under ViewIds.svga_view; bind only stores the reference and loads nothing into it.
     */
    public final SVGAImageView svgaView;

    /**
     * Found under ViewIds.overlay_frame, the twenty-fourth lookup, between svgaView and
     * recyclerTwo.
     */
    public final FrameLayout frameOverlay;

    public final RecyclerView recyclerTwo;

    /**
     * Found under ViewIds.fifth_text, checked after recyclerTwo rather than next to textOne to
     * textFour.
     */
    public final TextView textFive;

    public final ShapeTextView shapeTagTwo;

    /**
     * imageOne to imageThree map to first_image, second_image and third_image, checked in that
     * order after shapeTagTwo.
     */
    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    /**
     * Found under ViewIds.sixth_text, checked between imageThree and recyclerThree.
     */
    public final TextView textSix;

    public final RecyclerView recyclerThree;

    /**
     * Found under ViewIds.page_title_bar, whereas EditTitleBarBinding looks its CommonTitleBar up
     * under ViewIds.title_bar.
     */
    public final CommonTitleBar titleBar;

    /**
     * Found under ViewIds.compat_text, the second-last lookup of the chained phase.
     */
    public final AppCompatTextView appTextView;

    /**
     * Found under ViewIds.footer_layout, the last view of the chained phase; every field declared
     * after it comes from an R.id lookup with its own throw.
     */
    public final LinearLayout linearFooter;

    /**
     * Found under R.id.guest_lin, the first lookup of the second phase, so its absence is reported
     * only when all 35 chained views were found.
     */
    public final LinearLayout guestLin;

    /**
     * Found under R.id.upload_photo, checked after guestLin.
     */
    public final TextView uploadPhoto;

    /**
     * Holds the TextView found under R.id.user_id; inside bind its local is named idView, because
     * the name id there already holds the int lookup ID.
     */
    public final TextView id;

    /**
     * edit, living, follow and privateChat come from R.id.edit, R.id.living, R.id.follow and
     * R.id.private_chat, checked in that order.
     */
    public final TextView edit;

    public final TextView living;

    public final TextView follow;

    public final TextView privateChat;

    /**
     * Found under R.id.avatar, the second-last lookup; separate from avatarView under
     * ViewIds.avatar_image.
     */
    public final HeadWearAvatarView avatar;

    /**
     * Found under R.id.iv_medal, the last lookup; when only this view is missing, all 43 earlier
     * views were found and are dropped with the exception.
     */
    public final ImageView ivMedal;

    /**
     * Private, so instances come only from bind after every argument has been checked non-null.
     * Argument order must match the call at the end of bind, and because many parameters share a
     * type such as TextView or ImageView, a swapped pair there would still compile.
     */
    private LiveRoomBinding2(ConstraintLayout root,
                             AppBarLayout appBar,
                             HeadWearAvatarView avatarView,
                             Banner banner,
                             TextView textHeader,
                             ConstraintLayout contentLayout,
                             ShapeLinearLayout shapeLayout,
                             ImageView imageHeader,
                             LinearLayout linearHeader,
                             TextView textName,
                             FlexboxLayout flexboxTags,
                             ShapeTextView shapeTag,
                             LinearLayout linearMedia,
                             TextView textMedia,
                             RecyclerView recyclerOne,
                             LinearLayout linearOne,
                             TextView textOne,
                             TextView textTwo,
                             TextView textThree,
                             TextView textFour,
                             RoundLinesIndicator indicator,
                             AppCompatImageView appCompatImage,
                             LevelView levelView,
                             SVGAImageView svgaView,
                             FrameLayout frameOverlay,
                             RecyclerView recyclerTwo,
                             TextView textFive,
                             ShapeTextView shapeTagTwo,
                             ImageView imageOne,
                             ImageView imageTwo,
                             ImageView imageThree,
                             TextView textSix,
                             RecyclerView recyclerThree,
                             CommonTitleBar titleBar,
                             AppCompatTextView appTextView,
                             LinearLayout linearFooter,
                             LinearLayout guestLin,
                             TextView uploadPhoto,
                             TextView id,
                             TextView edit,
                             TextView living,
                             TextView follow,
                             TextView privateChat,
                             HeadWearAvatarView avatar,
                             ImageView ivMedal) {
        this.root = root;
        this.appBar = appBar;
        this.avatarView = avatarView;
        this.banner = banner;
        this.textHeader = textHeader;
        this.contentLayout = contentLayout;
        this.shapeLayout = shapeLayout;
        this.imageHeader = imageHeader;
        this.linearHeader = linearHeader;
        this.textName = textName;
        this.flexboxTags = flexboxTags;
        this.shapeTag = shapeTag;
        this.linearMedia = linearMedia;
        this.textMedia = textMedia;
        this.recyclerOne = recyclerOne;
        this.linearOne = linearOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.indicator = indicator;
        this.appCompatImage = appCompatImage;
        this.levelView = levelView;
        this.svgaView = svgaView;
        this.frameOverlay = frameOverlay;
        this.recyclerTwo = recyclerTwo;
        this.textFive = textFive;
        this.shapeTagTwo = shapeTagTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.textSix = textSix;
        this.recyclerThree = recyclerThree;
        this.titleBar = titleBar;
        this.appTextView = appTextView;
        this.linearFooter = linearFooter;
        this.guestLin = guestLin;
        this.uploadPhoto = uploadPhoto;
        this.id = id;
        this.edit = edit;
        this.living = living;
        this.follow = follow;
        this.privateChat = privateChat;
        this.avatar = avatar;
        this.ivMedal = ivMedal;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Uses no parent, so the root gets no layout params from a container and nothing is attached;
     * the caller adds getRoot to a hierarchy itself.
     */
    public static LiveRoomBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LiveRoomBinding2 inflate(LayoutInflater inflater,
                                           ViewGroup parent,
                                           boolean attachToParent) {
        // The layout ID comes from R.layout here, while the chained view IDs come from ViewIds;
        // passing parent with false lets the inflater derive layout params from parent without
        // attaching.
        View view = inflater.inflate(R.layout.live_room_2, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException; the view is attached before bind runs, so a failing bind leaves it
        // already added to parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks IDs in a fixed order and stops at the first missing one, so a layout missing several
     * views reports only the earliest in this sequence.
     */
    public static LiveRoomBinding2 bind(View rootView) {
        // id is reassigned just before each chained lookup, so when a check fails and control
        // drops to the throw at the end, id still holds the ID not found; for example, with banner
        // missing, appBar and avatarView succeed, id is ViewIds.banner, and the message names
        // banner.
        int id = ViewIds.app_bar;
        // findChildViewById searches the root's children and their subtrees and returns null when
        // no view has the ID; its result is cast to the declared type, so a view of the wrong
        // class throws ClassCastException rather than returning null.
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ViewIds.avatar_image;
            HeadWearAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView != null) {
                id = ViewIds.banner;
                Banner banner = ViewBindings.findChildViewById(rootView, id);
                if (banner != null) {
                    id = ViewIds.header_text;
                    TextView textHeader = ViewBindings.findChildViewById(rootView, id);
                    if (textHeader != null) {
                        // ViewIds.content is also used by EditTitleBarBinding for a ShapeEditText;
                        // each layout decides the element type, and here it must be a
                        // ConstraintLayout.
                        id = ViewIds.content;
                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            id = ViewIds.shape_layout;
                            ShapeLinearLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
                            if (shapeLayout != null) {
                                id = ViewIds.header_image;
                                ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
                                if (imageHeader != null) {
                                    id = ViewIds.header_layout;
                                    LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
                                    if (linearHeader != null) {
                                        id = ViewIds.name_text;
                                        TextView textName = ViewBindings.findChildViewById(rootView, id);
                                        if (textName != null) {
                                            id = ViewIds.tags_flexbox;
                                            FlexboxLayout flexboxTags = ViewBindings.findChildViewById(rootView, id);
                                            if (flexboxTags != null) {
                                                id = ViewIds.tag_text;
                                                ShapeTextView shapeTag = ViewBindings.findChildViewById(rootView, id);
                                                if (shapeTag != null) {
                                                    id = ViewIds.media_layout;
                                                    LinearLayout linearMedia = ViewBindings.findChildViewById(rootView, id);
                                                    if (linearMedia != null) {
                                                        id = ViewIds.media_text;
                                                        TextView textMedia = ViewBindings.findChildViewById(rootView, id);
                                                        if (textMedia != null) {
                                                            // From here the chain reaches fourteen levels deep;
                                                            // a new chained lookup must set id before calling
                                                            // findChildViewById, or a failure would be reported
                                                            // under the previous ID.
                                                            id = ViewIds.first_list;
                                                            RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
                                                            if (recyclerOne != null) {
                                                                id = ViewIds.first_layout;
                                                                LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
                                                                if (linearOne != null) {
                                                                    id = ViewIds.first_text;
                                                                    TextView textOne = ViewBindings.findChildViewById(rootView, id);
                                                                    if (textOne != null) {
                                                                        id = ViewIds.second_text;
                                                                        TextView textTwo = ViewBindings.findChildViewById(rootView, id);
                                                                        if (textTwo != null) {
                                                                            id = ViewIds.third_text;
                                                                            TextView textThree = ViewBindings.findChildViewById(rootView, id);
                                                                            if (textThree != null) {
                                                                                id = ViewIds.fourth_text;
                                                                                TextView textFour = ViewBindings.findChildViewById(rootView, id);
                                                                                if (textFour != null) {
                                                                                    // With the indicator missing, id holds
                                                                                    // ViewIds.banner_indicator when the checks fall
                                                                                    // through, and the 19 views found before it are
                                                                                    // discarded.
                                                                                    id = ViewIds.banner_indicator;
                                                                                    RoundLinesIndicator indicator = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (indicator != null) {
                                                                                        id = ViewIds.compat_image;
                                                                                        AppCompatImageView appCompatImage = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (appCompatImage != null) {
                                                                                            id = ViewIds.level_view;
                                                                                            LevelView levelView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (levelView != null) {
                                                                                                id = ViewIds.svga_view;
                                                                                                SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (svgaView != null) {
                                                                                                    id = ViewIds.overlay_frame;
                                                                                                    FrameLayout frameOverlay = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (frameOverlay != null) {
                                                                                                        id = ViewIds.second_list;
                                                                                                        RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (recyclerTwo != null) {
                                                                                                            id = ViewIds.fifth_text;
                                                                                                            TextView textFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textFive != null) {
                                                                                                                id = ViewIds.second_tag_text;
                                                                                                                ShapeTextView shapeTagTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (shapeTagTwo != null) {
                                                                                                                    id = ViewIds.first_image;
                                                                                                                    ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (imageOne != null) {
                                                                                                                        id = ViewIds.second_image;
                                                                                                                        ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (imageTwo != null) {
                                                                                                                            id = ViewIds.third_image;
                                                                                                                            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (imageThree != null) {
                                                                                                                                id = ViewIds.sixth_text;
                                                                                                                                TextView textSix = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (textSix != null) {
                                                                                                                                    id = ViewIds.third_list;
                                                                                                                                    RecyclerView recyclerThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (recyclerThree != null) {
                                                                                                                                        // The ID is page_title_bar, not title_bar; the
                                                                                                                                        // layout element must carry this exact ID for the
                                                                                                                                        // titleBar field to bind.
                                                                                                                                        id = ViewIds.page_title_bar;
                                                                                                                                        CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (titleBar != null) {
                                                                                                                                            id = ViewIds.compat_text;
                                                                                                                                            AppCompatTextView appTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (appTextView != null) {
                                                                                                                                                // Last chained lookup; the lookups after it no
                                                                                                                                                // longer update id, so they cannot rely on the
                                                                                                                                                // shared throw.
                                                                                                                                                id = ViewIds.footer_layout;
                                                                                                                                                LinearLayout linearFooter = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (linearFooter != null) {
                                                                                                                                                    // The second phase uses R.id constants and throws
                                                                                                                                                    // inline, resolving the resource name from the same
                                                                                                                                                    // constant it looked up, so the message matches the
                                                                                                                                                    // missing view without touching id.
                                                                                                                                                    LinearLayout guestLin = ViewBindings.findChildViewById(rootView, R.id.guest_lin);
                                                                                                                                                    if (guestLin == null) {
                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.guest_lin)));
                                                                                                                                                    }
                                                                                                                                                    TextView uploadPhoto = ViewBindings.findChildViewById(rootView, R.id.upload_photo);
                                                                                                                                                    if (uploadPhoto == null) {
                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.upload_photo)));
                                                                                                                                                    }
                                                                                                                                                    TextView idView = ViewBindings.findChildViewById(rootView, R.id.user_id);
                                                                                                                                                    if (idView == null) {
                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.user_id)));
                                                                                                                                                    }
                                                                                                                                                    TextView edit = ViewBindings.findChildViewById(rootView, R.id.edit);
                                                                                                                                                    if (edit == null) {
                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit)));
                                                                                                                                                    }
                                                                                                                                                    TextView living = ViewBindings.findChildViewById(rootView, R.id.living);
                                                                                                                                                    if (living == null) {
                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.living)));
                                                                                                                                                    }
                                                                                                                                                    TextView follow = ViewBindings.findChildViewById(rootView, R.id.follow);
                                                                                                                                                    if (follow == null) {
                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.follow)));
                                                                                                                                                    }
                                                                                                                                                    TextView privateChat = ViewBindings.findChildViewById(rootView, R.id.private_chat);
                                                                                                                                                    if (privateChat == null) {
                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.private_chat)));
                                                                                                                                                    }
                                                                                                                                                    HeadWearAvatarView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
                                                                                                                                                    if (avatar == null) {
                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.avatar)));
                                                                                                                                                    }
                                                                                                                                                    ImageView ivMedal = ViewBindings.findChildViewById(rootView, R.id.iv_medal);
                                                                                                                                                    if (ivMedal == null) {
                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_medal)));
                                                                                                                                                    }
                                                                                                                                                    // Reached only after all 44 lookups succeed;
                                                                                                                                                    // arguments follow the constructor's parameter
                                                                                                                                                    // order, with idView filling the slot of the id
                                                                                                                                                    // field.
                                                                                                                                                    return new LiveRoomBinding2((ConstraintLayout) rootView, appBar, avatarView, banner, textHeader, contentLayout, shapeLayout, imageHeader, linearHeader, textName, flexboxTags, shapeTag, linearMedia, textMedia, recyclerOne, linearOne, textOne, textTwo, textThree, textFour, indicator, appCompatImage, levelView, svgaView, frameOverlay, recyclerTwo, textFive, shapeTagTwo, imageOne, imageTwo, imageThree, textSix, recyclerThree, titleBar, appTextView, linearFooter, guestLin, uploadPhoto, idView, edit, living, follow, privateChat, avatar, ivMedal);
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
        // Reached only when a chained check fails, with id holding that lookup's ID;
        // getResourceName returns it in package:type/entry form and throws
        // Resources.NotFoundException instead if the ID is not defined.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view in this method ends in a NullPointerException, whether from the
        // inline throws or this shared one, so callers see one exception type for any absent
        // child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
