package com.cytatix.operator.utils;

import android.view.KeyEvent;

/**
 * Hardware keys of POS devices: the digit and letter keys type into the screens' search, and the
 * confirm key (Enter, keypad Enter or the D-pad centre) saves or submits. The screens ask the same
 * two questions under several names.
 */
public class KeyUtils {

    /**
     * The text a key types: "0" to "9" for the main and keypad digits, "A" to "Z" for letters,
     * "" for any other key.
     */
    public static String keyCodeToString(int keyCode) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            return String.valueOf((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
        }
        if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            return String.valueOf((char) ('0' + keyCode - KeyEvent.KEYCODE_NUMPAD_0));
        }
        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            return String.valueOf((char) ('A' + keyCode - KeyEvent.KEYCODE_A));
        }
        return "";
    }

    public static String keyCodeToText(int keyCode) {
        return keyCodeToString(keyCode);
    }

    public static String toKeyString(int keyCode) {
        return keyCodeToString(keyCode);
    }

    public static String getKeyText(int keyCode) {
        return keyCodeToString(keyCode);
    }

    public static String getKeyChar(int keyCode) {
        return keyCodeToString(keyCode);
    }

    public static String fromKeyCode(int keyCode) {
        return keyCodeToString(keyCode);
    }

    /**
     * 确认键
     */
    public static boolean isConfirmKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER;
    }

    public static boolean isEnterKey(int keyCode) {
        return isConfirmKey(keyCode);
    }

    public static boolean isSubmitKey(int keyCode) {
        return isConfirmKey(keyCode);
    }

    public static boolean isSaveKey(int keyCode) {
        return isConfirmKey(keyCode);
    }

    public static boolean isActionKey(int keyCode) {
        return isConfirmKey(keyCode);
    }

    public static boolean shouldInterceptKey(int keyCode) {
        return isConfirmKey(keyCode);
    }
}
