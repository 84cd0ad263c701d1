/*
 * Stand-in for mars-xlog (not served; its native logger cannot load on the JVM): the static log
 * facade. Lines go to the LogImp set with setLogImp, and nowhere before one is set.
 */
package com.tencent.mars.xlog;

public class Log {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    /** Where the facade writes. */
    public interface LogImp {
        void log(int level, String tag, String message);

        void appenderFlush(boolean isSync);
    }

    private static volatile LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void e(String tag, String format, Object... args) {
        write(LEVEL_ERROR, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        write(LEVEL_WARNING, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        write(LEVEL_INFO, tag, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        write(LEVEL_DEBUG, tag, format, args);
    }

    public static void appenderFlush(boolean isSync) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderFlush(isSync);
        }
    }

    /** With no arguments the format is the message as it is; otherwise String.format. */
    private static void write(int level, String tag, String format, Object... args) {
        LogImp imp = logImp;
        if (imp == null) {
            return;
        }
        String message = format == null ? "" : format;
        if (args != null && args.length > 0) {
            message = String.format(message, args);
        }
        imp.log(level, tag, message);
    }
}
