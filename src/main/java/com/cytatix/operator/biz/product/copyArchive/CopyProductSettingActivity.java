/*
 * Screen for editing a copy setting shown as sections of on/off items. initViews attaches the
 * adapter to the items list and asks the presenter to load the setting. showProductSetting keeps
 * that setting, rebuilds items from it and redraws. Item toggles and the reset button write
 * through each item's setting reference. The OK button sends the kept setting to
 * saveProductSetting, and onSaveSuccess closes the screen with RESULT_OK.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityCopyProductSettingBinding;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CopyProductSettingActivity extends BaseMvpBindingActivity<ActivityCopyProductSettingBinding, CopyProductSettingPresenter>
        implements CopyProductSettingView {

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<CopyProductSection> items = new ArrayList<>();
    private CopyProductSettingAdapter adapter;
    /**
     * Null until a setting has been shown; submitSetting does nothing while it is null.
     */
    private CpProductSettingEntity setting;

    @Inject
    CopyProductSettingPresenterImpl injectedPresenter;

    /**
     * Bound to the reset button: sets enabled to 1 on every item of type-1 sections and in the
     * setting that is saved, then redraws the list.
     */
    private void selectAllItems(View view) {
        if (items != null && items.size() > 0) {
            for (CopyProductSection section : items) {
                // only sections of view type 1 hold selectable setting items
                if (section.getItemType() == 1) {
                    if (section.getChildren() != null && section.getChildren().size() > 0) {
                        for (CopySettingItem item : section.getChildren()) {
                            item.enabled = 1;
                            // Both the item and its setting are updated, so the icon state and the
                            // saved value agree.
                            item.setting.setValueByKey(item.key, 1);
                        }
                    }

                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void submitSetting(View view) {
        if (setting == null) {
            return;
        }
        presenter.saveProductSetting(setting);
    }

    @Override
    protected CopyProductSettingPresenter createPresenter() {
        return injectedPresenter;
    }

    @Override
    public void showProductSetting(CpProductSettingEntity setting) {
        this.setting = setting;
        // Cleared first so a reload replaces the sections rather than appending; a null or empty
        // result leaves the list empty.
        items.clear();
        List<CopyProductSection> list = CopyProductSection.createItems(this, setting);
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.okButton.setOnClickListener(this::submitSetting);
        binding.resetButton.setOnClickListener(this::selectAllItems);
    }

    @Override
    protected void initViews() {
        adapter = new CopyProductSettingAdapter(this, items);
        binding.settingList.setLayoutManager(new LinearLayoutManager(this));
        binding.settingList.setItemAnimator(new DefaultItemAnimator());
        binding.settingList.setAdapter(adapter);
        // Loading starts only after the adapter is created and attached, so showProductSetting
        // always has an adapter to notify.
        presenter.loadProductSetting();
    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected ActivityCopyProductSettingBinding createBinding() {
        return ActivityCopyProductSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean needsInjection() {
        return true;
    }
}
