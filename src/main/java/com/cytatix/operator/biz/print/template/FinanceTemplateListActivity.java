/*
 * Shows a list of print templates fetched through the injected PrintManager and lets the user open
 * one for editing. initPage builds the list and calls loadTemplates. A click stores the chosen
 * template and its type in the PrintTemplateManager singleton, then launches
 * FinanceTemplateActivity. A RESULT_OK return reloads the list so that edits appear. The list
 * holds the templates filtered for kind 10, followed by those for kind 11, at the current media
 * size.
 */
package com.cytatix.operator.biz.print.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.print.FinanceTemplateActivity;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class FinanceTemplateListActivity extends BaseBizActivity {

    /**
     * Injected because needsInjection returns true. It is used both to fetch the templates and to
     * filter them.
     */
    @Inject
    PrintManager presenter;
    @BindView(R.id.simpleTextActionBar)
    SubTitleActionBar actionBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initPage before the first loadTemplates call, so the click handler and the fetch
     * callback can use it without a null check.
     */
    private TemplateAdapter adapter;

    /**
     * Only RESULT_OK triggers a reload. A cancel or any other code leaves the current list as it
     * is, and data is not read.
     */
    private void onActivityResultOk(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            loadTemplates();
        }
    }

    private void onTemplateClicked(BaseQuickAdapter baseQuickAdapter, View v, int position) {
        // position indexes adapter.getData() directly. A null entry ends the click with no
        // navigation and no change to the manager.
        PrintTemplate item = adapter.getData().get(position);
        if (item == null) {
            return;
        }

        // The whole template goes into the shared manager, while the intent carries only its type
        // as the "template_type" extra.
        PrintTemplateManager.getInstance().setType2(item.type);
        PrintTemplateManager.getInstance().setTemplate2(item);
        Intent intent = new Intent(FinanceTemplateListActivity.this, FinanceTemplateActivity.class);
        intent.putExtra("template_type", item.type);
        // The result is routed to onActivityResultOk, so a saved edit refreshes this list.
        ActivityLauncher.withFragmentActivity(this).startForResult(intent, (resultCode, data) -> onActivityResultOk(resultCode, data));
    }

    private void loadTemplates() {
        // Both callbacks hide the loading status. On error the list keeps its previous contents
        // and no message is shown.
        setStatus(R.string.loading);
        addDisposable(presenter.fetchTemplateList(new Callback<List<PrintTemplate>>() {
            @Override
            public void onError(Throwable e) {
                hideProgress();
            }

            @Override
            public void onSuccess(List<PrintTemplate> data) {
                hideProgress();
                // dispatchTemplates receives the full, unfiltered list before any filtering.
                presenter.dispatchTemplates(data);
                int mediaSize = PrintTemplateManager.getInstance().getMediaSize();
                // Example: if data holds templates of kinds 10, 11 and 12, the adapter gets the
                // kind 10 entries followed by the kind 11 entries, both filtered with the same
                // mediaSize. addAll requires filterTemplates to return a mutable list.
                List<PrintTemplate> templates = presenter.filterTemplates(data, 10, mediaSize);
                templates.addAll(presenter.filterTemplates(data, 11, mediaSize));
                adapter.setNewData(templates);
            }
        }));
    }

    /**
     * Callers pass the type and the title as extras. initPage shows the title in the action bar,
     * and type falls back to 0 when the extra is absent.
     */
    public static void start(Activity context, int type, String title) {
        Intent intent = new Intent(context, FinanceTemplateListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_print_template_list);

        int type = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("title");
        actionBar.setTitle(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter = new TemplateAdapter();
        adapter.setOnItemClickListener((baseQuickAdapter, v, position) -> onTemplateClicked(baseQuickAdapter, v, position));

        recyclerView.setAdapter(adapter);
        loadTemplates();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    class TemplateAdapter extends BaseQuickAdapter<PrintTemplate, BaseViewHolder> {

        public TemplateAdapter() {
            super(R.layout.adapter_item_finance_template);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PrintTemplate item) {
            // Each row is a SettingJumpItem that shows only the template name.
            SettingJumpItem sji = baseViewHolder.getView(R.id.sji_template);
            sji.setTitle(item.getName());
        }
    }
}
