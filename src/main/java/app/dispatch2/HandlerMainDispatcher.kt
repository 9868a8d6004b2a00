package app.dispatch2

import app.dispatch.CoroutineDispatcher
import app.dispatch.Delay

/**
 * An Android main thread dispatcher that delegates to a [Handler].
 */
public sealed class HandlerMainDispatcher : CoroutineDispatcher(), Delay
