/*
 * Binds one product row. It zeroes warehouse-specific stock when no warehouse filter is active and
 * lets the base holder fill the common views. It then chooses which price to show, and whether the
 * price views appear, from settings bits, the mode and the user's authority.
 */
package com.cytatix.operator.biz.product.list;

import android.util.Pair;
import android.view.View;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.product.list.common.BaseProductViewHolder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.branovo.operator.R;

public class ProductViewHolder extends BaseProductViewHolder {

  public ProductViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void bindData(ProductExtend productExtend, String searchKey, int priceScale,
      int stockScale) {
    Product product = productExtend.product;
    scale = stockScale;
    this.priceScale = priceScale;
    // Scales are stored even for an item without a product; the row's views are then left as they
    // were.
    if (product == null) {
      return;
    }

    // With no filtered warehouses, locked and per-warehouse stock are set to 0 on the product
    // object itself before binding.
    boolean isFilterWarehouse = !KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehousesFiltered(true).isEmpty();
    if (!isFilterWarehouse) {
      product.productLockStock = 0;
      product.searchWarehouseStock = 0;
    }
    bindProduct(product, productExtend.saleProduct, searchKey);
    boolean disableCounterPrice = (productExtend.product.productStatus & 0x80L)
        != 0;
    // Counter-price offers need flagBit1 and flagBit128 set, mode 1 and bit 0x80 of productStatus
    // clear. In that case the VIP price shows only while the price is unchanged; otherwise
    // flagBit1 alone decides. Example: mode 6 makes this false, so isShowVipPrice equals flagBit1.
    boolean availableOfferLess = (settings.flagBit1)
        && !disableCounterPrice && mode == 1 && settings.flagBit128;
    boolean isShowVipPrice = availableOfferLess ? !ProductHelper.isPriceChanged(productExtend) : settings.flagBit1;
    Pair price = ProductHelper.getPriceDisplay(productExtend, isShowVipPrice,
        this.priceScale, mode);
    // In mode 6 the price views follow authority 64. Without it the label switches to the cost
    // text and authority 32 decides visibility instead. The label-print view is shown in either
    // case.
    if (mode == 6) {
      //普通价格
      AuthorityUtils
          .updateVisibilityByAuthority(View.INVISIBLE, 64L, tvPrice,
              tvPriceSymbol, tvProductUnit, tvPriceType);
      if (!AuthorityUtils.canProduct(64L)) {
        //成本价格
        tvPriceType.setText(String.format("%s:", itemView.getContext().getString(R.string.cost)));
        AuthorityUtils
            .updateVisibilityByAuthority(View.INVISIBLE, 32L, tvPrice,
                tvProductUnit, tvPriceType);
      }
      tvLabelPrint.setVisibility(View.VISIBLE);
    }
    // The pair's first element goes to the price view and its second to the unit view.
    tvPrice.setText((CharSequence) price.first);

    tvProductUnit.setText((CharSequence) price.second);
  }
}
