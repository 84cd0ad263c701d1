/*
 * Stand-in for mars-xlog (not served; its native logger cannot load on the JVM): writes the lines
 * of com.tencent.mars.xlog.Log as plain text, to a daily file once appenderOpen has named the
 * folder and prefix, and to the Android log while the console is open.
 */
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    private static final String[] LEVELS = {"V", "D", "I", "W", "E"};

    private static volatile boolean consoleOpen;
    private static volatile int minLevel = Log.LEVEL_VERBOSE;
    private static File logDir;
    private static String namePrefix;
    private static Writer writer;
    private static String writerDay;

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleOpen = isOpen;
    }

    /**
     * Starts the file appender: lines of this level and above go to logDir/namePrefix_yyyyMMdd.xlog.
     * The mode, cache folder and public key of the native appender have no use here.
     */
    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir,
            String namePrefix, String pubKey) {
        minLevel = level;
        Xlog.logDir = new File(logDir);
        Xlog.namePrefix = namePrefix;
        closeWriter();
    }

    @Override
    public void log(int level, String tag, String message) {
        if (level < minLevel) {
            return;
        }
        if (consoleOpen) {
            android.util.Log.println(toAndroidPriority(level), tag, message);
        }
        synchronized (Xlog.class) {
            if (logDir == null) {
                return;
            }
            Date now = new Date();
            try {
                Writer out = openWriter(now);
                out.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + " "
                        + LEVELS[Math.max(0, Math.min(level, LEVELS.length - 1))] + "/" + tag + ": " + message + "\n");
            } catch (IOException e) {
                android.util.Log.w("Xlog", "cannot write log file: " + e);
                closeWriter();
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
                    closeWriter();
                }
            }
        }
    }

    private static Writer openWriter(Date now) throws IOException {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        if (writer == null || !day.equals(writerDay)) {
            closeWriter();
            if (!logDir.isDirectory() && !logDir.mkdirs()) {
                throw new IOException("cannot create " + logDir);
            }
            writer = new FileWriter(new File(logDir, namePrefix + "_" + day + ".xlog"), true);
            writerDay = day;
        }
        return writer;
    }

    private static void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
                // the file is given up either way
            }
            writer = null;
        }
    }

    private static int toAndroidPriority(int level) {
        switch (level) {
            case Log.LEVEL_VERBOSE:
                return android.util.Log.VERBOSE;
            case Log.LEVEL_DEBUG:
                return android.util.Log.DEBUG;
            case Log.LEVEL_INFO:
                return android.util.Log.INFO;
            case Log.LEVEL_WARNING:
                return android.util.Log.WARN;
            default:
                return android.util.Log.ERROR;
        }
    }
}
