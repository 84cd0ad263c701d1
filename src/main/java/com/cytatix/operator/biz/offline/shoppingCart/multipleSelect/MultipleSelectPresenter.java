/*
 * Presenter contract for the multi-select cart screen: it deletes cart entries by their eids.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import com.cytatix.operator.base.Presenter;

import java.util.List;

interface MultipleSelectPresenter extends Presenter<MultipleSelectView> {
    void deleteCarts(List<String> eids);
}
