/*
 * Bottom dialog offering two choices for a default quantity, reported to a QtyListener as 1 or 0.
 * The quantity passed in only decides which option shows its check mark. Picking either option
 * notifies the listener and then closes the dialog; cancel only closes it.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.branovo.operator.R;

public class ChangeDefaultQtyDialog extends BaseDialog {

    private int qty;

    private QtyListener listener;

    public ChangeDefaultQtyDialog(Context context, int themeResId, int qty) {
        super(context, themeResId);
        this.getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.layout_of_change_default_qty);
        setCancelable(true);
        this.qty = qty;
    }

    private void onOneChooseClick(View view) {
        // The first option reports 1 and the other reports 0; the dialog dismisses whether or not
        // a listener is set.
        if (listener != null) listener.onQtyChosen(1);
        dismiss();
    }

    private void onOtherChooseClick(View view) {
        if (listener != null) listener.onQtyChosen(0);
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.rl_one_choose).setOnClickListener(this::onOneChooseClick);
        findViewById(R.id.rl_other_choose).setOnClickListener(this::onOtherChooseClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        // Only qty == 1 marks the first option; any other value, such as 0 or 5, marks the second.
        // INVISIBLE rather than GONE keeps both rows the same size.
        findViewById(R.id.iv_one_choose).setVisibility(qty == 1 ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.iv_other_choose).setVisibility(qty == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    public void setListener(QtyListener listener) {
        this.listener = listener;
    }

    public interface QtyListener {
        void onQtyChosen(int qty);
    }
}
