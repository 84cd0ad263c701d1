/*
 * Loading operations the copy-product presenter offers. Each is a separate request whose result
 * reaches CopyProductView through the matching show method.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.Category;

public interface CopyProductPresenterContract extends Presenter<CopyProductView> {
    void loadDefaultText();

    void loadProductSetting();

    void loadUpperCorps(boolean show);

    void loadCategories(long upperCorpId, boolean selectable, Category currentCategory, boolean addedNone);
}
