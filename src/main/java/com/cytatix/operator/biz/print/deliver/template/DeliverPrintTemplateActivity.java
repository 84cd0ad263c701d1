package com.cytatix.operator.biz.print.deliver.template;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.databinding.ActivityDeliverPrintTemplateBinding;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 送货单打印模板. Lists the delivery templates and stores the one picked as the cloud template
 * (print type 0) or the local template (any other type) of delivery printing.
 */
public final class DeliverPrintTemplateActivity extends BaseMvpBindingActivity<ActivityDeliverPrintTemplateBinding, DeliverPrintTemplatePresenterImpl> {

    public static final Launcher companion = new Launcher();
    @Inject
    public DeliverPrintTemplatePresenterImpl deliverPrintTemplatePresenter;
    @Inject
    public PrintManager printManager;
    // 0: 云打印机，1: 本地打印机
    private int printType;
    private final List<PrintTemplate> templates = new ArrayList<>();
    /** The stored choice of this print type, ticked in the list. */
    private PrintTemplate selected;
    private TemplateAdapter adapter;

    @Override
    protected ActivityDeliverPrintTemplateBinding createBinding() {
        return ActivityDeliverPrintTemplateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initExtras() {
        printType = getIntent().getIntExtra("print_type", 0);
    }

    @Override
    protected void initViews() {
        SimpleActionBar topBar = binding.getRoot().findViewById(R.id.top_bar);
        topBar.setTitle(R.string.delivery_template);
        adapter = new TemplateAdapter(templates);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);
        presenter.loadTemplates();
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected DeliverPrintTemplatePresenterImpl createPresenter() {
        return deliverPrintTemplatePresenter;
    }

    public void showTemplates(List<PrintTemplate> templateList) {
        templates.clear();
        templates.addAll(templateList);
        // the stored choice, read once: a tap stores a new one and closes the screen
        selected = printType == 0 ? printManager.getDeliverPrintTemplate() : printManager.getDeliverTemplateType();
        adapter.notifyDataSetChanged();
    }

    /**
     * The pick is stored at once and the screen closes; the setting screen shows it on resume.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        PrintTemplate template = templates.get(position);
        if (printType == 0) {
            printManager.setDeliverCloudTemplate(template);
        } else {
            printManager.setDeliverTemplateType(template);
        }
        finish();
    }

    /**
     * One row per template, ticked when its id is the stored selection of this print type.
     */
    private final class TemplateAdapter extends BaseQuickAdapter<PrintTemplate, BaseViewHolder> {

        TemplateAdapter(List<PrintTemplate> data) {
            super(R.layout.item_of_simple_list_select, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PrintTemplate item) {
            helper.setText(R.id.tv_title, item.name);
            helper.setGone(R.id.iv_select, selected != null && selected.templateId == item.templateId);
        }
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Context context, int printType) {
            Intent intent = new Intent(context, DeliverPrintTemplateActivity.class);
            intent.putExtra("print_type", printType);
            context.startActivity(intent);
        }
    }
}
