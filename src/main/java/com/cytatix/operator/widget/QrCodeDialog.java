/*
 * Centred, wrap-sized dialog showing a QR code for the company and store URL built by
 * WxApiManager. The constructor shows the dialog itself, but only when QrCodeUtils returns a
 * bitmap; otherwise the dialog is built but never shown. Callers therefore only construct it.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jxccp.ui.R;
import com.cytatix.operator.utils.QrCodeUtils;
import com.cytatix.operator.wxapi.WxApiManager;

public class QrCodeDialog extends Dialog {

    public QrCodeDialog(Context context, long companyId, long storeId) {
        // The theme comes from the com.jxccp.ui R class, while the layout and view ids come from
        // com.branovo.operator.R.
        super(context, R.style.loadingDialog);
        // Android requires this to run before setContentView and throws if a feature is requested
        // after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.branovo.operator.R.layout.qr_code_dialog_layout);
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.CENTER);
        win.setAttributes(lp);

        setCanceledOnTouchOutside(true);

        ImageView qrCode = findViewById(com.branovo.operator.R.id.iv_qrcode);
        Bitmap bitmap = QrCodeUtils.createQrCode(WxApiManager.buildCompanyStoreUrl(companyId, storeId, true));
        if (bitmap != null) {
            qrCode.setImageBitmap(bitmap);
            show();
        }
    }
}
