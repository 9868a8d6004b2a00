package app.jalvabex

import androidx.fragment.app.FragmentActivity
import com.welleno.live.google.JalvaBex

object JalvaBexHelper {

    /**
     * Builds a JalvaBex through reflection and hands it the activity to log.
     */
    fun log2(ac: FragmentActivity) {
        // Any failure to construct or cast is printed and swallowed.
        try {
            val cls = JalvaBex::class.java
            val obj = cls.getDeclaredConstructor().newInstance()
            (obj as VsInterface).log(ac)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
