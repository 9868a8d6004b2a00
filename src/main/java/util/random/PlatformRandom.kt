/*
 * Gives each thread its own java.util.Random through a ThreadLocal, which impl returns.
 */
package util.random

import java.util.Random

internal class PlatformRandom : PlatformRandomBase() {

    // 每个线程持有各自的 Random 实例
    private val randomHolder = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val impl: Random
        get() = randomHolder.get()
}
