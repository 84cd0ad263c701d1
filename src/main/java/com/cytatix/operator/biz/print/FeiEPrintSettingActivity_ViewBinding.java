package com.cytatix.operator.biz.print;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;

public class FeiEPrintSettingActivity_ViewBinding implements Unbinder {
    private FeiEPrintSettingActivity target;

    private View qrCodeView;

    private View servicePrinterView;

    private View orderTemplateView;

    /**
     * Each of the three rows is bound to its field and forwards clicks to onViewClicked, which
     * switches on the view id.
     */
    @UiThread
    public FeiEPrintSettingActivity_ViewBinding(final FeiEPrintSettingActivity target, View source) {
        this.target = target;

        View view;
        view = b_2.c(source, R.id.rl_qr_code, "field 'rlQrCode' and method 'onViewClicked'");
        target.rlQrCode = b_2.a(view, R.id.rl_qr_code, "field 'rlQrCode'", SettingJumpItem.class);
        // Kept so a() can remove the listener later.
        qrCodeView = view;
        view.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = b_2.c(source, R.id.rl_service_printer, "field 'rlServicePrinter' and method 'onViewClicked'");
        target.rlServicePrinter = b_2.a(view, R.id.rl_service_printer, "field 'rlServicePrinter'", SettingJumpItem.class);
        servicePrinterView = view;
        view.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = b_2.c(source, R.id.rl_order_template, "field 'rlOrderTemplate' and method 'onViewClicked'");
        target.rlOrderTemplate = b_2.a(view, R.id.rl_order_template, "field 'rlOrderTemplate'", SettingJumpItem.class);
        orderTemplateView = view;
        view.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the three fields and removes the click listeners.
     */
    @Override
    @CallSuper
    public void a() {
        FeiEPrintSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second call throws IllegalStateException instead of running twice.
        this.target = null;

        target.rlQrCode = null;
        target.rlServicePrinter = null;
        target.rlOrderTemplate = null;

        qrCodeView.setOnClickListener(null);
        qrCodeView = null;
        servicePrinterView.setOnClickListener(null);
        servicePrinterView = null;
        orderTemplateView.setOnClickListener(null);
        orderTemplateView = null;
    }
}
