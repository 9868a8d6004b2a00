// Stand-in for RWidget's com.ruffian.library.widget.RTextView (RWidgetHelper, not served by Maven Central
// here): the app uses it only as an AppCompatTextView in its layouts.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class RTextView extends AppCompatTextView {

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
