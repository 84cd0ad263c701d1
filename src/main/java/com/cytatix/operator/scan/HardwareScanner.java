/*
 * Drives a serial barcode device for models with a hardware scan key. A scheduled task polls the
 * device every 10 ms, and reads taken while scanning is enabled go to a Handler. The Handler
 * cleans each read, re-broadcasts it as a SCANRESULT intent and plays a beep. Pressing F9 turns
 * the trigger on and enables forwarding, and releasing it turns both off. init must run before
 * startScan, stopScan or playBeep, because the device and the sound pool are created there.
 */
package com.cytatix.operator.scan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import app.barcode.BarcodeDevice;
import com.branovo.operator.R;

import com.cytatix.operator.log.Logger;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class HardwareScanner implements KeyEventHandler {
    private static HardwareScanner instance;
    private Context context = null;
    private int beepSoundId = 0;
    private SoundPool soundPool;
    private SparseIntArray soundIds;
    /**
     * Set on the key-event thread and read on the polling thread; reads that finish while it is
     * false are discarded.
     */
    private AtomicBoolean scanEnabled = new AtomicBoolean(false);
    private BarcodeDevice serialPort;

    public static HardwareScanner getInstance() {
        if (instance == null) {
            synchronized (HardwareScanner.class) {
                if (instance == null) {
                    instance = new HardwareScanner();
                }
            }
        }
        return instance;
    }

    private void initSound() {
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        soundIds = new SparseIntArray();
        // The loaded sound is stored under key 1, which playBeep looks up.
        soundIds.put(1, soundPool.load(context, beepSoundId, 1));
    }

    /**
     * Built without a Looper, so it posts to the thread that first creates the singleton; message
     * 10 carries one decoded read.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            Object data = msg.obj;
            if (data == null) {
                return false;
            }
            switch (msg.what) {
                case 10:
                    // Asterisks are removed before the empty check, then the value is trimmed and
                    // stripped of CR and LF; for example "*123*\r\n" is broadcast as "123".
                    String result = ((String) data).replace("*", "");
                    if (!TextUtils.isEmpty(result)) {
                        context.sendBroadcast(new Intent(("android.intent.action.SCANRESULT"))
                            .putExtra("value", result.trim().replace("\n", "").replace("\r", "")));
                        playBeep();
                    }
                    break;

                default:
                    break;
            }
            return false;
        }
    });

    Runnable readTask = () -> readData();

    private void readData() {
        String result = null;
        try {
            // A failed read is logged and leaves result null, so nothing is posted for that tick.
            result = new String(serialPort.read(), "GBK");
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        if (scanEnabled.get() && !TextUtils.isEmpty(result)) {
            handler.obtainMessage(10, result).sendToTarget();
        }
    }

    public void init(Context context) {
        // Only the first call acts; later calls keep the first context for broadcasts and sounds.
        if (this.context == null) {
            this.context = context;
            beepSoundId = R.raw.beep2;
            scanEnabled.set(false);
            initSound();
            // Runs readTask every 10 ms on its own single thread; results cross to the Handler's
            // thread as messages.
            Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(readTask, 0, 10, TimeUnit.MILLISECONDS);
            serialPort = new BarcodeDevice();
            serialPort.open();
        }
    }

    public synchronized void playBeep() {
        // Plays at left and right volume 1, priority 1, with no loop and at normal rate.
        soundPool.play(soundIds.get(1), 1, 1, 1, 0, 1);
    }

    public synchronized void startScan() {
        scanEnabled.set(true);
        serialPort.triggerOn();
    }

    public synchronized void stopScan() {
        scanEnabled.set(false);
        serialPort.triggerOff();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isScanKey(keyCode)) {
            startScan();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (isScanKey(keyCode)) {
            stopScan();
            return true;
        }
        return false;
    }

    @SuppressLint("InlinedApi")
    private boolean isScanKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_F9;
    }
}
