package app.resources;

import com.welleno.live.R;

/** Layouts the code reads through Layouts: each is R.layout of the name in lower snake case. */
public final class Layouts {

    public static final int dialog_layout = R.layout.dialog_layout;

    private Layouts() {
    }
}
