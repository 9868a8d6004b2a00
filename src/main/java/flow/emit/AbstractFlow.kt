/*
 * Subclasses implement b and receive a wrapped collector. Because collect is final, every
 * collection goes through this wrap-and-release path.
 */
package flow.emit

import app.slots.SafeCollector
import kotlin.coroutines.coroutineContext

/**
 * 摘要说明：可采集流的抽象基类。
 * 协程流程：调用 collect 时用当前协程上下文包装收集者，再交给 [b] 发射值。
 * 逻辑说明：保证实现代码不会直接操作原始收集者。
 */
abstract class AbstractFlow<T> : Flow<T> {

    /**
     * 摘要说明：采集流中的值并转发给当前收集者。
     */
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            b(safeCollector)
        } finally {
            // This sits in finally so the wrapper is released whether b returns normally or
            // throws, including on cancellation.
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * 摘要说明：执行流的具体值生产逻辑。
     */
    abstract suspend fun b(collector: FlowCollector<T>)
}
