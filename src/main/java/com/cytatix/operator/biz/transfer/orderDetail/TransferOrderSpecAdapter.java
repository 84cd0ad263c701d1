/*
 * Lists a transfer product's SKUs. Each row shows the SKU's quantity, the auxiliary quantity when
 * the product has an auxiliary unit, its spec elements joined by spaces, and a nested batch list.
 * The unit names, product and precision are fixed at construction, so every row uses the same
 * ones.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

public class TransferOrderSpecAdapter extends BaseQuickAdapter<TransferOrderProduct.TransferSku, BaseViewHolder> {

  private final Product product;
  /**
   * Read once, when the adapter is created, from the app's corporation manager; an existing
   * adapter does not see a later change in precision.
   */
  private final int quantityScale = KpApp.getAppComponent().getDataManager().getCorporationManager().getQualityPrecision();
  private final String quantityUnitName;
  private final String auxiliaryUnitName;

  TransferOrderSpecAdapter(ProductExtend product) {
    // The rows are the SKUs in the order entity's skuList.
    super(R.layout.item_of_transfer_order_spec_detail, product.transferOrderProductEntity.skuList);
    this.quantityUnitName = product.transferOrderProductEntity.quantityUnitName;
    this.auxiliaryUnitName = product.transferOrderProductEntity.auxiliaryUnitName;
    this.product = product.product;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, TransferOrderProduct.TransferSku item) {
    // With no unit name the number stands alone, so a quantity of 5 shows as "5" rather than
    // "5pcs".
    String quantityNumber = TextUtils.isEmpty(quantityUnitName) ?
        NumberFormatUtil.formatHalfUp(item.quantity, quantityScale) : NumberFormatUtil.formatHalfUp(item.quantity, quantityScale) + quantityUnitName;
    final boolean hasAuxiliaryUnit = CorpDataUtils.hasAuxiliaryUnit(product);
    // With an auxiliary unit, a quantity of 5 pcs and an auxiliary quantity of 1 box give
    // "5pcs(1box)"; without one, an empty string is appended.
    quantityNumber = String.format("%s%s", quantityNumber,
        !hasAuxiliaryUnit ? "" : String.format("(%s%s)", NumberFormatUtil.formatHalfUp(item.auxiliaryQuantity, quantityScale), auxiliaryUnitName));
    holder.setText(R.id.tv_number, quantityNumber);
    // Elements red and XL become "red XL".
    String spec = TextUtils.join(" ", item.elements);
    holder.setText(R.id.tv_spec, spec);

    RecyclerView rvBatch = (RecyclerView) holder.getView(R.id.rv_batch);
    // A recycled row keeps its nested RecyclerView and adapter, so the adapter is updated with new
    // unit info and data rather than created again. The cast relies on rv_batch only ever holding
    // a TransferBatchAdapter.
    TransferBatchAdapter adapter = (TransferBatchAdapter) rvBatch.getAdapter();
    if (adapter == null) {
      adapter = new TransferBatchAdapter(item.batchDetails);
      // Unit info is set before the adapter is attached here, and before the new data in the other
      // branch, so batch rows bind with the current units.
      adapter.setUnitInfo(product.batchStatus, quantityUnitName, auxiliaryUnitName);
      rvBatch.setAdapter(adapter);
    } else {
      adapter.setUnitInfo(product.batchStatus, quantityUnitName, auxiliaryUnitName);
      adapter.setNewData(item.batchDetails);
    }
    List<TransferOrderProduct.TransferBatchSku> batchDetails = item.batchDetails;
    // A null or empty batch list hides the nested list completely.
    rvBatch.setVisibility(batchDetails == null || batchDetails.size() == 0 ? View.GONE : View.VISIBLE);
  }
}
