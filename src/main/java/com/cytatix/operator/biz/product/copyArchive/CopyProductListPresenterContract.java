/*
 * The list presenter's single operation: load one page of products, with firstPage deciding
 * whether paging restarts.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.Presenter;

public interface CopyProductListPresenterContract extends Presenter<CopyProductListView> {
    void loadProducts(boolean showLoading, String searchText, int cpType, long upperLowCorpId, long categoryId,
                      boolean firstPage);
}
