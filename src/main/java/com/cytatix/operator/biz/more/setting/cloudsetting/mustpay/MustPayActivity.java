package com.cytatix.operator.biz.more.setting.cloudsetting.mustpay;

import android.widget.CompoundButton;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.databinding.ActivityMustPayBinding;
import com.cytatix.operator.pojo.CorporationSetting;

/**
 * Whether online-store orders must be paid online: bit 0x200 of cloudStoreFlag for customers and
 * 0x2000 for visitors, as CloudSettingActivity reads them for its hint. Each switch saves at once;
 * a saved change returns RESULT_OK so the caller redraws from the stored setting.
 */
public class MustPayActivity extends BaseBindingActivity<ActivityMustPayBinding> {

    private final CorporationManager corporationManager = KpApp.getAppComponent().getCorporationManager();

    @Override
    protected ActivityMustPayBinding createBinding() {
        return ActivityMustPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        long flag = corporationManager.getCorporationSetting().cloudStoreFlag;
        binding.scCustomerMustPay.setChecked((flag & 0x200L) != 0);
        binding.scTouristMustPay.setChecked((flag & 0x2000L) != 0);
    }

    @Override
    protected void initListeners() {
        binding.scCustomerMustPay.setOnCheckedChangeListener((button, checked) -> save(button, 0x200L, checked));
        binding.scTouristMustPay.setOnCheckedChangeListener((button, checked) -> save(button, 0x2000L, checked));
    }

    /**
     * A failed save turns the switch back without saving again.
     */
    private void save(CompoundButton button, long bit, boolean checked) {
        CorporationSetting setting = corporationManager.getCorporationSetting();
        setting.cloudStoreFlag = checked ? setting.cloudStoreFlag | bit : setting.cloudStoreFlag & ~bit;
        showError("");
        addDisposable(corporationManager.updateCorporationSetting(setting, new Callback<CorporationSetting>() {
            @Override
            public void onError(Throwable e) {
                hideProgress();
                button.setOnCheckedChangeListener(null);
                button.setChecked(!checked);
                initListeners();
            }

            @Override
            public void onSuccess(CorporationSetting result) {
                hideProgress();
                setResult(RESULT_OK);
            }
        }));
    }
}
