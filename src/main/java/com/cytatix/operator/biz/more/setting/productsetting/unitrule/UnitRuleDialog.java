/*
 * Modal form with two text fields, one for an offer unit and one for an order unit. Callers fill
 * the fields and the title with the setters, attach an OnConfirmListener and call show, which
 * opens the keyboard on the offer field shortly after. Save hands both texts and the dialog to the
 * listener without closing it; cancel only dismisses.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatix.operator.ViewIds;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BaseDialog;
import com.branovo.operator.R;

public final class UnitRuleDialog extends BaseDialog {
    private OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        /**
         * Receives both field texts as typed, possibly empty, plus this dialog; closing it is left
         * to the listener.
         */
        void onConfirm(String offerUnit, String orderUnit, Dialog dialog);
    }

    public UnitRuleDialog(Context context) {
        this(context, R.style.common_dialog);
    }

    public final OnConfirmListener getConfirmListener() {
        return this.confirmListener;
    }

    public final void setConfirmListener(OnConfirmListener value) {
        this.confirmListener = value;
    }

    public final void setOfferUnit(String text) {
        // A null text leaves the field's current content untouched; the same holds in
        // setOrderUnit.
        if (text != null) {
            EditText et_offer_unit = (EditText) findViewById(ViewIds.et_offer_unit);
            et_offer_unit.setText(text);
        }
    }

    public final void setOrderUnit(String text) {
        if (text != null) {
            EditText et_order_unit = (EditText) findViewById(ViewIds.et_order_unit);
            et_order_unit.setText(text);
        }
    }

    /**
     * Takes a String, so calls with a String argument resolve here and set the tv_title view
     * rather than Dialog's own setTitle(CharSequence).
     */
    public final void setTitle(String title) {
        TextView tv_title = (TextView) findViewById(ViewIds.tv_title);
        tv_title.setText(title);
    }

    @Override
    public void show() {
        super.show();
        ((EditText) findViewById(ViewIds.et_offer_unit)).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ViewUtils.showKeyboard((EditText) UnitRuleDialog.this.findViewById(ViewIds.et_offer_unit));
            }
        }, 200L);
    }

    public UnitRuleDialog(Context context, int styleId) {
        super(context, styleId);
        setContentView(R.layout.dialog_unit_rule);
        setWidth(-2);
        TextView tv_save = (TextView) findViewById(ViewIds.tv_save);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                UnitRuleDialog.OnConfirmListener confirmListener = UnitRuleDialog.this.getConfirmListener();
                // With no listener set, tapping save does nothing.
                if (confirmListener != null) {
                    EditText et_offer_unit = (EditText) UnitRuleDialog.this.findViewById(ViewIds.et_offer_unit);
                    String offerUnit = et_offer_unit.getText().toString();
                    EditText et_order_unit = (EditText) UnitRuleDialog.this.findViewById(ViewIds.et_order_unit);
                    confirmListener.onConfirm(offerUnit, et_order_unit.getText().toString(), UnitRuleDialog.this);
                }
            }
        });
        TextView tv_cancel = (TextView) findViewById(ViewIds.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                UnitRuleDialog.this.dismiss();
            }
        });
    }
}
