/*
 * Screen for choosing how much of one product to deliver from one warehouse, SKU by SKU. It
 * receives the product with its delivery details and the warehouse id through the launching
 * intent, shows name, stock and outstanding amounts, and keeps a list adapter over the product's
 * detail rows. The user can select all remaining quantities or, for batch-managed products, pick
 * batches per row in a dialog. Each path rewrites the per-row selections and re-sums them into
 * dvyProduct's selected totals before refreshing the text. Saving returns the serialized product
 * as the result; leaving without saving first asks through a two-button dialog.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.specificBatches.DeliveryBatchesDialog;
import com.branovo.operator.R;

import java.util.List;

public class SpecDeliveryOperationActivity extends BaseBizActivity {

  @BindView(R.id.iv_video) protected ImageView ivVideo;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.cb_all_select) CheckBox cbAllSelect;
  @BindView(R.id.iv_product_image) ImageView ivProductImage;
  @BindView(R.id.tv_product_name) TextView tvProductName;
  @BindView(R.id.tv_product_attr) TextView tvProductAttr;
  @BindView(R.id.tv_stock) TextView tvStock;
  @BindView(R.id.tv_surplus_qty) TextView tvSurplusQty;
  @BindView(R.id.tv_overhang) TextView tvOverhang;
  @BindView(R.id.tv_product_hint) TextView tvProductHint;
  @BindView(R.id.tv_remark) TextView tvRemark;
  @BindView(R.id.line_remark) View lineRemark;

  /**
   * These fields are shared by every method. productExtend is both edited in place and returned on
   * save, and dataSaved controls whether a back press exits or asks first.
   */
  private SpecDeliveryOperationAdapter adapter;
  private DvyProductExtend productExtend;
  private long warehouseId;
  private boolean dataSaved;
  private String unitName = "";
  private boolean hasAuxiliaryUnit;
  private boolean batchLocked;
  private boolean batchModuleEnabled;

  @Override
  public boolean needsInjection() {
    return true;
  }

  @Override
  protected void initPage(@Nullable Bundle savedInstanceState) {
    // A missing warehouseId extra reads as 0. Stock rows are matched against this value, so 0
    // matches only rows with that warehouse id.
    warehouseId = getIntent().getLongExtra("warehouseId", 0);
    productExtend = (DvyProductExtend) SerializeUtil.deserialize(getIntent().getByteArrayExtra("DvyProductExtend"));
    // When deserialization yields null, the activity finishes before any layout is set, so no
    // later method runs with a null productExtend.
    if (productExtend == null) {
      finish();
      return;
    }
    initViews();
    bindListeners();
  }

  private void initViews() {
    setContentView(R.layout.activity_spec_delivery_operation);

    hasAuxiliaryUnit = CorpDataUtils.needsAuxiliaryUnit(productExtend.productDetail);
    // lowest bit of batchStatus marks a batch-managed product
    batchLocked = (productExtend.productDetail.batchStatus & 1L) != 0;
    // Batch-managed products disable bulk selection. The checkbox is turned off here, and the
    // ll_all_select row shows a toast instead of toggling it.
    if (batchLocked) {
      cbAllSelect.setEnabled(false);
    }
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setHasFixedSize(true);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    // The adapter gets the same product object, so edits to detail rows made here show up after
    // notifyDataSetChanged without copying.
    adapter = new SpecDeliveryOperationAdapter(this, productExtend, getQuantityPrecision(), warehouseId);
    recyclerView.setAdapter(adapter);
    adapter.setDetails(productExtend.dvyProduct.details);
    adapter.setListener((v, position) -> onDetailClicked(v, position));
    // bindProductInfo needs the adapter that was just created, and it sets unitName, which
    // updateSurplusText on the next line reads. Swapping these calls would show an empty unit.
    bindProductInfo();
    updateSurplusText(adapter.isAuxiliaryEnabled());
    // Reads bit value 8 of the corporation's module flags. The result is only consulted later,
    // when select-all recomputes quantities.
    batchModuleEnabled = (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpSetting().getModuleFlag() & 8) != 0;
  }

  private void bindListeners() {
    // Fires both on a direct tap and when onViewClicked flips the box with setChecked, so both
    // routes recompute the selection.
    cbAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(buttonView, isChecked));
  }

  private void onDetailClicked(View view, int position) {
    final DvyProductExtend.DvyProduct.Detail detail = adapter.getDetail(position);
    // Rows that are null or marked notClick ignore taps. For non-batch products, a tap does
    // nothing here.
    if (detail == null || detail.notClick) {
      return;
    }
    if ((productExtend.productDetail.batchStatus & 1L) != 0) {
      showBatchDialog(detail);
    }
  }

  private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
    setAllSelected(isChecked);
  }

  /**
   * Clears any error text, then does the recomputation through postWork. The UI refresh comes back
   * through postMain in applySelectionToDetails.
   */
  private void setAllSelected(boolean isSelected) {
    showError("");
    EventDispatcher.getInstance().postWork(() -> applySelectionToDetails(isSelected));
  }

  /**
   * Resets both totals, then gives each row its outstanding quantity, should minus real (should 10
   * and real 4 gives 6), or 0 if unselected or unavailable. Only available rows are added to the
   * totals.
   */
  private void applySelectionToDetails(boolean isSelected) {
    productExtend.dvyProduct.selectDeliverQuantity = 0;
    productExtend.dvyProduct.selectDeliverAuxiliaryQuantity = 0;
    for (DvyProductExtend.DvyProduct.Detail detail : productExtend.dvyProduct.details) {
      boolean available = isSelected;
      // With the batch module on, a row counts as available when its SKU has stock above 0 in this
      // warehouse or real exceeds should. A SKU with no stock row for the warehouse keeps
      // available as true.
      if (isSelected && batchModuleEnabled) {
        // only select a sku that has stock in this warehouse or is over-delivered
        for (ProductSkuModel skuModel : productExtend.productDetail.productSkuModels) {
          if (detail.skuId != skuModel.skuId) {
            continue;
          }
          for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
            if (stocks.warehouseId != warehouseId) {
              continue;
            }
            available = stocks.stock > 0
                            || DoubleUtil.subtract(detail.shouldDeliverQuantity, detail.realDeliverQuantity) < 0;
            break;
          }
          break;
        }
      }
      detail.selectDeliverQuantity = !available ? 0 : DoubleUtil.subtract(detail.shouldDeliverQuantity, detail.realDeliverQuantity);
      // Without an auxiliary unit, the row's auxiliary selection is left untouched rather than
      // reset.
      if (hasAuxiliaryUnit) {
        detail.selectDeliverAuxiliaryQuantity = !available ? 0 : DoubleUtil.subtract(detail.shouldDeliverAuxiliaryQuantity, detail.realDeliverAuxiliaryQuantity);
      }
      if (available) {
        productExtend.dvyProduct.selectDeliverQuantity = DoubleUtil.add(productExtend.dvyProduct.selectDeliverQuantity, detail.selectDeliverQuantity);
        if (hasAuxiliaryUnit) {
          productExtend.dvyProduct.selectDeliverAuxiliaryQuantity = DoubleUtil.add(productExtend.dvyProduct.selectDeliverAuxiliaryQuantity, detail.selectDeliverAuxiliaryQuantity);
        }
      }
    }
    // The data changes above must finish before the list redraws, so the refresh is queued only
    // after the loop.
    EventDispatcher.getInstance().postMain(() -> refreshList());
  }

  private void refreshList() {
    hideProgress();
    adapter.notifyDataSetChanged();
    updateSurplusText(adapter.isAuxiliaryEnabled());
  }

  private void bindProductInfo() {
    Product product = productExtend.productDetail;
    tvProductName.setText(product.productName);
    tvProductAttr.setText(ProductHelper.getAttrText(product));

    // unitIndex 0 to 4 picks unit1Name to unit5Name. Any other value leaves unitName at its
    // previous value, which starts as "".
    switch (productExtend.dvyProduct.unitIndex) {
      case 0:
        unitName = productExtend.dvyProduct.unit1Name;
        break;
      case 1:
        unitName = productExtend.dvyProduct.unit2Name;
        break;
      case 2:
        unitName = productExtend.dvyProduct.unit3Name;
        break;
      case 3:
        unitName = productExtend.dvyProduct.unit4Name;
        break;
      case 4:
        unitName = productExtend.dvyProduct.unit5Name;
        break;
    }

    String auxiliaryUnitName = "";
    if (adapter.isAuxiliaryEnabled()) {
      // The auxiliary suffix shows should minus (real plus selected), for example should 20, real
      // 5 and selected 0 gives "(15" plus the auxiliary unit name and ")".
      auxiliaryUnitName = String.format("(%s%s)", NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(productExtend.dvyProduct.shouldDeliverAuxiliaryQuantity,
          productExtend.dvyProduct.realDeliverAuxiliaryQuantity + productExtend.dvyProduct.selectDeliverAuxiliaryQuantity), getQuantityPrecision())
          , productExtend.productDetail.auxiliaryUnitName);
    }

    // The main figure here is should minus real only, so unlike tvSurplusQty it does not change
    // with the current selection.
    tvOverhang.setText(String.format("%s %s%s%s", getString(R.string.overhang1),
        NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(productExtend.dvyProduct.shouldDeliverQuantity,
            productExtend.dvyProduct.realDeliverQuantity), getQuantityPrecision()), unitName, auxiliaryUnitName));

    // The remark text shows only when non-empty. lineRemark is hidden in both branches.
    if (!TextUtils.isEmpty(productExtend.dvyProduct.productRemark)) {
      lineRemark.setVisibility(View.GONE);
      tvRemark.setVisibility(View.VISIBLE);
      tvRemark.setText(productExtend.dvyProduct.productRemark);
    } else {
      lineRemark.setVisibility(View.GONE);
      tvRemark.setVisibility(View.GONE);
      tvRemark.setText("");
    }

    // Sums stock for this warehouse across all SKUs, counting the first matching row per SKU. For
    // example, SKUs holding 3 and 5 give 8.
    double qty = 0;
    double auxiliaryQuantity = 0;
    for (ProductSkuModel skuModel : product.productSkuModels) {
      for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
        if (stocks.warehouseId == warehouseId) {
          qty = DoubleUtil.add(qty, stocks.stock);
          if (hasAuxiliaryUnit) {
            auxiliaryQuantity = DoubleUtil.add(auxiliaryQuantity, stocks.auxiliaryStock);
          }
          break;
        }
      }
    }
    String auxiliaryQuantityUnit = "";
    if (hasAuxiliaryUnit) {
      auxiliaryQuantityUnit = String.format("(%s%s)", NumberFormatUtil.formatHalfUp(auxiliaryQuantity, getQuantityPrecision()), product.auxiliaryUnitName);
    }
    tvStock.setText(String.format("%s: %s%s", getString(R.string.stock), ProductHelper.formatStock(qty, product, getQuantityPrecision()), auxiliaryQuantityUnit));

    ivVideo.setVisibility(TextUtils.isEmpty(productExtend.productDetail.video) ? View.GONE : View.VISIBLE);

    String imageUrl = product.getFirstImage();
    ImageLoader.getInstance().loadGoodsLogo("product_img_small", imageUrl, ivProductImage);
  }

  /**
   * Rebuilds the remaining-to-deliver text as should minus (real plus selected). For example,
   * should 10, real 4 and selected 6 shows 0. hasUnit2 decides whether the auxiliary amount is
   * appended.
   */
  public void updateSurplusText(boolean hasUnit2) {
    String auxiliaryUnitName = "";
    if (hasUnit2) {
      auxiliaryUnitName = String.format("(%s%s)", NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(productExtend.dvyProduct.shouldDeliverAuxiliaryQuantity,
          productExtend.dvyProduct.realDeliverAuxiliaryQuantity + productExtend.dvyProduct.selectDeliverAuxiliaryQuantity), getQuantityPrecision())
          , productExtend.productDetail.auxiliaryUnitName);
    }
    tvSurplusQty.setText(String.format("%s: %s%s%s", getString(R.string.surplus_delivery),
        NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(productExtend.dvyProduct.shouldDeliverQuantity,
            productExtend.dvyProduct.realDeliverQuantity + productExtend.dvyProduct.selectDeliverQuantity), getQuantityPrecision()), unitName, auxiliaryUnitName));
  }

  @OnClick public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel:
        setAllSelected(false);
        break;
      case R.id.ll_all_select:
        if (batchLocked) {
          showToastRes(R.string.all_delivery_hint);
          return;
        }
        // Flipping the checkbox triggers the listener from bindListeners, which recomputes the
        // selection.
        cbAllSelect.setChecked(!cbAllSelect.isChecked());
        break;
      case R.id.tv_save:
        saveAndFinish();
        break;
      case R.id.iv_product_image:
        ProductHelper.openImagePreview(productExtend.productDetail);
        break;
      default:
        break;
    }
  }

  /**
   * dataSaved is set before onBackPressed, so the exit skips the unsaved-data dialog. The result
   * uses the same extra key the input was read from.
   */
  private void saveAndFinish() {
    dataSaved = true;
    Intent intent = new Intent();
    intent.putExtra("DvyProductExtend", SerializeUtil.serialize(productExtend));
    setResult(RESULT_OK, intent);
    onBackPressed();
  }

  @Override public void onBackPressed() {
    // Unsaved exits are held until the user chooses. Cancel marks the data saved without setting a
    // result and re-enters this method to leave, while confirm saves and leaves.
    if (!dataSaved) {
      TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
      builder.setTitle(getString(R.string.sure_save_delivery_data));
      builder.setCancelText(getString(R.string.back));
      builder.setConfirmText(getString(R.string.retained_data));
      TwoButtonDialog dialog = builder.build(this);
      dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
        @Override
        public void onCancel(View view) {
          dataSaved = true;
          SpecDeliveryOperationActivity.this.onBackPressed();
        }

        @Override
        public void onConfirm(View view) {
          saveAndFinish();
        }
      });
      dialog.show();
      // Returning here keeps the activity open while the dialog is shown.
      return;
    }

    super.onBackPressed();
  }

  private void showBatchDialog(DvyProductExtend.DvyProduct.Detail detail) {
    // The dialog gets the row's SKU id, the whole product and the warehouse. Its callback writes
    // the chosen batches back through applySkuBatchSelection.
    DeliveryBatchesDialog dialog = new DeliveryBatchesDialog(this, detail.skuId, productExtend, warehouseId);
    dialog.setSelectListener((selectBatches, selectDeliverQuantity, selectDeliverAuxiliaryQuantity) ->
        applySkuBatchSelection(detail, selectBatches, selectDeliverQuantity, selectDeliverAuxiliaryQuantity));
    dialog.showDialog();
  }

  /**
   * Stores the dialog's batches and quantities on the row, then re-sums every row into the product
   * totals. Because this re-sums rather than adjusting by a difference, the totals stay consistent
   * whichever row changed.
   */
  private void applySkuBatchSelection(DvyProductExtend.DvyProduct.Detail detail,
      List selectBatches, double selectDeliverQuantity, double selectDeliverAuxiliaryQuantity) {
    detail.skuBatchs = selectBatches;
    detail.selectDeliverQuantity = selectDeliverQuantity;
    detail.selectDeliverAuxiliaryQuantity = selectDeliverAuxiliaryQuantity;
    adapter.notifyDataSetChanged();

    productExtend.dvyProduct.selectDeliverQuantity = 0;
    productExtend.dvyProduct.selectDeliverAuxiliaryQuantity = 0;
    for (DvyProductExtend.DvyProduct.Detail dvyDetail : productExtend.dvyProduct.details) {
      productExtend.dvyProduct.selectDeliverQuantity = DoubleUtil.add(productExtend.dvyProduct.selectDeliverQuantity, dvyDetail.selectDeliverQuantity);
      if (hasAuxiliaryUnit) {
        productExtend.dvyProduct.selectDeliverAuxiliaryQuantity = DoubleUtil.add(productExtend.dvyProduct.selectDeliverAuxiliaryQuantity, dvyDetail.selectDeliverAuxiliaryQuantity);
      }
    }
    updateSurplusText(adapter.isAuxiliaryEnabled());
  }
}
