/*
 * Supplies the batch price edit screen with its row data and performs the submit.
 * buildChangePrices and getSelectablePriceTypes both read the price type settings from the
 * injected CorporationManager, keep only enabled types and, when AuthorityUtils.canProduct(32L)
 * passes, put a cost entry first. getCalcTypes lists the four calculation modes. submitChanges
 * sends the finished request through ProductManager and reports the outcome back to the activity.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BatchModifyPricePresenter extends BasePresenter<BatchModifyPriceActivity> {

    @Inject
    ProductManager apiService;

    @Inject
    CorporationManager dataManager;

    @Inject
    BatchModifyPricePresenter() {
    }

    /**
     * Builds one row per enabled price type in settings order, each starting with type as its base
     * price; priceIndex and originalPriceTypeCode both take the row's own code. Example: A(1, on),
     * B(2, off), C(3, on) with the permission give [cost, A, C], where cost has priceIndex 0 and
     * no originalPriceTypeCode set.
     */
    public List<BatchProductRequest.ChangePrice> buildChangePrices(ProductSetting.PriceType type) {
        List<BatchProductRequest.ChangePrice> updatePriceList = new ArrayList<>();
        List<ProductSettingRead.PriceTypeRead> priceTypeReads = dataManager.getProductSettingRead().getPriceTypeReadList();
        for (int i = 0; i < priceTypeReads.size(); i++) {
            ProductSettingRead.PriceTypeRead read = priceTypeReads.get(i);
            if (read.getPriceTypeStatus()) {
                BatchProductRequest.ChangePrice changePrice = new BatchProductRequest.ChangePrice();
                changePrice.priceTypeName = read.getPriceTypeName();
                changePrice.priceIndex = read.getPriceTypeCode();

                changePrice.priceType = type.priceTypeCode;
                changePrice.basePriceName = type.priceTypeName;
                changePrice.originalPriceTypeCode = read.getPriceTypeCode();
                updatePriceList.add(changePrice);
            }

        }

        // 加一个成本到最前面
        if (AuthorityUtils.canProduct(32L)) {
            BatchProductRequest.ChangePrice changePrice = new BatchProductRequest.ChangePrice();
            changePrice.priceTypeName = KpApp.getAppResources().getString(R.string.cost);
            changePrice.priceIndex = 0;
            changePrice.priceType = type.priceTypeCode;
            changePrice.basePriceName = type.priceTypeName;
            updatePriceList.add(0, changePrice);
        }
        return updatePriceList;
    }

    /**
     * Ids 1 to 4 are the mode codes that the adapter's convert and setMode switch on.
     */
    public List<CommonListSelect> getCalcTypes() {
        List<CommonListSelect> list = new ArrayList<>();
        list.add(new CommonListSelect(1, KpApp.getAppResources().getString(R.string.fixed_proportion)));
        list.add(new CommonListSelect(2, KpApp.getAppResources().getString(R.string.fixed_price_add)));
        list.add(new CommonListSelect(3, KpApp.getAppResources().getString(R.string.fixed_price_sub)));
        list.add(new CommonListSelect(4, KpApp.getAppResources().getString(R.string.flat_price)));
        return list;
    }

    /**
     * 返回label可选的价格
     */
    public List<ProductSetting.PriceType> getSelectablePriceTypes() {
        // Writes selected=false and index onto the PriceType objects taken from
        // getProductSetting's list itself. Only enabled types are returned.
        List<ProductSetting.PriceType> priceTypes = new ArrayList<>();
        List<ProductSetting.PriceType> list = dataManager.getProductSetting().priceTypeList;
        for (int i = 0; i < list.size(); i++) {
            ProductSetting.PriceType type = list.get(i);
            //停用的类型不可选
            if (type.priceTypeStatus) {
                type.setSelected(false);
                // index is the 1-based position in the full list, disabled types included: for [A
                // on, B off, C on], C gets 3, not 2.
                type.index = (i + 1);
                priceTypes.add(type);
            }
        }

        // 加一个成本到第一个位置
        if (AuthorityUtils.canProduct(32L)) {
            // The cost entry is a new PriceType with only its name set; its other fields keep
            // their defaults.
            ProductSetting.PriceType type = new ProductSetting.PriceType();
            type.priceTypeName = KpApp.getAppResources().getString(R.string.cost);
            priceTypes.add(0, type);
        }
        return priceTypes;
    }

    /**
     * Progress is hidden on both outcomes, but only success calls finishWithSuccess, so a failed
     * request leaves the screen open with the user's input.
     */
    public void submitChanges(BatchProductRequest request) {
        view.showError("");
        addDisposable(apiService.batchUpdateProducts(request, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp data) {
                view.hideProgress();
                view.finishWithSuccess();
            }
        }));
    }
}
