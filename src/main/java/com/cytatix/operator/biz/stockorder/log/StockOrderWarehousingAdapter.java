/*
 * Binds warehousing sheets to list rows through a data-binding layout. inflateItemView inflates a
 * binding and keeps it in a field. createViewHolder hands that stored binding to a new holder, so
 * it must follow the matching inflate call for each row. onBindViewHolder passes the sheet at the
 * position to the holder's bind. bind fills time, number, supplier, warehouse and quantity and
 * switches between the voided and the completed look.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytatix.operator.databinding.AdapterStockOrderWarehousingBinding;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.branovo.operator.R;

import java.util.List;

public class StockOrderWarehousingAdapter extends
    BaseRvAdapter<StockOrderWarehousingAdapter.StockOrderWarehousingHolder> {

    /**
     * Passed to every holder so it can read string resources.
     */
    private Context context;
    /**
     * Holds only the most recently inflated binding; each inflateItemView call overwrites it.
     */
    private AdapterStockOrderWarehousingBinding binding;
    /**
     * Not copied: the fragment changes this same list and then notifies the adapter.
     */
    private List<WarehousingSheetBean> warehousingSheets;

    public StockOrderWarehousingAdapter(Context context,
        List<WarehousingSheetBean> warehousingSheets) {
        this.context = context;
        this.warehousingSheets = warehousingSheets;
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        binding = AdapterStockOrderWarehousingBinding.inflate(LayoutInflater.from(parent.getContext()),
            parent, false);
        return binding.getRoot();
    }

    @Override
    protected StockOrderWarehousingHolder createViewHolder(View view, int viewType) {
        return new StockOrderWarehousingHolder(context, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StockOrderWarehousingHolder holder,
        int position) {
        holder.bind(warehousingSheets.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return warehousingSheets != null ? warehousingSheets.size() : 0;
    }

    public static class StockOrderWarehousingHolder extends
        BaseRvAdapter.BaseViewHolder {

        private final Context context;
        int quantityScale;
        AdapterStockOrderWarehousingBinding binding;

        StockOrderWarehousingHolder(Context context,
            @NonNull AdapterStockOrderWarehousingBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
            // Decimal places for quantities are read once, when the holder is created, not on
            // every bind.
            this.quantityScale = CorpDataUtils.getDecimalPlaces();

        }

        @Override
        public int getClickViewId() {
            // Id of the row view reported to the base holder as the click target.
            return R.id.root;
        }

        public void bind(WarehousingSheetBean warehousingSheet) {
            // Entry time shown to the minute in yyyy-MM-dd HH:mm form.
            binding.orderTime
                .setText(DateUtil.formatTime(warehousingSheet.entryWarehouseTime, "yyyy-MM-dd HH:mm"));
            binding.orderNumber
                .setText(warehousingSheet.orderNum + " " + warehousingSheet.followerName);
            // Without a supplier company only the supplier name is shown; otherwise company and
            // name are joined through the dot2 format string.
            String corpName = TextUtils.isEmpty(warehousingSheet.supplierCompany) ? warehousingSheet.supplierName
                : String.format(context.getString(R.string.dot2),
                    warehousingSheet.supplierCompany, warehousingSheet.supplierName);
            binding.corpName.setText(corpName);
            binding.warehouse.setText(warehousingSheet.warehouseName);
            // Quantity is cast to double and formatted half-up with quantityScale decimal places.
            binding.warehousingNum
                .setText(NumberFormatUtil.formatHalfUp((double) warehousingSheet.quantity, quantityScale));
            binding.warehousingNumFormat
                .setText(String.format("(%s)", warehousingSheet.unitAggregate));

            // 作废的单据显示删除线
            if (warehousingSheet.orderStatus == 1) {
                binding.orderNumber.getPaint().setAntiAlias(true);
                binding.orderNumber.getPaint().setFlags(
                    Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.orderInvalid.setVisibility(View.VISIBLE);
                binding.completed.setVisibility(View.GONE);
            } else {
                binding.orderNumber.getPaint().setAntiAlias(false);
                // setFlags(0) clears strike-through and anti-alias together.
                binding.orderNumber.getPaint().setFlags(0);
                binding.orderInvalid.setVisibility(View.GONE);
                binding.completed.setVisibility(View.VISIBLE);
            }

        }
    }
}
