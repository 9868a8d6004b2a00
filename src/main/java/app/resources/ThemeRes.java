package app.resources;

import com.welleno.live.R;

/** Styles and themes the code reads through ThemeRes: each is R.style of the name in lower snake case. */
public final class ThemeRes {

    public static final int LOADING = R.style.loading;
    public static final int dialog = R.style.dialog;
    public static final int loadingDialog = R.style.loading_dialog;

    private ThemeRes() {
    }
}
