/*
 * Loads the same SVGA asset twice into an SVGAView on a bare activity. The second load must leave
 * the first drawable in place, so a repeated load keeps the playing animation instead of replacing
 * it.
 */
package com.welleno.live.common.widget

import androidx.appcompat.app.AppCompatActivity
import com.welleno.live.support.idleUntil
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An animated icon, as the room's gift box and the home game button load it. */
@RunWith(RobolectricTestRunner::class)
class SVGAViewTest {

    @Test
    fun theSameAnimationAgainKeepsPlaying() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val icon = SVGAView(screen, null).also { screen.setContentView(it) }
        icon.loadUrl("svga/game_btn.svga")
        // Waits for the first load to set a drawable before taking it.
        idleUntil("the animation") { icon.bind.svgaImageView.drawable != null }
        val playing = icon.bind.svgaImageView.drawable
        icon.loadUrl("svga/game_btn.svga")
        assertSame(playing, icon.bind.svgaImageView.drawable)
    }
}
