/*
 * Lets callers read a layout id from this class instead of from R.layout. Every field is a static
 * final int copied from R.layout, and the class has no instances and no behaviour beyond these
 * constants.
 */
package app.resources;

import com.welleno.live.R;

/** Layouts the code reads through LayoutIds: each is R.layout of the name in lower snake case. */
public final class LayoutIds {

    /**
     * A one-word name is the file name itself: avatar maps to R.layout.avatar.
     */
    public static final int avatar = R.layout.avatar;
    /**
     * A camelCase name splits at each capital into lower-case words joined by underscores:
     * avatarListItem becomes avatar_list_item.
     */
    public static final int avatarListItem = R.layout.avatar_list_item;
    /**
     * A name already in snake case, such as avatar_button, equals the resource name unchanged, so
     * both naming styles sit side by side here.
     */
    public static final int avatar_button = R.layout.avatar_button;
    public static final int buttonBar = R.layout.button_bar;
    public static final int buttonRow = R.layout.button_row;
    public static final int chatPhotoItem = R.layout.chat_photo_item;
    public static final int circle_progress = R.layout.circle_progress;
    public static final int constraintPanel = R.layout.constraint_panel;
    public static final int container = R.layout.container;
    public static final int cover_button = R.layout.cover_button;
    public static final int detailPage = R.layout.detail_page;
    public static final int dividerText = R.layout.divider_text;
    public static final int doubleBanner = R.layout.double_banner;
    public static final int editForm = R.layout.edit_form;
    public static final int edit_title_bar = R.layout.edit_title_bar;
    public static final int empty_layout = R.layout.empty_layout;
    public static final int flow_layout = R.layout.flow_layout;
    public static final int form = R.layout.form;
    public static final int frameList = R.layout.frame_list;
    public static final int frameRecycler = R.layout.frame_recycler;
    public static final int frameText = R.layout.frame_text;
    public static final int frame_container = R.layout.frame_container;
    public static final int iconText = R.layout.icon_text;
    public static final int imageCard = R.layout.image_card;
    public static final int imageItem = R.layout.image_item;
    public static final int imageTabPager = R.layout.image_tab_pager;
    public static final int imageTextItem = R.layout.image_text_item;
    public static final int imageTextRow = R.layout.image_text_row;
    /**
     * Fields are in ASCII order of name, and a capital sorts before an underscore, so
     * imageTitleBar comes before image_text.
     */
    public static final int imageTitleBar = R.layout.image_title_bar;
    public static final int image_text = R.layout.image_text;
    public static final int input_form = R.layout.input_form;
    public static final int itemMission = R.layout.item_mission;
    public static final int itemReward = R.layout.item_reward;
    public static final int itemSignTask = R.layout.item_sign_task;
    public static final int itemWeeklyMission = R.layout.item_weekly_mission;
    public static final int levelItem = R.layout.level_item;
    public static final int levelRow = R.layout.level_row;
    public static final int list_page = R.layout.list_page;
    public static final int live_room = R.layout.live_room;
    public static final int messageItem = R.layout.message_item;
    public static final int pagerList = R.layout.pager_list;
    public static final int profile = R.layout.profile;
    public static final int profileCard = R.layout.profile_card;
    public static final int recyclerTitleBar = R.layout.recycler_title_bar;
    public static final int refresh_list = R.layout.refresh_list;
    public static final int scrollContent = R.layout.scroll_content;
    public static final int scrollList = R.layout.scroll_list;
    public static final int scroll_text = R.layout.scroll_text;
    public static final int shapeButton = R.layout.shape_button;
    /**
     * The same ordering puts shapeButton before shape_constraint, and shape_image before
     * shapedAvatarItem, since an underscore sorts before a lower-case d.
     */
    public static final int shape_constraint = R.layout.shape_constraint;
    public static final int shape_image = R.layout.shape_image;
    public static final int shapedAvatarItem = R.layout.shaped_avatar_item;
    public static final int singleText = R.layout.single_text;
    public static final int singleTextRow = R.layout.single_text_row;
    /**
     * svgaAnimation maps to svga_animation, with the lower-case prefix kept as one word.
     */
    public static final int svgaAnimation = R.layout.svga_animation;
    public static final int tabPager = R.layout.tab_pager;
    public static final int textWithView = R.layout.text_with_view;
    public static final int threeText = R.layout.three_text;
    public static final int titleBar = R.layout.title_bar;
    public static final int titleBarLayout = R.layout.title_bar_layout;
    public static final int titleBarRecycler = R.layout.title_bar_recycler;
    public static final int titleList = R.layout.title_list;
    public static final int twoIconText = R.layout.two_icon_text;
    public static final int userProfile = R.layout.user_profile;
    /**
     * These ids come from the resource build, so an id stored outside the running app may name a
     * different layout after a rebuild.
     */
    public static final int viewPagerContainer = R.layout.view_pager_container;

    /**
     * Private and never called, so LayoutIds cannot be instantiated and only carries its
     * constants.
     */
    private LayoutIds() {
    }
}
