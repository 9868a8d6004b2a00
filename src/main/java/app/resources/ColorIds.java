package app.resources;

import com.welleno.live.R;

/** Colours the code reads through ColorIds: each is R.color of the name in lower snake case. */
public final class ColorIds {

    public static final int pkTextColor = R.color.pk_text_color;
    public static final int textLink = R.color.text_link;

    private ColorIds() {
    }
}
