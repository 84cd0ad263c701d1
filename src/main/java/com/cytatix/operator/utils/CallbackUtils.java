/*
 * Small helpers that run a callback only when a condition holds: a true flag, a non-null value, or
 * a non-empty string.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

public class CallbackUtils {
    public interface Action {
        void action();
    }

    public interface Consumer<T> {
        void accept(T t);
    }

    /**
     * predicate is unboxed, so a null Boolean throws NullPointerException instead of skipping.
     */
    public static void runIfTrue(Boolean predicate, Action action) {
        if (predicate) {
            action.action();
        }
    }

    public static <T> void ifNotNull(T item, Consumer<T> consumer) {
        if (item != null) {
            consumer.accept(item);
        }
    }

    /**
     * Skips both null and "".
     */
    public static void ifNotEmpty(String item, Consumer<String> consumer) {
        if (!TextUtils.isEmpty(item)) {
            consumer.accept(item);
        }
    }
}
