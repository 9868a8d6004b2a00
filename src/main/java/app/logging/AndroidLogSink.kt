/*
 * Implements LogSink by passing each level's tag and message unchanged to the matching
 * android.util.Log call.
 */
package app.logging

import android.util.Log

/**
 * Android Logcat 日志实现。
 */
class AndroidLogSink : LogSink {
    override fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    override fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    /**
     * message and throwable may both be null and reach Log.e as given.
     */
    override fun error(tag: String, message: String?, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
