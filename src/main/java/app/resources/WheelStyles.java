package app.resources;

import com.welleno.live.R;

/** Styles and themes the code reads through WheelStyles: each is R.style of the name in lower snake case. */
public final class WheelStyles {

    public static final int defaultStyle = R.style.default_style;

    private WheelStyles() {
    }
}
