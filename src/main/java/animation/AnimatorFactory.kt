package animation

import android.animation.Animator
import android.view.View

/** Makes the animator that plays on a view (FadeInAnimation...). */
interface AnimatorFactory {
    fun createAnimator(view: View): Animator
}
