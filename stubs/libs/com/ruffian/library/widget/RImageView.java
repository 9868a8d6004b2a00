// Stand-in for RWidget's com.ruffian.library.widget.RImageView (RWidgetHelper, not served by Maven Central
// here): the app uses it only as an AppCompatImageView in its layouts.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class RImageView extends AppCompatImageView {

    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
