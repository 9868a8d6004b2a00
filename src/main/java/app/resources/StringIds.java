/*
 * Exposes R.string ids as static final ints under camelCase or snake_case names, listed in ASCII
 * order of name. The class has no instances or logic, so callers read a field and pass the id on
 * to whatever resolves strings.
 */
package app.resources;

import com.welleno.live.R;

/** Strings the code reads through StringIds: each is R.string of the name in lower snake case. */
public final class StringIds {

    /**
     * agreeProtocolTip sorts before agreementPrivacyText because a capital P comes before a
     * lower-case m in ASCII.
     */
    public static final int agreeProtocolTip = R.string.agree_protocol_tip;
    public static final int agreementPrivacyText = R.string.agreement_privacy_text;
    public static final int anchorAwayTip = R.string.anchor_away_tip;
    public static final int anchorBannedTip = R.string.anchor_banned_tip;
    public static final int anchorLeftTip = R.string.anchor_left_tip;
    public static final int announcementEmpty = R.string.announcement_empty;
    /**
     * appId maps to R.string.app_id like any other entry here; its value is the resource id, not
     * the string text, which only a Resources lookup returns.
     */
    public static final int appId = R.string.app_id;
    public static final int audioPermissionTip = R.string.audio_permission_tip;
    public static final int banTitle = R.string.ban_title;
    public static final int cancelText = R.string.cancel_text;
    public static final int confirmPasswordEmpty = R.string.confirm_password_empty;
    public static final int dailyTaskTab = R.string.daily_task_tab;
    public static final int dayNumber = R.string.day_number;
    public static final int disconnectMessage = R.string.disconnect_message;
    public static final int emptyDataTip = R.string.empty_data_tip;
    public static final int enterTip = R.string.enter_tip;
    public static final int firstItemLabel = R.string.first_item_label;
    public static final int firstItemTitle = R.string.first_item_title;
    public static final int fourthItemTitle = R.string.fourth_item_title;
    /**
     * Snake-case names such as get_sms_code match the resource name as written, while camelCase
     * names split at each capital: goToWalletText is go_to_wallet_text.
     */
    public static final int get_sms_code = R.string.get_sms_code;
    public static final int goToWalletText = R.string.go_to_wallet_text;
    public static final int levelFormat = R.string.level_format;
    public static final int mediaPermissionTip = R.string.media_permission_tip;
    public static final int missionDoneText = R.string.mission_done_text;
    public static final int missionTodoText = R.string.mission_todo_text;
    public static final int multiple_format = R.string.multiple_format;
    public static final int noCoinsMessage = R.string.no_coins_message;
    public static final int noManagerText = R.string.no_manager_text;
    public static final int noPlayInfo = R.string.no_play_info;
    /**
     * passwordEmpty and passwordEmptyTip name two separate resources, password_empty and
     * password_empty_tip.
     */
    public static final int passwordEmpty = R.string.password_empty;
    public static final int passwordEmptyTip = R.string.password_empty_tip;
    public static final int passwordMismatch = R.string.password_mismatch;
    public static final int permissionDeniedTip = R.string.permission_denied_tip;
    /**
     * phoneEmptyTip and phone_empty_tip hold the same id, as does AppStrings.phoneEmptyTip, so any
     * two of them compare equal.
     */
    public static final int phoneEmptyTip = R.string.phone_empty_tip;
    public static final int phone_empty_tip = R.string.phone_empty_tip;
    public static final int phone_invalid_tip = R.string.phone_invalid_tip;
    public static final int privacyPolicy = R.string.privacy_policy;
    /**
     * rankTabFirst and rankTabSecond are separate resources, so their ids differ even if their
     * texts match.
     */
    public static final int rankTabFirst = R.string.rank_tab_first;
    public static final int rankTabSecond = R.string.rank_tab_second;
    public static final int rechargeTaskTab = R.string.recharge_task_tab;
    public static final int register_failed = R.string.register_failed;
    public static final int register_success = R.string.register_success;
    public static final int remindTitle = R.string.remind_title;
    public static final int reportDone = R.string.report_done;
    public static final int rewardCountFormat = R.string.reward_count_format;
    public static final int roomManagerTitle = R.string.room_manager_title;
    public static final int secondItemLabel = R.string.second_item_label;
    public static final int secondItemTitle = R.string.second_item_title;
    public static final int selectImageTip = R.string.select_image_tip;
    public static final int sendEmptyTip = R.string.send_empty_tip;
    public static final int signInTab = R.string.sign_in_tab;
    public static final int thirdItemLabel = R.string.third_item_label;
    public static final int thirdItemTitle = R.string.third_item_title;
    public static final int tryLiveEndMessage = R.string.try_live_end_message;
    public static final int tryLiveEndTitle = R.string.try_live_end_title;
    public static final int uploadFailed = R.string.upload_failed;
    public static final int userAgreement = R.string.user_agreement;
    public static final int warnTitle = R.string.warn_title;
    /**
     * Ids are generated by the resource build, so one stored outside the process may point at
     * another string after a rebuild.
     */
    public static final int weeklyDoneText = R.string.weekly_done_text;

    /**
     * Private and unused, which keeps StringIds a holder of constants that is never instantiated.
     */
    private StringIds() {
    }
}
