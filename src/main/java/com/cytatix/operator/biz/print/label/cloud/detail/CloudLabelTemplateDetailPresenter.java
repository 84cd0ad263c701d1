/*
 * Backs the template detail screen with two jobs: building the list of product attributes a
 * template can use, and saving a template to the cloud. getAttributeList reads the product
 * settings from CorporationManager and orders them. saveTemplate fills in the display names of the
 * fixed template items from the view's localized strings before PrintManager sends the template.
 * The view hears back through hideProgress and onSaveSuccess.
 */
package com.cytatix.operator.biz.print.label.cloud.detail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.utils.SettingFlagUtils;
import com.cytatix.operator.view.RxDisposableKt;
import com.branovo.operator.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class CloudLabelTemplateDetailPresenter extends BasePresenter<CloudLabelTemplateDetailView> implements Presenter<CloudLabelTemplateDetailView> {
    private final PrintManager printManager;
    private final CorporationManager corporationManager;

    @Inject
    public CloudLabelTemplateDetailPresenter(PrintManager printManager, CorporationManager corporationManager) {
        super();
        Intrinsics.checkParameterIsNotNull(printManager, "printManager");
        Intrinsics.checkParameterIsNotNull(corporationManager, "corporationManager");
        this.printManager = printManager;
        this.corporationManager = corporationManager;
    }

    public List<ProductSetting.Attr> getAttributeList() {
        // Only attributes whose attrStatus is true go further; disabled ones are dropped before
        // any ordering.
        Iterable attrList = corporationManager.getProductSettingRead().getAttrList();
        Collection enabledAttrs = new ArrayList();
        Iterator attrIterator = attrList.iterator();

        while (attrIterator.hasNext()) {
            Object element = attrIterator.next();
            ProductSetting.Attr it = (ProductSetting.Attr) element;
            if (it.attrStatus) {
                enabledAttrs.add(element);
            }
        }

        // A mutable copy, so the special keys can be removed with iterator.remove while iterating.
        List remainingAttrs = CollectionsKt.toMutableList(enabledAttrs);
        List orderedAttrs = new ArrayList();
        Iterator iterator = remainingAttrs.iterator();
        ProductSetting.Attr volumeAttr = null;
        ProductSetting.Attr brandAttr = null;
        ProductSetting.Attr manufacturerAttr = null;
        ProductSetting.Attr weightAttr = null;

        // pull the special attributes out of the list; the product number is dropped entirely
        while (iterator.hasNext()) {
            ProductSetting.Attr it = (ProductSetting.Attr) iterator.next();
            ProductSetting.Attr matched;
            String attrKey = it.attrKey;
            if (attrKey != null) {
                // If two attributes share a special key, both leave the list, but only the later
                // one is kept in its variable, so only that one can be added back.
                switch (attrKey) {
                    case "productManufacturer":
                        manufacturerAttr = it;
                        matched = it;
                        break;
                    case "productNo":
                        matched = it;
                        break;
                    case "productBrand":
                        brandAttr = it;
                        matched = it;
                        break;
                    case "productVolume":
                        volumeAttr = it;
                        matched = it;
                        break;
                    case "productWeight":
                        weightAttr = it;
                        matched = it;
                        break;
                    default:
                        matched = null;
                }
            } else {
                // A null key is never special, so that attribute stays in the remaining list.
                matched = null;
            }

            if (matched != null) {
                iterator.remove();
            }
        }

        // Special attributes go first in the fixed order brand, manufacturer, volume, weight, each
        // only when present and when its flag check passes; a failed check drops the attribute
        // from the result altogether.
        if (brandAttr != null && SettingFlagUtils.isProductSettingEnabled(32)) {
            orderedAttrs.add(brandAttr);
        }

        if (manufacturerAttr != null && SettingFlagUtils.isProductSettingEnabled(64)) {
            orderedAttrs.add(manufacturerAttr);
        }

        if (volumeAttr != null && SettingFlagUtils.isProductSettingEnabled(128)) {
            orderedAttrs.add(volumeAttr);
        }

        if (weightAttr != null && SettingFlagUtils.isProductSettingEnabled(256)) {
            orderedAttrs.add(weightAttr);
        }

        // Worked example: enabled attributes [color, productNo, productWeight, productBrand,
        // size], with the brand check passing and the weight check failing, give [productBrand,
        // color, size].
        orderedAttrs.addAll((Collection) remainingAttrs);

        // Every returned attribute is reset to unselected, whatever its state was in the product
        // settings.
        for (Object o : orderedAttrs) {
            ProductSetting.Attr it = (ProductSetting.Attr) o;
            it.setSelected(false);
        }
        return (List<ProductSetting.Attr>) orderedAttrs;
    }

    public void saveTemplate(LabelPrintTemplate labelPrintTemplate) {
        Intrinsics.checkParameterIsNotNull(labelPrintTemplate, "labelPrintTemplate");
        // The five fixed item names are overwritten from string resources on each save, so the
        // stored names follow the view's current language; the view must be attached, since its
        // context supplies the strings.
        labelPrintTemplate.getProductNameItem().itemName = this.view.getViewContext().getString(R.string.product_name);
        labelPrintTemplate.getProductNoItem().itemName = this.view.getViewContext().getString(R.string.product_number);
        labelPrintTemplate.getPriceItem().itemName = this.view.getViewContext().getString(R.string.price);
        labelPrintTemplate.getAttributesItem().itemName = this.view.getViewContext().getString(R.string.property);
        labelPrintTemplate.getBarCodeItem().itemName = this.view.getViewContext().getString(R.string.bar_code);
        this.view.showError("");
        // A failure only hides progress; onSaveSuccess reaches the view only when the save
        // succeeds.
        Disposable disposable = this.printManager.saveCloudLabelTemplate(labelPrintTemplate, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable t) {
                CloudLabelTemplateDetailPresenter.this.view.hideProgress();
            }

            @Override
            public void onSuccess(ApiVoidResp resp) {
                CloudLabelTemplateDetailPresenter.this.view.hideProgress();
                CloudLabelTemplateDetailPresenter.this.view.onSaveSuccess();
            }
        });
        CompositeDisposable compositeDisposable = this.getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(compositeDisposable, "compositeDisposable");
        RxDisposableKt.addTo(disposable, compositeDisposable);
    }
}
