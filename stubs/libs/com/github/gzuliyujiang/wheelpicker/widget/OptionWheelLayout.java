// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
// (gzu-liyujiang/AndroidPicker, not served by Maven Central here): a layout holding one WheelView
// of options.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import java.util.List;

public class OptionWheelLayout extends LinearLayout {

    private final WheelView wheelView;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    public WheelView getWheelView() {
        return wheelView;
    }
}
