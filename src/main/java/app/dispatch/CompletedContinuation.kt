/*
 * Holds a continuation's resume result together with its optional cancel handler and
 * onCancellation callback; a non-null cancelCause marks it cancelled.
 */
package app.dispatch

internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    public inline fun isCancelled(): Boolean = cancelCause != null

    /**
     * Runs the handler first, then onCancellation, skipping whichever is null.
     */
    public inline fun invokeHandlers(cont: CancellableContinuation<*>, cause: Throwable) {
        cancelHandler?.let { cont.callCancelHandler(it, cause) }
        onCancellation?.let { cont.callOnCancellation(it, cause) }
    }
}
