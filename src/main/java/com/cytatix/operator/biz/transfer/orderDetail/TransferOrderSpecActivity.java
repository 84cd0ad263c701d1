/*
 * Shows the detail of one transfer-order product. start serializes the product into the intent
 * under the "product" extra, and initPage deserializes it. The screen then renders the image,
 * name, quantity with an optional auxiliary part, the remark, and a per-SKU list built by
 * TransferOrderSpecAdapter. loadProduct must run before renderProduct, which reads product.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.branovo.operator.R;

import java.util.ArrayList;

public class TransferOrderSpecActivity extends BaseBizActivity {

  @BindView(R.id.iv_product_image)
  ImageView ivProductImage;
  @BindView(R.id.tv_product_name)
  TextView tvProductName;
  @BindView(R.id.tv_number)
  TextView tvNumber;
  @BindView(R.id.tv_product_remark)
  TextView tvProductRemark;
  @BindView(R.id.rv_product)
  RecyclerView rvProduct;

  /**
   * Set by loadProduct from the intent; it is null until then.
   */
  private ProductExtend product;

  private void loadProduct() {
    // The cast assumes the bytes were written by start with a ProductExtend.
    product = (ProductExtend) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product"));
  }

  private void renderProduct() {
    ImageLoader.getInstance().loadGoodsLogo("product_img_small", product.product.getFirstImage(),
        ivProductImage);

    tvProductName.setText(product.product.productName);

    String quantityUnitName = product.transferOrderProductEntity.quantityUnitName;
    // status bit 0x200 marks a product that also uses an auxiliary unit
    boolean hasAuxiliaryUnit = (product.product.productStatus & 0x200L) != 0L;

    // The quantity is rounded half up to the precision from getQuantityPrecision and placed into
    // the resource format along with the unit name.
    StringBuilder quantityText = new StringBuilder(String.format(getString(R.string.transfer_order_quantity_number_format),
        NumberFormatUtil.formatHalfUp(product.transferOrderProductEntity.quantity, getQuantityPrecision()), quantityUnitName));
    // The auxiliary part also requires a non-empty auxiliary unit name; an auxiliary quantity of
    // 24 with unit name pcs appends "(24pcs)".
    if (hasAuxiliaryUnit && !TextUtils.isEmpty(product.transferOrderProductEntity.auxiliaryUnitName)) {
      quantityText.append(String.format("(%s%s)", NumberFormatUtil.formatHalfUp(product.transferOrderProductEntity.auxiliaryQuantity, getQuantityPrecision()),
          product.transferOrderProductEntity.auxiliaryUnitName));
    }
    tvNumber.setText(quantityText);

    // An empty or null remark both hides the view and clears its text, so no stale text remains.
    tvProductRemark.setVisibility(TextUtils.isEmpty(product.transferOrderProductEntity.productRemark) ? View.GONE : View.VISIBLE);
    tvProductRemark.setText(TextUtils.isEmpty(product.transferOrderProductEntity.productRemark) ? "" : product.transferOrderProductEntity.productRemark);

    TransferOrderSpecAdapter adapter = new TransferOrderSpecAdapter(product);
    rvProduct.setLayoutManager(new LinearLayoutManager(this));
    // Fixed size lets changes to the list's contents happen without the RecyclerView resizing
    // itself.
    rvProduct.setHasFixedSize(true);
    rvProduct.setItemAnimator(new DefaultItemAnimator());
    rvProduct.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    rvProduct.setAdapter(adapter);
  }

  /**
   * Sets the caller's product.productSkuModels to an empty list before serializing, so the
   * caller's object is changed and the SKU models are not carried to this screen. The SKU and
   * batch rows shown here come from transferOrderProductEntity instead.
   */
  public static void start(Context context, ProductExtend product) {
    Intent intent = new Intent(context, TransferOrderSpecActivity.class);
    product.product.productSkuModels = new ArrayList<>();
    intent.putExtra("product", SerializeUtil.serialize(product));
    context.startActivity(intent);
  }

  @Override
  protected void initPage(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_transfer_order_spec);

    // The order matters: renderProduct dereferences the product that loadProduct sets.
    loadProduct();
    renderProduct();
  }
}
