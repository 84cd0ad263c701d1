/*
 * Loading view that receives product lists, together with a refresh flag and the search text used,
 * and the details of a single offline product.
 */
package com.cytatix.operator.model;

import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;

import java.util.List;

/**
 * Shared method to show offline product
 *
 */
public interface OfflineProductView extends BaseView {

    void showProducts(boolean refresh, List<Product> products, String searchText);

    void showOfflineProduct(OfflineProductExtend product);
}
