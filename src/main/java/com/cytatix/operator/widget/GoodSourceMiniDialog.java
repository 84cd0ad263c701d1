/*
 * Bottom dialog that shows a QR bitmap in two image views and can save a snapshot of the share
 * area to the device's media storage. The bitmap is passed in through the constructor and bound in
 * onCreate. The save action captures the share layout as a bitmap, writes it with MediaFileUtil,
 * and reports success or failure in a toast.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

public class GoodSourceMiniDialog extends BaseDialog {
    LinearLayout shareLayout;
    private LinearLayout saveLayout;
    private ImageView closeView;
    private ImageView flowerCodeView;
    private ImageView shareView;
    private Context context;
    private Bitmap qrBitmap;

    public GoodSourceMiniDialog(@NonNull Context context) {
        // Delegates with theme 0 and a null bitmap, so both image views are given a null bitmap in
        // onCreate.
        this(context, 0, null);
    }

    public GoodSourceMiniDialog(Context context, int themeResId, Bitmap qrBitmap) {
        super(context, themeResId);
        Window shareZoneWindow = getWindow();
        shareZoneWindow.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_of_good_source_mini);
        setCancelable(true);
        this.context = context;
        this.qrBitmap = qrBitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeView = findViewById(R.id.iv_close);
        flowerCodeView = findViewById(R.id.iv_flower_code);
        shareLayout = findViewById(R.id.ll_share);
        shareView = findViewById(R.id.iv_share);
        saveLayout = findViewById(R.id.ll_save);
        closeView.setOnClickListener(this::onCloseClick);
        flowerCodeView.setImageBitmap(qrBitmap);
        shareView.setImageBitmap(qrBitmap);
        saveLayout.setOnClickListener(this::onSaveClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onSaveClick(View view) {
        boolean savedSuccess = true;
        // Captures the rendered share layout rather than qrBitmap itself, so the saved image is
        // whatever that layout currently shows.
        Bitmap bitmap = BitmapUtils.captureViewDefault(shareLayout);
        try {
            MediaFileUtil.saveBitmap(context, bitmap);
        } catch (Exception e) {
            Logger.logThrowable(e);
            savedSuccess = false;
        }

        // The lambda needs an effectively final copy of the flag.
        final boolean finalSavedSuccess = savedSuccess;
        EventDispatcher.getInstance().postMain(() -> {
            ToastUtils.showShortToastRes(finalSavedSuccess ? R.string.save_image_succeed : R.string.save_image_failed);
        });
    }
}
