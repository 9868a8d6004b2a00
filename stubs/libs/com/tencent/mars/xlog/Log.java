// Stand-in for Mars xlog's log front (com.tencent.mars.xlog.Log; Mars is not served). Lines go to
// the LogImp set by setLogImp (Xlog, which writes the log file) and, with no LogImp or with the
// console switched on, to android.util.Log. Only the members the app calls.
package com.tencent.mars.xlog;

public class Log {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    /** Where the lines are written. */
    public interface LogImp {
        void log(int level, String tag, String msg);

        void appenderFlush(boolean isSync);

        void appenderClose();
    }

    private static volatile LogImp logImp;
    private static volatile boolean consoleLogOpen;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    public static void d(String tag, String msg) {
        log(LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(LEVEL_INFO, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(LEVEL_ERROR, tag, msg);
    }

    public static void appenderFlushSync(boolean isSync) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderFlush(isSync);
        }
    }

    public static void appenderClose() {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderClose();
        }
    }

    private static void log(int level, String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.log(level, tag, msg);
        }
        if (imp == null || consoleLogOpen) {
            int priority = level == LEVEL_ERROR ? android.util.Log.ERROR
                    : level == LEVEL_INFO ? android.util.Log.INFO : android.util.Log.DEBUG;
            android.util.Log.println(priority, tag, String.valueOf(msg));
        }
    }
}
