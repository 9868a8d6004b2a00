/*
 * Exposes three styleables for the custom views' constructors. Each is an int[] of attributes
 * followed by one int index per attribute.
 */
package app.resources;

import com.welleno.live.R;

/** Styleables (attribute arrays and their indexes) the custom views read through StyleableAttrs; declared in res/values/attrs.xml. */
public final class StyleableAttrs {

    /**
     * The array is what obtainStyledAttributes takes. Each int after it is an index into the
     * returned TypedArray, not a resource id, so it is valid only against a TypedArray obtained
     * with this same array.
     */
    public static final int[] EnterPasswordInput = R.styleable.EnterPasswordInput;
    public static final int EnterPasswordInput_cursorDrawable = R.styleable.EnterPasswordInput_cursorDrawable;
    public static final int EnterPasswordInput_focusedBackground = R.styleable.EnterPasswordInput_focusedBackground;
    public static final int EnterPasswordInput_itemBackground = R.styleable.EnterPasswordInput_itemBackground;
    public static final int EnterPasswordInput_itemHeight = R.styleable.EnterPasswordInput_itemHeight;
    public static final int EnterPasswordInput_itemSpacing = R.styleable.EnterPasswordInput_itemSpacing;
    public static final int EnterPasswordInput_itemWidth = R.styleable.EnterPasswordInput_itemWidth;
    public static final int EnterPasswordInput_textColor = R.styleable.EnterPasswordInput_textColor;
    public static final int EnterPasswordInput_textSize = R.styleable.EnterPasswordInput_textSize;
    public static final int EnterPasswordInput_textStyle = R.styleable.EnterPasswordInput_textStyle;
    public static final int[] FinishTaskView = R.styleable.FinishTaskView;
    /**
     * Here the Java name drops the attribute's task prefix: FinishTaskView_taskButtonText becomes
     * FinishTaskViewButtonText. Search attrs.xml for the R.styleable name on the right, not the
     * field name.
     */
    public static final int FinishTaskViewButtonText = R.styleable.FinishTaskView_taskButtonText;
    public static final int FinishTaskViewContent = R.styleable.FinishTaskView_taskContent;
    public static final int FinishTaskViewImage = R.styleable.FinishTaskView_taskImage;
    public static final int FinishTaskViewTitle = R.styleable.FinishTaskView_taskTitle;
    public static final int[] LevelView = R.styleable.LevelView;
    public static final int LevelViewWidth = R.styleable.LevelView_levelWidth;

    /**
     * Private constructor, since the class only holds static values.
     */
    private StyleableAttrs() {
    }
}
