// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAVideoEntity (not served by Maven Central
// here): a decoded SVGA movie, known by its view box, frame rate and frame count (no sprites or
// images are decoded: no rendering engine is rebuilt).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    final float width;
    final float height;
    final int fps;
    final int frames;

    SVGAVideoEntity(float width, float height, int fps, int frames) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.frames = frames;
    }
}
