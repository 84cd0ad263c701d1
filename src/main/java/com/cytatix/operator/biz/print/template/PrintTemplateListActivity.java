/*
 * Lists print templates of one document type, chosen by the template_type extra, and lets the user
 * pick, add, edit or delete them. initViews reads the type, and initData builds the title and list
 * and hands the type to the presenter, which answers through showTemplates. With the billing extra
 * on a type 3 list, the screen picks the electronic billing template instead. In that mode the add
 * button and the row edit and delete views are hidden, and a pick updates the corporation setting
 * instead of saving a template selection.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class PrintTemplateListActivity extends BasePerfectActivity<PrintTemplateListPresenter> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvHint;
    @BindView(R.id.simpleTextActionBar)
    SubTitleActionBar actionBar;

    @Inject
    CorporationManager settingRepository;

    private PrintTemplateAdapter adapter;
    private int templateType;
    /**
     * Set only in the type 3 branch of initData, from the billing extra; it stays false for every
     * other type.
     */
    private boolean billing;
    /**
     * Time of the last accepted row click; clicks within one second of it are dropped.
     */
    private long lastClickTime;

    /**
     * The action bar's add icon opens the editor with no template, to create a new one.
     */
    private void onActionBarRightClick(Object o) throws Exception {
        openAddTemplate(null);
    }

    private final BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view,
                                                                                        position) ->
            onItemChildClick(adapter, view, position);

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Debounce: a click at 5600 ms after one accepted at 5000 ms is 600 ms apart, below 1000,
        // so only a toast shows. Rejected clicks do not move lastClickTime.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            showToastRes(R.string.operate_later);
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.iv_edit:
                openAddTemplate((PrintTemplate) adapter.getItem(position));
                break;
            case R.id.tv_del:
                deleteTemplate((PrintTemplate) adapter.getItem(position));
                break;
            case R.id.rl_content:
                PrintTemplate template = this.adapter.getItem(position);
                // Outside billing mode, picking a row saves it as the selected template and closes
                // the screen. It also logs a statistics event keyed by template type: 3 to 6 have
                // their own keys, and any other type uses the sales list key.
                if (!billing) {
                    /**
                     * 设置 选择模板
                     */
                    presenter.saveTemplateSelection(template);
                    String eventKey = "";
                    switch (templateType) {
                        case 3:
                            eventKey = "Set_Print_WarehouselistMod";
                            break;
                        case 4:
                            eventKey = "Set_Print_TransferlistMod";
                            break;
                        case 5:
                            eventKey = "Set_Print_InvoiceMod";
                            break;
                        case 6:
                            eventKey = "Set_Print_PickinglistMod";
                            break;
                        default:
                            eventKey = "Set_Print_SalelistMod";
                            break;
                    }
                    StatisticsUtils.reserveHook(eventKey);
                    finish();
                } else {
                    // In billing mode the pick goes to the corporation setting instead, and the
                    // screen is not finished here.
                    onTemplateSelected(template);
                }
            default:
                break;
        }
    }

    private void onTemplateSelected(PrintTemplate item) {
        // A non-null template becomes the corporation's stock electronic template, and the updated
        // setting goes to the presenter; null just backs out.
        if (item != null) {
            CorporationSetting setting = settingRepository.getCorporationSetting();
            setting.stockElectronicTemplate = item.templateId;
            presenter.updateCorporationSetting(setting);
        } else {
            goBack(true);
        }
    }

    private void deleteTemplate(PrintTemplate item) {
        presenter.deleteTemplate(item);
    }

    private void openAddTemplate(PrintTemplate template) {
        // For editing, the chosen template is stored through the manager's setTemplate2 before
        // launch; a null template launches the editor without one. The template type is passed on
        // as an extra in both cases.
        if (template != null) {
            PrintTemplateManager.getInstance().setTemplate2(template);
        }
        ActivityLauncher.withFragmentActivity(this)
                .startForResult(new Intent(this, AddTemplateActivity.class)
                        .putExtra("template_type", templateType),
                        this::onAddTemplateResult);
    }

    private void onAddTemplateResult(int resultCode, Intent data) {
        // Only an OK result reloads the list. The click time is reset so that a tap right after
        // returning is debounced too.
        if (resultCode == RESULT_OK) {
            showError("");
            presenter.loadTemplates();
            lastClickTime = System.currentTimeMillis();
        }
    }

    @Override
    protected PrintTemplateListPresenter createPresenter() {
        return new PrintTemplateListPresenter();
    }

    public void showTemplates(List<PrintTemplate> templateList) {
        hideProgress();
        // Progress is hidden even for a null list, which otherwise leaves the list unchanged. An
        // empty list shows the empty-state hint.
        if (null != templateList) {
            adapter.setNewData(templateList);
            tvHint.setVisibility(templateList.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void goBack(boolean delTemplate) {
        onBackPressed();
    }


    @Override
    protected void initViews() {
        // A missing extra gives -1, which initData treats like the default order template type.
        templateType = getIntent().getIntExtra("template_type", -1);
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void initData() {
        setContentView(R.layout.activity_print_template_list);
        String orderType = "";
        switch (templateType) {
            case 3:
                // billing is assigned inside the condition, so the billing extra is read only for
                // type 3.
                if (!(billing = getIntent().getBooleanExtra("billing", false))) {
                    orderType = getString(R.string.stock_order_template);
                } else {
                    orderType = getString(R.string.stock_order_electronic_billing_temp);
                    // Billing mode hides the add button and gives the presenter the corporation's
                    // stored electronic template id as its custom id.
                    actionBar.getRightRelativeLayout().setVisibility(View.GONE);
                    presenter.setUseCustomId(true);
                    presenter.setCustomTemplateId(settingRepository.getCorpSettingRead().getStockElectronicTemplateId());
                }
                break;
            case 4:
                orderType = getString(R.string.transfer_order_template);
                break;
            case 5:
                orderType = getString(R.string.delivery_template);
                break;
            case 6:
                orderType = getString(R.string.pick_order_template);
                break;
            case 0:
            default:
                orderType = getString(R.string.order_template);
                break;

        }
        // The title joins the select label and the type name through format_two_string; the
        // subtitle comes from the manager's current media size.
        String title = getString(R.string.format_two_string, getString(R.string.select), orderType);

        String subTitle = PrintTemplateManager.getInstance().getReplicaPrefix(this, PrintTemplateManager.getInstance().getMediaSize(), "");

        actionBar.setTitle(title);
        actionBar.setSubTitle(subTitle);
        actionBar.setRightIcon(R.mipmap.add);
        actionBar.setRightOnClickListener(o -> onActionBarRightClick(o));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // billing is passed as the adapter's editable flag, which hides the row edit and delete
        // views in billing mode.
        adapter = new PrintTemplateAdapter(presenter, billing);
        adapter.setOnItemChildClickListener(onItemChildClickListener);
        recyclerView.setAdapter(adapter);
        showError("");
        // Called once the adapter is set up; showTemplates, through which the presenter answers,
        // writes into that adapter.
        presenter.setPrintType(templateType);
    }
}
