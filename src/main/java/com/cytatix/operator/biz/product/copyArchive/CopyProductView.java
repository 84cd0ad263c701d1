/*
 * Callbacks that the copy-product presenter drives: a default text, the upper corporations with a
 * show flag, the copy setting, and a category list. The category list comes back with the
 * selection and flags the request was made with.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.UpperCorpEntity;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;

import java.util.List;

public interface CopyProductView extends BaseView {
    void showDefaultText(String defaultText);

    void showUpperCorps(List<UpperCorpEntity> upperCorps, boolean show);

    void showProductSetting(CpProductSettingEntity entity);

    void showCategories(List<Category> categories, boolean selectable, Category selectedCategory, boolean addedNone);
}
