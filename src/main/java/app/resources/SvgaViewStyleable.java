/*
 * Exposes two styleables, the title bar's and SVGAView's, each as an attribute array plus one
 * index per attribute. A view passes the array to obtainStyledAttributes and reads each value at
 * its index from the returned TypedArray.
 */
package app.resources;

import com.welleno.live.R;

/** Styleables (attribute arrays and their indexes) the custom views read through SvgaViewStyleable; declared in res/values/attrs.xml. */
public final class SvgaViewStyleable {

    /**
     * The CommonTitleBar_ indexes below are positions in this array. They only make sense against
     * a TypedArray obtained with CommonTitleBar.
     */
    public static final int[] CommonTitleBar = R.styleable.CommonTitleBar;
    public static final int CommonTitleBar_backgroundColor = R.styleable.CommonTitleBar_backgroundColor;
    public static final int CommonTitleBar_hasLine = R.styleable.CommonTitleBar_hasLine;
    public static final int CommonTitleBar_leftImage = R.styleable.CommonTitleBar_leftImage;
    public static final int CommonTitleBar_leftText = R.styleable.CommonTitleBar_leftText;
    public static final int CommonTitleBar_leftTextColor = R.styleable.CommonTitleBar_leftTextColor;
    public static final int CommonTitleBar_lineColor = R.styleable.CommonTitleBar_lineColor;
    public static final int CommonTitleBar_rightImage = R.styleable.CommonTitleBar_rightImage;
    public static final int CommonTitleBar_rightText = R.styleable.CommonTitleBar_rightText;
    public static final int CommonTitleBar_rightTextBackground = R.styleable.CommonTitleBar_rightTextBackground;
    public static final int CommonTitleBar_rightTextColor = R.styleable.CommonTitleBar_rightTextColor;
    public static final int CommonTitleBar_rightTextPaddingX = R.styleable.CommonTitleBar_rightTextPaddingX;
    public static final int CommonTitleBar_rightTextPaddingY = R.styleable.CommonTitleBar_rightTextPaddingY;
    public static final int CommonTitleBar_rightTextSize = R.styleable.CommonTitleBar_rightTextSize;
    public static final int CommonTitleBar_title = R.styleable.CommonTitleBar_title;
    public static final int CommonTitleBar_titleColor = R.styleable.CommonTitleBar_titleColor;
    public static final int[] SVGAView = R.styleable.SVGAView;
    /**
     * This index belongs to SVGAView's array. Reading it from a TypedArray obtained with
     * CommonTitleBar would fetch an unrelated slot.
     */
    public static final int SVGAView_autoPlay = R.styleable.SVGAView_autoPlay;

    /**
     * Private constructor, since the class only holds static values.
     */
    private SvgaViewStyleable() {
    }
}
