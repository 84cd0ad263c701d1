/*
 * Screen for one product where the user enters label quantities per spec. It either returns the
 * edited ProductLabel to the caller or turns the quantities into labels and sends them to the
 * presenter for printing. Flow: initExtras reads the launch extras, and initViews builds the
 * keyboard and asks the presenter for the product. The presenter answers with showProduct or
 * showProductError. showProduct binds the spec view, which reports totals through
 * onTotalQtyChanged, and the save button runs submitSelection. The presenter then calls
 * startPrintService, which puts the labels in LabelPrintCache and starts LabelPrintService with
 * only the cache key.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.print.label.LabelPrintCache;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.databinding.ActivityBatchPrintLabelBinding;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.SkuUtil;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderSpecActionsKt;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BatchPrintLabelActivity extends
    BaseMvpBindingActivity<ActivityBatchPrintLabelBinding, BatchPrintLabelPresenter> implements
    BatchPrintLabelView, OrderPlacingSpecView.OrderPlacingSpecClickListener {

  @Inject
  BatchPrintLabelPresenterImpl presenterImpl;
  /**
   * Taken from the "back" extra; when true, saving returns the label data as the result instead of
   * printing.
   */
  private boolean backMode; //是否返回
  /**
   * Once true, onBackPressed no longer replaces the result set by submitSelection.
   */
  private boolean labelsConfirmed; //是否提交过标签数据
  /**
   * Index into product.unitList, first taken from productLabel and then changed by the unit
   * selector.
   */
  private int unitIndex;
  private Product product;
  /**
   * Latest total from the spec view; it is truncated to int on submit, so 12.7 becomes 12.
   */
  private double total;

  /**
   * Comes from the "product_label_data" extra, or is created in showProduct when no label arrived.
   */
  private ProductLabel productLabel;
  private long productId;
  private NumberKeyboardController keyboardHelper;

  /**
   * Stores the new index and points the spec view at that unit; the previous unit argument is not
   * used.
   */
  private void selectUnit(Product.Unit oldUnit, int newIndex) {
    unitIndex = newIndex;
    binding.specView.setUnit(product.unitList.get(newIndex), false);
  }

  private void onClearAllClick(View view) {
    clearAllSpecQty();
  }

  private void onSubmitClick(View view) {
    submitSelection();
  }

  private void submitSelection() {
    // Must be set before onBackPressed below runs; otherwise that method would overwrite the
    // result with a data-less RESULT_OK.
    labelsConfirmed = true;
    productLabel.unitIndex = unitIndex;
    productLabel.totalQty = (int) total;
    // In back mode the whole label, now holding unitIndex and totalQty, is serialized into the
    // result and the screen closes without printing.
    if (backMode) {
      Intent data = new Intent();
      data.putExtra("product_label_data", SerializeUtil.serialize(productLabel));
      setResult(Activity.RESULT_OK, data);
      onBackPressed();
      return;
    }

    List<ProductLabel> labels = new ArrayList<>();
    // Each detail with a nonzero quantity is matched to the first SKU whose element ids are the
    // same, and that skuId is written back into the detail. Details with no matching SKU produce
    // no label. Example: details A qty 3, B qty 0 and C qty 2 with no match give one label for A
    // with times 3.
    for (OrderDetailSku detailSku : productLabel.details) {
      if (detailSku.quantity != 0) {
        ProductSkuModel productSkuModel = null;
        for (ProductSkuModel skuModel : product.productSkuModels) {
          if (SkuUtil.haveSameElementIds(skuModel.elements, detailSku.elements)) {
            detailSku.skuId = skuModel.skuId;
            productSkuModel = skuModel;
            break;
          }
        }

        if (!backMode && productSkuModel != null) {
          ProductLabel label = ProductLabel.createProductLabel(product, productSkuModel.skuId);
          label.unitIndex = unitIndex;
          // Truncates a fractional quantity, so 2.5 prints 2 times.
          label.times = (int) detailSku.quantity;
          labels.add(label);
        }
      }
    }
    presenter.printLabels(labels, (int) total);
  }

  private void clearAllSpecQty() {
    binding.specView.showClearDialog(R.string.clear_all_spec_qty);
  }

  @Override
  public void showProduct(Product product) {
    this.product = product;

    ImageLoader.getInstance()
        .loadGoodsLogo("product_img_small",
            product.getFirstImage(), binding.image);
    binding.productAttr.setText(ProductHelper
        .getAttrText(product));
    binding.title.setText(product.productName);

    // A null label means the caller sent no label data, so a fresh one is built; submitSelection
    // passes a skuId in the second argument, here 0.
    if (productLabel == null) {
      productLabel = ProductLabel.createProductLabel(product, 0);
    }
    unitIndex = productLabel.unitIndex;

    // The unit selector is shown only when there is at least one unit and the first one has a
    // name; otherwise its layout visibility is left unchanged.
    if (product.unitList.size() > 0 && !TextUtils.isEmpty(product.unitList.get(0).unitName)) {
      binding.selectUnitView.setVisibility(View.VISIBLE);
      binding.selectUnitView.setUnitsWithSelection(product.unitList, unitIndex);
    }

    ProductExtend productExtend = new ProductExtend();
    productExtend.product = product;
    productExtend.productLabel = productLabel;
    binding.specView.bindProduct(productExtend, 0, 0, null, null,
        keyboardHelper, 5);
    // Needs unitList to contain unitIndex, or get throws.
    binding.specView.setUnit(product.unitList.get(unitIndex), false);
  }

  @Override
  protected BatchPrintLabelPresenter createPresenter() {
    return presenterImpl;
  }

  @Override
  public void onTotalQtyChanged(double total) {
    this.total = total;
    binding.total.setText(String.format("%s %s", getString(R.string.print_total),
        NumberFormatUtil.formatHalfUp(total, 0)));
  }

  @Override
  public void onBackPressed() {
    // Leaving without saving still returns RESULT_OK, but with no data, so the caller must check
    // for data.
    if (!labelsConfirmed) {
      setResult(Activity.RESULT_OK);
    }
    super.onBackPressed();
  }

  @Override
  protected void initExtras() {
    backMode = getIntent().getBooleanExtra("back", false);
    productId = getIntent().getLongExtra("product_id", 0);
    // Reads the label the caller serialized, if one was passed; showProduct creates a label when
    // this leaves productLabel null.
    productLabel = (ProductLabel) SerializeUtil
        .deserialize(getIntent().getByteArrayExtra("product_label_data"));
  }

  @Override
  protected void initListeners() {
    binding.specView.setOnOrderPlacingSpecClickListener(this);
    binding.selectUnitView.setOnUnitSelectListener(this::selectUnit);
    binding.clearQty.setOnClickListener(this::onClearAllClick);
    binding.save.setOnClickListener(this::onSubmitClick);
  }

  @Override
  protected void initViews() {
    // Legacy devices get no custom keyboard, so keyboardHelper stays null and null is what reaches
    // bindProduct.
    if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
      keyboardHelper = new NumberKeyboardController(this);
      keyboardHelper.setReselectOnShow(true);
    }
    presenter.loadProductById(productId);
  }

  @Override
  public void showProductError() {
    // Leaving here goes through onBackPressed, so the caller still sees RESULT_OK without data.
    onBackPressed();
  }

  @Override
  public void startPrintService(List<ProductLabel> labelList) {
    Intent intent = new Intent(this, LabelPrintService.class);
    Bundle bundle = new Bundle();
    bundle.putInt("handle_type", 1);
    // Only the long cache key travels in the bundle; the label list itself stays in
    // LabelPrintCache for the service to look up.
    long key = LabelPrintCache.getInstance().cacheLabels(labelList);
    bundle.putLong("print_info_key", key);
    intent.putExtras(bundle);
    startService(intent);
  }

  @Override
  public void onPrintSucceeded() {
  }

  @Override
  protected ActivityBatchPrintLabelBinding createBinding() {
    return ActivityBatchPrintLabelBinding.inflate(getLayoutInflater());
  }

  @Override
  public boolean needsInjection() {
    return true;
  }

  @Override
  public void onSpecViewClick() {
    // The spec view callbacks below each hand this activity to an OrderSpecActionsKt helper.
    OrderSpecActionsKt.clearSpec(this);
  }

  @Override
  public void onUnitDropClick() {
    OrderSpecActionsKt.applySpec(this);
  }

  @Override
  public void onSpecOptionChanged() {
    OrderSpecActionsKt.reset(this);
  }

  @Override
  public void onSpecUriSelected(String url) {
    OrderSpecActionsKt.setSpecText(this, url);
  }

  @Override
  public void onSpecCheckChanged(boolean checked) {
    OrderSpecActionsKt.setSelected(this, checked);
  }

  @Override
  public void onSpecCleared() {
    OrderSpecActionsKt.closeSpec(this);
  }

  @Override
  public void onSpecRefreshRequested() {
    OrderSpecActionsKt.confirmSpec(this);
  }
}
