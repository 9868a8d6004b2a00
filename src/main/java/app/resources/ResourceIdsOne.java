/*
 * Holds Android resource ids as int constants, in two groups. In the first group, each field's
 * name is an id in hexadecimal and its value is that same id written as a decimal literal. In the
 * second group, each field copies a generated R.layout entry. Nothing here runs any logic, and no
 * field reads another field of this class, so declaration order has no effect on any value.
 * Callers read the fields directly: the literal group stays fixed in source, while the named group
 * takes whatever value the build assigns to R.
 */
package app.resources;

import com.welleno.live.R;

/**
 *  Android resource ids, named after their hexadecimal value.
 */
public final class ResourceIdsOne {

    /**
     * The decimal literal is the hex in the name read as a number. 0x7f0d0037 is 0x7f0d0000 plus
     * 0x37, which is 2131558400 plus 55, giving 2131558455. To add an id, convert its hex the same
     * way and keep the name and the value in step, because nothing in this class checks that they
     * agree.
     */
    public static final int id7f0d0037 = 2131558455;
    /**
     * The last four hex digits of the name are an offset from the shared base 2131558400. Here
     * 0xa1 is 10*16 + 1 = 161, so the value is 2131558400 + 161 = 2131558561. Every name in this
     * block starts with 7f0d, so only those last four digits vary from field to field.
     */
    public static final int id7f0d00a1 = 2131558561;
    public static final int id7f0d00de = 2131558622;
    /**
     * Offsets above 0xff carry into the third hex digit. 0x184 is 1*256 + 8*16 + 4 = 388, so
     * 2131558400 + 388 = 2131558788, which matches the literal.
     */
    public static final int id7f0d0184 = 2131558788;
    /**
     * Neighbouring lines are not neighbouring ids. This row continues four separate runs (0039,
     * 00a3, 00df, 0185) from the row above, so when you look up or add an id, search by name
     * rather than by position.
     */
    public static final int id7f0d0039 = 2131558457;
    public static final int id7f0d00a3 = 2131558563;
    public static final int id7f0d00df = 2131558623;
    public static final int id7f0d0185 = 2131558789;
    public static final int id7f0d003a = 2131558458;
    public static final int id7f0d00a5 = 2131558565;
    public static final int id7f0d00e0 = 2131558624;
    public static final int id7f0d0186 = 2131558790;
    public static final int id7f0d003b = 2131558459;
    public static final int id7f0d00a6 = 2131558566;
    public static final int id7f0d00e1 = 2131558625;
    public static final int id7f0d0187 = 2131558791;
    public static final int id7f0d003c = 2131558460;
    public static final int id7f0d00a7 = 2131558567;
    public static final int id7f0d00e2 = 2131558626;
    public static final int id7f0d0188 = 2131558792;
    public static final int id7f0d003d = 2131558461;
    public static final int id7f0d00a8 = 2131558568;
    public static final int id7f0d00e3 = 2131558627;
    public static final int id7f0d0189 = 2131558793;
    public static final int id7f0d003e = 2131558462;
    public static final int id7f0d00a9 = 2131558569;
    public static final int id7f0d00e4 = 2131558628;
    public static final int id7f0d018a = 2131558794;
    public static final int id7f0d003f = 2131558463;
    public static final int id7f0d00aa = 2131558570;
    public static final int id7f0d00e5 = 2131558629;
    public static final int id7f0d018b = 2131558795;
    /**
     * The top byte of every id here is 0x7f, which is below 0x80. The values therefore stay
     * positive and below Integer.MAX_VALUE (2147483647), so no literal needs a long suffix or a
     * negative two's-complement form.
     */
    public static final int id7f0d0040 = 2131558464;
    public static final int id7f0d00ab = 2131558571;
    public static final int id7f0d00e6 = 2131558630;
    public static final int id7f0d018c = 2131558796;
    public static final int id7f0d0041 = 2131558465;
    public static final int id7f0d00ac = 2131558572;
    /**
     * A static final int initialised from a literal is a compile-time constant, and Java copies
     * its value into each calling class. A changed literal therefore reaches a caller only after
     * that caller is recompiled.
     */
    public static final int id7f0d00e8 = 2131558632;
    public static final int id7f0d018d = 2131558797;
    public static final int id7f0d0042 = 2131558466;
    public static final int id7f0d00ad = 2131558573;
    public static final int id7f0d00e9 = 2131558633;
    public static final int id7f0d018e = 2131558798;
    public static final int id7f0d0043 = 2131558467;
    public static final int id7f0d00b1 = 2131558577;
    public static final int id7f0d00ea = 2131558634;
    public static final int id7f0d018f = 2131558799;
    public static final int id7f0d0044 = 2131558468;
    public static final int id7f0d00b2 = 2131558578;
    public static final int id7f0d00eb = 2131558635;
    /**
     * A larger offset works the same way: 0x192 is 1*256 + 9*16 + 2 = 402, and 2131558400 + 402 =
     * 2131558802.
     */
    public static final int id7f0d0192 = 2131558802;
    public static final int id7f0d0045 = 2131558469;
    public static final int id7f0d00b3 = 2131558579;
    public static final int id7f0d00ec = 2131558636;
    public static final int id7f0d0193 = 2131558803;
    /**
     * Offsets need not be consecutive; this block jumps from 0x45 to 0x5a. 0x5a is 5*16 + 10 = 90,
     * so the value is 2131558490.
     */
    public static final int id7f0d005a = 2131558490;
    public static final int id7f0d00b4 = 2131558580;
    public static final int id7f0d00ed = 2131558637;
    public static final int id7f0d0194 = 2131558804;
    public static final int id7f0d005b = 2131558491;
    public static final int id7f0d00b5 = 2131558581;
    public static final int id7f0d00ee = 2131558638;
    public static final int id7f0d0195 = 2131558805;
    public static final int id7f0d005c = 2131558492;
    public static final int id7f0d00b6 = 2131558582;
    public static final int id7f0d00ef = 2131558639;
    /**
     * 0x196 is 1*256 + 9*16 + 6 = 406, which gives 2131558806, the largest value in this block.
     */
    public static final int id7f0d0196 = 2131558806;
    public static final int id7f0d005e = 2131558494;
    public static final int id7f0d00b7 = 2131558583;
    public static final int id7f0d00f0 = 2131558640;
    /**
     * Because these literals are compile-time constants, they can serve as case labels in a switch
     * over an int id.
     */
    public static final int id7f0d0062 = 2131558498;
    public static final int id7f0d00b8 = 2131558584;
    public static final int id7f0d00f1 = 2131558641;
    public static final int id7f0d0068 = 2131558504;
    public static final int id7f0d00b9 = 2131558585;
    public static final int id7f0d00f2 = 2131558642;
    public static final int id7f0d006c = 2131558508;
    public static final int id7f0d00ba = 2131558586;
    public static final int id7f0d00f4 = 2131558644;
    public static final int id7f0d0072 = 2131558514;
    public static final int id7f0d00bb = 2131558587;
    public static final int id7f0d00f5 = 2131558645;
    public static final int id7f0d0073 = 2131558515;
    public static final int id7f0d00bc = 2131558588;
    public static final int id7f0d00f6 = 2131558646;
    public static final int id7f0d0074 = 2131558516;
    public static final int id7f0d00bd = 2131558589;
    public static final int id7f0d00f7 = 2131558647;
    public static final int id7f0d0075 = 2131558517;
    public static final int id7f0d00be = 2131558590;
    public static final int id7f0d00f8 = 2131558648;
    public static final int id7f0d0076 = 2131558518;
    public static final int id7f0d00bf = 2131558591;
    public static final int id7f0d00f9 = 2131558649;
    /**
     * 0x1c is 28, so this value is 2131558428, the smallest in the block. It is declared well into
     * the list rather than first, which shows that the declarations are not sorted by id.
     */
    public static final int id7f0d001c = 2131558428;
    public static final int id7f0d0077 = 2131558519;
    public static final int id7f0d00c0 = 2131558592;
    public static final int id7f0d00fa = 2131558650;
    public static final int id7f0d001d = 2131558429;
    public static final int id7f0d0078 = 2131558520;
    public static final int id7f0d00c1 = 2131558593;
    public static final int id7f0d00fb = 2131558651;
    public static final int id7f0d001e = 2131558430;
    public static final int id7f0d007a = 2131558522;
    public static final int id7f0d00c2 = 2131558594;
    public static final int id7f0d00fd = 2131558653;
    public static final int id7f0d001f = 2131558431;
    public static final int id7f0d007b = 2131558523;
    public static final int id7f0d00c3 = 2131558595;
    public static final int id7f0d00fe = 2131558654;
    public static final int id7f0d0020 = 2131558432;
    public static final int id7f0d007c = 2131558524;
    public static final int id7f0d00c4 = 2131558596;
    public static final int id7f0d00ff = 2131558655;
    public static final int id7f0d0021 = 2131558433;
    public static final int id7f0d007d = 2131558525;
    public static final int id7f0d00c5 = 2131558597;
    /**
     * 0x100 is 256, so the value is 2131558656. Stepping past 0xff carries into the next hex digit
     * without touching the 7f0d prefix.
     */
    public static final int id7f0d0100 = 2131558656;
    public static final int id7f0d0022 = 2131558434;
    public static final int id7f0d007e = 2131558526;
    public static final int id7f0d00c6 = 2131558598;
    public static final int id7f0d0101 = 2131558657;
    public static final int id7f0d0023 = 2131558435;
    public static final int id7f0d007f = 2131558527;
    public static final int id7f0d00c7 = 2131558599;
    public static final int id7f0d0102 = 2131558658;
    public static final int id7f0d0024 = 2131558436;
    public static final int id7f0d0080 = 2131558528;
    public static final int id7f0d00c8 = 2131558600;
    public static final int id7f0d0104 = 2131558660;
    public static final int id7f0d0025 = 2131558437;
    public static final int id7f0d0081 = 2131558529;
    public static final int id7f0d00c9 = 2131558601;
    public static final int id7f0d0106 = 2131558662;
    public static final int id7f0d0026 = 2131558438;
    public static final int id7f0d0082 = 2131558530;
    public static final int id7f0d00ca = 2131558602;
    public static final int id7f0d0107 = 2131558663;
    public static final int id7f0d0027 = 2131558439;
    public static final int id7f0d0083 = 2131558531;
    public static final int id7f0d00cb = 2131558603;
    /**
     * 0x116 is 1*256 + 16 + 6 = 278, which gives 2131558678.
     */
    public static final int id7f0d0116 = 2131558678;
    public static final int id7f0d0028 = 2131558440;
    public static final int id7f0d0087 = 2131558535;
    public static final int id7f0d00cc = 2131558604;
    public static final int id7f0d0143 = 2131558723;
    public static final int id7f0d0029 = 2131558441;
    public static final int id7f0d0088 = 2131558536;
    public static final int id7f0d00cd = 2131558605;
    public static final int id7f0d0144 = 2131558724;
    public static final int id7f0d002a = 2131558442;
    public static final int id7f0d0089 = 2131558537;
    public static final int id7f0d00ce = 2131558606;
    /**
     * 0x15b and 0x15c differ by one, and so do their values, 2131558747 and 2131558748. A
     * one-digit slip in either the name or the literal still compiles, so check each pair against
     * the other when editing.
     */
    public static final int id7f0d015b = 2131558747;
    public static final int id7f0d002b = 2131558443;
    public static final int id7f0d0095 = 2131558549;
    public static final int id7f0d00cf = 2131558607;
    public static final int id7f0d015c = 2131558748;
    public static final int id7f0d002d = 2131558445;
    public static final int id7f0d0096 = 2131558550;
    public static final int id7f0d00d0 = 2131558608;
    public static final int id7f0d0162 = 2131558754;
    public static final int id7f0d002e = 2131558446;
    public static final int id7f0d0098 = 2131558552;
    public static final int id7f0d00d1 = 2131558609;
    public static final int id7f0d0163 = 2131558755;
    public static final int id7f0d002f = 2131558447;
    public static final int id7f0d0099 = 2131558553;
    public static final int id7f0d00d2 = 2131558610;
    public static final int id7f0d0164 = 2131558756;
    public static final int id7f0d0030 = 2131558448;
    public static final int id7f0d009a = 2131558554;
    public static final int id7f0d00d3 = 2131558611;
    public static final int id7f0d0165 = 2131558757;
    public static final int id7f0d0031 = 2131558449;
    public static final int id7f0d009b = 2131558555;
    public static final int id7f0d00d4 = 2131558612;
    public static final int id7f0d0166 = 2131558758;
    public static final int id7f0d0032 = 2131558450;
    public static final int id7f0d009c = 2131558556;
    public static final int id7f0d00d5 = 2131558613;
    public static final int id7f0d0167 = 2131558759;
    public static final int id7f0d0033 = 2131558451;
    public static final int id7f0d009d = 2131558557;
    public static final int id7f0d00d6 = 2131558614;
    public static final int id7f0d0168 = 2131558760;
    public static final int id7f0d0034 = 2131558452;
    public static final int id7f0d009e = 2131558558;
    /**
     * 0xdb is 13*16 + 11 = 219, which gives 2131558619.
     */
    public static final int id7f0d00db = 2131558619;
    public static final int id7f0d0169 = 2131558761;
    public static final int id7f0d0035 = 2131558453;
    public static final int id7f0d009f = 2131558559;
    public static final int id7f0d00dc = 2131558620;
    public static final int id7f0d0182 = 2131558786;
    public static final int id7f0d0036 = 2131558454;
    public static final int id7f0d00a0 = 2131558560;
    public static final int id7f0d00dd = 2131558621;
    /**
     * This closes the literal block: 0x183 is 387, so 2131558400 + 387 = 2131558787.
     */
    public static final int id7f0d0183 = 2131558787;

