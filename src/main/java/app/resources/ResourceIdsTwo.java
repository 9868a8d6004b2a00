/*
 * Holds Android resource ids as int constants, in the same two forms as the other resource id
 * classes. Fields named id7f12 plus four hex digits hold that hex number written in decimal, and
 * named fields copy a generated R.string entry. The literals are fixed in source; the named fields
 * take whatever the build assigns to R. No field reads another field of this class, so declaration
 * order has no effect on any value.
 */
package app.resources;

import com.welleno.live.R;

/**
 *  Android resource ids, named after their hexadecimal value.
 */
public final class ResourceIdsTwo {

    /**
     * 0x7f120000 is 2131886080. Adding the last four hex digits of the name gives the literal, so
     * 0x82, which is 130, yields 2131886210.
     */
    public static final int id7f120082 = 2131886210;
    /**
     * 0x148 is 1*256 + 4*16 + 8 = 328, so 2131886080 + 328 = 2131886408.
     */
    public static final int id7f120148 = 2131886408;
    public static final int id7f1201f3 = 2131886579;
    /**
     * 0x2d3 is 2*256 + 13*16 + 3 = 723, which gives 2131886803.
     */
    public static final int id7f1202d3 = 2131886803;
    public static final int id7f120083 = 2131886211;
    public static final int id7f120149 = 2131886409;
    public static final int id7f1201f8 = 2131886584;
    public static final int id7f1202d4 = 2131886804;
    public static final int id7f12008a = 2131886218;
    public static final int id7f12014a = 2131886410;
    public static final int id7f1201f9 = 2131886585;
    public static final int id7f1202d5 = 2131886805;
    public static final int id7f12008b = 2131886219;
    public static final int id7f120151 = 2131886417;
    public static final int id7f1201fb = 2131886587;
    public static final int id7f1202d8 = 2131886808;
    public static final int id7f12008c = 2131886220;
    public static final int id7f120152 = 2131886418;
    /**
     * 0x248 is 584, which gives 2131886664. The same four digits under a different prefix produce
     * a different number, so the whole name, prefix included, determines the value.
     */
    public static final int id7f120248 = 2131886664;
    public static final int id7f1202d9 = 2131886809;
    public static final int id7f12008d = 2131886221;
    public static final int id7f120153 = 2131886419;
    public static final int id7f12024c = 2131886668;
    public static final int id7f1202dc = 2131886812;
    /**
     * The prefix 7f12 in place of 7f0d shifts the value by 0x50000, which is 327680. 0x7f0d00a1 is
     * 2131558561, while 0x7f1200a1 is 2131886241.
     */
    public static final int id7f1200a1 = 2131886241;
    public static final int id7f120154 = 2131886420;
    public static final int id7f12024d = 2131886669;
    public static final int id7f1202df = 2131886815;
    public static final int id7f1200a6 = 2131886246;
    public static final int id7f120158 = 2131886424;
    public static final int id7f12024e = 2131886670;
    public static final int id7f1202e0 = 2131886816;
    public static final int id7f1200a7 = 2131886247;
    public static final int id7f12015b = 2131886427;
    public static final int id7f120251 = 2131886673;
    public static final int id7f1202e1 = 2131886817;
    public static final int id7f1200a8 = 2131886248;
    public static final int id7f12015c = 2131886428;
    public static final int id7f120252 = 2131886674;
    public static final int id7f1202e3 = 2131886819;
    public static final int id7f1200a9 = 2131886249;
    public static final int id7f12015e = 2131886430;
    public static final int id7f120253 = 2131886675;
    /**
     * 0x2f6 is 2*256 + 15*16 + 6 = 758, which gives 2131886838.
     */
    public static final int id7f1202f6 = 2131886838;
    public static final int id7f1200ac = 2131886252;
    public static final int id7f12015f = 2131886431;
    public static final int id7f120254 = 2131886676;
    public static final int id7f1202fa = 2131886842;
    public static final int id7f1200ad = 2131886253;
    public static final int id7f120163 = 2131886435;
    public static final int id7f120256 = 2131886678;
    public static final int id7f1202fb = 2131886843;
    public static final int id7f1200b0 = 2131886256;
    public static final int id7f120167 = 2131886439;
    public static final int id7f120257 = 2131886679;
    public static final int id7f1202fd = 2131886845;
    public static final int id7f1200b1 = 2131886257;
    public static final int id7f120168 = 2131886440;
    public static final int id7f120258 = 2131886680;
    public static final int id7f1202ff = 2131886847;
    public static final int id7f1200b2 = 2131886258;
    public static final int id7f12016c = 2131886444;
    public static final int id7f12025d = 2131886685;
    public static final int id7f120300 = 2131886848;
    public static final int id7f1200b3 = 2131886259;
    public static final int id7f12016d = 2131886445;
    public static final int id7f120260 = 2131886688;
    public static final int id7f120301 = 2131886849;
    public static final int id7f1200b4 = 2131886260;
    public static final int id7f120170 = 2131886448;
    public static final int id7f120261 = 2131886689;
    public static final int id7f120302 = 2131886850;
    public static final int id7f1200b5 = 2131886261;
    /**
     * Offsets skip freely, here from 0x170 to 0x18a. 0x18a is 1*256 + 8*16 + 10 = 394, which gives
     * 2131886474.
     */
    public static final int id7f12018a = 2131886474;
    public static final int id7f120263 = 2131886691;
    public static final int id7f120303 = 2131886851;
    public static final int id7f1200b6 = 2131886262;
    public static final int id7f12018b = 2131886475;
    public static final int id7f120267 = 2131886695;
    public static final int id7f120305 = 2131886853;
    public static final int id7f1200b7 = 2131886263;
    public static final int id7f120190 = 2131886480;
    public static final int id7f12026c = 2131886700;
    public static final int id7f120306 = 2131886854;
    public static final int id7f1200b8 = 2131886264;
    public static final int id7f120191 = 2131886481;
    public static final int id7f120274 = 2131886708;
    public static final int id7f120307 = 2131886855;
    public static final int id7f1200b9 = 2131886265;
    public static final int id7f120192 = 2131886482;
    public static final int id7f120277 = 2131886711;
    public static final int id7f120309 = 2131886857;
    public static final int id7f1200ba = 2131886266;
    public static final int id7f1201b7 = 2131886519;
    public static final int id7f120284 = 2131886724;
    public static final int id7f12030b = 2131886859;
    public static final int id7f1200bb = 2131886267;
    public static final int id7f1201b9 = 2131886521;
    public static final int id7f120286 = 2131886726;
    public static final int id7f12030c = 2131886860;
    public static final int id7f1200c0 = 2131886272;
    public static final int id7f1201bc = 2131886524;
    public static final int id7f12028a = 2131886730;
    public static final int id7f12030e = 2131886862;
    /**
     * 0x1f is 31, which gives 2131886111, the lowest value in this block. It sits deep in the
     * list, so the declarations are not sorted by id, and a lookup should search by name.
     */
    public static final int id7f12001f = 2131886111;
    public static final int id7f1200c7 = 2131886279;
    public static final int id7f1201bd = 2131886525;
    public static final int id7f12028b = 2131886731;
    public static final int id7f12030f = 2131886863;
    public static final int id7f120020 = 2131886112;
    public static final int id7f1200c8 = 2131886280;
    public static final int id7f1201bf = 2131886527;
    public static final int id7f12028e = 2131886734;
    public static final int id7f120310 = 2131886864;
    public static final int id7f120021 = 2131886113;
    /**
     * Every id here has the top byte 0x7f, which is below 0x80. Each value is therefore positive
     * and within int range, and no literal needs a long suffix.
     */
    public static final int id7f120101 = 2131886337;
    public static final int id7f1201c0 = 2131886528;
    public static final int id7f1202a0 = 2131886752;
    public static final int id7f120311 = 2131886865;
    public static final int id7f120022 = 2131886114;
    public static final int id7f120103 = 2131886339;
    public static final int id7f1201c1 = 2131886529;
    public static final int id7f1202a1 = 2131886753;
    public static final int id7f120312 = 2131886866;
    public static final int id7f120025 = 2131886117;
    public static final int id7f120107 = 2131886343;
    public static final int id7f1201c3 = 2131886531;
    public static final int id7f1202a2 = 2131886754;
    /**
     * 0x313 is 3*256 + 16 + 3 = 787, which gives 2131886867, the highest value in this block.
     */
    public static final int id7f120313 = 2131886867;
    public static final int id7f120026 = 2131886118;
    public static final int id7f12010a = 2131886346;
    public static final int id7f1201c4 = 2131886532;
    public static final int id7f1202a4 = 2131886756;
    /**
     * A static final int initialised from a literal is a compile-time constant that Java copies
     * into calling classes. A changed literal here reaches a caller only after that caller is
     * recompiled.
     */
    public static final int id7f120029 = 2131886121;
    public static final int id7f12010f = 2131886351;
    public static final int id7f1201c6 = 2131886534;
    public static final int id7f1202a5 = 2131886757;
    public static final int id7f12002c = 2131886124;
    public static final int id7f120110 = 2131886352;
    public static final int id7f1201c7 = 2131886535;
    public static final int id7f1202a8 = 2131886760;
    public static final int id7f12002f = 2131886127;
    public static final int id7f120111 = 2131886353;
    public static final int id7f1201c9 = 2131886537;
    public static final int id7f1202a9 = 2131886761;
    public static final int id7f120032 = 2131886130;
    public static final int id7f120112 = 2131886354;
    public static final int id7f1201ca = 2131886538;
    public static final int id7f1202b0 = 2131886768;
    public static final int id7f120034 = 2131886132;
    public static final int id7f12011a = 2131886362;
    public static final int id7f1201cb = 2131886539;
    public static final int id7f1202c0 = 2131886784;
    public static final int id7f120036 = 2131886134;
    public static final int id7f120123 = 2131886371;
    public static final int id7f1201cc = 2131886540;
    public static final int id7f1202c1 = 2131886785;
    public static final int id7f120038 = 2131886136;
    public static final int id7f120124 = 2131886372;
    public static final int id7f1201d2 = 2131886546;
    public static final int id7f1202c2 = 2131886786;
    /**
     * 0x69 is 6*16 + 9 = 105, so the value is 2131886185.
     */
    public static final int id7f120069 = 2131886185;
    public static final int id7f12012b = 2131886379;
    public static final int id7f1201d7 = 2131886551;
    public static final int id7f1202c3 = 2131886787;
    public static final int id7f12006a = 2131886186;
    public static final int id7f12012c = 2131886380;
    public static final int id7f1201d8 = 2131886552;
    public static final int id7f1202c4 = 2131886788;
    public static final int id7f12006b = 2131886187;
    public static final int id7f12012e = 2131886382;
    public static final int id7f1201d9 = 2131886553;
    public static final int id7f1202c6 = 2131886790;
    public static final int id7f12006c = 2131886188;
    public static final int id7f120130 = 2131886384;
    public static final int id7f1201da = 2131886554;
    public static final int id7f1202c7 = 2131886791;
    public static final int id7f12006d = 2131886189;
    /**
     * Being compile-time constants, these literals can serve as case labels in a switch over an
     * int id.
     */
    public static final int id7f120134 = 2131886388;
    public static final int id7f1201e2 = 2131886562;
    public static final int id7f1202c9 = 2131886793;
    public static final int id7f120070 = 2131886192;
    public static final int id7f120136 = 2131886390;
    public static final int id7f1201e3 = 2131886563;
    public static final int id7f1202ca = 2131886794;
    public static final int id7f120076 = 2131886198;
    public static final int id7f120137 = 2131886391;
    public static final int id7f1201e4 = 2131886564;
    public static final int id7f1202cc = 2131886796;
    public static final int id7f120078 = 2131886200;
    public static final int id7f12013b = 2131886395;
    public static final int id7f1201e5 = 2131886565;
    public static final int id7f1202cd = 2131886797;
    public static final int id7f120079 = 2131886201;
    public static final int id7f12013c = 2131886396;
    public static final int id7f1201e6 = 2131886566;
    public static final int id7f1202ce = 2131886798;
    public static final int id7f12007a = 2131886202;
    /**
     * 0x140 and 0x142 differ by two, and so do their values, 2131886400 and 2131886402. A
     * one-digit slip in the name or the literal still compiles, so check the pair against each
     * other when editing.
     */
    public static final int id7f120140 = 2131886400;
    public static final int id7f1201e8 = 2131886568;
    public static final int id7f1202cf = 2131886799;
    public static final int id7f12007b = 2131886203;
    public static final int id7f120142 = 2131886402;
    public static final int id7f1201e9 = 2131886569;
    public static final int id7f1202d0 = 2131886800;
    public static final int id7f12007d = 2131886205;
    public static final int id7f120143 = 2131886403;
    public static final int id7f1201ea = 2131886570;
    public static final int id7f1202d1 = 2131886801;
    public static final int id7f120081 = 2131886209;
    public static final int id7f120147 = 2131886407;
    public static final int id7f1201eb = 2131886571;
    /**
     * This closes the literal block: 0x2d2 is 722, which gives 2131886802. It is one below
     * id7f1202d3, which is declared near the top of the block, another sign that the order follows
     * no sorting.
     */
    public static final int id7f1202d2 = 2131886802;

