/*
 * Routes a task's completion to its continuation, either through the dispatcher or inline.
 * dispatch picks the path, and resume builds a Result from takeState and resumes the continuation.
 * resumeUnconfined wraps resume in the thread's event loop and drains the loop's pending
 * unconfined events afterwards.
 */
package app.dispatch

import internal.DispatchedContinuation
import kotlin.coroutines.Continuation

public fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    val delegate = this.delegate
    // mode 4 resumes the continuation in place, without a dispatcher
    val undispatched = mode == 4
    // Dispatching requires a DispatchedContinuation whose cancellable status matches resumeMode;
    // e.g. mode 1 with resumeMode 2 qualifies, but mode 0 with resumeMode 1 does not.
    if (!undispatched && delegate is DispatchedContinuation<*> && isCancellableMode(mode) == isCancellableMode(resumeMode)) {
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            resumeUnconfined()
        }
    } else {
        resume(delegate, undispatched)
    }
}

public inline fun isCancellableMode(mode: Int): Boolean = mode == 1 || mode == 2

public inline fun isDirectMode(mode: Int): Boolean = mode == 2

public fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null)
        Result.failure(exception)
    else
        Result.success(getSuccessfulResult(state))
    if (undispatched) {
        // Undispatched callers must pass a DispatchedContinuation, or this cast throws.
        delegate as DispatchedContinuation<T>
        val continuation = delegate.continuation
        withContinuationContext(continuation, delegate.countOrElement) {
            continuation.resumeWith(result)
        }
    } else {
        delegate.resumeWith(result)
    }
}

private inline fun <T> DispatchedTask<T>.resumeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // When the thread's unconfined loop is already active, the task is queued on it instead of
    // being resumed in a nested call.
    if (eventLoop.isUnconfinedLoopActive) {
        eventLoop.dispatchUnconfined(this)
    } else {
        eventLoop.incrementUseCount(unconfined = true)
        try {
            resume(delegate, true)
            while (eventLoop.processUnconfinedEvent()) { }
        } catch (e: Throwable) {
            handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}