    // Named members that callers read (R.layout of the name in lower snake case).
    public static final int ITEM_ANCHOR = R.layout.item_anchor;
    /**
     * This field and the one above it use upper snake case, yet they still resolve to the lower
     * snake case resource. ITEM_ANCHOR reads R.layout.item_anchor and ITEM_RANKING reads
     * R.layout.item_ranking.
     */
    public static final int ITEM_RANKING = R.layout.item_ranking;
    /**
     * Unlike the hex-named fields, these copy whatever value the build assigns to the R entry.
     * They follow changes to the resource table instead of holding a fixed number.
     */
    public static final int LAYOUT_BUTTON_ROW = R.layout.layout_button_row;
    public static final int LAYOUT_NESTED_SCROLL = R.layout.layout_nested_scroll;
    public static final int LAYOUT_ROUND_IMAGE = R.layout.layout_round_image;
    public static final int LAYOUT_SHAPEABLE_IMAGE = R.layout.layout_shapeable_image;
    public static final int LAYOUT_SHAPE_CARD = R.layout.layout_shape_card;
    public static final int LAYOUT_TITLE_BAR_LIST = R.layout.layout_title_bar_list;
    /**
     * A camelCase name splits at each capital into lowercase words joined by underscores, so
     * actionSheet reads R.layout.action_sheet.
     */
    public static final int actionSheet = R.layout.action_sheet;
    public static final int avatarCard = R.layout.avatar_card;
    public static final int avatarInfo = R.layout.avatar_info;
    public static final int badge = R.layout.badge;
    public static final int banner = R.layout.banner;
    public static final int buttonFlowPanel = R.layout.button_flow_panel;
    public static final int buttonIconPanel = R.layout.button_icon_panel;
    public static final int cardImageItem = R.layout.card_image_item;
    public static final int cardLayout = R.layout.card_layout;
    public static final int chatControlLayout = R.layout.chat_control_layout;
    public static final int chatList = R.layout.chat_list;
    /**
     * Example with more words: chatListItemLayout splits into chat, list, item and layout, giving
     * R.layout.chat_list_item_layout.
     */
    public static final int chatListItemLayout = R.layout.chat_list_item_layout;
    public static final int containerLayout = R.layout.container_layout;
    public static final int detailScroll = R.layout.detail_scroll;
    public static final int dialog = R.layout.dialog;
    public static final int dualImageLayout = R.layout.dual_image_layout;
    public static final int dualText = R.layout.dual_text;
    public static final int emptyLayout = R.layout.empty_layout;
    public static final int emptyStateLayout = R.layout.empty_state_layout;
    public static final int floatLike = R.layout.float_like;
    public static final int flowText = R.layout.flow_text;
    /**
     * form, formLayout and formScreen each read their own R entry. Using one in place of another
     * still compiles but selects a different layout.
     */
    public static final int form = R.layout.form;
    public static final int formLayout = R.layout.form_layout;
    public static final int formScreen = R.layout.form_screen;
    public static final int fragmentAnchor = R.layout.fragment_anchor;
    public static final int frame = R.layout.frame;
    public static final int frameGrid = R.layout.frame_grid;
    public static final int frameRoot = R.layout.frame_root;
    public static final int giftEffectItemLayout = R.layout.gift_effect_item_layout;
    public static final int gridItem = R.layout.grid_item;
    public static final int headWearAvatar = R.layout.head_wear_avatar;
    public static final int iconStats = R.layout.icon_stats;
    public static final int iconTextRow = R.layout.icon_text_row;
    /**
     * Digit-free words such as Four stay words: imageFourTextLayout reads
     * R.layout.image_four_text_layout.
     */
    public static final int imageFourTextLayout = R.layout.image_four_text_layout;
    public static final int imageItem = R.layout.image_item;
    public static final int imageLayout = R.layout.image_layout;
    public static final int imageText = R.layout.image_text;
    public static final int itemAvatar = R.layout.item_avatar;
    public static final int itemChannelRecord = R.layout.item_channel_record;
    public static final int itemChatEmoji = R.layout.item_chat_emoji;
    public static final int itemDecorate = R.layout.item_decorate;
    public static final int itemDecorateSelect = R.layout.item_decorate_select;
    public static final int itemFollow = R.layout.item_follow;
    public static final int itemGiftBanner = R.layout.item_gift_banner;
    public static final int itemGiftRecord = R.layout.item_gift_record;
    public static final int itemHeadwearMember = R.layout.item_headwear_member;
    public static final int itemLayout = R.layout.item_layout;
    /**
     * itemMessageBelriLor follows the same split and reads R.layout.item_message_belri_lor.
     */
    public static final int itemMessageBelriLor = R.layout.item_message_belri_lor;
    public static final int itemMessageGift = R.layout.item_message_gift;
    public static final int itemMessageText = R.layout.item_message_text;
    public static final int itemNeedPrice = R.layout.item_need_price;
    public static final int itemNeedPriceRow = R.layout.item_need_price_row;
    public static final int itemPackageInfo = R.layout.item_package_info;
    public static final int itemPhoto = R.layout.item_photo;
    public static final int itemPkGiftData = R.layout.item_pk_gift_data;
    public static final int itemRankingAvatar = R.layout.item_ranking_avatar;
    public static final int itemRoomMember = R.layout.item_room_member;
    public static final int itemRoomTag = R.layout.item_room_tag;
    public static final int levelInfoLayout = R.layout.level_info_layout;
    public static final int linearRoot = R.layout.linear_root;
    public static final int linearText = R.layout.linear_text;
    public static final int listHeader = R.layout.list_header;
    public static final int liveRoom = R.layout.live_room;
    public static final int liveRoomLayout = R.layout.live_room_layout;
    public static final int mainScreenLayout = R.layout.main_screen_layout;
    public static final int mainTab = R.layout.main_tab;
    public static final int optionPicker = R.layout.option_picker;
    public static final int passwordInput = R.layout.password_input;
    public static final int passwordInputLayout = R.layout.password_input_layout;
    public static final int pkGiftLayout = R.layout.pk_gift_layout;
    public static final int pkProgressLayout = R.layout.pk_progress_layout;
    public static final int playerLayout = R.layout.player_layout;
    public static final int profileBadges = R.layout.profile_badges;
    public static final int profileCard = R.layout.profile_card;
    public static final int profileForm = R.layout.profile_form;
    public static final int profileItem = R.layout.profile_item;
    public static final int profileLayout = R.layout.profile_layout;
    public static final int profileMenuLayout = R.layout.profile_menu_layout;
    public static final int profileScreen = R.layout.profile_screen;
    public static final int progressItemLayout = R.layout.progress_item_layout;
    /**
     * record_placeholder is already in lower snake case, so the field name and the resource name
     * are identical.
     */
    public static final int record_placeholder = R.layout.record_placeholder;
    public static final int recycler = R.layout.recycler;
    public static final int recyclerHeader = R.layout.recycler_header;
    public static final int recyclerList = R.layout.recycler_list;
    /**
     * recycler, recyclerHeader, recyclerList, recyclerListLayout and the related names after them
     * are separate entries. Each maps word for word, so recyclerListLayout reads
     * R.layout.recycler_list_layout.
     */
    public static final int recyclerListLayout = R.layout.recycler_list_layout;
    public static final int recyclerPageLayout = R.layout.recycler_page_layout;
    public static final int recyclerScroll = R.layout.recycler_scroll;
    public static final int refreshList = R.layout.refresh_list;
    public static final int refreshListLayout = R.layout.refresh_list_layout;
    public static final int refreshRecycler = R.layout.refresh_recycler;
    public static final int roomCardLayout = R.layout.room_card_layout;
    public static final int roomPanel = R.layout.room_panel;
    public static final int roomSettingsLayout = R.layout.room_settings_layout;
    public static final int roundText = R.layout.round_text;
    public static final int scrollDetail = R.layout.scroll_detail;
    public static final int scrollRecycler = R.layout.scroll_recycler;
    public static final int search = R.layout.search;
    public static final int shapeCard = R.layout.shape_card;
    public static final int shapeImage = R.layout.shape_image;
    public static final int shapeInfo = R.layout.shape_info;
    public static final int shapeText = R.layout.shape_text;
    public static final int statsPanel = R.layout.stats_panel;
    public static final int statsRow = R.layout.stats_row;
    public static final int tabPagerLayout = R.layout.tab_pager_layout;
    public static final int tabTitle = R.layout.tab_title;
    public static final int tabsPage = R.layout.tabs_page;
    public static final int textItemLayout = R.layout.text_item_layout;
    public static final int textView = R.layout.text_view;
    public static final int threeText = R.layout.three_text;
    public static final int titleBarLayout = R.layout.title_bar_layout;
    public static final int titleBarRefresh = R.layout.title_bar_refresh;
    public static final int titleBarScreen = R.layout.title_bar_screen;
    public static final int twoFrameLayout = R.layout.two_frame_layout;
    public static final int twoLabel = R.layout.two_label;
    public static final int twoPanel = R.layout.two_panel;
    public static final int userCard = R.layout.user_card;
    public static final int userCardLayout = R.layout.user_card_layout;
    public static final int userInfo = R.layout.user_info;
    public static final int userItemLayout = R.layout.user_item_layout;
    /**
     * This is the last named entry. If the view_pager_root layout is removed or renamed, this line
     * stops compiling, which keeps the named group in step with the resources.
     */
    public static final int viewPagerRoot = R.layout.view_pager_root;
}
