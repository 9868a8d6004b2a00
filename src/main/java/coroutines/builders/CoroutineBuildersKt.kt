/*
 * Starts suspend blocks at once in the calling thread, without a dispatcher. startCoroutine
 * forwards an immediate result or failure to the given completion. runUndispatched makes an
 * immediate result the ScopeCoroutine's final state and returns it, or returns COROUTINE_SUSPENDED
 * when the value comes later. The suppression allows access to kotlinx.coroutines internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.builders

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

// Runs the block right away in the current thread and hands its result or failure to the completion.
internal fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: Continuation<T>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value: Any? = try {
        val context = completion.context
        // Thread-context elements of the completion's context apply only during this first
        // synchronous run, and they are restored even if the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // On suspension the block resumes the completion itself later.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

internal fun <T, R> ScopeCoroutine<T>.runUndispatched(receiver: R, block: suspend R.() -> T): Any? {
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable){
        // A synchronous throw becomes a failed state, so it goes through the same completion step
        // as a result.
        CompletedExceptionally(e)
    }

    if(result === COROUTINE_SUSPENDED){
        return COROUTINE_SUSPENDED
    }

    val state: Any? = makeCompletingOnce(result)
    // Children are still running, so the result is delivered later.
    return if(state === COMPLETING_WAITING_CHILDREN){
        COROUTINE_SUSPENDED
    }else{
        if(state is CompletedExceptionally) throw state.cause
        state.unboxState()
    }
}
