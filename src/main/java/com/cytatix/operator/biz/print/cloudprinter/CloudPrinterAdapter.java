/*
 * Binds each cloud printer in the list to a row that shows its deviceNo, shows a check mark on the
 * row whose deviceId equals the selected printer's deviceId, and hands clicks on the delete and
 * content areas to the adapter's child click listener. The selection changes only through
 * setSelectedPrinter, and callers must refresh the list afterwards.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.CloudPrinter;
import com.branovo.operator.R;

import java.util.List;

public class CloudPrinterAdapter extends BaseQuickAdapter<CloudPrinter, BaseViewHolder> {
    private CloudPrinter selectedPrinter;
    public CloudPrinterAdapter(@Nullable List<CloudPrinter> printers) {
        super(R.layout.item_of_cloud_printer, printers);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CloudPrinter item) {
        // Matching is by deviceId, not by object identity, so a reloaded copy of the same printer
        // still shows as selected; a null selection marks no row.
        helper.setText(R.id.tv_printer_name, item.deviceNo)
                .setGone(R.id.iv_selected, selectedPrinter != null && selectedPrinter.deviceId == item.deviceId)
                .addOnClickListener(R.id.tv_delete, R.id.cl_content);
    }

    public void setSelectedPrinter(CloudPrinter selectedPrinter) {
        this.selectedPrinter = selectedPrinter;
    }
}
