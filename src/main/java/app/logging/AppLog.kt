/*
 * Forwards log calls to LogRegistry's current sink. Each method first returns when
 * LogRegistry.isEnabled is false, and the safe call skips logging when getSink() yields null.
 * Every error overload ends in the sink's three-argument error, with null when no throwable is
 * given.
 */
package app.logging

/**
 * 日志入口，object 单例。
 *
 */
object AppLog {

    fun debug(tag: String, message: String) {
        if (!LogRegistry.isEnabled) return
        LogRegistry.getSink()?.debug(tag, message)
    }

    fun info(tag: String, message: String) {
        if (!LogRegistry.isEnabled) return
        LogRegistry.getSink()?.info(tag, message)
    }

    fun warn(tag: String, message: String) {
        if (!LogRegistry.isEnabled) return
        LogRegistry.getSink()?.warn(tag, message)
    }

    fun error(tag: String, message: String) {
        if (!LogRegistry.isEnabled) return
        LogRegistry.getSink()?.error(tag, message, null)
    }

    fun error(tag: String, message: String, throwable: Throwable) {
        if (!LogRegistry.isEnabled) return
        LogRegistry.getSink()?.error(tag, message, throwable)
    }

    /**
     * The throwable's own message, which may be null, becomes the log text.
     */
    fun error(tag: String, throwable: Throwable) {
        if (!LogRegistry.isEnabled) return
        LogRegistry.getSink()?.error(tag, throwable.message, throwable)
    }
}
