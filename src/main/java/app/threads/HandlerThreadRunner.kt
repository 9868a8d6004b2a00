/*
 * Runs native-bridge work on a dedicated HandlerThread. startAndWait starts the thread, prepares
 * the bridge and blocks until on-thread init has run. runOnHandler posts tasks that each call
 * finish before their body, and stopThread quits the thread and releases the bridge.
 */
package app.threads

import android.os.Handler
import android.os.HandlerThread

import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch

import jni.NativeBridge

/**
 * A wrapper for a HandlerThread and its Handler that runs tasks calling into [NativeBridge]
 */
class HandlerThreadRunner {
    var thread: HandlerThread = HandlerThread("handlerThread")
        private set
    /**
     * The thread's looper is null until the thread starts, so this handler must not be touched
     * before startAndWait.
     */
    private val handlerLazy: Lazy<Handler> = lazy { Handler(thread.looper) }

    @Suppress("unused")

    fun startAndWait() {
        thread.start()
        NativeBridge.instance.prepare()
        val latch = CountDownLatch(1)
        handler.post {
            NativeBridge.instance.initOnThread()
            finishNative()
            latch.countDown()
        }
        // Blocks the caller until initOnThread and finish have run on the handler thread.
        latch.await()
    }

    fun process(a: Int, b: Int, c: Int, pixels: ByteBuffer): Int {
        return NativeBridge.instance.process(a, b, c, pixels)
    }

    fun stopThread() {
        thread.quit()
        NativeBridge.instance.release()
    }

    fun <T> runOnHandler(waitForFinish: Boolean = false, run: () -> T): T? {
        val latch = CountDownLatch(1)
        var result: T? = null
        handler.post {
            finishNative()
            result = run()
            if (waitForFinish) {
                latch.countDown()
            }
        }

        // The task's result is returned only when waitForFinish is true.
        if (waitForFinish) {
            latch.await()
        }
        return result
    }

    // Called at the start of every task posted to the handler
    private fun finishNative() {
        NativeBridge.instance.finish()
    }

    private val handler: Handler by handlerLazy
}
