/*
 * Gathers device identifiers and holds two static flags. The serial number arrives asynchronously:
 * sendMdmRequest broadcasts a request, ScannerResultReceiver stores the reply's "Data" extra in
 * snNo, and getSnNo returns "" until then. IMEI is read only on Android 9 and lower; model and
 * Bluetooth name fall back to "android".
 */
package com.cytatix.operator.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.log.Logger;

import java.util.Date;

public class DeviceInfo {

    /**
     * Null until a reply reaches ScannerResultReceiver; read through getSnNo.
     */
    static String snNo;
    /**
     * Starts true and is only read and written through the accessors.
     */
    static boolean scanEnabled = true;

    /**
     * Asks the MDM service for the device serial number; the reply is handled by ScannerResultReceiver.
     */
    public static void sendMdmRequest(Context context,int scannerSwitch){
        // The request kind is fixed at Cmd 3, and scannerSwitch passes through as Option. A
        // failure is only logged, leaving snNo as it was.
        try {
            Intent intent = new Intent("extra.mdm.request");
            long timestamp = new Date().getTime();
            intent.putExtra("Timestamp",timestamp);
            int Cmd = 3;
            intent.putExtra("Cmd",Cmd);
            intent.putExtra("Option",scannerSwitch);
            context.sendBroadcast(intent);
        }catch (Exception e){
            Logger.logThrowable(e);
            Logger.logInfo("DeviceInfo","system error, get snNo failed");
        }
    }

    /**
     * Returns true for an empty string because the loop never runs; "8601" is true and "86A1" is
     * false.
     */
    private static boolean isNumeric(String str){
        for (char c : str.toCharArray()) {
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * On API 28 and lower it reads getDeviceId. A non-empty value containing non-digits is
     * replaced by getImei on API 26 and up, or kept as is below that. An exception keeps whatever
     * value was read before it, and null becomes "". Above API 28 it returns "".
     */
    public static String getImei2() {
        String imei = "";
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            try {
                imei = getTelephonyManager().getDeviceId();
                if (TextUtils.isEmpty(imei) || isNumeric(imei)) {
                    Logger.logInfoFormat("DeviceInfo", "imei from getDeviceId %s", imei);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    imei = getTelephonyManager().getImei();
                    Logger.logInfoFormat("DeviceInfo", "imei from getImei %s",imei);
                } else {
                    Logger.logInfoFormat("DeviceInfo", "imei from getDeviceId %s not all number", imei);
                }
            } catch (Exception e) {
                Logger.logInfo("DeviceInfo","imei get error");
                Logger.logThrowable(e);
            }
            return !TextUtils.isEmpty(imei) ? imei : "";
        } else {
            Logger.logInfo("DeviceInfo", "imei build version > android 9" );
            return imei;
        }
    }

    /**
     * MODEL is a static field, read here through an instance; an empty model gives "android".
     */
    public static String getDeviceModel(){
        Build build = new Build();
        String model = build.MODEL;
        return TextUtils.isEmpty(model)? "android":model;
    }

    /**
     * Returns "android" when there is no default adapter or its name is empty.
     */
    public static String getBluetoothName() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if(adapter == null || TextUtils.isEmpty(adapter.getName())){
            return "android";
        }
        return adapter.getName();
    }

    public static String getSnNo(){
        if(TextUtils.isEmpty(snNo)){
            Logger.logInfo("DeviceInfo","snNo null");
            return "";
        }else{
            Logger.logInfoFormat("DeviceInfo","snNo is %s",snNo);
            return snNo;
        }
    }

    /**
     * Uses the context held by AppConfig, so callers need no Context of their own.
     */
    public static Object getSystemService2(String key) {
        return AppConfig.getInstance().getContext().getSystemService(key);
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) getSystemService2(Context.TELEPHONY_SERVICE);
    }


    public static boolean isScanEnabled() {
        return scanEnabled;
    }

    public static void setScanEnabled(boolean scanEnabled) {
        DeviceInfo.scanEnabled = scanEnabled;
    }

    /**
     * Handles only the action spelled "extra.mdm.respone"; other actions are ignored.
     */
    public static class ScannerResultReceiver extends android.content.BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("extra.mdm.respone".equals(intent.getAction())) {
                Logger.logInfoFormat("DeviceInfo","snNo received %s",intent.getStringExtra("Data"));
                snNo = intent.getStringExtra("Data");
            }
        }
    }
}
