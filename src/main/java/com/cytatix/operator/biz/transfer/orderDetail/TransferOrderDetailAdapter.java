/*
 * Renders each ProductExtend of a transfer order as a list row. A row shows the name, attribute
 * text, a quantity string with an optional auxiliary-unit part, an optional remark, a video marker
 * and a thumbnail that opens an image preview. The precision passed to the constructor is used for
 * both the main and the auxiliary quantity.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.branovo.operator.R;

import java.util.List;

public class TransferOrderDetailAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {
  /**
   * Number of decimal places passed to NumberFormatUtil.formatHalfUp for every quantity in a row.
   */
  private int quantityScale;

  public TransferOrderDetailAdapter(int layoutResId, @Nullable List<ProductExtend> data, int quantityScale) {
    super(layoutResId, data);
    this.quantityScale = quantityScale;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, final ProductExtend item) {
    // The resource format string receives the rounded quantity and the unit name; with a scale of
    // 2, a quantity of 3.456 is shown as 3.46.
    StringBuilder amount = new StringBuilder(String.format(mContext.getString(R.string.transfer_order_quantity_number_format),
        NumberFormatUtil.formatHalfUp(item.transferOrderProductEntity.quantity, quantityScale), item.transferOrderProductEntity.quantityUnitName));
    // When the product has an auxiliary unit, "(quantity unit)" is appended directly after the
    // main text; an auxiliary quantity of 3 with unit name box adds "(3box)".
    if (CorpDataUtils.hasAuxiliaryUnit(item.product)) {
      amount.append(String.format("(%s%s)", NumberFormatUtil.formatHalfUp(item.transferOrderProductEntity.auxiliaryQuantity, quantityScale),
          item.transferOrderProductEntity.auxiliaryUnitName));
    }

    helper.setText(R.id.tv_product_name, item.product.productName)
        .setText(R.id.tv_product_attr, ProductHelper.getAttrText(item.product))
        .setText(R.id.tv_amount, amount.toString());

    // The remark label and text share one constraint Group, so a single visibility call shows or
    // hides both.
    Group groupRemark = helper.getView(R.id.group_remark);
    if (!TextUtils.isEmpty(item.transferOrderProductEntity.productRemark)) {
      groupRemark.setVisibility(View.VISIBLE);
      helper.setText(R.id.tv_remark, item.transferOrderProductEntity.productRemark);
    } else {
      groupRemark.setVisibility(View.GONE);
    }
    // The second argument is the visible flag, so the video icon shows only when the product has a
    // non-empty video.
    helper.setGone(R.id.iv_video, !TextUtils.isEmpty(item.product.video));

    ImageLoader.getInstance().loadGoodsLogo("product_img_small", item.product.getFirstImage(),
        (ImageView) helper.getView(R.id.iv_product_image));
    // The listener is set on every bind, so a recycled row's thumbnail opens the product currently
    // bound to it, not an earlier one.
    helper.getView(R.id.iv_product_image).setOnClickListener(v -> ProductHelper.openImagePreview(item.product));
  }
}
