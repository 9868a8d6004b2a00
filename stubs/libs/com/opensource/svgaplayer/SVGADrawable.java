// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGADrawable (not served by Maven Central
// here): holds a movie, its dynamic layers and the frame SVGAImageView has reached. No rendering
// engine is rebuilt, so the frames themselves are not painted.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {

    private final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;
    private int alpha = 255;
    private boolean cleared = true;
    private int currentFrame;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    void setCleared(boolean cleared) {
        if (this.cleared != cleared) {
            this.cleared = cleared;
            invalidateSelf();
        }
    }

    void setCurrentFrame(int frame) {
        if (currentFrame != frame) {
            currentFrame = frame;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing to paint: the movie's sprites are not decoded (no rendering engine here).
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // No pixels are painted, so a colour filter has nothing to act on.
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
