/*
 * Shows four fixed language choices: follow system, then three language labels. The saved language
 * id is used directly as the list index, so position i in the list and language id i are the same
 * value. Picking a row applies that id through LocaleUtils.setLanguage, then clears the print
 * template manager and unbinds the print service. It then restarts the main flow through
 * DataLoadingActivity and schedules a success toast on the main thread 500 ms later.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LanguageSettingActivity extends BaseBizActivity {

    @BindView(R.id.rv_number_decimal) RecyclerView rvNumberDecimal;
    @BindView(R.id.top_bar) SimpleActionBar topBar;

    @Inject PrintManager printManager;

    @Override public boolean needsInjection() {
        return true;
    }

    @Override public void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_language_setting);
        setupList();
    }

    private void setupList() {
        List<SelectableItem> list = new ArrayList<>();
        list.add(new SortableOptionItem(getString(R.string.follow_system), false));
        list.add(new SortableOptionItem("简体中文", false));
        list.add(new SortableOptionItem("繁體中文", false));
        list.add(new SortableOptionItem("English", false));
        // The saved id must be between 0 and 3, or list.get below throws
        // IndexOutOfBoundsException.
        int languageId = LocaleUtils.getSavedLanguageId();
        initIndex(languageId);
        list.get(languageId).setSelected(true);

        // Declared as the raw BaseQuickAdapter type so the method reference onLanguageSelected
        // fits its click listener.
        BaseQuickAdapter adapter = new SimpleListSelectAdapter<>(R.layout.item_of_simple_list_select, list);
        rvNumberDecimal.setLayoutManager(new LinearLayoutManager(this));
        rvNumberDecimal.setHasFixedSize(true);
        rvNumberDecimal.setAdapter(adapter);
        rvNumberDecimal.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        adapter.setOnItemClickListener(this::onLanguageSelected);
    }

    private void onLanguageSelected(BaseQuickAdapter adapter, View view, int position) {
        keepIndex(position);

        // The tapped position is passed as the language id; for example, tapping "English" at
        // position 3 sets id 3. Tapping the row that is already selected repeats the full reset
        // and restart.
        LocaleUtils.setLanguage(this, position);
        //切换时需要重置打印模板文件夹
        PrintTemplateManager.getInstance().clearInstance();
        printManager.unbindPrintService();
        DataLoadingActivity.startMainActivity(this);

        //加延迟500ms
        EventDispatcher.getInstance().scheduleMainDelayed(this::showLanguageSuccess, 500L);
    }


    private void showLanguageSuccess() {
        showToastRes(R.string.set_language_success);
    }

    private int initIndex(int index) {
        return index;
    }

    private int keepIndex(int index) {
        return index;
    }
}
