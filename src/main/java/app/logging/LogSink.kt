/*
 * Has four levels; only error takes a throwable, and its message may be null.
 */
package app.logging

/** Where AppLog writes its lines. */
interface LogSink {
    fun debug(tag: String, message: String)
    fun info(tag: String, message: String)
    fun warn(tag: String, message: String)
    fun error(tag: String, message: String?, throwable: Throwable?)
}
