// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAImageView (not served by Maven Central
// here): plays the SVGADrawable it holds through its frames at the movie's frame rate, for the
// given number of loops (0: until stopped; layout attribute loopCount), and hands on steps, repeats
// and the finish to its SVGACallback. No rendering engine is rebuilt: the frames are counted, not
// painted.
package com.opensource.svgaplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextFrame = this::nextFrame;
    private int loops;
    private SVGACallback callback;
    private SVGADrawable playing;
    private int frame;
    private int loopsPlayed;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int loopCount = attrs == null ? 0
                : context.getResources().getIdentifier("loopCount", "attr", context.getPackageName());
        if (loopCount != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{loopCount});
            loops = a.getInt(0, 0);
            a.recycle();
        }
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** Stops what is playing (reporting its finish), then plays the held SVGADrawable from frame 0. */
    public void startAnimation() {
        stopAnimation(false);
        SVGADrawable drawable = getSVGADrawable();
        if (drawable == null) {
            return;
        }
        playing = drawable;
        drawable.setCleared(false);
        frame = 0;
        loopsPlayed = 0;
        showFrame();
    }

    private void showFrame() {
        SVGAVideoEntity videoItem = playing.getVideoItem();
        playing.setCurrentFrame(frame);
        if (callback != null) {
            callback.onStep(frame, (frame + 1) / (double) videoItem.frames);
        }
        // The callback may have stopped the animation.
        if (playing != null) {
            handler.postDelayed(nextFrame, 1000L / videoItem.fps);
        }
    }

    private void nextFrame() {
        if (frame < playing.getVideoItem().frames - 1) {
            frame++;
        } else if (loops > 0 && ++loopsPlayed >= loops) {
            stopAnimation();
            return;
        } else {
            frame = 0;
            if (callback != null) {
                callback.onRepeat();
            }
            if (playing == null) {
                return;
            }
        }
        showFrame();
    }

    /** Stops and clears (the library's clearsAfterStop is on). */
    public void stopAnimation() {
        stopAnimation(true);
    }

    /** Ends a running animation (its callback gets onFinished); clear drops the drawable's picture. */
    public void stopAnimation(boolean clear) {
        boolean wasPlaying = playing != null;
        handler.removeCallbacks(nextFrame);
        playing = null;
        SVGADrawable drawable = getSVGADrawable();
        if (drawable != null) {
            drawable.setCleared(clear);
        }
        if (wasPlaying && callback != null) {
            callback.onFinished();
        }
    }

    private SVGADrawable getSVGADrawable() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
