package app.base.annotation

/**
 * Marks a fragment that observes the event bus; read at runtime by app.ui.BaseFragment.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class EventBusEnabled(val useEventBus: Boolean = true)
