/*
 * Screen that edits one product's stock in a single warehouse across its spec combinations, then
 * saves them in one batch with an optional remark. readIntentData reads the product, warehouse,
 * units and specs, then loadSkuModels fetches the SKU models, and initTable builds the spec table
 * from them. When there is a third spec, a strip of its elements picks the slice shown in the
 * table. elementStocks keeps a running total per element so the footer can show the grand total.
 * saveStock turns every non-total SKU model into a stock detail, and a successful save stores the
 * remark in recent history and leaves the screen.
 */
package com.cytatix.operator.biz.stock.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.specTable.BaseSpecTableAdapter;
import com.cytatix.operator.widget.specTable.SpecTableAdapter;
import com.cytatix.operator.widget.specTable.SpecTableView;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BatchUpdateStockActivity extends BaseBizActivity implements BaseSpecTableAdapter.TotalListener {

    /**
     * Key passed to productManager.loadSkuModels to fetch the SKU models for this screen.
     */
    private final static String SPEC_TABLE_UPDATE_PRODUCT_STOCK = "local.big_data.sku_model.to_batch_update_stock";
    /**
     * History key shared by the history dialog, which reads remarks under it, and by saveStock,
     * which records new remarks under it.
     */
    private final static String EVENT_EDIT_STOCK_NAME = "local.product.stock.edit";
    private static final int ADD_REMARK_TYPE_EDIT_PRODUCT_STOCK = 27;


    @Inject
    ProductManager productManager;

    @Inject
    CorporationManager corporationManager;
    @BindView(R.id.top_bar)
    SubTitleActionBar subTitleActionBar;
    @BindView(R.id.hs_spec3)
    HorizontalScrollView hsSpec3;
    @BindView(R.id.ll_spec3)
    LinearLayout llSpec3;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;
    @BindView(R.id.tv_total_stock)
    TextView tvTotalStock;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.et_empty)
    EditText noSpecEtQty;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private long productId;
    private long warehouseId;
    private String warehouseName;
    private List<Spec> specs;
    /**
     * Stock total per third-spec element id. accumulateStock fills it from the loaded models and
     * onTotalQtyChanged updates it; the footer sums all of its entries.
     */
    private final LongSparseArray<Double> elementStocks = new LongSparseArray<>();
    private SpecTableView<Element, ProductSkuModel> tableView;

    private List<Product.Unit> units;
    /**
     * Set only when loadSkuModels succeeds. initTable, addTotalRows and saveStock all depend on
     * it.
     */
    public List<ProductSkuModel> skuModels;
    private NumberKeyboardController keyboard;

    /**
     * Decimal places for quantities, read in readIntentData and used both for formatting and by
     * the table's keyboard input.
     */
    private int precision;


    private int selectedSpecIndex = 0;
    /**
     * The third-spec element whose slice the table shows. It stays null when there is no third
     * spec, which makes onTotalQtyChanged show the table total directly.
     */
    private SpecElement selectedSpec = null;
    private SpecTableAdapter specAdapter;

    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            // An empty result brings back the placeholder text, which saveStock treats as no
            // remark.
            tvRemark.setText(TextUtils.isEmpty(remark) ? getString(R.string.add_remark) : remark);
        }
    }

    private void onRemarkSelected(String content, String inaccuracy) {
        // Only the second value from the history dialog is shown as the remark, and the first is
        // ignored.
        tvRemark.setText(inaccuracy);
    }



    private void applyTableData(List<Element> data, List<Element> fixedData) {
        if (tableView != null) {
            // Re-enables saving that addTotalRows disabled, once the table actually has its data.
            tvSave.setEnabled(true);
            tableView.setTableDataWithKeyboard(new ArrayList<>(data), new ArrayList<>(fixedData), skuModels, keyboard, precision);
        }
    }

    /**
     * Runs once from readIntentData. The table is only built after the models arrive, so on error
     * the screen is left without a table.
     */
    private void loadSkuModels() {
        showError("");
        addDisposable(productManager.loadSkuModels(SPEC_TABLE_UPDATE_PRODUCT_STOCK, new Callback<List<ProductSkuModel>>() {
            @Override
            public void onError(Throwable t) {
                hideProgress();
            }

            @Override
            public void onSuccess(List<ProductSkuModel> data) {
                hideProgress();
                skuModels = data;
                initTable();
            }
        }));
    }

    private void saveStock() {
        List<ProductStock.Detail> details = new ArrayList<>();
        // Total rows are skipped, so each detail corresponds to a real SKU combination.
        for (ProductSkuModel skuModel : skuModels) {
            if (!skuModel.isTotal()) {
                ProductStock.Detail detail = new ProductStock.Detail();
                detail.skuId = skuModel.skuId;
                detail.stock = skuModel.getValue();
                detail.elements = skuModel.elements;
                // The version comes from the stock entry for this warehouse. If no entry matches,
                // detail.version stays at its default.
                for (ProductSkuModel.Stocks stock : skuModel.stocks) {
                    if (stock.warehouseId == warehouseId) {
                        detail.version = stock.version;
                        break;
                    }
                }
                details.add(detail);
            }
        }

        ProductStock stock = new ProductStock();
        stock.warehouseId = warehouseId;
        stock.details = details;

        setStatus(R.string.saving);
        List<ProductStock> productStocks = new ArrayList<>();
        productStocks.add(stock);
        // The remark view shows the placeholder string when nothing was entered, so that case is
        // sent as an empty remark.
        String remarkText = tvRemark.getText().toString();
        // the placeholder text means no remark was entered
        final String remark = remarkText.equals(getString(R.string.add_remark)) ? "" : remarkText;
        addDisposable(productManager.batchUpdateStock(productStocks, productId, remark, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable t) {
                hideProgress();
            }

            @Override
            public void onSuccess(VoidResp data) {
                // Only non-empty remarks are added to recent history, so the history dialog never
                // lists blanks.
                if (!TextUtils.isEmpty(remark)) {
                    LocalManager.getInstance().addRecent(EVENT_EDIT_STOCK_NAME, remark, false);
                }
                hideProgress();
                // The screen closes only on success. On error the progress indicator is hidden and
                // the edits stay on screen.
                onBackPressed();
            }
        }));
    }

    /**
     * Chooses the row and column elements by spec count. With one spec, the rows are its elements
     * and the column list is a new empty list. With two or more specs, the rows come from the
     * first spec and the columns from the second. With no specs, nothing is built.
     */
    private void addTotalRows() {
        int specSize = specs.size();
        // Raw lists, so that SpecElement lists and a plain ArrayList can both take the Element
        // totals added below.
        List fixedData;
        List data;
        if (specSize == 1) {
            fixedData = new ArrayList<>();
            data = specs.get(0).specElements;
        } else if (specSize > 1) {
            data = specs.get(0).specElements;
            fixedData = specs.get(1).specElements;
        } else {
            return;
        }
        Element total = new SpecElement();
        total.setObject(null);
        total.setTitle(getString(R.string.print_total));
        Element totalQty = new SpecElement();
        if (specSize != 1) {
            totalQty.setObject(null);
            totalQty.setTitle(getString(R.string.print_total));
        } else {
            // With a single spec there is no second spec to total, so the one column is labelled
            // as the fill-all-rows entry instead.
            totalQty.setTitle(getString(R.string.fill_in_all_update));
        }

        // These adds change the spec element lists read from the intent, so the total elements
        // become part of specs itself.
        data.add(total);
        fixedData.add(totalQty);
        // Starts each SKU model at its current stock in this warehouse. A model with no entry for
        // this warehouse keeps its existing value.
        for (ProductSkuModel model : skuModels) {
            for (ProductSkuModel.Stocks stock : model.stocks) {
                if (stock.warehouseId == warehouseId) {
                    model.setValue(stock.stock);
                    break;
                }
            }
        }
        tvSave.setEnabled(false);
        // Save stays disabled until the table has been filled, which happens 50 ms later on the
        // table view's handler.
        tableView.postDelayed(() -> applyTableData(data, fixedData), 50);
    }

    /**
     * Sums the warehouse stock of every SKU model whose elements include this element, and stores
     * the sum in elementStocks. For example, two models holding the element with stocks 3 and 2.5
     * give 5.5.
     */
    private void accumulateStock(List<ProductSkuModel> skuModels, SpecElement element) {
        double accumulateStock = 0.0;
        for (ProductSkuModel model : skuModels) {
            for (Element spec : model.elements) {
                if (spec.elementId == element.elementId) {
                    for (ProductSkuModel.Stocks stock : model.stocks) {
                        if (stock.warehouseId == warehouseId) {
                            accumulateStock = DoubleUtil.add(accumulateStock, stock.stock);
                            break;
                        }
                    }
                    // Stops after the first matching element, so each model is counted at most
                    // once.
                    break;
                }
            }
        }
        elementStocks.put(element.elementId, accumulateStock);
    }

    private void buildSpec3Views(List<SpecElement> spec3) {
        llSpec3.removeAllViews();
        View firstView = null;
        for (int i = 0; i < spec3.size(); i++) {
            final SpecElement specElement = spec3.get(i);
            accumulateStock(skuModels, specElement);
            final int position = i;
            final View itemView = LayoutInflater.from(this).inflate(R.layout.item_spec3_view, llSpec3, false);
            final TextView tvStock = itemView.findViewById(R.id.tv_spec_qty);
            final TextView tvName = itemView.findViewById(R.id.tv_spec_name);
            // Kept so the first element can be selected once the strip is laid out.
            if (i == 0) firstView = itemView;
            Double stock = elementStocks.get(specElement.elementId);
            // A zero or missing total hides the quantity label instead of showing 0.
            if (stock != null && stock != 0) {
                tvStock.setText(NumberFormatUtil.formatHalfUp(stock, precision));
            } else {
                tvStock.setVisibility(View.GONE);
            }
            tvName.setText(specElement.elementName);
            llSpec3.addView(itemView);
            itemView.setOnClickListener(view -> onSpec3Selected(position, tvName, specElement, view));
        }
        if (firstView != null) {
            // The click is posted so it runs after the items are attached. It goes through
            // onSpec3Selected, just as a user tap would.
            firstView.post(firstView::performClick);
        }
    }

    /**
     * skipSpecFocus leaves focus where it is. Otherwise the field noSpecEtQty takes focus, which
     * moves it out of the table's cells.
     */
    private void setSpecFocus(boolean skipSpecFocus, boolean showOnFocus) {
        if (!skipSpecFocus) {
            noSpecEtQty.requestFocus();
        }
        if (keyboard != null) {
            keyboard.setShowOnFocus(showOnFocus);
        }
    }

    /**
     * Hides the keyboard and resets focus before switching, then highlights the tapped name, greys
     * the others, and tells the adapter which element slice to show.
     */
    private void onSpec3Selected(int position, TextView tvSpecName, SpecElement specElement, View clickedView) {
        onSpecStateChanged(true, false);
        selectedSpecIndex = position;
        for (int i = 0; i < llSpec3.getChildCount(); i++) {
            if (position != i) {
                TextView mTvName = llSpec3.getChildAt(i).findViewById(R.id.tv_spec_name);
                mTvName.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F));
            }
        }
        tvSpecName.setTextColor(ContextCompat.getColor(this, R.color.lepiRed));

        selectedSpec = specElement;
        specAdapter.setSpec3Element(specElement);
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_batch_update_stock);
        readIntentData();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void onBatchSelectChanged(boolean selected) {

    }

    @Override
    public void onSpecStateChanged(boolean hideKeyboard, boolean skipSpecFocus) {
        if (keyboard != null) {
            keyboard.setShowOnFocus(false);
            keyboard.hideKeyboard();
        }

        if (noSpecEtQty != null) {
            noSpecEtQty.postDelayed(() -> setSpecFocus(skipSpecFocus, hideKeyboard), 100);
        }
    }

    @Override
    public void onTotalQtyChanged(double total) {
        // With a third spec, total is the selected element's sum. It is stored and shown on that
        // element's label, then replaced by the sum of all elements. For example, element A
        // holding 4 and B changed to 6 make the footer show 10.
        if (selectedSpec != null) {
            elementStocks.put(selectedSpec.elementId, total);
            View view = llSpec3.getChildAt(selectedSpecIndex);
            if (view != null) {
                TextView tvStock = view.findViewById(R.id.tv_spec_qty);
                if (tvStock != null) {
                    tvStock.setVisibility(total != 0 ? View.VISIBLE : View.GONE);
                    tvStock.setText(NumberFormatUtil.formatHalfUp(total, precision));
                }
            }
            // 更新合计
            total = 0;
            for (int i = 0; i < elementStocks.size(); i++) {
                total = DoubleUtil.add(total, elementStocks.valueAt(i));
            }
        }

        // Formatted across the product's units, so the footer can split the quantity by unit.
        tvTotalStock.setText(ProductHelper.formatStockByUnits(total, units, precision));
    }


    @OnClick({R.id.iv_history, R.id.ll_add_remark, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_history:
                // 历史备注
                HistoryBottomDialog historyDialog = new HistoryBottomDialog(this, precision);
                historyDialog.setOnHistorySelectListener((content, inaccuracy) -> onRemarkSelected(content, inaccuracy));
                historyDialog.showHistory(getString(R.string.remark), EVENT_EDIT_STOCK_NAME);
                historyDialog.showDialog();
                break;
            case R.id.ll_add_remark:
                // 备注
                Intent intent = new Intent(BatchUpdateStockActivity.this, AddRemarkActivity.class);
                intent.putExtra("add_remark_type", ADD_REMARK_TYPE_EDIT_PRODUCT_STOCK);
                String oriRemark = tvRemark.getText().toString();
                // The placeholder is not passed on as remark text, so the remark screen opens
                // empty.
                intent.putExtra("productRemark", oriRemark.equals(getString(R.string.add_remark))?"":oriRemark);
                ActivityLauncher.withFragmentActivity(BatchUpdateStockActivity.this)
                        .startForResult(intent, this::onRemarkResult);
                break;
            case R.id.tv_save:
                // 保存
                saveStock();
                break;
        }
    }

    protected void readIntentData() {
        // Missing ids default to 0. Units and specs arrive as serialized byte arrays and are cast
        // without a type check.
        productId = getIntent().getLongExtra("product_id", 0);
        warehouseId = getIntent().getLongExtra("warehouseId", 0);
        warehouseName = getIntent().getStringExtra("warehouseName");
        units = (List<Product.Unit>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        byte[] specBytes = getIntent().getByteArrayExtra("spec_detail_list");
        specs = (List<Spec>) SerializeUtil.deserialize(specBytes);
        precision = getQuantityPrecision();
        loadSkuModels();
    }


    protected void initTable() {
        subTitleActionBar.setSubTitle(corporationManager.isDepartmentFlag2Set() ? warehouseName : "");
        tableView = new SpecTableView<>(this);
        specAdapter = new SpecTableAdapter(this, units);
        specAdapter.setTotalListener(this);
        tableView.setSpecTableAdapter(specAdapter);
        rlBody.addView(tableView);
        // The number keyboard is only created on devices that are not legacy iData models and for
        // products with fewer than two units. Otherwise keyboard stays null, and every keyboard
        // call checks for that.
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice() && units.size() < 2) {
            keyboard = new NumberKeyboardController(this);
            keyboard.setShowOnFocus(false);
        }

        if (specs.size() == 3) {
            hsSpec3.setVisibility(View.VISIBLE);
        }

        // Only index 2 has an effect: it selects the first third-spec element and builds the
        // strip. An empty third spec is skipped, and no strip is built then.
        for (int specIndex = 1; specIndex < specs.size(); specIndex++) {
            Spec spec = specs.get(specIndex);
            if (spec.specElements.isEmpty()) {
                continue;
            }
            if (specIndex == 2) {
                selectedSpec = spec.specElements.get(0);
                buildSpec3Views(specs.get(2).specElements);
                specAdapter.setSpec3Element(selectedSpec);
                break;
            }
        }
        // Runs last, because it reads specs and skuModels and posts the table fill that re-enables
        // saving.
        addTotalRows();
    }
}
