package jni

import java.nio.ByteBuffer

/**
 * The JNI entry points of the native frame processing that HandlerThreadRunner drives. The native
 * library itself is not part of this repository; it must be loaded (System.loadLibrary) by whoever
 * ships it before these are called.
 */
class NativeBridge private constructor() {
    external fun prepare()
    external fun initOnThread()
    external fun process(a: Int, b: Int, c: Int, pixels: ByteBuffer): Int
    external fun release()
    external fun finish()

    companion object {
        val instance: NativeBridge by lazy { NativeBridge() }
    }
}
