// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGADynamicEntity (not served by Maven Central
// here): the bitmaps the app puts in place of named layers of a movie.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {

    final Map<String, Bitmap> dynamicImage = new HashMap<>();

    /** Replaces the image of the layer named forKey (any bitmap set before under that key is dropped). */
    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImage.put(forKey, bitmap);
    }
}
