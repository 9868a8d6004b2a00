// Stand-in for Mars xlog's file appender (com.tencent.mars.xlog.Xlog; Mars is not served and its
// native code would not load under Robolectric). open() names the folder and file prefix; the lines
// go to <logDir>/<prefix>_<yyyyMMdd>.xlog as plain text (the real appender compresses and encrypts
// them with the public key; this one does not). In async mode lines are buffered until
// Log.appenderFlushSync / appenderClose; in sync mode each line is written at once.
package com.tencent.mars.xlog;

import android.os.Process;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    /** Spelled as callers spell it. */
    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E"};

    private static File logDir;
    private static String namePrefix;
    private static int minLevel;
    private static int appenderMode;
    private static Writer writer;
    private static String writerDay;

    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir,
                            String nameprefix, String pubkey) {
        synchronized (Xlog.class) {
            closeWriter();
            Xlog.logDir = new File(logDir);
            Xlog.logDir.mkdirs();
            Xlog.namePrefix = nameprefix;
            Xlog.minLevel = level;
            Xlog.appenderMode = mode;
        }
    }

    @Override
    public void log(int level, String tag, String msg) {
        synchronized (Xlog.class) {
            if (logDir == null || level < minLevel) {
                return;
            }
            Date now = new Date();
            try {
                Writer w = writerFor(new SimpleDateFormat("yyyyMMdd", Locale.US).format(now));
                w.write("[" + LEVEL_NAMES[Math.max(0, Math.min(level, LEVEL_NAMES.length - 1))] + "]["
                        + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + "]["
                        + Process.myPid() + ", " + Thread.currentThread().getId() + "][" + tag + "] " + msg + "\n");
                if (appenderMode == AppednerModeSync) {
                    w.flush();
                }
            } catch (IOException e) {
                android.util.Log.e("Xlog", "cannot write log file: " + e);
            }
        }
    }

    @Override
    public void appenderFlush(boolean isSync) {
        synchronized (Xlog.class) {
            if (writer != null) {
                try {
                    writer.flush();
                } catch (IOException e) {
                    android.util.Log.e("Xlog", "cannot flush log file: " + e);
                }
            }
        }
    }

    @Override
    public void appenderClose() {
        synchronized (Xlog.class) {
            closeWriter();
            logDir = null;
        }
    }

    /** The writer of today's file; a new day starts a new file. */
    private static Writer writerFor(String day) throws IOException {
        if (writer == null || !day.equals(writerDay)) {
            closeWriter();
            writer = new BufferedWriter(new FileWriter(new File(logDir, namePrefix + "_" + day + ".xlog"), true));
            writerDay = day;
        }
        return writer;
    }

    private static void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                android.util.Log.e("Xlog", "cannot close log file: " + e);
            }
            writer = null;
            writerDay = null;
        }
    }
}
