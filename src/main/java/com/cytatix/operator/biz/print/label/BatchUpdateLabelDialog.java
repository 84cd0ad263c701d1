/*
 * Bottom dialog that asks for a per-product print quantity for a batch of products, shows the
 * resulting label total as the user types, and reports the entered quantity to a listener on
 * confirm. The constructor fills in the product count, sets up keyboard focus, attaches a text
 * watcher that recomputes the total, and wires the cancel and confirm buttons. The listener is set
 * afterwards through setListener.
 */
package com.cytatix.operator.biz.print.label;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.databinding.DialogBatchUpdateLabelBinding;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BottomViewBindingDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.branovo.operator.R;

public class BatchUpdateLabelDialog extends BottomViewBindingDialog<DialogBatchUpdateLabelBinding> {

    /**
     * Optional; when it is null, confirm only closes the dialog.
     */
    private QuantityConfirmListener listener;

    public interface QuantityConfirmListener {
        void onConfirm(int quantity);
    }

    @SuppressLint("SetTextI18n")
    public BatchUpdateLabelDialog(Context context, int size) {
        super(context, R.style.common_dialog);
        // Taps outside do not close the dialog; the cancel and confirm buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        binding.tvProductCount.setText("" + size);
        // When DeviceChecker.isLegacyIDataDevice() is true, the input gets no soft keyboard on
        // focus. Otherwise the keyboard is opened after a delay of 100L through
        // scheduleMainDelayed.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(binding.etPrintCount);
        } else {
            EventDispatcher.getInstance().scheduleMainDelayed(this::focusQuantityInput, 100L);
        }
        ViewUtils.focusAndMoveCursorToEnd(binding.etPrintCount);
        binding.etPrintCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The total is the product count times the parsed input; for example, size 3 with
                // input 4 shows 12.
                int quantity = size * NumberUtils.parseInt(charSequence.toString());
                binding.tvPrintTotalCount.setText("" + quantity);
            }
        });
        binding.tvLeft.setOnClickListener(this::onCancelClick);
        binding.tvRight.setOnClickListener(this::onConfirmClick);
    }

    private void focusQuantityInput() {
        ViewUtils.showKeyboard(binding.etPrintCount);
    }

    private void onCancelClick(View view) {
        dismissDialog();
    }

    private void onConfirmClick(View view) {
        // The dialog is dismissed first. The quantity is then parsed from the field's current
        // text, not from the shown total.
        dismissDialog();
        if (listener != null) {
            listener.onConfirm(NumberUtils.parseInt(binding.etPrintCount.getText().toString()));
        }
    }

    @Override
    protected DialogBatchUpdateLabelBinding inflateBinding(LayoutInflater inflater) {
        return DialogBatchUpdateLabelBinding.inflate(inflater);
    }

    public void setListener(QuantityConfirmListener listener) {
        this.listener = listener;
    }
}
