/*
 * Creates animators that fade a view's alpha from startAlpha up to fully opaque over duration
 * milliseconds, at a constant rate.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeInAnimation(
    private val duration: Long = 300L,
    private val startAlpha: Float = 0f
) : AnimatorFactory {

    private val interpolator = LinearInterpolator()

    override fun createAnimator(view: View): Animator {
        // ObjectAnimator finds the view's setAlpha setter from the "alpha" name.
        val animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        animator.duration = duration
        animator.interpolator = interpolator
        return animator
    }

    companion object
}
