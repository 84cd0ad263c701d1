/*
 * Key press and release contract for scanners driven by a hardware key, plus two nested
 * single-method callbacks for scan output.
 */
package com.cytatix.operator.scan;

import android.view.KeyEvent;

public interface KeyEventHandler {
    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean onKeyUp(int keyCode, KeyEvent event);

    interface ScanResultListener {
        void onResult(String msg);
    }

    interface ScanDataListener {
        void onData(String mag);
    }
}
