/*
 * Callbacks that UnitRulePresenterImpl uses to report results: one for each successful add, delete
 * or count check, the loaded setting and rule list, and showLoadError when either load fails.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp;

import java.util.List;

public interface UnitRuleView extends BaseView {
    void onAddSuccess();

    void onCheckAddUnitRule(CheckAddUnitRuleResp checkAddUnitRuleResp);

    void onDeleteSuccess();

    void showLoadError();

    void showProductSetting(ProductSetting productSetting);

    void showUnitRules(List<UnitRule> list);
}
