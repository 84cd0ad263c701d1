/*
 * Presenter for the add-flow screen that turns view requests into FinanceManager and
 * CorporationManager calls and reports results back to the attached view. All five asynchronous
 * calls follow one pattern: start the request with a Callback, then hand the returned Disposable
 * to the base class's CompositeDisposable. Flow types are loaded per type value, padded with a "+"
 * entry when short, and fetched again after a successful add. Allocation methods are built locally
 * from corporation settings, with volume and weight offered only when the matching product
 * attribute is switched on.
 */
package com.cytatix.operator.biz.more.fund.addflow;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.FinanceManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.AllocationMethod;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.AddCustomFlow;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.view.RxDisposableKt;
import com.branovo.operator.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 自定义收支类型增加
 */
public final class AddFlowPresenterImpl extends BasePresenter<AddFlowView> implements AddFlowPresenter {

    /**
     * FinanceManager serves flow types and custom flows; CorporationManager serves pay types,
     * product settings and corporation settings.
     */
    private final FinanceManager financeManager;
    private final CorporationManager corporationManager;

    @Inject
    public AddFlowPresenterImpl(FinanceManager financeManager, CorporationManager corporationManager) {
        this.financeManager = financeManager;
        this.corporationManager = corporationManager;
    }

    @Override
    public void loadFlowTypes(@CustomFlowType.TypeValue final int type) {
        view.showError("");
        // On success progress is hidden and the list is shown with the "+" entry added if needed;
        // on failure only showLoadError is called.
        Disposable subscription = financeManager.getFlowTypeList(type, new Callback<List<CustomFlowType>>() {
            @Override
            public void onError(Throwable e) {
                view.showLoadError();
            }

            @Override
            public void onSuccess(List<CustomFlowType> response) {
                view.hideProgress();
                view.showFlowTypes(addPlusItemIfNeeded(response));
            }
        });
        CompositeDisposable compositeDisposable = getDisposables();
        // Keeps the subscription in the presenter's shared CompositeDisposable, so clearing that
        // container also cancels this request.
        RxDisposableKt.addTo(subscription, compositeDisposable);
    }

    /**
     * Passes true to getPayTypes and forwards the returned list unchanged to showPayTypes; errors
     * reach the same showLoadError as flow-type loading.
     */
    public void loadPayTypes() {
        Disposable subscription = corporationManager.getPayTypes(true, new Callback<List<PayType>>() {
            @Override
            public void onError(Throwable e) {
                view.showLoadError();
            }

            @Override
            public void onSuccess(List<PayType> response) {
                view.showPayTypes(response);
            }
        });
        CompositeDisposable compositeDisposable = getDisposables();
        RxDisposableKt.addTo(subscription, compositeDisposable);
    }

    /**
     * 数量不足20时，在末尾添加“+”项
     *
     * @param typeList 自定义收支类型集合
     * @return 添加后的自定义收支类型集合
     */
    private List<CustomFlowType> addPlusItemIfNeeded(List<CustomFlowType> typeList) {
        // The list is changed in place and also returned: 19 types come back as 20 with the "+"
        // item last, while 20 or more are returned untouched.
        if (typeList.size() < 20) {
            CustomFlowType type = new CustomFlowType();
            type.flowTypeName = "+";
            typeList.add(type);
        }
        return typeList;
    }

    /**
     * On success shows a toast and calls loadFlowTypes with the same type, so the shown list and
     * its "+" entry are fetched again; on failure only progress is hidden.
     */
    public void addFlowType(@CustomFlowType.TypeValue int type, String flowTypeName, int flowTypeSort) {
        view.showError("");
        Disposable subscription = financeManager.addFlowType(type, flowTypeName, flowTypeSort, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ApiVoidResp resp) {
                ToastUtils.showShortToastRes(R.string.add_success);
                loadFlowTypes(type);
            }
        });
        CompositeDisposable compositeDisposable = getDisposables();
        RxDisposableKt.addTo(subscription, compositeDisposable);
    }

    /**
     * Order is fixed: quantity (1, the only one created with true) and price (2) always, then
     * volume (3) and weight (4). Labels come from the view context's string resources. Example:
     * weight switched on and volume off gives codes 1, 2, 4.
     */
    public List<AllocationMethod> getAllocationMethods() {
        List<AllocationMethod> allocationMethods = new ArrayList<>();
        allocationMethods
                .add(new AllocationMethod(view.getViewContext().getString(R.string.allocate_by_quantity),
                        1, true));//按数量
        allocationMethods
                .add(new AllocationMethod(view.getViewContext().getString(R.string.allocate_by_price),
                        2, false));//按价格
        //在辅助设置中是关闭了体积
        List<ProductSettingRead.AttrRead> attrReadList = corporationManager.getProductSettingRead().getAttrReadList();
        ProductSettingRead.AttrRead volumeRead = null;
        // Each loop stops at the first attribute with the key; an absent attribute is treated as
        // switched off.
        for (ProductSettingRead.AttrRead attrRead : attrReadList) {
            if ("productVolume".equals(attrRead.getAttrKey())) {
                volumeRead = attrRead;
                break;
            }
        }
        if (volumeRead != null && volumeRead.getAttrStatus()) {
            allocationMethods
                    .add(new AllocationMethod(view.getViewContext().getString(R.string.allocate_by_volume),
                            3, false));
        }

        //在辅助设置中是关闭了重量
        ProductSettingRead.AttrRead weightRead = null;
        for (ProductSettingRead.AttrRead attrRead : attrReadList) {
            if ("productWeight".equals(attrRead.getAttrKey())) {
                weightRead = attrRead;
                break;
            }
        }
        if (weightRead != null && weightRead.getAttrStatus()) {
            allocationMethods
                    .add(new AllocationMethod(view.getViewContext().getString(R.string.allocate_by_weight),
                            4, false));
        }
        return allocationMethods;
    }

    public final CorporationManager getCorporationManager() {
        return corporationManager;
    }

    public boolean isAllocateByQuantity() {
        // Reads the corporation setting on every call; any allocate type other than 0 gives false.
        return corporationManager.getCorpSettingRead().getAllocateType() == 0;
    }

    public void saveCustomFlow(AddCustomFlow addCustomFlow) {
        view.showError("");
        // Success hides progress and calls onSaveSucceeded; failure only hides progress, so the
        // view gets no save result on error.
        Disposable subscription = financeManager.addCustomFlow(addCustomFlow, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable e) {

                view.hideProgress();
            }

            @Override
            public void onSuccess(ApiVoidResp resp) {
                view.hideProgress();
                view.onSaveSucceeded();
            }
        });
        CompositeDisposable compositeDisposable = getDisposables();
        RxDisposableKt.addTo(subscription, compositeDisposable);
    }

    public void saveCorporationSetting(CorporationSetting corporationSetting) {
        view.showError("");

        // The returned CorporationSetting is not passed on; success only hides progress and calls
        // onSettingSaved, and failure only hides progress.
        Disposable subscription = corporationManager.updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
            @Override
            public void onError(Throwable e) {

                view.hideProgress();
            }

            @Override
            public void onSuccess(CorporationSetting resp) {
                view.hideProgress();
                view.onSettingSaved();
            }
        });
        CompositeDisposable compositeDisposable = getDisposables();
        RxDisposableKt.addTo(subscription, compositeDisposable);
    }
}
