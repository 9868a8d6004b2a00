package app.dispatch2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

/**
 * The main thread dispatcher backed by an asynchronous main-looper [Handler],
 * or `null` if it could not be created.
 */
@JvmField
val main: HandlerMainDispatcher? = try {
    // Any failure while building the handler leaves main null instead of failing initialisation.
    HandlerContext(createHandler(Looper.getMainLooper(), true))
} catch (e: Throwable) {
    null
}

@Volatile
private var choreographer: Choreographer? = null

fun createHandler(looper: Looper, async: Boolean): Handler {
    return if (!async) {
        Handler(looper)
    } else {
        // From API 28, Handler.createAsync exists, and it is looked up reflectively.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            val constructor: Constructor<Handler>
            try {
                // Older levels reach the hidden constructor taking Looper, Callback and boolean,
                // where true requests asynchronous messages.
                constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                return Handler(looper)
            }
            constructor.newInstance(looper, null, true)
        }
    }
}
