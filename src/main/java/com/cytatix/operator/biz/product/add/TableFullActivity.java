/*
 * Shows a full-screen SmartTable of SKU rows and prices for one product, with a tab per unit when
 * there is more than one. Units and specs arrive as serialized byte arrays in the launching
 * intent, and SKU models are loaded by key, from the product sync manager when the stored offline
 * flag is true and from the product manager otherwise. The edit button saves the models and opens
 * SkuPriceEditActivity. After it returns 10016 the models are reloaded and the table is marked
 * edited, so back then saves them under another key and finishes with 10016 instead of just
 * closing.
 */
package com.cytatix.operator.biz.product.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.flyco.tablayout.SegmentTabLayout;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductSkuTableModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class TableFullActivity extends BaseBizActivity {

    @BindView(R.id.tab_layout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.smartTable)
    SmartTable<ProductSkuTableModel> smartTable;

    /**
     * Read from LocalManager in initPage; when true the edit button is hidden and models come from
     * the sync manager.
     */
    private boolean offlineMode = false;
    /**
     * Set only after the price editor returns 10016; it makes back save the models before
     * finishing.
     */
    private boolean hasEdited = false;
    private Activity activity;
    private List<Product.Unit> units;
    private List<Spec> specs;
    private List<ProductSkuModel> skuModels;
    /**
     * Index into units for the shown tab; it also selects the unitRatio that refreshTable applies
     * to prices.
     */
    private int selectedUnitIndex = 0;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_table_full);
        // units must hold at least one entry, because refreshTable always reads
        // units.get(selectedUnitIndex).
        units = (List<Product.Unit>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        specs = (List<Spec>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("spec_detail_list"));
        skuModels = new ArrayList<>();
        activity = this;
        if (units.size() == 1) {
            // With a single unit there is no tab bar, so selectedUnitIndex stays 0.
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            String[] mTitles = new String[units.size()];
            for (int i = 0; i < units.size(); i++) {
                mTitles[i] = units.get(i).unitName;
            }
            tabLayout.setTabData(mTitles);
            tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Switching tabs only rebuilds rows from the models already in memory; nothing
                    // is fetched again.
                    selectedUnitIndex = position;
                    refreshTable();
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }
        // The value is stored as a string, and anything other than "true" in any letter case
        // counts as false.
        offlineMode = Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault(
                "local.offline.model", "false"));
        tvEdit.setVisibility(offlineMode ? View.GONE : View.VISIBLE);

        loadSkuModels(false);
    }

    /**
     * reloadTable true means the table is already configured, so only data is replaced; the first
     * load passes false so styles are set up once.
     */
    private void loadSkuModels(boolean reloadTable) {
        showError("");
        if (offlineMode) {
            addDisposable(KpApp.getAppComponent().getManagerRegistry().getProductSyncManager().querySkuModels("local.big_data.sku_model.to_table_full", new Callback<List<ProductSkuModel>>() {
                @Override
                public void onError(Throwable e) {
                    hideProgress();
                }

                @Override
                public void onSuccess(List<ProductSkuModel> skuModels) {
                    hideProgress();
                    onSkuModelsLoaded(reloadTable, skuModels);
                }
            }));
        } else {
            addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().loadSkuModels("local.big_data.sku_model.to_table_full", new Callback<List<ProductSkuModel>>() {
                @Override
                public void onError(Throwable e) {
                    hideProgress();
                }

                @Override
                public void onSuccess(List<ProductSkuModel> skuModels) {
                    hideProgress();
                    onSkuModelsLoaded(reloadTable, skuModels);
                }
            }));
        }
    }

    private void onSkuModelsLoaded(boolean reloadTable, List<ProductSkuModel> skuModels) {
        // The callback's list is copied into this field because refreshTable and submitSkuAction
        // both read skuModels.
        TableFullActivity.this.skuModels.clear();
        TableFullActivity.this.skuModels.addAll(skuModels);
        if (!reloadTable) {
            configTable();
        }
        refreshTable();
    }

    @Override
    public void onBackPressed() {
        if (hasEdited) {
            // An edited table is saved under the to_add_product key, and the activity finishes
            // with 10016 only from the save callback; if the save fails it stays open.
            submitSkuAction("local.big_data.sku_model.to_add_product");
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.tv_return, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return:
                onBackPressed();
                return;
            case R.id.tv_edit:
                // The models are saved under the to_sku_price_edit key first, and the price editor
                // opens only if that save succeeds.
                submitSkuAction("local.big_data.sku_model.to_sku_price_edit");
                return;
        }
    }

    /**
     * Runs once, on the first load: sets 1dp grid lines, 14sp black text, 22dp/12dp paddings and
     * hides the table title and both sequence rulers.
     */
    private void configTable() {
        BaseCellBackgroundFormat<CellInfo> cellDrawFormat = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getTextColor(CellInfo cell) {
                return super.getTextColor(cell);
            }

            @Override
            public int getBackGroundColor(CellInfo cell) {
                // Cells with an odd cell.b and a cell.c at or beyond the last spec index get the
                // shade. For example, with 3 specs that means cell.col >= 2. All other cells are
                // white.
                if (cell.row % 2 == 1 && cell.col >= specs.size() - 1) {
                    // Example with 3 specs: row 1 col 2 is shaded, while row 1 col 1 and row 2 col
                    // 2 stay white. With 1 spec the column limit is 0, so each odd row is shaded
                    // across its full width.
                    return ContextCompat.getColor(activity, R.color.color_F9FAFC);
                }
                return ContextCompat.getColor(activity, com.jxccp.ui.R.color.white);
            }
        };
        TableConfig config = smartTable.getConfig();
        config.setContentCellBackgroundFormat(cellDrawFormat);
        config.setColumnTitleBackground(new com.bin.david.form.data.format.bg.BaseBackgroundFormat(getResources().getColor(R.color.color_EBEBEB)));
        config.setShowTableTitle(false);
        config.setShowYSequence(false);
        config.setShowXSequence(false);
        config.setColumnTitleGridStyle(new com.bin.david.form.data.style.LineStyle(com.bin.david.form.utils.DensityUtils.dp2px(this, 1f), ContextCompat.getColor(this, R.color.color_D4D4D4)));
        config.setContentGridStyle(new com.bin.david.form.data.style.LineStyle(com.bin.david.form.utils.DensityUtils.dp2px(this, 1f), ContextCompat.getColor(this, R.color.color_D4D4D4)));
        config.setColumnTitleStyle(new com.bin.david.form.data.style.FontStyle(com.bin.david.form.utils.DensityUtils.sp2px(this, 14f), ContextCompat.getColor(this, R.color.black)));
        config.setContentStyle(new com.bin.david.form.data.style.FontStyle(com.bin.david.form.utils.DensityUtils.sp2px(this, 14f), ContextCompat.getColor(this, R.color.black)));
        config.setColumnTitleHorizontalPadding(com.bin.david.form.utils.DensityUtils.dp2px(this, 22f));
        config.setColumnTitleVerticalPadding(com.bin.david.form.utils.DensityUtils.dp2px(this, 12f));
        config.setHorizontalPadding(com.bin.david.form.utils.DensityUtils.dp2px(this, 22f));
        config.setVerticalPadding(com.bin.david.form.utils.DensityUtils.dp2px(this, 12f));
    }

    private void refreshTable() {
        // Rows are rebuilt from all loaded models for the selected unit index and its unitRatio,
        // with prices formatted to getPricePrecision().
        List columnDatas = ProductHelper.buildSkuTableRowsWithPrices(skuModels, getPricePrecision(),
                selectedUnitIndex, units.get(selectedUnitIndex).unitRatio);
        List mHeadsList = ProductHelper.buildSkuHeadersFull(this, specs, false);
        com.bin.david.form.data.table.TableData iTableData;
        iTableData = new com.bin.david.form.data.table.TableData<>(
                getString(R.string.diff_spec_diff_price),
                columnDatas,
                mHeadsList);
        // Each refresh hands the table a new TableData titled with the diff_spec_diff_price
        // string.
        smartTable.setTableData(iTableData);
    }


    /**
     * action is both the storage key for the save and the switch value for what follows; any other
     * key does nothing after saving.
     */
    private void submitSkuAction(String action) {
        showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().saveSkuModels(action, skuModels, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                hideProgress();
            }

            @Override
            public void onSuccess(VoidResp response) {
                hideProgress();
                switch (action) {
                    case "local.big_data.sku_model.to_add_product":
                        setResult(10016);
                        finish();
                        break;
                    case "local.big_data.sku_model.to_sku_price_edit":
                        // The same unit and spec byte arrays this activity received are passed on,
                        // with 67 as the last argument.
                        Intent intent = SkuPriceEditActivity.createIntent(activity,
                                getIntent().getByteArrayExtra("product_unit_list"),
                                getIntent().getByteArrayExtra("spec_detail_list"),
                                67);
                        ActivityLauncher.withActivity(activity).startForResult(intent,
                                (resultCode, data) -> {
                                    // Only 10016 marks the table edited and reloads with
                                    // reloadTable true, so the existing table config is kept.
                                    if (resultCode == 10016) {
                                        hasEdited = true;
                                        loadSkuModels(true);
                                    }
                                });
                        break;
                }
            }
        }));
    }
}
