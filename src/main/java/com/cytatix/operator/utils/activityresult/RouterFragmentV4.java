/*
 * androidx counterpart of RouterFragment, used by ActivityLauncher for FragmentActivity hosts: it
 * starts activities under random request codes and sends each result to the callback stored for
 * that code.
 */
package com.cytatix.operator.utils.activityresult;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.Random;

public class RouterFragmentV4 extends Fragment {

    private SparseArray<ActivityLauncher.ResultCallback> callbacks = new SparseArray<>();
    private Random random = new Random();

    // 随机生成未被占用的请求码，最多尝试 10 次
    private int generateRequestCode() {
        // Codes are drawn from 0 to 65534 and stay within 16 bits; an occupied code is redrawn,
        // but the tenth draw is returned even if it is still taken.
        int code;
        int tryCount = 0;
        do {
            code = random.nextInt(0xffff);
            tryCount++;
        } while (callbacks.indexOfKey(code) >= 0 && tryCount < 10);

        return code;
    }

    public static RouterFragmentV4 newInstance() {
        return new RouterFragmentV4();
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
        // Each entry is removed on delivery, so a callback runs once; unknown request codes are
        // dropped silently.
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the callbacks map across configuration changes.
        setRetainInstance(true);
    }
}
