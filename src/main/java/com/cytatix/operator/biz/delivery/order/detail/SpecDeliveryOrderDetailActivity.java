/*
 * Shows one delivered product in detail: a header with its image, name, attributes, total quantity
 * and remark, above a list of per-spec detail rows, each of which can nest a list of batch rows.
 * initPage reads a merge flag and a serialized DvyProductExtend from the intent, resolves the unit
 * name and then calls initViews. initViews derives the auxiliary-unit and batch flags, builds the
 * adapter and calls refreshViews. Both inner adapters read those activity fields directly, so the
 * fields must be set before any row binds. In merge mode the header and spec rows show outstanding
 * quantities (should minus real) instead of shipped ones.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.BatchDateView;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.List;

public class SpecDeliveryOrderDetailActivity extends BaseBizActivity {
  @BindView(R.id.actionBar)
  SimpleActionBar actionBar;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.iv_product_image)
  ImageView ivProductImage;
  @BindView(R.id.tv_product_name)
  TextView tvProductName;
  @BindView(R.id.tv_product_attr)
  TextView tvProductAttr;
  @BindView(R.id.line_remark)
  View lineRemark;
  @BindView(R.id.tv_remark)
  TextView tvRemark;
  @BindView(R.id.line_bottom)
  View lineBottom;
  @BindView(R.id.tv_overhang)
  TextView tvOverhang;
  @BindView(R.id.ll_bottom)
  LinearLayout llBottom;
  @BindView(R.id.tv_product_hint)
  TextView tvProductHint;

  /**
   * Read from the intent. It switches the header and spec-row quantities from shipped (real) to
   * outstanding (should minus real).
   */
  private boolean mergeDeliveryTask;
  private DvyProductExtend productExtend;

  /**
   * Set once in initViews and read by both inner adapters whenever they bind a row.
   */
  private boolean hasAuxiliaryUnit;
  private boolean showBatchDates;
  private boolean showBatchDetails;
  private boolean showBatchNo;
  /**
   * Resolved in initPage from unitIndex. It is empty when the index falls outside 0–4.
   */
  private String unitName;

  @Override
  protected void initPage(@Nullable Bundle savedInstanceState) {
    mergeDeliveryTask = getIntent().getBooleanExtra("mergeDeliveryTask", false);

    byte[] data = getIntent().getByteArrayExtra("DvyProductExtend");
    // If deserialization yields null, the activity finishes without setting up any layout. The
    // return keeps initViews from touching the missing product.
    productExtend = SerializeUtil.deserialize(data);
    if (productExtend == null) {
      finish();
      return;
    }

    DvyProductExtend.DvyProduct dvyProduct = productExtend.dvyProduct;
    switch (dvyProduct.unitIndex) {
      case 0:
        unitName = dvyProduct.unit1Name;
        break;
      case 1:
        unitName = dvyProduct.unit2Name;
        break;
      case 2:
        unitName = dvyProduct.unit3Name;
        break;
      case 3:
        unitName = dvyProduct.unit4Name;
        break;
      case 4:
        unitName = dvyProduct.unit5Name;
        break;
      default:
        unitName = "";
        break;
    }
    initViews();
  }

  private void initViews() {
    setContentView(R.layout.activity_spec_delivery_operation);
    hasAuxiliaryUnit = CorpDataUtils.hasAuxiliaryUnit(productExtend.productDetail);

    // batch status flags
    long batchStatus = productExtend.productDetail.batchStatus;
    // Bits of batchStatus: 1 turns on the nested batch list, 2 the batch number and 4 the batch
    // dates. For example, batchStatus 5 shows batch lists with dates but no numbers.
    showBatchDetails = (batchStatus & 1L) != 0;
    showBatchDates = (batchStatus & 4L) != 0;
    showBatchNo = (batchStatus & 2L) != 0;

    // The title is replaced only when bit 4 of productStatus is clear. Otherwise the action bar
    // keeps the title it already has.
    if ((productExtend.productDetail.productStatus & 4L) == 0) {
      actionBar.setTitle(R.string.batch_detail);
    }

    llBottom.setVisibility(View.GONE);
    lineBottom.setVisibility(View.GONE);

    recyclerView.setHasFixedSize(true);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Dividers are added in merge mode, or when rows carry neither batch dates nor numbers. For
    // example, batchStatus 1 gets dividers, while batchStatus 3 gets them only in merge mode.
    if (mergeDeliveryTask || !showBatchDates && !showBatchNo) {
      recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    }

    // The product's detail list backs the adapter directly, with one row per spec detail.
    DetailItemAdapter adapter = new DetailItemAdapter(R.layout.adapter_spec_delivery_order_detail,
        productExtend.dvyProduct.details);
    recyclerView.setAdapter(adapter);

    refreshViews();
  }

  private void refreshViews() {
    Product product = productExtend.productDetail;
    tvProductName.setText(product.productName);
    tvProductAttr.setText(ProductHelper.getAttrText(product));
    // Non-merged header: the shipped label, the rounded real quantity and unitName, plus the
    // auxiliary part when there is one.
    if (!mergeDeliveryTask) {
      String auxiliaryCount = "";
      if (hasAuxiliaryUnit) {
        auxiliaryCount = String.format("(%s%s)",
            NumberFormatUtil.formatHalfUp(productExtend.dvyProduct.realDeliverAuxiliaryQuantity, getQuantityPrecision()),
            productExtend.productDetail.auxiliaryUnitName);
      }

      tvOverhang.setText(String.format("%s%s%s%s", getString(R.string.shipped),
          NumberFormatUtil.formatHalfUp(productExtend.dvyProduct.realDeliverQuantity, getQuantityPrecision()),
          unitName, auxiliaryCount));
    } else {
      // Merged header: outstanding equals should minus real, so should 10 and real 4 give 6. The
      // number is formatted by ProductHelper.formatStock with the product, and unitName is not
      // appended here.
      String auxiliaryCount = "";
      if (hasAuxiliaryUnit) {
        auxiliaryCount = String.format("(%s%s)",
            NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(productExtend.dvyProduct.shouldDeliverAuxiliaryQuantity,
                productExtend.dvyProduct.realDeliverAuxiliaryQuantity), getQuantityPrecision()),
            productExtend.productDetail.auxiliaryUnitName);
      }
      tvOverhang.setText(String.format("%s%s%s",
          getString(R.string.overhang),
          ProductHelper.formatStock(DoubleUtil.subtract(productExtend.dvyProduct.shouldDeliverQuantity,
              productExtend.dvyProduct.realDeliverQuantity), productExtend.productDetail, getQuantityPrecision()),
          auxiliaryCount));
    }

    // The remark text is shown only when it is non-empty. lineRemark stays hidden in both
    // branches.
    if (!TextUtils.isEmpty(productExtend.dvyProduct.productRemark)) {
      lineRemark.setVisibility(View.GONE);
      tvRemark.setVisibility(View.VISIBLE);
      tvRemark.setText(productExtend.dvyProduct.productRemark);
    } else {
      lineRemark.setVisibility(View.GONE);
      tvRemark.setVisibility(View.GONE);
      tvRemark.setText("");
    }

    String imageUrl = product.getFirstImage();
    ImageLoader.getInstance()
        .loadGoodsLogo("product_img_small", imageUrl, ivProductImage);
  }

  /**
   * Binds one spec detail row. It reads the activity's flags, unitName and productExtend rather
   * than holding its own copies.
   */
  class DetailItemAdapter extends BaseQuickAdapter<DvyProductExtend.DvyProduct.Detail, BaseViewHolder> {
    DetailItemAdapter(int layoutResId, @Nullable List<DvyProductExtend.DvyProduct.Detail> data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DvyProductExtend.DvyProduct.Detail item) {
      // If productExtend is null, the row is left unfilled.
      if (productExtend == null) {
        return;
      }

      // Null or empty elements show the empty view and hide the spec title. Otherwise the element
      // names are joined with ", ", so [Red, XL] becomes "Red, XL".
      if (item.elements == null || item.elements.isEmpty()) {
        helper.setGone(R.id.empty, true);
        helper.setGone(R.id.ll_spec_title, false);
      } else {
        helper.setGone(R.id.ll_spec_title, true);
        helper.setText(R.id.tv_spec_name, TextUtils.join(", ", item.elements));
      }

      if (!mergeDeliveryTask) {
        String auxiliaryCount = "";
        if (hasAuxiliaryUnit) {
          auxiliaryCount = String.format("(%s%s)",
              NumberFormatUtil.formatHalfUp(item.realDeliverAuxiliaryQuantity, getQuantityPrecision()),
              productExtend.productDetail.auxiliaryUnitName);
        }

        helper.setText(R.id.tv_overhang,
            String.format("%s%s%s", NumberFormatUtil.formatHalfUp(item.realDeliverQuantity, getQuantityPrecision()),
                unitName, auxiliaryCount));
      } else {
        String auxiliaryCount = "";
        if (hasAuxiliaryUnit) {
          auxiliaryCount = String.format("(%s%s)",
              NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(item.shouldDeliverAuxiliaryQuantity,
                  item.realDeliverAuxiliaryQuantity), getQuantityPrecision()),
              productExtend.productDetail.auxiliaryUnitName);
        }

        // Merged rows show only the outstanding quantity, with the unit supplied by
        // formatStock. Unlike the non-merged branch, no unitName is appended.
        helper.setText(R.id.tv_overhang,
            String.format("%s%s",
                ProductHelper.formatStock(DoubleUtil.subtract(item.shouldDeliverQuantity,
                    item.realDeliverQuantity), productExtend.productDetail, getQuantityPrecision()),
                auxiliaryCount));
      }

      // Each bind with batch details turned on builds a new layout manager and a new
      // BatchDetailAdapter over this row's batchDetails, so the nested list always matches the
      // current item.
      if (showBatchDetails) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(SpecDeliveryOrderDetailActivity.this));
        recyclerView.setAdapter(new BatchDetailAdapter(R.layout.adapter_spec_delivery_order_detail_batch,
            item.batchDetails));
      }
    }
  }

  /**
   * Binds one batch row into a BatchDateView and shows that batch's shipped quantity in the same
   * format as the non-merged header line.
   */
  class BatchDetailAdapter
      extends BaseQuickAdapter<SaleOrderData.SaleProductBatchDetailEntity, BaseViewHolder> {
    BatchDetailAdapter(int layoutResId,
        @Nullable List<SaleOrderData.SaleProductBatchDetailEntity> data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleOrderData.SaleProductBatchDetailEntity item) {
      BatchDateView batchDateView = helper.getView(R.id.bd_batch_date);
      // The dates and the batch number are set only when their flag is on.
      if (showBatchDates) {
        batchDateView.setExpiryDateMillis(item.failureTime);
        batchDateView.setProducedDateMillis(item.manufactureTime);
      }
      if (showBatchNo) {
        batchDateView.setBatchNum(item.batchNo);
      }
      // State passed to BatchDateView: 0 with both dates and number, 1 with dates only, and 2
      // otherwise, which covers number only and neither.
      int batchState;
      if (showBatchDates && showBatchNo) {
        batchState = 0;
      } else if (showBatchDates) {
        batchState = 1;
      } else {
        batchState = 2;
      }
      batchDateView.setState(batchState);

      String auxiliaryCount = "";
      if (hasAuxiliaryUnit) {
        auxiliaryCount = String.format("(%s%s)",
            NumberFormatUtil.formatHalfUp(item.realDeliverAuxiliaryQuantity, getQuantityPrecision()),
            productExtend.productDetail.auxiliaryUnitName);
      }

      // Batch rows always show the real (shipped) quantity, even in merge mode, unlike the spec
      // rows.
      batchDateView.setMoreText(String.format("%s%s%s",
          NumberFormatUtil.formatHalfUp(item.realDeliverQuantity, getQuantityPrecision()),
          unitName, auxiliaryCount));
    }
  }

}
