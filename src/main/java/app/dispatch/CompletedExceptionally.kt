/*
 * Wraps a failure cause with a handled flag that flips from 0 to 1 atomically, at most once.
 */
package app.dispatch

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

@Suppress("LeakingThis")
internal open class CompletedExceptionally(
    @JvmField
    val cause: Throwable,
    handled: Boolean = false
) {
    /**
     * Set to 1 once [cause] has been handled.
     */
    @Volatile
    private var _handled = if (handled) 1 else 0

    public fun isHandled(): Boolean = handledUpdater.get(this) != 0

    /**
     * True only for the single caller that moves the flag from 0 to 1; later callers get false.
     */
    public fun makeHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)

    override fun toString(): String = "$classSimpleName[$cause]"

    private companion object {
        /**
         * The field name string must match _handled exactly, or the updater cannot be built.
         */
        private val handledUpdater =
                AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally::class.java, "_handled")
    }
}
