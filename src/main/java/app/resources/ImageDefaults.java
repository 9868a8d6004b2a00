package app.resources;

import com.welleno.live.R;

/** Drawables the code reads through ImageDefaults: each is R.drawable of the name in lower snake case. */
public final class ImageDefaults {

    public static final int placeholder = R.drawable.placeholder;

    private ImageDefaults() {
    }
}
