// Stand-in for ShapeView's com.hjq.shape.builder.ShapeDrawableBuilder (getActivity/ShapeView, not
// served by Maven Central here): builds the solid/stroke/rounded background of a Shape* view.
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class ShapeDrawableBuilder {

    private static final int NO_COLOR = 0;

    private final View view;
    private int solidColor = NO_COLOR;
    private int strokeColor = NO_COLOR;
    private int strokeSize;
    private float radius;

    /** Reads the library's layout attributes (shape_solidColor, shape_strokeColor, shape_strokeSize, shape_radius). */
    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        if (attrs == null) {
            return;
        }
        Context context = view.getContext();
        TypedArray a = obtain(context, attrs, "shape_solidColor");
        if (a != null) {
            solidColor = a.getColor(0, NO_COLOR);
            a.recycle();
        }
        a = obtain(context, attrs, "shape_strokeColor");
        if (a != null) {
            strokeColor = a.getColor(0, NO_COLOR);
            a.recycle();
        }
        a = obtain(context, attrs, "shape_strokeSize");
        if (a != null) {
            strokeSize = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
        a = obtain(context, attrs, "shape_radius");
        if (a != null) {
            radius = a.getDimension(0, 0f);
            a.recycle();
        }
    }

    /** The attribute is looked up by name: it exists only where the app declares it. */
    private static TypedArray obtain(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    /** The background for the current settings, or null when neither a solid nor a stroke colour is set. */
    public Drawable buildBackgroundDrawable() {
        if (solidColor == NO_COLOR && strokeColor == NO_COLOR) {
            return null;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius);
        if (strokeColor != NO_COLOR && strokeSize > 0) {
            drawable.setStroke(strokeSize, strokeColor);
        }
        return drawable;
    }

    /** Sets the built background on the view (kept as it is when nothing is set). */
    public void intoBackground() {
        Drawable drawable = buildBackgroundDrawable();
        if (drawable != null) {
            view.setBackground(drawable);
        }
    }
}
