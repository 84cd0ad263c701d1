/*
 * Turns scan-result broadcasts into onBarcodeScanned calls on a subclass. setup chooses, by device
 * model, which broadcast action to listen for. On the two trigger-key models it also initialises
 * the HardwareScanner singleton and exposes it through getKeyHandler, and release unregisters the
 * receiver. pauseScan and resumeScan flip a flag that the receiver checks, so results arriving
 * while paused are dropped rather than queued. The static stopScanner sends a model-specific stop
 * broadcast and needs no instance.
 */
package com.cytatix.operator.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.utils.DeviceModelUtils;

public abstract class BarCodeScanManager {

    public Context context;
    private KeyEventHandler keyHandler = null;
    private BroadcastReceiver receiver;
    /**
     * Checked on every received broadcast; it starts true, so results are delivered as soon as
     * setup registers the receiver.
     */
    protected boolean enabled = true;

    public BarCodeScanManager(Context context) {
        this.context = context;
    }

    /**
     * Keeps the new receiver in the field so that release can unregister it.
     */
    private void registerReceiver(IntentFilter filter) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (!enabled || TextUtils.isEmpty(action)) {
                    return;
                }
                // Each action carries the code under its own extra key: "value" for SCANRESULT and
                // "data" for the other two. An empty or missing extra leaves nothing to report.
                String result = null;
                if (action.equals("android.intent.action.SCANRESULT")) {
                    result = intent.getStringExtra("value");
                }
                else if (action.equals("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED")
                    || action.equals("com.rscja.android.DATA_RESULT")) {
                    result = intent.getStringExtra("data");
                }
                if (!TextUtils.isEmpty(result)) {
                    onBarcodeScanned(result);
                }
            }
        };
        context.registerReceiver(receiver, filter);
    }

    /**
     * 按机型向扫描器发送停止扫描的广播
     */
    public static void stopScanner(Context context) {
        if (context == null) {
            return;
        }
        Intent intent;
        // The two trigger-key models get an exit action flagged NEW_TASK; every other model gets
        // the output broadcast with extra value 1.
        if (DeviceModelUtils.DeviceChecker.isKB188V100Device() || DeviceModelUtils.DeviceChecker.isKB2A3V100Device()) {
            intent = new Intent();
            intent.setAction("com.android.iScan.antoExit");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        else {
            intent = new Intent("android.intent.action.BARCODEOUTPUT");
            intent.putExtra("android.intent.action.BARCODEOUTPUT", 1);  //另外一种广播
        }
        context.sendBroadcast(intent);
    }

    public abstract void onBarcodeScanned(String result);

    public KeyEventHandler getKeyHandler() {
        return keyHandler;
    }

    public void setup(Bundle savedInstanceState) {
        if (DeviceModelUtils.DeviceChecker.isIDataAppDevice()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCANRESULT");
            registerReceiver(filter);
        }
        else if (DeviceModelUtils.DeviceChecker.isSunmiDevice()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
            registerReceiver(filter);
        }
        else if (DeviceModelUtils.DeviceChecker.isOinomDevice()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.rscja.android.DATA_RESULT");
            registerReceiver(filter);
        }
        // Checked apart from the branches above. HardwareScanner re-broadcasts its reads as
        // SCANRESULT intents, so they reach onBarcodeScanned only when the first branch also
        // registered a receiver. Its init acts only on its first call, so later setups reuse the
        // same instance and the first context.
        if (DeviceModelUtils.DeviceChecker.isKB188V100Device() || DeviceModelUtils.DeviceChecker.isKB2A3V100Device()) {
            HardwareScanner.getInstance().init(AppConfig.getInstance().getContext());
            keyHandler = HardwareScanner.getInstance();
        }
    }

    public void release() {
        // Models outside the three receiver branches registered nothing, so this check avoids
        // unregistering a receiver that was never added.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public void pauseScan() {
        enabled = false;
    }

    public void resumeScan() {
        enabled = true;
    }
}
