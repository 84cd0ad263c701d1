/*
 * Screen contract the transfer-cart presenter drives: progress and status text, error messages,
 * the paged product list, single-row updates or errors by position, the cart summary, and the
 * result of a barcode lookup.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrderProduct;

import java.util.List;

public interface TransferShoppingCartView extends BaseView {
    @Override
    void showError(String msg);

    @Override
    void hideProgress();

    @Override
    void setStatus(int res);

    void showDeleted();

    void showCartUpdated(TransferCart cart);

    void showLimitError();

    void showEmpty();

    void showCart(TransferCart cart);

    void showSaveError(String msg);

    void showSaved();

    /**
     * hasMore tells the list whether another page can still be requested.
     */
    void showProducts(List<ProductExtend> products, boolean hasMore);

    /**
     * pos is the index of the row within the presenter's current page items.
     */
    void updateProductItem(TransferOrderProduct product, int pos);

    void showProductError(int pos);

    void showProduct(ProductExtend productExtend, String productCode);
}
