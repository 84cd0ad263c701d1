/*
 * Builds the rows for the product attribute editor from CorporationManager's product setting and
 * sends edited attributes back to it. buildAttrItems splits the attribute list into built-in keys
 * and the rest. It emits the enabled built-ins as type-1 rows, then one null type-2 row if any
 * were emitted, then each remaining attribute as a type-3 row. saveAttrs uploads a list and tells
 * the view on success.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.AttrItemBean;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SettingFlagUtils;
import com.cytatix.operator.view.RxDisposableKt;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class ProductAttrSettingPresenter extends BasePresenter<ProductAttrSettingView> {
    private final CorporationManager corporationManager;

    @Inject
    public ProductAttrSettingPresenter(CorporationManager corporationManager) {
        this.corporationManager = corporationManager;
    }

    /**
     * Example: keys productBrand, productNo, color, productWeight and size, with the brand and
     * weight flags enabled, give brand(1), weight(1), null(2), color(3), size(3); productNo
     * appears nowhere.
     */
    public List<AttrItemBean> buildAttrItems() {
        List<AttrItemBean> attrItemBeans = new ArrayList<>();
        List<ProductSetting.Attr> attrList = this.corporationManager.getProductSetting().attrList;
        ProductSetting.Attr mBrand = null;
        ProductSetting.Attr mManufacturer = null;
        ProductSetting.Attr mVolume = null;
        ProductSetting.Attr mWeight = null;
        // Built-in attributes are taken out of the list; productNo is dropped without being shown.
        Iterator<ProductSetting.Attr> iterator = attrList.iterator();
        while (iterator.hasNext()) {
            ProductSetting.Attr attr = iterator.next();
            String attrKey = attr.attrKey;
            // Non-null only for the five built-in keys; attributes with a null or any other key
            // stay in the list and later become type-3 rows. If a built-in key appears twice, the
            // later attribute is kept and both are removed.
            ProductSetting.Attr builtInAttr = null;
            if (attrKey != null) {
                switch (attrKey) {
                    case "productManufacturer":
                        mManufacturer = attr;
                        builtInAttr = attr;
                        break;
                    case "productNo":
                        builtInAttr = attr;
                        break;
                    case "productBrand":
                        mBrand = attr;
                        builtInAttr = attr;
                        break;
                    case "productVolume":
                        mVolume = attr;
                        builtInAttr = attr;
                        break;
                    case "productWeight":
                        mWeight = attr;
                        builtInAttr = attr;
                        break;
                    default:
                        break;
                }
            }
            if (builtInAttr != null) {
                // The removal goes through the iterator on the list returned by
                // getProductSetting(), not on a copy made here.
                iterator.remove();
            }
        }
        // Built-ins come out in this fixed order whatever their order in attrList, and each needs
        // its attribute present and its own setting flag enabled.
        if (mBrand != null && SettingFlagUtils.isProductSettingEnabled(32)) {
            attrItemBeans.add(new AttrItemBean(mBrand, 1));
        }
        if (mManufacturer != null && SettingFlagUtils.isProductSettingEnabled(64)) {
            attrItemBeans.add(new AttrItemBean(mManufacturer, 1));
        }
        if (mVolume != null && SettingFlagUtils.isProductSettingEnabled(128)) {
            attrItemBeans.add(new AttrItemBean(mVolume, 1));
        }
        if (mWeight != null && SettingFlagUtils.isProductSettingEnabled(256)) {
            attrItemBeans.add(new AttrItemBean(mWeight, 1));
        }
        // With no built-in emitted there is no null-attr row, only type-3 rows.
        if (attrItemBeans.size() != 0) {
            attrItemBeans.add(new AttrItemBean(null, 2));
        }
        for (ProductSetting.Attr attr : attrList) {
            attrItemBeans.add(new AttrItemBean(attr, 3));
        }
        return attrItemBeans;
    }

    public void saveAttrs(List<? extends ProductSetting.Attr> list) {
        // The unchecked cast passes the caller's list through as a List of Attr; the returned
        // disposable is collected in getDisposables().
        Disposable subscription = this.corporationManager.updateProductAttr((List<ProductSetting.Attr>) list, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                // On success showError gets an empty string and then onSaveSuccess runs; on
                // failure only hideProgress is called.
                ProductAttrSettingPresenter.this.view.showError("");
                ProductAttrSettingPresenter.this.view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                ProductAttrSettingPresenter.this.view.hideProgress();
            }
        });
        RxDisposableKt.addTo(subscription, getDisposables());
    }
}
