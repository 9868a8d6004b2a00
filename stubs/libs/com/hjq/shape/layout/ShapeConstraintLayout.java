// Stand-in for ShapeView's com.hjq.shape.layout.ShapeConstraintLayout (getActivity/ShapeView, not served by Maven Central here):
// a ConstraintLayout whose background is drawn from the shape_* layout attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeConstraintLayout extends ConstraintLayout {

    public ShapeConstraintLayout(Context context) {
        this(context, null);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ShapeDrawableBuilder(this, attrs).intoBackground();
    }
}
