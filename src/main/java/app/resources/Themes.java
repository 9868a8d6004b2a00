package app.resources;

import com.welleno.live.R;

/** Styles and themes the code reads through Themes: each is R.style of the name in lower snake case. */
public final class Themes {

    public static final int dialogTheme = R.style.dialog_theme;

    private Themes() {
    }
}
