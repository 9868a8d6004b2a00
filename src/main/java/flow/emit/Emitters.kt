package flow.emit

/**
 * 摘要说明：安全调用收集者中的挂起回调。
 * 协程流程：调用 suspend lambda，如果 lambda 抛异常则把外部异常附加为 suppressed。
 * 逻辑说明：这是 [onCompletion] 的底层工具，保证原始异常不会丢失。
 */
internal suspend fun <T> FlowCollector<T>.invokeSafely(
    action: suspend FlowCollector<T>.(Throwable?) -> Unit,
    cause: Throwable?
) {
    try {
        action(cause)
    } catch (e: Throwable) {
        // Throwable.addSuppressed rejects self-suppression, so the cause is attached only when it
        // differs from the thrown error.
        if (cause != null && cause !== e) {
            e.addSuppressed(cause)
        }
        // The action's own failure always wins, with the original cause kept as suppressed.
        throw e
    }
}

/**
 * 摘要说明：在上游流完成后执行收尾动作。
 * 协程流程：先采集原始流，再在当前协程上下文中保护收集者并执行 action。
 */
fun <T> onCompletion(
    flow: Flow<T>,
    action: suspend FlowCollector<T>.(cause: Throwable?) -> Unit
): Flow<T> = OnCompletionFlow(flow, action)

/**
 * 摘要说明：在上游流启动前执行一个动作。
 * 协程流程：先执行 action，再转发上游值。
 */
fun <T> onStart(
    flow: Flow<T>,
    action: suspend FlowCollector<T>.() -> Unit
): Flow<T> = OnStartFlow(action, flow)
