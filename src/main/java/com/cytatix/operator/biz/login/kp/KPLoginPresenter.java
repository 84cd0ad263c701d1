package com.cytatix.operator.biz.login.kp;

import android.graphics.Bitmap;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.utils.DeviceInfo;
import com.cytatix.operator.utils.QrCodeUtils;

import java.util.Random;

public class KPLoginPresenter extends BasePresenter<KPLoginActivity> {

    private Random random = new Random(System.currentTimeMillis());

    public void generateQrCode() {
        String accountId = KpApp.getAppComponent().getSessionManager().getDevice().uuid;
        String imei = DeviceInfo.getBluetoothName();
        // nextLong may be negative, and %s prints it in decimal, e.g. -42 gives sequence=-42.
        long sequence = random.nextLong();

        String qrCode = String.format("kp://login?uuid=%s&imei=%s&sequence=%s&deviceName=%s", accountId, "", sequence, imei);
        Bitmap bitmap = QrCodeUtils.createQrCode(qrCode);
        view.ivQrCode.setImageBitmap(bitmap);
        onSequenceReady(sequence);
    }

    public void onSequenceReady(long sequence) {
    }
}
