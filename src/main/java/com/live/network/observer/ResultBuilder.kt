/*
 * Holds swappable callbacks for each request outcome; by default failure and error show their
 * message as a toast, the rest do nothing.
 */
package com.live.network.observer

import com.live.network.toast

class ResultBuilder<T>() {
    var onSuccess: (T) -> Unit = { }
    var onDataEmpty: (code:Int) -> Unit = { }
    var onFailed: (code: Int?, msg: String?) -> Unit = { code, msg ->
        msg?.toast()
    }

    var onError: (e: Throwable) -> Unit = { e ->
        e.message?.toast()
    }
    var onComplete: () -> Unit = {}
}
