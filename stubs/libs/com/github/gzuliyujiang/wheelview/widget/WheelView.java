// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelview.widget.WheelView (gzu-liyujiang/
// AndroidPicker, not served by Maven Central here): a wheel of text items; dragging it up or down
// turns it item by item, and the item in the middle is the selected one.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    private static final int VISIBLE_ITEM_COUNT = 5;

    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private int currentPosition;
    private float dragOffset;
    private float lastY;
    private int downPosition;
    private OnWheelChangedListener onWheelChangedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics()));
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                getResources().getDisplayMetrics());
    }

    /** Shows the items (by toString) and selects the first. */
    public void setData(List<?> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        currentPosition = 0;
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        onWheelChangedListener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Selects the item at the position (ignored when out of range). */
    public void setDefaultPosition(int position) {
        if (position >= 0 && position < data.size()) {
            currentPosition = position;
            dragOffset = 0;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float baseline = -(paint.ascent() + paint.descent()) / 2f;
        int half = VISIBLE_ITEM_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentPosition + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - dragOffset;
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(index)), centerX, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downPosition = currentPosition;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += lastY - event.getY();
                lastY = event.getY();
                // Half an item dragged turns the wheel to the next item; it stops at both ends.
                while (dragOffset > itemHeight / 2f && currentPosition < data.size() - 1) {
                    currentPosition++;
                    dragOffset -= itemHeight;
                }
                while (dragOffset < -itemHeight / 2f && currentPosition > 0) {
                    currentPosition--;
                    dragOffset += itemHeight;
                }
                dragOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, dragOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                // The listener only ever hears onWheelSelected, once per drag when the finger
                // lifts. This stub never calls onWheelScrolled, onWheelScrollStateChanged or
                // onWheelLoopFinished, and it has no fling or settling animation. AndroidPicker's
                // wheel reports scrolling and scroll-state changes to the listener as it moves.
                if (onWheelChangedListener != null && currentPosition != downPosition) {
                    onWheelChangedListener.onWheelSelected(this, currentPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