    // Named members that callers read (R.string of the name in lower snake case).
    public static final int about = R.string.about;
    /**
     * The field above, about, is a single word and reads R.string.about unchanged. activityTitle
     * splits at its capital into R.string.activity_title.
     */
    public static final int activityTitle = R.string.activity_title;
    public static final int anchorRankTitle = R.string.anchor_rank_title;
    public static final int arraign = R.string.arraign;
    /**
     * Unlike the hex-named fields, these copy whatever value the build assigns to the R.string
     * entry, so they follow changes to the resource table.
     */
    public static final int audienceLabel = R.string.audience_label;
    public static final int audioIdleTip = R.string.audio_idle_tip;
    public static final int audioRecordedTip = R.string.audio_recorded_tip;
    public static final int audioRecordingTip = R.string.audio_recording_tip;
    public static final int banNumLabel = R.string.ban_num_label;
    public static final int bannerSuffix = R.string.banner_suffix;
    /**
     * Longer names split at each capital: belriLorGoldFormat reads R.string.belri_lor_gold_format.
     */
    public static final int belriLorGoldFormat = R.string.belri_lor_gold_format;
    public static final int belriLorPrefix = R.string.belri_lor_prefix;
    public static final int belriLorSuffix = R.string.belri_lor_suffix;
    public static final int blacklist = R.string.blacklist;
    /**
     * cache_empty, along with the check_in and clear_cache entries after it, is already in lower
     * snake case, so the field name and the resource name are identical.
     */
    public static final int cache_empty = R.string.cache_empty;
    public static final int cannotEnterRoomText = R.string.cannot_enter_room_text;
    public static final int channelPrefix = R.string.channel_prefix;
    public static final int check_in_disabled_text = R.string.check_in_disabled_text;
    public static final int check_in_enabled_text = R.string.check_in_enabled_text;
    public static final int clear_cache = R.string.clear_cache;
    public static final int clear_cache_confirm = R.string.clear_cache_confirm;
    public static final int clear_cache_success = R.string.clear_cache_success;
    public static final int closeRoomConfirm = R.string.close_room_confirm;
    public static final int daysRemainingFormat = R.string.days_remaining_format;
    public static final int decorate = R.string.decorate;
    /**
     * decorate, decorateInUse and decorateUse each read their own R entry. Choosing the wrong one
     * still compiles but selects a different string.
     */
    public static final int decorateInUse = R.string.decorate_in_use;
    public static final int decorateUse = R.string.decorate_use;
    public static final int diamond = R.string.diamond;
    public static final int diamondLabel = R.string.diamond_label;
    public static final int distanceFormat = R.string.distance_format;
    public static final int effectiveTimeSuffix = R.string.effective_time_suffix;
    public static final int enterRoomMessage = R.string.enter_room_message;
    public static final int extraMenu = R.string.extra_menu;
    public static final int familyRankTitle = R.string.family_rank_title;
    public static final int fansLabel = R.string.fans_label;
    public static final int feedback = R.string.feedback;
    public static final int feedbackSubmitted = R.string.feedback_submitted;
    public static final int followLabel = R.string.follow_label;
    public static final int followSuccess = R.string.follow_success;
    public static final int followedLabel = R.string.followed_label;
    public static final int funnyBannerAction = R.string.funny_banner_action;
    public static final int giftSendersLabel = R.string.gift_senders_label;
    public static final int giftTargetFormat = R.string.gift_target_format;
    public static final int goldAmountFormat = R.string.gold_amount_format;
    public static final int goldCoin = R.string.gold_coin;
    public static final int idFormat = R.string.id_format;
    /**
     * imNotLogin splits into im, not and login, which gives R.string.im_not_login.
     */
    public static final int imNotLogin = R.string.im_not_login;
    public static final int imagePermissionTip = R.string.image_permission_tip;
    public static final int indexTabName = R.string.index_tab_name;
    public static final int liveCenter = R.string.live_center;
    public static final int liveData = R.string.live_data;
    public static final int liveNumLabel = R.string.live_num_label;
    public static final int login_manager = R.string.login_manager;
    public static final int luckDiamondLabel = R.string.luck_diamond_label;
    public static final int luckyBannerAction = R.string.lucky_banner_action;
    public static final int noCredentialText = R.string.no_credential_text;
    public static final int notRanked = R.string.not_ranked;
    public static final int pageFourTitle = R.string.page_four_title;
    public static final int pageOneTip = R.string.page_one_tip;
    public static final int pageOneTitle = R.string.page_one_title;
    public static final int pageThreeTitle = R.string.page_three_title;
    public static final int pageTwoTip = R.string.page_two_tip;
    public static final int pageTwoTitle = R.string.page_two_title;
    public static final int passwordEmpty = R.string.password_empty;
    public static final int permissionDeniedTip = R.string.permission_denied_tip;
    public static final int permissionTip = R.string.permission_tip;
    public static final int personalDiamondLabel = R.string.personal_diamond_label;
    /**
     * A trailing digit joins the last word with no extra underscore, so rankDateTitle1 reads
     * R.string.rank_date_title1.
     */
    public static final int rankDateTitle1 = R.string.rank_date_title1;
    public static final int rankDateTitle2 = R.string.rank_date_title2;
    public static final int rankDateTitle3 = R.string.rank_date_title3;
    public static final int record_title_primary = R.string.record_title_primary;
    public static final int record_title_secondary = R.string.record_title_secondary;
    public static final int resultTip = R.string.result_tip;
    public static final int roomTypeNormal = R.string.room_type_normal;
    public static final int roomTypePaid = R.string.room_type_paid;
    public static final int roomTypePassword = R.string.room_type_password;
    public static final int roomUnavailableText = R.string.room_unavailable_text;
    public static final int settings = R.string.settings;
    public static final int signInErrorText = R.string.sign_in_error_text;
    /**
     * sign_in_button_sign and sign_in_button_signed differ only by a suffix, and each is its own R
     * entry.
     */
    public static final int sign_in_button_sign = R.string.sign_in_button_sign;
    public static final int sign_in_button_signed = R.string.sign_in_button_signed;
    public static final int sign_in_success_toast = R.string.sign_in_success_toast;
    /**
     * sign_result_subtitle_0 keeps the underscore before its digit and is used as written.
     * Applying the camelCase rule to a name like signResultSubtitle0 would give
     * sign_result_subtitle0, a different resource name.
     */
    public static final int sign_result_subtitle_0 = R.string.sign_result_subtitle_0;
    public static final int sign_result_subtitle_1 = R.string.sign_result_subtitle_1;
    public static final int sign_result_subtitle_2 = R.string.sign_result_subtitle_2;
    public static final int sign_result_title_0 = R.string.sign_result_title_0;
    public static final int sign_result_title_1 = R.string.sign_result_title_1;
    public static final int sign_result_title_2 = R.string.sign_result_title_2;
    public static final int systemMessageTitle = R.string.system_message_title;
    public static final int taskCenter = R.string.task_center;
    public static final int taskClaim = R.string.task_claim;
    public static final int taskDone = R.string.task_done;
    public static final int taskGo = R.string.task_go;
    public static final int textGetCode = R.string.text_get_code;
    public static final int tipCodeEmpty = R.string.tip_code_empty;
    public static final int tipEnterPhone = R.string.tip_enter_phone;
    public static final int tipPhoneEmpty = R.string.tip_phone_empty;
    public static final int tipPhoneInvalid = R.string.tip_phone_invalid;
    public static final int titleEmpty = R.string.title_empty;
    public static final int tryLiveTooShort = R.string.try_live_too_short;
    /**
     * The split rule applies to these short names as well: twoG2 reads R.string.two_g2, and
     * twoLowerD3 further down reads R.string.two_lower_d3.
     */
    public static final int twoG2 = R.string.two_g2;
    public static final int twoJ0 = R.string.two_j0;
    public static final int twoLiveDuration = R.string.two_live_duration;
    public static final int twoLowerD3 = R.string.two_lower_d3;
    public static final int twoLowerE1 = R.string.two_lower_e1;
    public static final int twoLowerL0 = R.string.two_lower_l0;
    public static final int twoLowerP0 = R.string.two_lower_p0;
    public static final int twoLowerT0 = R.string.two_lower_t0;
    /**
     * twoM has no digit and reads R.string.two_m.
     */
    public static final int twoM = R.string.two_m;
    public static final int twoP0 = R.string.two_p0;
    public static final int twoR2 = R.string.two_r2;
    public static final int twoS2 = R.string.two_s2;
    public static final int twoU2 = R.string.two_u2;
    public static final int unfollowSuccess = R.string.unfollow_success;
    public static final int updateSuccess = R.string.update_success;
    public static final int uploadFailed = R.string.upload_failed;
    public static final int userRankTitle = R.string.user_rank_title;
    public static final int validLabel = R.string.valid_label;
    public static final int verify = R.string.verify;
    public static final int videoPermissionTip = R.string.video_permission_tip;
    /**
     * This is the last named entry, reading R.string.warning_label. If that string resource is
     * removed or renamed, this line fails to compile, which keeps the named group in step with the
     * resources.
     */
    public static final int warningLabel = R.string.warning_label;
}
