package app.resources;

import com.welleno.live.R;

/** Strings the code reads through AppStrings: each is R.string of the name in lower snake case. */
public final class AppStrings {

    public static final int enterCodeTip = R.string.enter_code_tip;
    public static final int enterPhoneTip = R.string.enter_phone_tip;
    public static final int getCodeText = R.string.get_code_text;
    public static final int phoneEmptyTip = R.string.phone_empty_tip;
    public static final int phoneTooShortTip = R.string.phone_too_short_tip;

    private AppStrings() {
    }
}
