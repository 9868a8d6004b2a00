// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
// (not served here): told when a WheelView's drag ends on another item.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    void onWheelScrolled(WheelView view, int offset);

    void onWheelSelected(WheelView view, int position);

    void onWheelScrollStateChanged(WheelView view, int state);

    void onWheelLoopFinished(WheelView view);
}
