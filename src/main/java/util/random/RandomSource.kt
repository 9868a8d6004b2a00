/*
 * Builds nextIntInRange on the abstract bit primitives; the companion is itself a source that
 * forwards every call to the platform default from implementations.
 */
package util.random

import java.io.Serializable
import platform.implementations

/**
 * 随机数生成器基类
 */
public abstract class RandomSource {

    /**
     * 返回 bitCount 范围的随机数
     */
    public abstract fun nextBits(bitCount: Int): Int

    /**
     * 返回 32 bit 范围的随机数
     */
    public abstract fun nextBits32(): Int

    public abstract fun nextIntLessThan(until: Int): Int

    //计算某个区间范围的随机数 值域 [from,until)
    public open fun nextIntInRange(from: Int, until: Int): Int {
        RandomUtils.checkRangeBounds(from, until)

        val diff: Int = until - from

        return when {
            // An overflowed diff of Int.MIN_VALUE stands for a span of 2^31 and passes the
            // power-of-two test below.
            diff > 0 || diff == Int.MIN_VALUE -> when { // diff 为正，或相减溢出为 Int.MIN_VALUE
                //    0000 0111
                // & 1111 1001
                // = 0000 0001
                (diff and -diff) == diff -> {// diff 是 2 的 n 次方
                    //log2（diff）  结果是n
                    val n: Int = RandomUtils.log2(diff)
                    // For example, from 10 and until 18 give diff 8 and n 3, so the result is 10 +
                    // nextBits(3).
                    from + nextBits(n)
                }

                else -> { //diff不满足2的n次方

                    var bits: Int
                    var value: Int
                    do {
                        // ushr(1) keeps bits non-negative, in [0, 2^31).
                        bits = nextBits32().ushr(1)
                        value = bits % diff
                    } while (bits - value + (diff - 1) < 0)
                    from + value
                }
            }

            else -> {
                var random: Int
                do {
                    // Any other negative diff means a span above 2^31, so a full 32-bit draw lands
                    // in range more than half the time.
                    random = nextBits32()
                } while (random !in from until until)
                random
            }
        }
    }

    /**
     * 委托给平台默认实现的单例
     */
    public companion object : RandomSource(), Serializable {
        /**
         * 平台默认 Random 实现
         */
        private val defaultRandom: RandomSource = implementations.defaultPlatformRandom()

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        override fun nextBits32(): Int = defaultRandom.nextBits32()

        override fun nextIntLessThan(until: Int): Int = defaultRandom.nextIntLessThan(until)

        override fun nextIntInRange(from: Int, until: Int): Int = defaultRandom.nextIntInRange(from, until)
    }

}
