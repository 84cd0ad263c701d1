package com.cytatix.operator.biz.more.setting.productsetting.unitrule;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.ProductSetting;

public interface UnitRulePresenter extends Presenter<UnitRuleView> {
    /**
     * The same call adds or updates a rule. The id is passed unchanged to addOrUpdateUnitRule.
     */
    void addUnitRule(String offerUnit, String orderUnit, long id);

    void checkAddUnitRule();

    void deleteUnitRule(long id);

    /**
     * When loadRules is true, the unit rules are requested after the settings arrive.
     */
    void loadProductSetting(boolean loadRules);

    void loadUnitRules();

    void saveProductSetting(ProductSetting productSetting);
}
