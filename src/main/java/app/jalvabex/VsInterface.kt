package app.jalvabex

import androidx.fragment.app.FragmentActivity

/**
 * What JalvaBexHelper calls on the object it builds by reflection: the version check run for the
 * given activity.
 */
interface VsInterface {
    fun log(ac: FragmentActivity)
}
