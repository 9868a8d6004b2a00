package app.util

import android.app.Application
import com.welleno.live.common.utils.L

/**
 * Writes an uncaught exception with its stack trace to the log file and flushes it, then hands the
 * exception on to the handler that was installed before (which ends the process).
 */
class CrashHandler(private val app: Application) : Thread.UncaughtExceptionHandler {
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            L.error(TAG, "crash in ${app.packageName} on thread ${thread.name}: ${android.util.Log.getStackTraceString(throwable)}")
            L.flush()
        } catch (ignored: Throwable) {
            // Logging must not hide the original crash.
        }
        previous?.uncaughtException(thread, throwable)
    }

    private companion object {
        const val TAG = "CrashHandler"
    }
}
