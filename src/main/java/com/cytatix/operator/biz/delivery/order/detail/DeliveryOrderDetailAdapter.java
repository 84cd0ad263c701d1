/*
 * Renders each delivered product line of a delivery order as one list row, with one
 * DvyProductExtend per row. convert fills in the name and attributes, and the delivered quantity
 * with its chosen unit and an optional auxiliary quantity. It also sets the remark, a
 * stock-warning label, the combo markers and a video icon. Last it loads the thumbnail, which
 * opens an image preview when tapped. Both the main and auxiliary quantities are rounded half-up
 * to the decimalPlaces given at construction.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.branovo.operator.R;

import java.util.List;

public class DeliveryOrderDetailAdapter extends BaseQuickAdapter<DvyProductExtend, BaseViewHolder> {
  /**
   * Number of digits kept when quantities are rounded half-up.
   */
  private final int decimalPlaces;

  DeliveryOrderDetailAdapter(int layoutResId,
      @Nullable List<DvyProductExtend> data, int decimalPlaces) {
    super(layoutResId, data);
    this.decimalPlaces = decimalPlaces;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, DvyProductExtend item) {
    // A null row returns before any view is touched.
    if (item == null) {
      return;
    }
    Product product = item.productDetail;
    helper.setText(R.id.tv_product_name, product.productName);
    helper.setText(R.id.tv_product_attr, ProductHelper.getAttrText(product));

    String unitName;
    DvyProductExtend.DvyProduct dvyProduct = item.dvyProduct;
    // unitIndex picks which of the five unit names the quantity is shown in. For example, 1
    // selects unit2Name. Any value outside 0–4 leaves the unit blank, so the number shows bare.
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
    // Stays empty unless the product has an auxiliary unit. Otherwise it holds the rounded
    // auxiliary quantity and unit name in parentheses: with one decimal place, 2.46 and "box" give
    // "(2.5box)", which is appended straight after the main quantity and unit.
    String auxiliaryCount = "";
    if (CorpDataUtils.hasAuxiliaryUnit(item.productDetail)) {
      auxiliaryCount = String.format("(%s%s)",
          NumberFormatUtil.formatHalfUp(item.dvyProduct.realDeliverAuxiliaryQuantity, decimalPlaces),
          item.productDetail.auxiliaryUnitName);
    }

    helper.setText(R.id.tv_qty,
        String.format("%s%s%s", NumberFormatUtil.formatHalfUp(item.dvyProduct.realDeliverQuantity, decimalPlaces),
            unitName, auxiliaryCount));

    //备注处理
    View lineRemark = helper.getView(R.id.line_remark);
    TextView tvRemark = helper.getView(R.id.tv_remark);
    if (TextUtils.isEmpty(item.dvyProduct.productRemark)) {
      lineRemark.setVisibility(View.GONE);
      tvRemark.setVisibility(View.GONE);
    } else {
      lineRemark.setVisibility(View.VISIBLE);
      tvRemark.setVisibility(View.VISIBLE);
      tvRemark.setText(item.dvyProduct.productRemark);
    }

    // 设置不预警库存
    helper.setText(R.id.tv_exclude_stock, "");
    // The label is cleared first because holders are recycled. It is set only when at least one
    // detail has excludeStock == 1, and the first match ends the loop. Bit 4 of productStatus
    // picks which of the two label strings is used.
    for (DvyProductExtend.DvyProduct.Detail detail : item.dvyProduct.details) {
      if (detail.excludeStock == 1) {
        int resId = (product.productStatus & 4L) == 0
            ? R.string.exclude_stock : R.string.exclude_stock2;
        helper.setText(R.id.tv_exclude_stock, resId);
        break;
      }
    }
    // 判断是否是套餐
    if ((product.productStatus & 0x40L) != 0) {
      // setGone(id, true) makes the view visible. The detail link is registered as a child click,
      // so the screen that hosts this adapter handles combo taps by view id.
      helper.setGone(R.id.tv_combo, true);
      helper.setGone(R.id.tv_combo_detail, true);
      helper.addOnClickListener(R.id.tv_combo_detail);
    } else {
      helper.setGone(R.id.tv_combo, false);
      helper.setGone(R.id.tv_combo_detail, false);
    }
    //播放按钮
    helper.setGone(R.id.iv_video, !TextUtils.isEmpty(product.video));
    // 显示商品图片
    String imageUrl = product.getFirstImage();
    ImageLoader.getInstance()
        .loadGoodsLogo("product_img_small", imageUrl, helper.getView(R.id.iv_product_image));
    // A new listener is set on every bind and replaces the previous item's listener, so the
    // preview always opens the product of the current row.
    helper.getView(R.id.iv_product_image).setOnClickListener(v -> {
      ProductHelper.openImagePreview(product);
    });

  }
}
