/*
 * Presenter behind the add or edit staff screen. It loads or creates a Staff, then loads the
 * Corporation, and sends new or edited staff to the CorporationManager, reporting each outcome
 * back to the AddStaffActivity view. Every request is registered with addDisposable, and its
 * result arrives through the Callback onSuccess or onError. Within loadStaff, the corporation load
 * starts only after the staff has been handed to the view. getPermissionList builds the ordered
 * list of permission label string resource ids.
 */
package com.cytatix.operator.biz.staff.add;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class AddStaffPresenter extends BasePresenter<AddStaffActivity> {

    public void loadStaff(long staffId) {
        view.showError("");
        // An id of -1 means a new staff member: it is built locally and pre-processed with
        // preProcessAuthority before reaching the view, with no network call, while any other id
        // is fetched through the CorporationManager.
        if (staffId == -1) {
            Staff staff = LocalManager.getInstance().createStaff();
            staff.preProcessAuthority();
            view.onStaffLoaded(staff);

            loadCorporation();
        } else {
            addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadStaff(staffId, new Callback<Staff>() {
                @Override
                public void onSuccess(Staff staff) {
                    view.onStaffLoaded(staff);

                    loadCorporation();
                }

                @Override
                public void onError(Throwable e) {
                    // A failed fetch only asks the view to confirm exit and skips loadCorporation,
                    // so the corporation is not requested for a staff member that could not be
                    // loaded.
                    view.confirmExit();
                }
            }));
        }
    }

    public void updateStaff(Staff staff) {
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateStaff(staff, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp result) {
                view.onSaveSucceeded();
            }

            @Override
            public void onError(Throwable e) {
                view.onRequestFailed();
            }
        }));
    }

    public void addStaff(Staff staff) {
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().addStaff(staff, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp result) {
                // Only a successful add records this statistics event; updateStaff has no such
                // hook, and a failure of either request only calls onRequestFailed.
                StatisticsUtils.reserveHook("Set_StaffManagement_Submit");
                view.onSaveSucceeded();
            }

            @Override
            public void onError(Throwable e) {
                view.onRequestFailed();
            }
        }));
    }

    public void loadCorporation() {
        // view.isFirstStart decides both whether showError runs here and which view method
        // receives the corporation on success: the first success calls onCorporationLoaded and
        // clears the flag, and later ones call setCorporation.
        if (!view.isFirstStart) {
            view.showError("");
        }

        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadCorporation(new Callback<Corporation>() {
            @Override
            public void onSuccess(Corporation corporation) {
                view.hideProgress();
                if (view.isFirstStart) {
                    view.isFirstStart = false;
                    view.onCorporationLoaded(corporation);
                } else {
                    view.setCorporation(corporation);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Progress is hidden on both outcomes before the view reacts.
                view.hideProgress();
                view.confirmExit();
            }
        }));
    }

    /**
     * 获取权限列表
     */
    public List<Integer> getPermissionList(boolean isContainsIs) {
        // The list always holds the same ten entries in fixed order, plus cloud_store_setting and
        // store_code_bind when the corporation read through CorpDataUtils has cloud, plus the two
        // stock entries when isContainsIs is true; for example, cloud and isContainsIs both true
        // give 14 entries, and both false give 10.
        List<Integer> permissionChildList = new ArrayList<>();
        permissionChildList.add(R.string.staff_manager);
        // 修改公司资料
        permissionChildList.add(R.string.corporation_info);
        if (CorpDataUtils.getCorpRead().isHasCloud()) {
            // 云商城设置
            permissionChildList.add(R.string.cloud_store_setting);
        }
        // 修改店铺商品
        permissionChildList.add(R.string.shop_product_setting);
        // 修改门店订单设置
        permissionChildList.add(R.string.order_placing_setting);
        if (isContainsIs) {
            // 修改进销存订单设置
            permissionChildList.add(R.string.stock_order_placing_setting);
            // 修改库存设置
            permissionChildList.add(R.string.stock_setting);
        }
        // 修改收款方式
        permissionChildList.add(R.string.receive_money_way);
        // 修改费用方式
        permissionChildList.add(R.string.cost_way);
        // 修改小数位数设置
        permissionChildList.add(R.string.decimal_setting);
        // 修改回收商品
        permissionChildList.add(R.string.recover_product);
        // 订单批量操作
        permissionChildList.add(R.string.crush_order);
        // 批量删除数据
        permissionChildList.add(R.string.crush_all_data);
        // The cloud check is repeated here so that store_code_bind lands last, while
        // cloud_store_setting sits third.
        if (CorpDataUtils.getCorpRead().isHasCloud()) {
            // 绑定店铺码
            permissionChildList.add(R.string.store_code_bind);
        }
        return permissionChildList;
    }
}
