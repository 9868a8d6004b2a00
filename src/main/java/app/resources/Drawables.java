package app.resources;

import com.welleno.live.R;

/** Drawables the code reads through Drawables: each is R.drawable of the name in lower snake case. */
public final class Drawables {

    public static final int icBack = R.drawable.ic_back;

    private Drawables() {
    }
}
