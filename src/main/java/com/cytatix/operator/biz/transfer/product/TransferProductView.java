/*
 * Callbacks that TransferProductPresenter uses to report progress, errors, loaded products, batch
 * stock and page closing. setStatus and hideProgress are redeclared from BaseView, and
 * onProductLoaded also carries the barcode that was searched.
 */
package com.cytatix.operator.biz.transfer.product;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;

import java.util.List;

public interface TransferProductView extends BaseView {
    @Override
    void setStatus(int messageRes);

    @Override
    void hideProgress();

    void showError();

    void showBatchStock(List<ProBatchStockEntity> items);

    void showProduct(Product product);

    void onProductLoaded(ProductExtend product, String barcode);

    void finishPage();

    void showProductDetail(ProductExtend product);
}
