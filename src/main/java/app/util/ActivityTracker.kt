package app.util

import android.app.Activity

/** The activities alive now, oldest first; App's lifecycle callbacks keep it. */
object ActivityTracker {
    private val activities = ArrayList<Activity>()

    fun add(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    /** The newest live activity of the class, or null. */
    fun getActivity(cls: Class<out Activity>): Activity? = activities.lastOrNull { it.javaClass == cls }

    fun topActivity(): Activity? = activities.lastOrNull()
}
