/*
 * Lets the user pick a local label template from a list and saves the choice. initData sets the
 * layout, sets up the list with LabelPrintTemplateAdapter and asks the presenter to load
 * templates; showTemplates fills the list when results arrive. Tapping a row's content saves that
 * template with its list position and closes the page.
 */
package com.cytatix.operator.biz.print.label;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

/**
 * 标签打印模板明细Activity
 */
public class LabelPrintTemplateListActivity extends BasePerfectActivity<LabelPrintTemplateListPresenter> {

    /**
     * This injected instance is also returned from createPresenter, so injection must be done
     * before the presenter is requested.
     */
    @Inject LabelPrintTemplateListPresenter presenter;

    @BindView(R.id.simpleTextActionBar) SubTitleActionBar actionBar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    private LabelPrintTemplateAdapter templateAdapter;

    @Override
    protected void initViews() {

    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected LabelPrintTemplateListPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void initData() {
        // setContentView must come before actionBar and recyclerView are used, because those bound
        // fields come from this layout.
        setContentView(R.layout.activity_label_print_template_list);
        actionBar.setTitle(getString(R.string.label_template_setting));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // The adapter reads the stored template from the presenter at creation, so the check mark
        // reflects the selection at this moment.
        templateAdapter = new LabelPrintTemplateAdapter(presenter);
        templateAdapter.setOnItemChildClickListener(itemClickListener);
        recyclerView.setAdapter(templateAdapter);

        // Paired with hideProgress in showTemplates.
        showError("");
        presenter.loadLocalTemplates();
    }

    public void showTemplates(List<OldLabelPrintTemplate> templates) {
        hideProgress();
        // A null list leaves the current rows as they are.
        if (templates != null) {
            templateAdapter.setNewData(templates);
        }
    }

    private BaseQuickAdapter.OnItemChildClickListener itemClickListener = (adapter, view, position) -> onItemChildClick(adapter, view, position);

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_content:
                OldLabelPrintTemplate printTemplate = (OldLabelPrintTemplate) adapter.getItem(position);
                if (printTemplate != null) {
                    // The row position is stored in index before saving.
                    printTemplate.index = position;
                    presenter.saveLocalTemplate(printTemplate);
                    // The page closes right after the save.
                    finish();
                }
                break;
        }
    }
}
