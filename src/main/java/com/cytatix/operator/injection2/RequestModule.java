/*
 * Dagger module that builds request and template objects for injection. None of its @Provides
 * methods has a scope annotation, so every injection gets a newly built object, and the
 * session-based ones read SessionManager at that moment. The label template joins five items and
 * takes its price type from CorporationManager's product settings. The PayType is handed only to
 * injection sites that carry the @Named("le_pay") qualifier.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.LabelPrintTemplate.ItemsBean;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Named;

@Module
public class RequestModule {

    @Provides
    public DeliSaveOrderReq provideDeliSaveOrderReq(SessionManager sessionManager) {
        DeliSaveOrderReq req = new DeliSaveOrderReq();
        req.corpId = sessionManager.getSession().getCorpId();
        req.followerId = sessionManager.getStaffId();
        return req;
    }

    @Provides
    public BindCloudPrinterReq provideBindCloudPrinterReq(SessionManager sessionManager) {
        BindCloudPrinterReq req = new BindCloudPrinterReq();
        req.corpId = sessionManager.getSession().getCorpId();
        req.corpName = sessionManager.getSession().getCorpName();
        // systemType is fixed here rather than read from the session; only corpId and corpName
        // come from it.
        req.systemType = 0;

        return req;
    }

    @Provides
    public LabelPrintTemplate provideLabelPrintTemplate(SessionManager sessionManager, CorporationManager cash) {
        // 默认产品名字2行，规格选中，顺序1
        ItemsBean productName = new ItemsBean();
        productName.itemKey = "productName";
        productName.line = 2;
        productName.select = true;
        productName.sortNum = 1;

        ItemsBean productNo = new ItemsBean();
        productNo.itemKey = "productNo";
        productNo.line = 1;
        // 默认商家编码1行，规格未选中，顺序2
        productNo.sortNum = 2;

        // 默认价格位置
        ItemsBean priceBean = new ItemsBean();
        priceBean.itemKey = "price";
        // Picks the first price type, in list order, whose getPriceTypeStatus is true; if none
        // matches, the result is null and priceTypeId is left at its default.
        ProductSettingRead.PriceTypeRead defaultPriceType = com.annimon.stream.Stream
                .of(cash.getProductSettingRead().getPriceTypeReadList())
                .filter(ProductSettingRead.PriceTypeRead::getPriceTypeStatus)
                .findFirst().orElse(null);
        if (defaultPriceType != null) {
            priceBean.priceTypeId = defaultPriceType.getPriceTypeId();
        }
        priceBean.line = 1;
        priceBean.sortNum = 4;

        // 默认条码位置
        ItemsBean barcodeBean = new ItemsBean();
        barcodeBean.itemKey = "barcode";
        barcodeBean.line = 1;
        barcodeBean.sortNum = 5;

        LabelPrintTemplate template = new LabelPrintTemplate();
        // List order differs from sortNum: the attributes item comes last in the list but carries
        // sortNum 3, so by sortNum the order is productName 1, productNo 2, attributes 3, price 4,
        // barcode 5. Arrays.asList returns a fixed-size list, so items cannot be added or removed
        // later.
        template.items = Arrays.asList(productName,
                productNo,
                priceBean,
                barcodeBean,
                createAttributesItem());
        template.corpId = sessionManager.getSession().getCorpId();
        template.paperSpecType = 1;
        // Runs after items and paperSpecType are set, so both init calls see the finished
        // template.
        template.initPaperSpec();
        template.initSelect();
        return template;
    }

    /**
     * Static, so the attributes item can be built without a module instance; attrList starts as an
     * empty mutable ArrayList and line is not set.
     */
    public static ItemsBean createAttributesItem() {
        ItemsBean abuts = new ItemsBean();
        abuts.itemKey = "attributes";
        abuts.sortNum = 3;
        abuts.attrList = new ArrayList<>();
        return abuts;
    }

    /**
     * 扫码收款
     */
    @Provides
    @Named("le_pay")
    public PayType providePayType() {
        PayType payType = new PayType();
        payType.payTypeId = 992L;
        payType.payTypeName = "扫码收款";
        return payType;
    }
}
