/*
 * Lets the user set one SKU's stock in one warehouse with an EditStockView and a multi-unit
 * readout, plus a remark and a link to the stock flow. start serializes the warehouse, units, SKU
 * model, selected specs and auxiliary unit name into the intent. initViews restores the ones
 * needed at once and picks the warehouse's stock entry. initData lays out the spec and warehouse
 * header and sets up the edit view, whose callback keeps inputStock and the real-quantity text
 * current. The remark comes from AddRemarkActivity or the history dialog and lives only in
 * tvRemark, where the add_remark placeholder text means "no remark". Save sends an
 * EditStockRequest through the presenter, and showResultAndFinish reports the change and leaves.
 */
package com.cytatix.operator.biz.stock.product;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.EditStockView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.List;

public class EditStockActivity extends BasePerfectActivity<EditStockPresenter> {

    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_warehouse_name)
    TextView tvWareHouseName;
    @BindView(com.jxccp.ui.R.id.line)
    View line;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_real_quantity)
    TextView tvRealQuantity;
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.et_stock)
    EditStockView editStockView;

    // 商品基本单位
    private List<Product.Unit> unitList;
    // 仓库
    private Warehouse warehouse;
    // 输入库存
    private double inputStock;
    // 原始库存
    private double originalStock;
    // 商品 ID
    private long productId;
    // 商品型号 ID
    private long skuId;
    /**
     * Kept for initData, which joins its spec elements for the header.
     */
    private ProductSkuModel skuModel = null;
    /**
     * The SKU's stock entry for the current warehouse; its version and warehouseId go into the
     * save request.
     */
    private ProductSkuModel.Stocks stocks = null;

    /**
     * The spec list and auxiliary unit name are not read at start-up; openStockFlow reads them
     * from the intent only when the stock flow is opened.
     */
    public static void start(Context context, Warehouse warehouse, List<Product.Unit> unitList, ProductSkuModel skuModel, long productId, List<Spec> selectedSpecs, String auxiliaryUnitName) {
        Intent intent = new Intent(context, EditStockActivity.class);
        intent.putExtra("warehouse", SerializeUtil.serialize(warehouse));
        intent.putExtra("product_unit_list", SerializeUtil.serialize(unitList));
        intent.putExtra("product_id", productId);
        intent.putExtra("stock_detail", SerializeUtil.serialize(skuModel));
        intent.putExtra("spec_detail_list", SerializeUtil.serialize(selectedSpecs));
        intent.putExtra("product_sub_unit_name", auxiliaryUnitName);
        context.startActivity(intent);
    }

    /**
     * Shows inputStock split over the product's units at the quantity precision.
     */
    private void updateRealQuantity() {
        tvRealQuantity.setText(String.format(getString(R.string.real_quantity), ProductHelper.formatStockByUnits(inputStock, unitList, getQuantityPrecision())));
    }

    private void setupEditView() {
        // 只有一个单位时不用显示
        if (unitList.size() == 1) {
            tvRealQuantity.setVisibility(View.GONE);
        }

        editStockView.setQtyScale(getQuantityPrecision());
        // Text-change listening is off during bind and turned back on after it.
        editStockView.setAddTextChangedListener(false);
        editStockView.alignStockRight();
        // A null keyboard is passed on legacy devices.
        NumberKeyboardController keyboard = DeviceModelUtils.DeviceChecker.isLegacyIDataDevice() ? null : new NumberKeyboardController(activity);
        editStockView.setKeyboardUtil(keyboard);

        // The edit view only needs the id and units, so a bare Product carrying just those is
        // built for it.
        Product product = new Product();
        product.productId = productId;
        product.unitList = unitList;

        // The view starts at originalStock and reports every new value through onStockChanged.
        editStockView.bind(product, originalStock, false, false, false, stock -> {
            onStockChanged(stock);
        });
        editStockView.setAddTextChangedListener(true);
    }

    private void onStockChanged(double stock) {
        inputStock = stock;
        updateRealQuantity();
    }

    /**
     * Only an OK result with data changes anything; an empty remark puts back the placeholder and
     * shows the edit icon, and a real remark hides the icon.
     */
    private void onRemarkResult(int result, Intent intent) {
        if (result == RESULT_OK && intent != null) {
            String remark = intent.getStringExtra("productRemark");
            if (TextUtils.isEmpty(remark)) {
                tvRemark.setText(getString(R.string.add_remark));
                ivEdit.setVisibility(View.VISIBLE);
            } else {
                tvRemark.setText(remark);
                ivEdit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The selected key becomes the remark text and the edit icon is hidden.
     */
    private void onHistorySelected(String item, String key) {
        tvRemark.setText(key);
        ivEdit.setVisibility(View.GONE);
    }

    /**
     * Reads the spec list and auxiliary unit name from the intent that start filled.
     */
    private void openStockFlow(View v) {
        List<Spec> selectedSpecs = (List<Spec>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("spec_detail_list"));
        String auxiliaryUnitName = getIntent().getStringExtra("product_sub_unit_name");
        StockFlowActivity.launch(activity, unitList, selectedSpecs, auxiliaryUnitName);
    }

    @Override
    protected EditStockPresenter createPresenter() {
        return new EditStockPresenter();
    }

    /**
     * For example, original 5 and input 8 show the get_more message with 3, and input 2 shows the
     * lose message with 3.
     */
    public void showResultAndFinish() {
        if (inputStock > originalStock) {
            showToast(String.format(getString(R.string.get_more), ProductHelper.formatStockByUnits(inputStock - originalStock, unitList, getQuantityPrecision())));
        } else {
            showToast(String.format(getString(R.string.lose), ProductHelper.formatStockByUnits(originalStock - inputStock, unitList, getQuantityPrecision())));
        }

        onBackPressed();
    }

    @OnClick({R.id.iv_history, R.id.ll_remark, R.id.tv_save})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_history) {
            HistoryBottomDialog dialog = new HistoryBottomDialog(activity, getQuantityPrecision());
            dialog.setOnHistorySelectListener((item, key) -> {
                onHistorySelected(item, key);
            });

            // History entries are stored under the "local.product.stock.edit" key.
            dialog.showHistory(getString(R.string.remark), "local.product.stock.edit");
            dialog.showDialog();
        } else if (view.getId() == R.id.ll_remark) {
            Intent intent = new Intent(activity, AddRemarkActivity.class);
            intent.putExtra("add_remark_type", 38);
            String remark = tvRemark.getText().toString();
            // The placeholder is not a real remark, so the remark screen receives an empty string
            // instead.
            if (remark.equals(getString(R.string.add_remark))) {
                remark = "";
            }
            intent.putExtra("productRemark", remark);
            ActivityLauncher.withFragmentActivity(this).startForResult(intent, (result, data) -> onRemarkResult(result, data));
        } else if (view.getId() == R.id.tv_save) {
            // An unchanged value sends no request and leaves.
            if (inputStock == originalStock) {
                onBackPressed();
                return;
            }

            EditStockRequest request = new EditStockRequest();
            request.corpId = KpApp.getAppComponent().getSessionManager().getCorp().getCorpId();
            request.productId = productId;
            String remark = tvRemark.getText().toString();
            // Same placeholder check as above, so the placeholder text is never sent as a remark.
            if (remark.equals(getString(R.string.add_remark))) {
                remark = "";
            }
            request.remark = remark;
            request.skuId = skuId;
            request.stock = inputStock;
            // Sends the version read when the screen opened, with that entry's warehouse.
            request.version = stocks.version;
            request.warehouseId = stocks.warehouseId;

            presenter.submitStock(request);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 商品基本信息
        productId = getIntent().getLongExtra("product_id", 0L);
        warehouse = (Warehouse) SerializeUtil.deserialize(getIntent().getByteArrayExtra("warehouse"));
        skuModel = (ProductSkuModel) SerializeUtil.deserialize(getIntent().getByteArrayExtra("stock_detail"));
        unitList = (List<Product.Unit>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        skuId = skuModel.skuId;
        // Takes the first stock entry for the passed warehouse; with none, the screen shows a
        // message and finishes.
        for (ProductSkuModel.Stocks s : skuModel.stocks) {
            if (s.warehouseId == warehouse.warehouseId) {
                stocks = s;
                break;
            }
        }
        if (stocks == null) {
            showToastRes(R.string.nit);
            finish();
            return;
        }
        // Both start equal, so the first updateRealQuantity shows the original stock.
        inputStock = originalStock = stocks.stock;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The right side of the top bar opens the stock flow.
        topBar.getRightRelativeLayout().setOnClickListener(v -> {
            openStockFlow(v);
        });
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_edit_stock);
        // 设置保存按钮背景
        tvSave.setBackgroundResource(R.drawable.selector_blue);
        // Four cases: specs and multi-warehouse show both; specs only hide the warehouse;
        // multi-warehouse only hides the spec; neither hides the whole top block and line. For
        // example, elements "Red" and "L" show "Red L".
        if (!TextUtils.isEmpty(TextUtils.join(" ", skuModel.elements)) && KpApp.getAppComponent().getDataManager().getCorporationManager().isMultiWarehouseEnabled()) {
            llTop.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tvSpec.setVisibility(View.VISIBLE);
            tvSpec.setText(TextUtils.join(" ", skuModel.elements));
            tvWareHouseName.setVisibility(View.VISIBLE);
            // 仓库信息
            tvWareHouseName.setText(!TextUtils.isEmpty(warehouse.warehouseName) ? warehouse.warehouseName : "");
        } else if (!TextUtils.isEmpty(TextUtils.join(" ", skuModel.elements))) {
            llTop.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tvSpec.setVisibility(View.VISIBLE);
            tvSpec.setText(TextUtils.join(" ", skuModel.elements));
            tvWareHouseName.setVisibility(View.GONE);
        } else if (KpApp.getAppComponent().getDataManager().getCorporationManager().isMultiWarehouseEnabled()) {
            llTop.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tvSpec.setVisibility(View.GONE);
            tvWareHouseName.setVisibility(View.VISIBLE);
            // 仓库信息
            tvWareHouseName.setText(!TextUtils.isEmpty(warehouse.warehouseName) ? warehouse.warehouseName : "");
        } else {
            llTop.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // The edit view is set up before the first readout so both start from originalStock.
        setupEditView();

        updateRealQuantity();
    }
}
