package com.welleno.live.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import app.ui.App
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object L : DefaultLifecycleObserver {

    /**
     * Resolved when L is first accessed, so the App instance must exist before any logging call.
     */
    private val logDirectory = "${App.getAppInstance().filesDir.path}/xlog"

    /** Callers also reach the logger as L.instance. */
    val instance: L get() = this

    /** Opens the log file; App.onCreate calls it first. */
    fun init() = open()

    fun log(tag: String, message: String) = debug(tag, message)

    /** Request and response data of the network layer. */
    fun logData(tag: String, message: String) = debug(tag, message)

    fun d(tag: String, message: String) = debug(tag, message)

    fun i(tag: String, message: String) = info(tag, message)

    fun e(tag: String, message: String) = error(tag, message)

    /** Today's log file, the one uploaded by default ("" when there is none). */
    fun logPath(): String = findTodayLogFile()

    fun defaultTag(): String = findTodayLogFile()

    /** The log file whose name contains the given name or date. */
    fun tag(name: String): String = findLogFileByDate(name)

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    /**
     * The appender is opened in async mode, so entries may still be buffered; this writes them out
     * synchronously.
     */
    fun flush() {
        Log.appenderFlushSync(true)
    }

    fun close() {
        Log.appenderClose()
    }

    // Opens xlog in the app's files directory; log files are encrypted with the given public key.
    fun open() {
        Xlog.open(true, 0, Xlog.AppednerModeAsync, "", logDirectory,
            "xlog", "94cf1c043926644e8b175c8cc1c29973d4bf80694d18717d7b8440768c361526da28eb451a35dfb9b900c25cd22282c4f65d1cbf70110480d5352189f0974e11")
        Log.setLogImp(Xlog())
        Log.setConsoleLogOpen(true)
    }

    /**
     * Returns the first match in listFiles order, which is unspecified. Returns "" when nothing
     * matches or the directory does not exist, since listFiles then gives null.
     */
    fun findTodayLogFile(): String {
        val today = SimpleDateFormat("yyyyMMdd").format(Date())
        val logDir = File(logDirectory)
        logDir.listFiles()?.forEach {
            if (it.name.startsWith("xlog_") && it.name.endsWith(".xlog")
                && it.name.contains(today)
            ) {
                return it.path
            }
        }
        return ""
    }

    /**
     * Matches any file whose name contains date, so pass it in the same yyyyMMdd form that
     * findTodayLogFile uses.
     */
    fun findLogFileByDate(date: String): String {
        val logDir = File(logDirectory)
        logDir.listFiles()?.forEach {
            if (it.name.startsWith("xlog_") && it.name.endsWith(".xlog")
                && it.name.contains(date)
            ) {
                return it.path
            }
        }
        return ""
    }
}
