/*
 * Maps short Java names to string resource ids. Each field is only an int id, not the text.
 * Callers turn it into text through Context or Resources at the point of use, so the text follows
 * the current configuration.
 */
package app.resources;

import com.welleno.live.R;

/** Strings the code reads through Strings: each is R.string of the name in lower snake case. */
public final class Strings {

    /**
     * Snake_case and camelCase field names sit side by side. Either way, the right-hand side names
     * the resource, so renaming a field never changes which text is shown.
     */
    public static final int add_type_one = R.string.add_type_one;
    public static final int add_type_two = R.string.add_type_two;
    public static final int confirmPasswordEmpty = R.string.confirm_password_empty;
    public static final int detailsFirstTab = R.string.details_first_tab;
    public static final int detailsSecondTab = R.string.details_second_tab;
    public static final int detailsThirdTab = R.string.details_third_tab;
    public static final int genderFemale = R.string.gender_female;
    public static final int genderMale = R.string.gender_male;
    public static final int nickname_empty_tip = R.string.nickname_empty_tip;
    public static final int nickname_title = R.string.nickname_title;
    /**
     * The value is a key, not text: concatenating it into a string would insert the number rather
     * than the message.
     */
    public static final int passwordEmpty = R.string.password_empty;
    public static final int passwordMismatch = R.string.password_mismatch;
    public static final int permissionDenied = R.string.permission_denied;
    public static final int permissionDeniedTip = R.string.permission_denied_tip;
    public static final int permissionRequestTip = R.string.permission_request_tip;
    public static final int permissionTipImage = R.string.permission_tip_image;
    public static final int permissionTipVideo = R.string.permission_tip_video;
    public static final int photoPermissionTip = R.string.photo_permission_tip;
    public static final int signIn = R.string.sign_in;
    public static final int signInSuccess = R.string.sign_in_success;
    public static final int signature_empty_tip = R.string.signature_empty_tip;
    public static final int signature_title = R.string.signature_title;
    public static final int signedToday = R.string.signed_today;
    public static final int startLivePermissionTip = R.string.start_live_permission_tip;
    public static final int tabThisMonth = R.string.tab_this_month;
    public static final int tabThisWeek = R.string.tab_this_week;
    public static final int tabToday = R.string.tab_today;
    public static final int updateSuccess = R.string.update_success;

    /**
     * Private constructor, since the class only holds static ids and is never instantiated.
     */
    private Strings() {
    }
}
