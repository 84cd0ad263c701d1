/*
 * Shows inventory sheets in a list, one swipeable card per sheet. inflateItemView inflates a view
 * binding and keeps it in a field. createViewHolder hands that same binding to the new holder, so
 * the two calls must pair up for each item. bind copies the sheet's date, numbers, print count,
 * remark and status into the card. The two clickable areas pass the holder position to the
 * listener inherited from the base holder.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytatix.operator.databinding.AdapterStockCountBinding;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.branovo.operator.R;

import java.util.List;

public class StockCountAdapter extends BaseRvAdapter<StockCountAdapter.StockCountViewHolder> {

  /**
   * Holds only the binding from the latest inflateItemView call, so it is state shared between
   * inflation and holder creation, not one binding per item.
   */
  private AdapterStockCountBinding binding;
  private List<InventorySheet> sheets;
  private Context context;

  StockCountAdapter(Context context, List<InventorySheet> sheets) {
    this.context = context;
    this.sheets = sheets;
  }

  @Override
  protected View inflateItemView(ViewGroup parent, int viewType) {
    binding =
      AdapterStockCountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return binding.getRoot();
  }

  @Override
  public void onBindViewHolder(@NonNull StockCountViewHolder holder, int position) {
    holder.bind(sheets.get(position));
  }

  @Override
  protected StockCountViewHolder createViewHolder(View view, int viewType) {
    // The view argument is not used; the holder receives the binding stored by the preceding
    // inflateItemView call.
    return new StockCountViewHolder(context, binding);
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so nothing is drawn.
    return sheets != null ? sheets.size() : 0;
  }

  public static class StockCountViewHolder extends BaseViewHolder {
    AdapterStockCountBinding binding;
    /**
     * Read once when the holder is built, so a later change to the setting shows only in holders
     * created afterwards.
     */
    int decimalPlaces;
    private final Context context;

    StockCountViewHolder(Context context, @NonNull AdapterStockCountBinding binding) {
      super(binding.getRoot());
      this.context = context;
      this.binding = binding;
      decimalPlaces = CorpDataUtils.getDecimalPlaces();

      // Both click paths report the adapter position to the listener when one is set, and call
      // closeImmediately() on the swipe layout in either case.
      this.binding.printLayout.setOnClickListener(view -> onCardClick(view));
      this.binding.servicePrintLayout.setOnClickListener(view -> onActionClick(view));
    }

    private void onCardClick(View v) {
      if (listener != null) {
        listener.onItemClick(v, getAdapterPosition());
      }
      binding.swipeLayout.closeImmediately();
    }

    private void onActionClick(View v) {
      if (listener != null) {
        listener.onItemClick(v, getAdapterPosition());
      }
      binding.swipeLayout.closeImmediately();
    }

    public void bind(InventorySheet sheet) {
      binding.orderTime.setText(DateUtil.formatTime(sheet.happenTime, "yyyy-MM-dd"));
      binding.orderNumber.setText(sheet.inventorySheetNo + " " + sheet.followName);
      binding.warehouseNameText.setText(sheet.warehouseName);
      binding.profitNumber.setText(NumberFormatUtil.formatHalfUp(sheet.countQuantityProfit,
        decimalPlaces));
      binding.lossNumber.setText(NumberFormatUtil.formatHalfUp(sheet.countQuantityLoss,
        decimalPlaces));
      // Joining with an empty string turns the int into text, so setText does not treat the count
      // as a string resource id.
      binding.speciesNumber.setText("" + sheet.hadCount);
      binding.totalNumber.setText(
        NumberFormatUtil.formatHalfUp(sheet.countQuantity, decimalPlaces));
      // A print count of 0 shows the unprinted label; any other count, for example 3, is formatted
      // into the have_to_print_format string.
      binding.printNumberText.setText(sheet.printCount == 0 ? context.getString(R.string.unprinted)
        : String.format(context.getString(R.string.have_to_print_format), sheet.printCount));
      binding.remarkText.setText(sheet.remark);
      // A null or empty remark hides the remark line entirely.
      binding.remarkText.setVisibility(TextUtils.isEmpty(sheet.remark) ? View.GONE : View.VISIBLE);
      // 状态 0-盘点中，1-待处理，2-已结束
      binding.inventoryNowText.setVisibility(View.GONE);
      binding.inventoryPendingText.setVisibility(View.GONE);
      binding.completedImage.setVisibility(View.GONE);
      if (sheet.sheetStatus == 0) {
        binding.inventoryNowText.setVisibility(View.VISIBLE);
        binding.inventoryPendingText.setVisibility(View.GONE);
        binding.completedImage.setVisibility(View.GONE);
      } else if (sheet.sheetStatus == 1) {
        binding.inventoryNowText.setVisibility(View.GONE);
        binding.inventoryPendingText.setVisibility(View.VISIBLE);
        binding.completedImage.setVisibility(View.GONE);
      } else if (sheet.sheetStatus == 2) {
        binding.inventoryNowText.setVisibility(View.GONE);
        binding.inventoryPendingText.setVisibility(View.GONE);
        binding.completedImage.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public int getClickViewId() {
      // The root id matches the branch in the fragment's child-click handler that opens the
      // sheet's detail screen.
      return R.id.root;
    }
  }
}
