/*
 * Dialog for choosing how an order is printed at checkout. Tapping a row flips its checkbox, and
 * cloud and remote printing are kept exclusive. The count field sets how many delivery copies to
 * print. On confirm it looks up four entries in printTypes by key and copies each checkbox into
 * isSelect. It writes the count and its formatted text into the delivery entry, then hands the
 * same list, changed in place, to the listener and closes.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.databinding.DialogPrintTypeBinding;
import com.cytatix.operator.pojo.PrintTypeInfo;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BaseDialog;
import com.branovo.operator.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * @description :下单调出来的打印类型dialog
 */

public final class PrintTypeDialog extends BaseDialog implements View.OnClickListener {
    private DialogPrintTypeBinding binding;
    private FragmentActivity activity;
    /**
     * Receives the confirmed list, once per successful confirm, just before the dialog is
     * dismissed.
     */
    private PrintTypeConfirmListener listener;
    private List<PrintTypeInfo> printTypes;

    public interface PrintTypeConfirmListener {
        void onPrintTypesConfirmed(List<PrintTypeInfo> printTypes);
    }

    /**
     * A linear scan that returns the first entry whose key matches, null keys included. If none
     * matches it throws NullPointerException, which ends confirm before any entry is changed,
     * because all four lookups run first.
     */
    private PrintTypeInfo findPrintType(String key) {
    PrintTypeInfo result = null;
    Iterator iterator = this.printTypes.iterator();

    while(iterator.hasNext()) {
      PrintTypeInfo it = (PrintTypeInfo)iterator.next();
      if (Objects.equals(it.key, key)) {
        result = it;
        break;
      }
    }
    if(result != null) {
      return result;
    } else {
      throw new NullPointerException();
    }
  }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.ll_order_cloud:
                CheckBox cbCloudPrint = this.binding.cbCloudPrint;
                // Ticking or unticking cloud always clears remote, and remote does the same to
                // cloud below, so at most one of the two stays ticked.
                cbCloudPrint.setChecked(true ^ cbCloudPrint.isChecked());
                CheckBox cbRemotePrint = this.binding.cbRemotePrint;
                cbRemotePrint.setChecked(false);
                break;
            case R.id.ll_order_local:
                CheckBox cbLocalPrint = this.binding.cbLocalPrint;
                cbLocalPrint.setChecked(true ^ cbLocalPrint.isChecked());
                break;
            case R.id.ll_order_remote:
                this.binding.cbRemotePrint.setChecked(true ^ this.binding.cbRemotePrint.isChecked());
                this.binding.cbCloudPrint.setChecked(false);
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                PrintTypeInfo printTypeRemote = this.findPrintType("local.order.checkout.remote.print");
                PrintTypeInfo printTypeDeliver = this.findPrintType("local.order.checkout.deliver.print");
                PrintTypeInfo printTypeCloud = this.findPrintType("local.order.checkout.cloud.print");
                PrintTypeInfo printTypeLocal = this.findPrintType("local.order.checkout.print");
                AppCompatEditText etCount = this.binding.etCount;
                int deliverQuantity;
                int currentQuantity;
                // A count over 10 shows a hint and returns with the dialog still open and no entry
                // changed; for example, 12 is refused and 10 passes.
                if (!TextUtils.isEmpty(etCount.getText())) {
                    deliverQuantity = Integer.parseInt(String.valueOf(etCount.getText()));
                    currentQuantity = 10;
                    if (deliverQuantity > currentQuantity) {
                        ToastUtils.showShortToastRes(R.string.max_print_deliver_surface_order_hint);
                        return;
                    }
                }

                printTypeRemote.isSelect = this.binding.cbRemotePrint.isChecked();
                printTypeDeliver.isSelect = this.binding.cbDeliverPrint.isChecked();
                printTypeCloud.isSelect = this.binding.cbCloudPrint.isChecked();
                printTypeLocal.isSelect = this.binding.cbLocalPrint.isChecked();
                // Empty text and 0 both fall back to one copy: '' gives 1, '0' gives 1 and '3'
                // gives 3.
                if (!TextUtils.isEmpty(etCount.getText())) {
                    if (Integer.parseInt(String.valueOf(etCount.getText())) != 0) {
                        deliverQuantity = Integer.parseInt(String.valueOf(etCount.getText()));
                    } else {
                        deliverQuantity = 1;
                    }
                } else {
                    deliverQuantity = 1;
                }

                printTypeDeliver.deliverNum = deliverQuantity;
                String patternQuantity = this.activity.getString(R.string.deliver_num_formal);
                Object[] listQuantity = new Object[]{printTypeDeliver.deliverNum};
                // The pattern takes the count as its one argument, and the result becomes the
                // delivery entry's display text.
                String finalQuantity = String.format(patternQuantity, Arrays.copyOf(listQuantity, listQuantity.length));
                printTypeDeliver.content = finalQuantity;
                // The listener gets the dialog's own list, so it sees the updated isSelect and
                // deliverNum values directly.
                this.listener.onPrintTypesConfirmed(this.printTypes);
                this.dismiss();
                break;
            case R.id.view_deliver:
                this.binding.cbDeliverPrint.setChecked(true ^ this.binding.cbDeliverPrint.isChecked());
                break;
            default:
                break;
        }
    }
    protected PrintTypeDialog() {
        super(null);
    }
}
