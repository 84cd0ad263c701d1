/*
 * Sheet offering two debt-clearing modes, reported to a ClearDebtListener as an int. Each choice
 * notifies the listener if one is set and then closes the dialog; cancel just closes it.
 */
package com.cytatix.operator.widget;

import android.os.Bundle;
import android.view.View;

import com.branovo.operator.R;

public class ChooseClearDebtModelDialog extends BaseDialog {

    private ClearDebtListener listener;

    public void setClearDebtListener(ClearDebtListener listener) {
        this.listener = listener;
    }

    private void onOrderClearClick(View view) {
        if (listener != null) {
            // The order option reports 0 and the receive option reports 1.
            listener.onModelChosen(0);
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onReceiveClearClick(View view) {
        if (listener != null) {
            listener.onModelChosen(1);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.rl_order_clear_debt).setOnClickListener(this::onOrderClearClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.rl_receive_clear_debt).setOnClickListener(this::onReceiveClearClick);
    }

    protected ChooseClearDebtModelDialog() {
        super(null);
    }

    public interface ClearDebtListener {
        void onModelChosen(int model);
    }
}
