/*
 * Lets the user set one SKU's stock in one warehouse and shows, as they type, what the available
 * stock will be after the change. start packs the warehouse, the unit list, the SKU model and the
 * product id into the intent as serialized byte arrays. initViews unpacks them and picks the SKU's
 * stock entry for that warehouse, and initData builds the screen from the fields initViews set.
 * Typing updates inputStock, and updateAvailableStock sets the available baseline from a list of
 * stocks. Save sends an EditStockRequest through the presenter, and showStockChangeResult reports
 * the difference and closes the screen.
 */
package com.cytatix.operator.biz.stock.product;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductSkuStock;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.List;

public class EditCombineStockActivity extends BasePerfectActivity<EditCombineStockPresenter> {

    @BindView(R.id.et_stock)
    EditText etStock;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R.id.tv_warehouse_name)
    TextView tvWareHouseName;
    @BindView(R.id.tv_combine_available_Stock)
    TextView tvCombineAvailableStock;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Separator that is hidden together with the warehouse name when multi-warehouse is off.
     */
    @BindView(com.jxccp.ui.R.id.line)
    View line;

    // 仓库
    private Warehouse warehouse;
    // 商品基本单位
    private List<Product.Unit> unitList;
    // 库存输入值
    private double inputStock;
    // 原始库存
    private double originalStock;
    /**
     * Read from the intent, with 0 when the extra is missing, and used both in the save request
     * and in the stock load.
     */
    private long productId;
    private long skuId;
    // 可用库存＝总库存 – 锁定库存
    private double availableStock = 0d;
    /**
     * The SKU's stock entry for the current warehouse; its version and warehouseId go into the
     * save request, and it stays null when no entry matches.
     */
    private ProductSkuModel.Stocks stocks = null;

    /**
     * Every object extra is serialized to a byte array, and these keys must match the ones
     * initViews reads back.
     */
    public static void start(Context context, Warehouse warehouse, List<Product.Unit> unitList, ProductSkuModel productSkuModel, long productId) {
        Intent intent = new Intent(context, EditCombineStockActivity.class);
        intent.putExtra("warehouse", SerializeUtil.serialize(warehouse));
        intent.putExtra("product_unit_list", SerializeUtil.serialize(unitList));
        intent.putExtra("product_id", productId);
        intent.putExtra("stock_detail", SerializeUtil.serialize(productSkuModel));
        context.startActivity(intent);
    }

    /**
     * 初始化可用库存数据
     */
    public void updateAvailableStock(List<ProductSkuStock> skuStocks) {
        // Reset first, so that when no entry matches the warehouse the available stock counts as 0
        // rather than keeping an earlier value.
        availableStock = 0d;
        // 展示新增的可用库存
        for (ProductSkuStock skuStock : skuStocks) {
            // Only the first entry for the warehouse is used; available means stock minus locked
            // stock.
            if (skuStock.warehouseId == warehouse.warehouseId) {
                availableStock = skuStock.stock - skuStock.lockStock;
                break;
            }
        }

        // 滑组后可用库存＝原可用库存＋原库存－实际输入库存
        double afterCombineAvailableStock = availableStock + originalStock - inputStock;
        // For example, available 10, original 5 and input 8 give 10 + 5 - 8 = 7, rounded half-up
        // to the quantity precision.
        tvCombineAvailableStock.setText(getResources().getString(R.string.combine_available_stock,
                NumberFormatUtil.formatHalfUp(afterCombineAvailableStock, getQuantityPrecision())));
    }

    @Override
    protected EditCombineStockPresenter createPresenter() {
        return new EditCombineStockPresenter();
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_save) {
            // An unchanged value sends no request and just leaves the screen.
            if (inputStock == originalStock) {
                onBackPressed();
                return;
            }

            EditStockRequest request = new EditStockRequest();
            request.corpId = KpApp.getAppComponent().getSessionManager().getCorp().getCorpId();
            request.productId = productId;
            // The remark is trimmed, so a remark of only spaces is sent as empty.
            request.remark = etRemark.getText().toString().trim();
            request.skuId = skuId;
            request.stock = inputStock;
            // Sends the version read when the screen opened, together with that entry's warehouse.
            request.version = stocks.version;
            request.warehouseId = stocks.warehouseId;
            presenter.submitCombineStock(request);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 商品基本信息
        productId = getIntent().getLongExtra("product_id", 0L);
        // Keys match those written in start; each byte array is deserialized and cast back to its
        // type.
        warehouse = (Warehouse) SerializeUtil.deserialize(getIntent().getByteArrayExtra("warehouse"));
        ProductSkuModel productSkuModel = (ProductSkuModel) SerializeUtil.deserialize(getIntent().getByteArrayExtra("stock_detail"));
        unitList = (List<Product.Unit>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        skuId = productSkuModel.skuId;
        // Takes the first stock entry whose warehouseId equals the passed warehouse's.
        for (ProductSkuModel.Stocks s : productSkuModel.stocks) {
            if (s.warehouseId == warehouse.warehouseId) {
                stocks = s;
                break;
            }
        }
        // With no stock for this warehouse there is nothing to edit, so the screen shows a message
        // and finishes.
        if (stocks == null) {
            showToastRes(R.string.nit);
            finish();
            return;
        }
        // Both start equal, so saving without an edit takes the leave-without-request path.
        inputStock = originalStock = stocks.stock;
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_edit_combine_stock);
        // The warehouse name shows only with multi-warehouse on; otherwise both the name and its
        // separator are hidden.
        if (KpApp.getAppComponent().getDataManager().getCorporationManager().isMultiWarehouseEnabled()) {
            tvWareHouseName.setVisibility(View.VISIBLE);
            // 仓库信息
            tvWareHouseName.setText(TextUtils.isEmpty(warehouse.warehouseName) ? "" : warehouse.warehouseName);
        } else {
            tvWareHouseName.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // The first unit names the quantity, so unitList must hold at least one unit.
        tvUnitName.setText(unitList.get(0).unitName);

        // Legacy devices only get soft input disabled on focus; other devices get the number
        // keyboard, with show-on-focus off for the bind call and on afterwards.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etStock);
        } else {
            NumberKeyboardController keyboard = new NumberKeyboardController(activity);
            keyboard.setShowOnFocus(false);
            keyboard.bind(etStock);
            keyboard.setShowOnFocus(true);
        }
        ViewUtils.setDecimalInputFilter(etStock, 8, getQuantityPrecision());
        // The initial text is set before the watcher is added, so it triggers no recalculation;
        // inputStock already equals originalStock.
        etStock.setText(NumberFormatUtil.formatHalfUp(originalStock, getQuantityPrecision()));
        etStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputStock = NumberUtils.parseDouble(s.toString());
                // 滑组后可用库存＝原可用库存＋原库存－实际输入库存
                double afterCombineAvailableStock = availableStock + originalStock - inputStock;
                // Recomputed on every text change with the same formula as updateAvailableStock,
                // using the latest availableStock.
                tvCombineAvailableStock.setText(getResources().getString(R.string.combine_available_stock,
                        NumberFormatUtil.formatHalfUp(afterCombineAvailableStock, getQuantityPrecision())));
            }
        });
        // Asks the presenter to load the product's stocks by its id.
        presenter.loadCombineStocks(productId);
    }

    /**
     * For example, original 5 and input 8 show the get_more message with 3, and input 2 shows the
     * lose message with 3, both formatted over the unit list.
     */
    public void showStockChangeResult() {
        if (inputStock > originalStock) {
            showToast(String.format(getString(R.string.get_more), ProductHelper.formatStockByUnits(inputStock - originalStock, unitList, getQuantityPrecision())));
        } else {
            showToast(String.format(getString(R.string.lose), ProductHelper.formatStockByUnits(originalStock - inputStock, unitList, getQuantityPrecision())));
        }

        onBackPressed();
    }
}
