/*
 * Wraps a flow so that a completion action runs once upstream collection ends. The action gets the
 * upstream error as its cause on failure, or null after normal completion.
 */
package flow.emit

import app.slots.SafeCollector
import kotlin.coroutines.coroutineContext

/**
 * 摘要说明：onCompletion 的流包装。
 * 协程流程：上游正常完成或失败后执行收尾 lambda，再把失败向外传递。
 * 逻辑说明：若收尾动作本身失败，会把上游失败作为 suppressed 异常附加到新异常上。
 */
internal class OnCompletionFlow<T>(
    private val flow: Flow<T>,
    private val action: suspend FlowCollector<T>.(cause: Throwable?) -> Unit
) : Flow<T> {

    /**
     * 摘要说明：采集上游数据并在完成后执行 action。
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            flow.collect(collector)
        } catch (e: Throwable) {
            // 上游失败时，收尾动作在包装了该异常的收集者上执行
            ThrowingCollector(e).invokeSafely(action, e)
            throw e
        }
        // Reached only on success. The action may emit through this wrapper, which is released
        // even if the action throws.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            action(safeCollector, null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
