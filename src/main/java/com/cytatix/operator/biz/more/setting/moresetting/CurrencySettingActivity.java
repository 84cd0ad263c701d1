/*
 * Lets the user pick a currency from the display names returned by LocaleUtils, shown as a
 * single-choice list with the current currency preselected. Taps only move the selection and
 * update selectedCurrency, and nothing is written until Save in the top bar is pressed. Save
 * writes the chosen index into CorporationSetting.currencyType through corporationManager. On
 * success it records a statistics hook, clears the cached currency, shows a toast and restarts the
 * main flow through DataLoadingActivity.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CurrencySettingActivity extends BaseBizActivity {

    @BindView(R.id.rv_number_decimal) RecyclerView rvNumberDecimal;
    @BindView(R.id.top_bar) SimpleActionBar topBar;

    @Inject CorporationManager corporationManager;

    /**
     * A list position, saved as currencyType as is. Index i in the display-name list must
     * therefore mean the same currency that getCurrencyIndex reports as i.
     */
    private int selectedCurrency;

    @Override public boolean needsInjection() {
        return true;
    }

    @Override public void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_currency_setting);
        setupList();
    }

    private void setupList() {
        List<SelectableItem> list = new ArrayList<>();
        for (String name : LocaleUtils.getCurrencyDisplayNames(this)) {
            list.add(new SortableOptionItem(name, false));
        }
        selectedCurrency = LocaleUtils.getCurrencyIndex();
        // getCurrencyIndex must fall inside the display-name list; otherwise list.get throws
        // IndexOutOfBoundsException before the list is shown.
        list.get(selectedCurrency).setSelected(true);

        SimpleListSelectAdapter<SelectableItem> adapter = new SimpleListSelectAdapter<>(R.layout.item_of_simple_list_select, list);
        rvNumberDecimal.setLayoutManager(new LinearLayoutManager(this));
        rvNumberDecimal.setHasFixedSize(true);
        rvNumberDecimal.setAdapter(adapter);
        rvNumberDecimal.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // Updates the adapter's highlight and the pending value together; for example, tapping
            // the third row sets selectedCurrency to 2.
            adapter.setSelectedPosition(position);
            selectedCurrency = position;
        });

        topBar.showRightTextRes(R.string.save, R.color.black);
        topBar.setRightOnClickListener(this::onSave);
    }

    private void onSave(Object o) throws Exception {
        saveCurrency();
    }


    private void saveCurrency() {
        CorporationSetting corporationSetting = corporationManager.getCorporationSetting();
        // Changes the setting object returned by getCorporationSetting directly, then sends that
        // same object to updateCorporationSetting.
        corporationSetting.currencyType = selectedCurrency;
        corporationManager.updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting result) {
                StatisticsUtils.reserveHook("Set_More_CurrencysymbolMod");
                // Cleared only after the server accepts the change, so later currency lookups read
                // the new type and not the cached one.
                LocaleUtils.clearCurrencyCache();
                showToastRes(R.string.save_succeed);
                DataLoadingActivity.startMainActivity(CurrencySettingActivity.this);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
