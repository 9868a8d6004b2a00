// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGACallback (not served by Maven Central
// here): what SVGAImageView reports while it plays a movie.
package com.opensource.svgaplayer;

public interface SVGACallback {

    default void onPause() {
    }

    /** Called when the loops are played out, or when a running animation is stopped. */
    default void onFinished() {
    }

    default void onRepeat() {
    }

    /** frame: the frame now reached; percentage: the part of one loop played, (frame + 1) / frames. */
    default void onStep(int frame, double percentage) {
    }
}
