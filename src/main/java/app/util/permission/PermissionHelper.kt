/*
 * Wraps XXPermissions so callers never touch its types. Checks go straight to it, while a Request
 * collects permission names and, on request, replays them into a fresh XXPermissions builder and
 * relays its callback to a PermissionListener. with, from and request each start an independent
 * Request, and the settings helpers all open the same screen.
 */
package app.util.permission

import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * Runtime permissions, through XXPermissions: checks, a request builder
 * (with/from/request(context).permission(..).request(listener)) and the app's settings screen.
 */
object PermissionHelper {

    fun isGranted(context: Context, vararg permissions: String): Boolean =
        XXPermissions.isGranted(context, *permissions)

    fun hasPermission(context: Context, permission: String): Boolean = isGranted(context, permission)

    fun hasPermissions(context: Context, vararg permissions: String): Boolean = isGranted(context, *permissions)

    fun with(context: Context): Request = Request(context)

    fun from(context: Context): Request = Request(context)

    fun request(context: Context): Request = Request(context)

    /** Opens the app's permission settings (for permissions the user said never to ask again). */
    fun startPermissionActivity(context: Context, permissions: List<String?>) {
        // Null entries are dropped before the list reaches XXPermissions, so callers may pass a
        // list of nullable names.
        XXPermissions.startPermissionActivity(context, permissions.filterNotNull())
    }

    fun openSettings(context: Context, permissions: List<String?>) = startPermissionActivity(context, permissions)

    fun goToSettings(context: Context, permissions: List<String?>) = startPermissionActivity(context, permissions)

    fun requestPermissionsAgain(context: Context, permissions: List<String?>) =
        startPermissionActivity(context, permissions)

    class Request(private val context: Context) {
        private val permissions = ArrayList<String>()

        fun permission(permission: String): Request {
            // A name already added is ignored, keeping first-added order, so adding the same
            // permission twice requests it once.
            if (permission !in permissions) permissions.add(permission)
            return this
        }

        fun add(permission: String): Request = permission(permission)

        fun request(listener: PermissionListener) {
            // A new XXPermissions builder is made on each call, so one Request can be requested
            // again, including any names added since.
            val request = XXPermissions.with(context)
            permissions.forEach { request.permission(it) }
            request.request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // Both callbacks pass the list and flag from XXPermissions through to the
                    // listener unchanged.
                    listener.onGranted(permissions, allGranted)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    listener.onDenied(permissions, doNotAskAgain)
                }
            })
        }

        fun listener(listener: PermissionListener) = request(listener)
    }
}
