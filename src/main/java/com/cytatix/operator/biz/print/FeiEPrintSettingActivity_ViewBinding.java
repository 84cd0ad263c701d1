/*
 * Connects FeiEPrintSettingActivity to its layout. The constructor finds the three setting rows in
 * the source view and casts each to SettingJumpItem. It stores each row in the activity's field
 * and gives it a debouncing click listener that forwards to onViewClicked. The row views are also
 * kept here so unbind can drop their listeners. unbind clears the activity's fields and listeners
 * and may run only once; a second call throws because target is already null.
 */
package com.cytatix.operator.biz.print;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;

public class FeiEPrintSettingActivity_ViewBinding implements Unbinder {
    private FeiEPrintSettingActivity target;

    private View qrCodeView;

    private View servicePrinterView;

    private View orderTemplateView;

    @UiThread
    public FeiEPrintSettingActivity_ViewBinding(final FeiEPrintSettingActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted message if the layout lacks this id, naming the field and method
        // that need it.
        view = Utils.findRequiredView(source, R.id.rl_qr_code, "field 'rlQrCode' and method 'onViewClicked'");
        target.rlQrCode = Utils.castView(view, R.id.rl_qr_code, "field 'rlQrCode'", SettingJumpItem.class);
        // Kept so unbind() can remove the listener later.
        qrCodeView = view;
        // Debouncing drops a second click that arrives right after the first, so one tap can't
        // open two pages.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_service_printer, "field 'rlServicePrinter' and method 'onViewClicked'");
        target.rlServicePrinter = Utils.castView(view, R.id.rl_service_printer, "field 'rlServicePrinter'", SettingJumpItem.class);
        servicePrinterView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order_template, "field 'rlOrderTemplate' and method 'onViewClicked'");
        target.rlOrderTemplate = Utils.castView(view, R.id.rl_order_template, "field 'rlOrderTemplate'", SettingJumpItem.class);
        orderTemplateView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeiEPrintSettingActivity target = this.target;
        // target doubles as the flag that marks the bindings as still live.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Cleared so the activity holds no views after unbinding.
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
