/*
 * Runs the server calls behind the custom income and expenditure item screen and reports the
 * results to FlowTypeView. Each request goes through FinanceManager or CorporationManager with a
 * callback, and its Disposable is added to the presenter's disposables. Add and update reload the
 * list through loadFlowTypes, whose success hides progress and shows the new list. Delete takes
 * two steps: checkDeletable first, then deleteFlowType once the view confirms.
 * buildAllocationMethods assembles the choices that AllocationDialog shows, based on the product
 * settings.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

import android.app.Activity;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.FinanceManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.AllocationMethod;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.view.RxDisposableKt;
import com.branovo.operator.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * 自定义收支项目
 */

public final class FlowTypePresenter extends BasePresenter<FlowTypeView> implements FlowTypePresenterContract {
    /**
     * Used for the item requests: list, add, update, delete and the usage check.
     */
    private final FinanceManager financeManager;
    /**
     * Source of the corporation and product settings, and target of the allocation setting update.
     */
    private final CorporationManager corporationManager;

    @Inject
    public FlowTypePresenter(FinanceManager financeManager,
                             CorporationManager corporationManager) {
        super();
        this.financeManager = financeManager;
        this.corporationManager = corporationManager;

    }

    /**
     * 添加自定义收支项目
     * @param type 收支类型
     * @param name 项目名称
     * @param shareCostType 是否使用分摊
     */
    public void addFlowType(@CustomFlowType.TypeValue int type, String name, int shareCostType) {
        view.showError("");
        // Progress is not hidden on success here, because loadFlowTypes, called from the callback,
        // hides it when the reload succeeds.
        Disposable subscription = financeManager.addFlowType(type, name, shareCostType,
                new Callback<ApiVoidResp>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                    }

                    @Override
                    public void onSuccess(ApiVoidResp data) {
                        ToastUtils.showShortToastRes(R.string.add_success);
                        // Add, update and delete each record RESULT_OK through the view whenever
                        // the item list changes.
                        view.setResult(Activity.RESULT_OK);
                        //重新加载数据
                        loadFlowTypes(type);
                    }
                });
        RxDisposableKt.addTo(subscription, getDisposables());

    }

    public void deleteFlowType(CustomFlowType customFlowType) {
        view.showError("");
        Disposable subscription = financeManager.deleteFlowType(customFlowType.flowTypeId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp data) {
                view.hideProgress();
                view.setResult(Activity.RESULT_OK);
                // The view removes the item itself; no reload is requested here.
                view.onFlowTypeDeleted(customFlowType);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        });
        RxDisposableKt.addTo(subscription, getDisposables());
    }

    /**
     * 构建成本分摊的列表，其中数量分摊和金额分摊是默认显示，而体积分摊和重量分摊如果被关闭了，就不显示
     * @return 成本分摊的方式集合
     */
    public List<AllocationMethod> buildAllocationMethods() {
        // The order here is the display order; quantity (1) starts selected, and each row click
        // keeps exactly one selected, so AllocationDialog always has a choice to confirm.
        List<AllocationMethod> methods = new ArrayList<>();
        methods.add(new AllocationMethod(view.getViewContext().getString(
                R.string.allocate_by_quantity),1, true));
        methods.add(new AllocationMethod(view.getViewContext().getString(
                R.string.allocate_by_price),2, false));

        List<ProductSettingRead.AttrRead>  attrReadList = corporationManager.getProductSettingRead().getAttrReadList();
        ProductSettingRead.AttrRead volumeAttr = null;
        for (Object o : attrReadList) {
            // Objects.equals tolerates a null attribute key; the first matching entry wins.
            if (Objects.equals(((ProductSettingRead.AttrRead) o).getAttrKey(), "productVolume")) {
                volumeAttr = (ProductSettingRead.AttrRead) o;
                break;
            }
        }
        if (volumeAttr != null) {
            boolean volume = volumeAttr.getAttrStatus();
            // Example: productVolume enabled and productWeight disabled give quantity 1, price 2
            // and volume 3; a missing attribute is treated like a disabled one.
            if (volume) {
                methods.add(new AllocationMethod(view.getViewContext().getString(
                        R.string.allocate_by_volume),3, false));
            }
        }

        ProductSettingRead.AttrRead weightAttr = null;
        for (Object o : attrReadList) {
            if (Objects.equals(((ProductSettingRead.AttrRead) o).getAttrKey(), "productWeight")) {
                weightAttr = (ProductSettingRead.AttrRead) o;
                break;
            }
        }
        if (weightAttr != null) {
            boolean weight = weightAttr.getAttrStatus();
            if (weight) {
                methods.add(new AllocationMethod(view.getViewContext().getString(
                        R.string.allocate_by_weight), 4, false));
            }
        }

        return methods;
    }

    public boolean isAllocateByQuantity() {
        // An allocateType of 0 in the corporation setting means allocation by quantity.
        return corporationManager.getCorpSettingRead().getAllocateType() == 0;
    }

    public final CorporationManager getCorporationManager() {
        return this.corporationManager;
    }

    public void updateCorporationSetting(CorporationSetting corporationSetting) {
        view.showError("");
        Disposable subscription = corporationManager.updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting data) {
                view.hideProgress();
                // The view is told to refresh only after the saved setting comes back.
                view.onAllocationUpdated();
            }

            @Override
            public void onError(Throwable e) {
                 view.hideProgress();
            }
        });
        RxDisposableKt.addTo(subscription, getDisposables());
    }

    public void updateFlowType(CustomFlowType customFlowType) {
        view.showError("");
        Disposable subscription = financeManager.updateFlowType(customFlowType, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp data) {
                ToastUtils.showShortToastRes(R.string.modify_successfully);
                // The reload covers the same kind of items as the edited one, and its success also
                // hides progress.
                view.setResult(Activity.RESULT_OK);
                //重新加载数据
                loadFlowTypes(customFlowType.type);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        });
        RxDisposableKt.addTo(subscription, getDisposables());

    }

    @Override
    public void checkDeletable(CustomFlowType customFlowType) {
        view.showError("");
        //判断当前要删除的流水类型是否还有流水使用它
        Disposable subscription = financeManager.checkFlowExist(customFlowType.flowType, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean exist) {
                view.hideProgress();
                // True means existing records still use the item, so deletion is refused with a
                // toast; otherwise the view asks the user to confirm and can then call
                // deleteFlowType.
                if (exist) {
                    ToastUtils.showShortToastRes(R.string.the_flow_type_unable_to_delete);
                } else {
                    //没有记录被使用，可以安心删除
                    view.confirmDelete(customFlowType);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        });
        RxDisposableKt.addTo(subscription, getDisposables());
    }

    /**
     * Also serves as the reload step after add and update; incomeExpenditureFlag picks which kind
     * of items the server returns.
     */
    public void loadFlowTypes(@CustomFlowType.TypeValue int incomeExpenditureFlag) {
        view.showError("");
        Disposable subscription = financeManager.getFlowTypeList(incomeExpenditureFlag, new Callback<List<CustomFlowType>>() {
            @Override
            public void onSuccess(List<CustomFlowType> response) {
                view.hideProgress();
                view.showFlowTypes(response);
            }

            @Override
            public void onError(Throwable e) {
                // A failed load closes the screen instead of leaving an empty list.
                view.finishSelf();
            }
        });
        RxDisposableKt.addTo(subscription, getDisposables());
    }
}
