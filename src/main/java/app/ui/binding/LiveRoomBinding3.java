/*
 * Holds typed references to 48 descendant views of one layout whose root is a ConstraintLayout,
 * plus that root, so screen code reaches its rows, images, icons, level views, texts, list and
 * three avatar/level/medal groups without repeated tree searches. The inflate overloads build the
 * tree from a layout resource and always hand it to bind, the only caller of the constructor. bind
 * runs 37 lookups through a nested chain that records the current id, then 11 lookups that each
 * throw on their own. As a result, a layout missing any view never yields a partly filled binding.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.welleno.live.model.common.ui.view.LevelView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import android.widget.ImageView;
import com.welleno.live.R;

public final class LiveRoomBinding3 implements ViewBinding {
    /**
     * The layout root, stored privately and returned by getRoot. bind obtains it by casting the
     * view it was given, and findChildViewById skips the view it starts from, so the root is never
     * one of the 48 looked-up views.
     */
    private final ConstraintLayout root;

    /**
     * headerRow and contentLayout are the first two links of the lookup chain in bind. If the
     * layout lacks both, the error names headerRow, because the chain stops at its first miss and
     * never tries contentLayout.
     */
    @NonNull
    public final LinearLayoutCompat headerRow;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The four ShapeableImageView fields are found in the order avatarImage, coverImage,
     * badgeImage, frameImage. Field order, constructor parameter order and lookup order in bind
     * all match, which keeps the long positional constructor call checkable line by line against
     * the declarations.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final ShapeableImageView badgeImage;

    @NonNull
    public final ShapeableImageView frameImage;

    /**
     * icon1 through icon7 come from ViewIds.icon1 through ViewIds.icon7 in ascending order, so if
     * icon3 and icon6 were both absent, bind would report icon3 and never try icon6. Adding an
     * eighth icon means a new field, a new constructor parameter, a new nested lookup and a new
     * constructor argument, all at the same relative position.
     */
    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final AppCompatImageView icon4;

    @NonNull
    public final AppCompatImageView icon5;

    @NonNull
    public final AppCompatImageView icon6;

    @NonNull
    public final AppCompatImageView icon7;

    /**
     * levelView1 to levelView4 are found through ViewIds, while levelOne, levelTwo, levelThree and
     * level further down use R.id references. The two groups fail differently: the first through
     * the shared throw at the end of bind, the second through an immediate throw beside each
     * lookup. Both name the missing id in the message.
     */
    @NonNull
    public final LevelView levelView1;

    @NonNull
    public final LevelView levelView2;

    @NonNull
    public final LevelView levelView3;

    @NonNull
    public final LevelView levelView4;

    /**
     * rowOne, rowTwo and rowThree are held only as containers. Any child inside them that has no
     * field in this class still has to be found by the caller.
     */
    @NonNull
    public final LinearLayoutCompat rowOne;

    @NonNull
    public final LinearLayoutCompat rowTwo;

    @NonNull
    public final LinearLayoutCompat rowThree;

    /**
     * panel is a ConstraintLayout found by its own id, separate from contentLayout and from the
     * root. Because the root is always the cast rootView, a nested ConstraintLayout can never take
     * the place of the root.
     */
    @NonNull
    public final ConstraintLayout panel;

    /**
     * titleText, subtitleText and countText are consecutive links of the chain. Each lookup runs
     * only after the one before it succeeds, so a missing titleText means the other two are never
     * searched; the method throws anyway, so nothing is lost.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView countText;

    /**
     * Found under ViewIds.list; this class sets no adapter or layout manager on it, so callers
     * configure the list after binding.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * divider is typed as a plain View, so whatever view carries ViewIds.divider is accepted.
     * Unlike the typed lookups around it, no narrowing cast can fail for it.
     */
    @NonNull
    public final View divider;

    /**
     * bottomRow and footerRow follow divider. The chain order in bind therefore runs header,
     * images, icons, level views, rows, panel, texts, list, divider, these two rows and then the
     * labels. Inserting a new view means choosing a matching spot in the fields, the constructor,
     * the lookups and the constructor call.
     */
    @NonNull
    public final LinearLayoutCompat bottomRow;

    @NonNull
    public final LinearLayoutCompat footerRow;

    /**
     * label1 to label9 are the last nine links of the ViewIds chain, found in ascending order.
     * Only after label9 is found does bind move on to the views that use R.id references.
     */
    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final AppCompatTextView label3;

    @NonNull
    public final AppCompatTextView label4;

    @NonNull
    public final AppCompatTextView label5;

    @NonNull
    public final AppCompatTextView label6;

    @NonNull
    public final AppCompatTextView label7;

    @NonNull
    public final AppCompatTextView label8;

    @NonNull
    public final AppCompatTextView label9;

    /**
     * The nine fields from ivAvatarOne to ivMedalThree form three groups of ImageView, LevelView,
     * ImageView, each looked up in that order. A layout that has the first group but lacks
     * iv_avatar_second fails with a message naming that id, after ivAvatarOne, levelOne and
     * ivMedalOne were already found.
     */
    @NonNull
    public final ImageView ivAvatarOne;

    @NonNull
    public final LevelView levelOne;

    /**
     * The medal views are plain ImageView, not ShapeableImageView like the four images above.
     * Methods specific to the Material class are therefore not available on these fields without a
     * cast.
     */
    @NonNull
    public final ImageView ivMedalOne;

    @NonNull
    public final ImageView ivAvatarSecond;

    @NonNull
    public final LevelView levelTwo;

    @NonNull
    public final ImageView ivMedalSecond;

    @NonNull
    public final ImageView ivAvatarThree;

    @NonNull
    public final LevelView levelThree;

    @NonNull
    public final ImageView ivMedalThree;

    /**
     * ivAvatar and level are the last two lookups in bind, so they are searched only after the
     * other 46 views are present. level is a LevelView, like levelView1 to levelView4 and levelOne
     * to levelThree, giving eight LevelView fields in all.
     */
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LevelView level;

    /**
     * Private, so instances come only from bind after every lookup succeeded. All 49 parameters
     * are positional and many share a type; for example, nine AppCompatTextView labels sit in a
     * row. Swapping two of them in the call compiles without warning and binds each field to the
     * other's view.
     */
    private LiveRoomBinding3(
        @NonNull ConstraintLayout root,
        @NonNull LinearLayoutCompat headerRow,
        @NonNull ConstraintLayout contentLayout,
        @NonNull ShapeableImageView avatarImage,
        @NonNull ShapeableImageView coverImage,
        @NonNull ShapeableImageView badgeImage,
        @NonNull ShapeableImageView frameImage,
        @NonNull AppCompatImageView icon1,
        @NonNull AppCompatImageView icon2,
        @NonNull AppCompatImageView icon3,
        @NonNull AppCompatImageView icon4,
        @NonNull AppCompatImageView icon5,
        @NonNull AppCompatImageView icon6,
        @NonNull AppCompatImageView icon7,
        @NonNull LevelView levelView1,
        @NonNull LevelView levelView2,
        @NonNull LevelView levelView3,
        @NonNull LevelView levelView4,
        @NonNull LinearLayoutCompat rowOne,
        @NonNull LinearLayoutCompat rowTwo,
        @NonNull LinearLayoutCompat rowThree,
        @NonNull ConstraintLayout panel,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText,
        @NonNull AppCompatTextView countText,
        @NonNull RecyclerView list,
        @NonNull View divider,
        @NonNull LinearLayoutCompat bottomRow,
        @NonNull LinearLayoutCompat footerRow,
        @NonNull AppCompatTextView label1,
        @NonNull AppCompatTextView label2,
        @NonNull AppCompatTextView label3,
        @NonNull AppCompatTextView label4,
        @NonNull AppCompatTextView label5,
        @NonNull AppCompatTextView label6,
        @NonNull AppCompatTextView label7,
        @NonNull AppCompatTextView label8,
        @NonNull AppCompatTextView label9,
        @NonNull ImageView ivAvatarOne,
        @NonNull LevelView levelOne,
        @NonNull ImageView ivMedalOne,
        @NonNull ImageView ivAvatarSecond,
        @NonNull LevelView levelTwo,
        @NonNull ImageView ivMedalSecond,
        @NonNull ImageView ivAvatarThree,
        @NonNull LevelView levelThree,
        @NonNull ImageView ivMedalThree,
        @NonNull ImageView ivAvatar,
        @NonNull LevelView level) {
        // Assignments follow the parameter order one for one. Because every field is final, they
        // must all happen here, and a binding can never later be pointed at different views.
        this.root = root;
        this.headerRow = headerRow;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.frameImage = frameImage;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.levelView1 = levelView1;
        this.levelView2 = levelView2;
        this.levelView3 = levelView3;
        this.levelView4 = levelView4;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.panel = panel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.list = list;
        this.divider = divider;
        this.bottomRow = bottomRow;
        this.footerRow = footerRow;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.ivAvatarOne = ivAvatarOne;
        this.levelOne = levelOne;
        this.ivMedalOne = ivMedalOne;
        this.ivAvatarSecond = ivAvatarSecond;
        this.levelTwo = levelTwo;
        this.ivMedalSecond = ivMedalSecond;
        this.ivAvatarThree = ivAvatarThree;
        this.levelThree = levelThree;
        this.ivMedalThree = ivMedalThree;
        this.ivAvatar = ivAvatar;
        this.level = level;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
     * methods on the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Overload for callers with no container at hand. It delegates to the three-argument form with
     * a null parent and false, so both overloads share one inflation path and one bind.
     */
    @NonNull
    public static LiveRoomBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are ignored, and the view gets whatever
        // params its later container supplies when the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent generate layout params
        // from the root's layout attributes, while the return value stays the layout root. Passing
        // true would return parent instead, and bind would then receive parent as its root.
        View root = inflater.inflate(ResourceIdsOne.liveRoomLayout, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly. The view is attached before bind runs, so a failed lookup throws with the view
        // already added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root whether or not it was attached, so the binding's root is
        // always the inflated view and never parent.
        return bind(root);
    }

    /**
     * Works on any view whose own class is ConstraintLayout and whose subtree carries all 48 ids,
     * not only on views made by inflate. Each call searches the tree again and returns a new
     * binding.
     */
    @NonNull
    public static LiveRoomBinding3 bind(@NonNull View rootView) {
        // id is reassigned before every chained lookup and read only by the throw at the end. That
        // is how one throw can name whichever of the first 37 views was missing.
        int id;
        // The chain starts here. Each later lookup sits one level deeper and runs only if every
        // earlier one returned non-null.
        id = ViewIds.headerRow;
        LinearLayoutCompat headerRow = ViewBindings.findChildViewById(rootView, id);
        // A null result means no descendant carries that id, or the only match is the root itself,
        // which findChildViewById skips. Either way, control falls to the shared throw after the
        // whole nested block.
        if (headerRow != null) {
            id = ViewIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = ViewIds.avatarImage;
                ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                if (avatarImage != null) {
                    id = ViewIds.coverImage;
                    ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
                    if (coverImage != null) {
                        id = ViewIds.badgeImage;
                        ShapeableImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                        if (badgeImage != null) {
                            id = ViewIds.frameImage;
                            ShapeableImageView frameImage = ViewBindings.findChildViewById(rootView, id);
                            if (frameImage != null) {
                                // Each icon lookup keeps the same three steps: record the id,
                                // search, test for null. The id must be set before the search; set
                                // after it, a failure would report the previous view's id.
                                id = ViewIds.icon1;
                                AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
                                if (icon1 != null) {
                                    id = ViewIds.icon2;
                                    AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
                                    if (icon2 != null) {
                                        id = ViewIds.icon3;
                                        AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
                                        if (icon3 != null) {
                                            id = ViewIds.icon4;
                                            AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
                                            if (icon4 != null) {
                                                id = ViewIds.icon5;
                                                AppCompatImageView icon5 = ViewBindings.findChildViewById(rootView, id);
                                                if (icon5 != null) {
                                                    id = ViewIds.icon6;
                                                    AppCompatImageView icon6 = ViewBindings.findChildViewById(rootView, id);
                                                    if (icon6 != null) {
                                                        id = ViewIds.icon7;
                                                        AppCompatImageView icon7 = ViewBindings.findChildViewById(rootView, id);
                                                        if (icon7 != null) {
                                                            // levelView1 to levelView4 come after all seven
                                                            // icons. A missing icon therefore hides a missing
                                                            // level view in the message, and a layout with
                                                            // several gaps shows one missing id per run.
                                                            id = ViewIds.levelView1;
                                                            LevelView levelView1 = ViewBindings.findChildViewById(rootView, id);
                                                            if (levelView1 != null) {
                                                                id = ViewIds.levelView2;
                                                                LevelView levelView2 = ViewBindings.findChildViewById(rootView, id);
                                                                if (levelView2 != null) {
                                                                    id = ViewIds.levelView3;
                                                                    LevelView levelView3 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (levelView3 != null) {
                                                                        id = ViewIds.levelView4;
                                                                        LevelView levelView4 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (levelView4 != null) {
                                                                            // A rowOne miss is reported only when the seventeen
                                                                            // views from headerRow through levelView4 were all
                                                                            // found first.
                                                                            id = ViewIds.rowOne;
                                                                            LinearLayoutCompat rowOne = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rowOne != null) {
                                                                                id = ViewIds.rowTwo;
                                                                                LinearLayoutCompat rowTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                if (rowTwo != null) {
                                                                                    id = ViewIds.rowThree;
                                                                                    LinearLayoutCompat rowThree = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rowThree != null) {
                                                                                        id = ViewIds.panel;
                                                                                        ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
                                                                                        // If panel's id were on a view of another class, the
                                                                                        // assignment to this typed local would fail with
                                                                                        // ClassCastException rather than with the
                                                                                        // missing-view message.
                                                                                        if (panel != null) {
                                                                                            id = ViewIds.titleText;
                                                                                            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (titleText != null) {
                                                                                                id = ViewIds.subtitleText;
                                                                                                AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (subtitleText != null) {
                                                                                                    // countText is the 24th chained lookup. Counting the
                                                                                                    // list, the divider, the two rows and the nine
                                                                                                    // labels after it, 13 chained lookups remain before
                                                                                                    // the R.id checks begin.
                                                                                                    id = ViewIds.countText;
                                                                                                    AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (countText != null) {
                                                                                                        // Uses ViewIds.list. The list field in
                                                                                                        // RefreshListBinding5 is found under
                                                                                                        // ViewIds.contentList instead, so the two bindings
                                                                                                        // do not share this id even though their fields
                                                                                                        // share a name.
                                                                                                        id = ViewIds.list;
                                                                                                        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (list != null) {
                                                                                                            id = ViewIds.divider;
                                                                                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (divider != null) {
                                                                                                                id = ViewIds.bottomRow;
                                                                                                                LinearLayoutCompat bottomRow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (bottomRow != null) {
                                                                                                                    id = ViewIds.footerRow;
                                                                                                                    LinearLayoutCompat footerRow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (footerRow != null) {
                                                                                                                        id = ViewIds.label1;
                                                                                                                        AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (label1 != null) {
                                                                                                                            id = ViewIds.label2;
                                                                                                                            AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (label2 != null) {
                                                                                                                                id = ViewIds.label3;
                                                                                                                                AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (label3 != null) {
                                                                                                                                    id = ViewIds.label4;
                                                                                                                                    AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (label4 != null) {
                                                                                                                                        id = ViewIds.label5;
                                                                                                                                        AppCompatTextView label5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (label5 != null) {
                                                                                                                                            id = ViewIds.label6;
                                                                                                                                            AppCompatTextView label6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (label6 != null) {
                                                                                                                                                id = ViewIds.label7;
                                                                                                                                                AppCompatTextView label7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (label7 != null) {
                                                                                                                                                    id = ViewIds.label8;
                                                                                                                                                    AppCompatTextView label8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (label8 != null) {
                                                                                                                                                        id = ViewIds.label9;
                                                                                                                                                        AppCompatTextView label9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        // label9 is the last link of the chain. Past this
                                                                                                                                                        // point id is no longer updated, so the shared throw
                                                                                                                                                        // at the end can only report one of the first 37
                                                                                                                                                        // views.
                                                                                                                                                        if (label9 != null) {
                                                                                                                                                            // From here each view is fetched by an R.id
                                                                                                                                                            // reference and checked at once, throwing with that
                                                                                                                                                            // id's resource name. These checks are sequential
                                                                                                                                                            // rather than nested, so the first absent one among
                                                                                                                                                            // the remaining 11 decides the message.
                                                                                                                                                            ImageView ivAvatarOne = ViewBindings.findChildViewById(rootView, R.id.iv_avatar_one);
                                                                                                                                                            if (ivAvatarOne == null) {
                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_avatar_one)));
                                                                                                                                                            }
                                                                                                                                                            LevelView levelOne = ViewBindings.findChildViewById(rootView, R.id.level_one);
                                                                                                                                                            if (levelOne == null) {
                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.level_one)));
                                                                                                                                                            }
                                                                                                                                                            ImageView ivMedalOne = ViewBindings.findChildViewById(rootView, R.id.iv_medal_one);
                                                                                                                                                            if (ivMedalOne == null) {
                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_medal_one)));
                                                                                                                                                            }
                                                                                                                                                            ImageView ivAvatarSecond = ViewBindings.findChildViewById(rootView, R.id.iv_avatar_second);
                                                                                                                                                            if (ivAvatarSecond == null) {
                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_avatar_second)));
                                                                                                                                                            }
                                                                                                                                                            // For instance, a layout holding every view except
                                                                                                                                                            // level_two and iv_avatar produces a message naming
                                                                                                                                                            // level_two, because that check comes earlier.
                                                                                                                                                            LevelView levelTwo = ViewBindings.findChildViewById(rootView, R.id.level_two);
                                                                                                                                                            if (levelTwo == null) {
                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.level_two)));
                                                                                                                                                            }
                                                                                                                                                            ImageView ivMedalSecond = ViewBindings.findChildViewById(rootView, R.id.iv_medal_second);
                                                                                                                                                            if (ivMedalSecond == null) {
                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_medal_second)));
                                                                                                                                                            }
                                                                                                                                                            ImageView ivAvatarThree = ViewBindings.findChildViewById(rootView, R.id.iv_avatar_three);
                                                                                                                                                            if (ivAvatarThree == null) {
                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_avatar_three)));
                                                                                                                                                            }
                                                                                                                                                            // levelThree sits in the middle of the third group.
                                                                                                                                                            // The medal ImageView after it is the ninth and last
                                                                                                                                                            // view of the three groups.
                                                                                                                                                            LevelView levelThree = ViewBindings.findChildViewById(rootView, R.id.level_three);
                                                                                                                                                            if (levelThree == null) {
                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.level_three)));
                                                                                                                                                            }
                                                                                                                                                            ImageView ivMedalThree = ViewBindings.findChildViewById(rootView, R.id.iv_medal_three);
                                                                                                                                                            if (ivMedalThree == null) {
                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_medal_three)));
                                                                                                                                                            }
                                                                                                                                                            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
                                                                                                                                                            if (ivAvatar == null) {
                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_avatar)));
                                                                                                                                                            }
                                                                                                                                                            // level is the final check. Once it passes, each of
                                                                                                                                                            // the 48 locals is known to be non-null, which the
                                                                                                                                                            // @NonNull annotations on the fields rely on.
                                                                                                                                                            LevelView level = ViewBindings.findChildViewById(rootView, R.id.level);
                                                                                                                                                            if (level == null) {
                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.level)));
                                                                                                                                                            }
                                                                                                                                                            // The root cast happens only now, after all 48
                                                                                                                                                            // lookups. A root that is not a ConstraintLayout
                                                                                                                                                            // therefore fails with ClassCastException instead of
                                                                                                                                                            // the missing-view message, even when every
                                                                                                                                                            // descendant is present.
                                                                                                                                                            return new LiveRoomBinding3(
                                                                                                                                                                    (ConstraintLayout) rootView,
                                                                                                                                                                    headerRow,
                                                                                                                                                                    contentLayout,
                                                                                                                                                                    avatarImage,
                                                                                                                                                                    coverImage,
                                                                                                                                                                    badgeImage,
                                                                                                                                                                    frameImage,
                                                                                                                                                                    icon1,
                                                                                                                                                                    icon2,
                                                                                                                                                                    icon3,
                                                                                                                                                                    icon4,
                                                                                                                                                                    icon5,
                                                                                                                                                                    icon6,
                                                                                                                                                                    icon7,
                                                                                                                                                                    levelView1,
                                                                                                                                                                    levelView2,
                                                                                                                                                                    levelView3,
                                                                                                                                                                    levelView4,
                                                                                                                                                                    rowOne,
                                                                                                                                                                    rowTwo,
                                                                                                                                                                    rowThree,
                                                                                                                                                                    panel,
                                                                                                                                                                    titleText,
                                                                                                                                                                    subtitleText,
                                                                                                                                                                    countText,
                                                                                                                                                                    list,
                                                                                                                                                                    divider,
                                                                                                                                                                    bottomRow,
                                                                                                                                                                    footerRow,
                                                                                                                                                                    label1,
                                                                                                                                                                    label2,
                                                                                                                                                                    label3,
                                                                                                                                                                    label4,
                                                                                                                                                                    label5,
                                                                                                                                                                    label6,
                                                                                                                                                                    label7,
                                                                                                                                                                    label8,
                                                                                                                                                                    label9,
                                                                                                                                                                    ivAvatarOne,
                                                                                                                                                                    levelOne,
                                                                                                                                                                    ivMedalOne,
                                                                                                                                                                    ivAvatarSecond,
                                                                                                                                                                    levelTwo,
                                                                                                                                                                    ivMedalSecond,
                                                                                                                                                                    ivAvatarThree,
                                                                                                                                                                    levelThree,
                                                                                                                                                                    ivMedalThree,
                                                                                                                                                                    ivAvatar,
                                                                                                                                                                    level
                                                                                                                                                            );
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
        }
        // Reached only when one of the 37 chained lookups returned null. getResourceName turns the
        // numeric id into its full resource name, in the form package:type/entry, so the message
        // identifies the view by name.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
