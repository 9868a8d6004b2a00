package app.logging

/** The switch and the sink AppLog uses; logcat until another sink is set. */
object LogRegistry {
    @Volatile
    var isEnabled: Boolean = true

    @Volatile
    private var sink: LogSink? = AndroidLogSink()

    fun getSink(): LogSink? = sink

    fun setSink(sink: LogSink?) {
        this.sink = sink
    }
}
