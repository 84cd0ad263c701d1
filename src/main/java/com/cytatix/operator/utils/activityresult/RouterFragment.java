/*
 * Headless platform fragment that starts activities under generated request codes and routes each
 * result to the callback stored under that code.
 */
package com.cytatix.operator.utils.activityresult;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

public class RouterFragment extends Fragment {

    private SparseArray<ActivityLauncher.ResultCallback> callbacks = new SparseArray<>();
    private Random random = new Random();

    // 随机生成未被占用的请求码，最多尝试 10 次
    private int generateRequestCode() {
        // nextInt(0xffff) yields 0 to 65534, so codes fit in 16 bits; a code already in callbacks
        // is redrawn, but after the tenth draw the last code is returned as is.
        int code;
        int tryCount = 0;
        do {
            code = random.nextInt(0xffff);
            tryCount++;
        } while (callbacks.indexOfKey(code) >= 0 && tryCount < 10);

        return code;
    }

    public static RouterFragment newInstance() {
        return new RouterFragment();
    }

    public void launch(Intent intent, ActivityLauncher.ResultCallback callback) {
        int requestCode = generateRequestCode();
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityLauncher.ResultCallback callback = callbacks.get(requestCode);
        // Removing the entry makes each callback fire at most once; results for codes not in the
        // map are ignored.
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps callbacks alive across configuration changes.
        setRetainInstance(true);
    }
}
