package app.resources;

import com.welleno.live.R;

/** Strings the code reads through StringRes: each is R.string of the name in lower snake case. */
public final class StringRes {

    public static final int passwordError = R.string.password_error;
    public static final int passwordIncomplete = R.string.password_incomplete;

    private StringRes() {
    }
}
