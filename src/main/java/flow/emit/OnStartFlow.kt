/*
 * Puts one action's emissions in front of an upstream flow, passing them through a temporary
 * wrapper first.
 */
package flow.emit

import app.slots.SafeCollector
import kotlin.coroutines.coroutineContext

/**
 * 摘要说明：onStart 的流包装。
 * 协程流程：先执行初始 action 并可发射值，再开始采集上游流。
 * 逻辑说明：不改变上游异常和完成语义，只是在最前面插入一次动作。
 */
internal class OnStartFlow<T>(
    private val action: suspend FlowCollector<T>.() -> Unit,
    private val flow: Flow<T>
) : Flow<T> {

    /**
     * 摘要说明：先发射初始动作，再采集原始流。
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            action(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        // Upstream uses the original collector, and only after the wrapper has been released. If
        // the action throws, upstream is never collected.
        flow.collect(collector)
    }
}
