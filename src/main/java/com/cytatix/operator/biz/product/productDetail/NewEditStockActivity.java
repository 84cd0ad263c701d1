/*
 * Lets the user correct the stock of one SKU in one warehouse, in primary units and optionally in
 * an auxiliary unit, together with a remark. launch packs the unit list, SKU model, auxiliary unit
 * name, product id and warehouse id into extras. initViews unpacks them and picks the matching
 * Stocks entry, finishing the screen if there is none. initData shows current and available stock
 * and binds the editor, whose listener keeps realityStock and auxiliaryRealityStock current.
 * Saving sends an EditStockRequest through the presenter unless neither value changed;
 * showStockChangeMessage reports the difference and closes the screen.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.NewEditStockView;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class NewEditStockActivity extends BasePerfectActivity<NewEditStockPresenter> {


    @BindView(R.id.tv_reality_stock)
    TextView tvRealityStock;

    @BindView(R.id.tv_available_stock)
    TextView tvAvailableStock;

    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.et_stock)
    NewEditStockView editStockView;

    @BindView(R.id.ll_stock)
    LinearLayout llStock;

    /**
     * Decides whether the available-stock row is shown.
     */
    @Inject
    ModuleChecker stockPermission;

    private List<Product.Unit> unitList;
    // 修改后的库存
    private double realityStock;
    /**
     * The edited auxiliary amount. Like realityStock, it starts at the stored value in initViews
     * and is overwritten by the editor listener bound in initData.
     */
    private double auxiliaryRealityStock;

    /**
     * Stays null until initViews finds the entry for the requested warehouse; initData, the save
     * handler and showStockChangeMessage all dereference it.
     */
    private ProductSkuModel.Stocks stocks = null;

    private long skuId;
    private long productId;
    private String auxiliaryUnitName;


    /**
     * warehouseId selects which entry of skuModel.stocks is edited; the other values are read back
     * unchanged in initViews.
     */
    public static void launch(Context context, List<Product.Unit> unitList, ProductSkuModel skuModel, String auxiliaryUnitName, long productId, long warehouseId) {
        Intent intent = new Intent(context, NewEditStockActivity.class);
        intent.putExtra("product_unit_list", SerializeUtil.serialize(unitList));
        intent.putExtra("stock_detail", SerializeUtil.serialize(skuModel));
        intent.putExtra("product_sub_unit_name", auxiliaryUnitName);
        intent.putExtra("product_id", productId);
        intent.putExtra("warehouseId", warehouseId);
        context.startActivity(intent);
    }

    @Override
    protected NewEditStockPresenter createPresenter() {
        return new NewEditStockPresenter();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * 根据库存的变化给出提示
     */
    public void showStockChangeMessage() {
        // Example: a stored 10 edited to 12 appends get_more with 2 formatted by units; a stored
        // auxiliary 5 edited to 3 then appends a comma, lose with 2, and the unit name. A part
        // whose value is equal adds nothing.
        StringBuilder message = new StringBuilder();
        if (realityStock > stocks.stock) {
            message.append(String.format(getString(R.string.get_more),
                    ProductHelper.formatStockByUnits(realityStock - stocks.stock, unitList, getQuantityPrecision())));
        } else if (realityStock < stocks.stock) {
            message.append(String.format(getString(R.string.lose),
                    ProductHelper.formatStockByUnits((stocks.stock - realityStock), unitList, getQuantityPrecision())));
        }

        if (auxiliaryRealityStock > stocks.auxiliaryStock) {
            message.append(",");
            message.append(String.format(getString(R.string.get_more),
                    NumberFormatUtil.formatHalfUp(Double.valueOf(auxiliaryRealityStock - stocks.auxiliaryStock), getQuantityPrecision())));
            message.append(auxiliaryUnitName);
        } else if (auxiliaryRealityStock < stocks.auxiliaryStock) {
            message.append(",");
            message.append(String.format(getString(R.string.lose),
                    NumberFormatUtil.formatHalfUp(Double.valueOf(stocks.auxiliaryStock - auxiliaryRealityStock), getQuantityPrecision())));
            message.append(auxiliaryUnitName);
        }
        // The toast is skipped when both parts are unchanged, but the screen finishes in every
        // case.
        if (!TextUtils.isEmpty(message)) {
            showToast(message.toString());
        }
        finish();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                //没有改变库存 直接关闭页面
                if (NumberUtils.isNearZero(realityStock - stocks.stock, getQuantityPrecision())
                        && NumberUtils.isNearZero(auxiliaryRealityStock - stocks.auxiliaryStock, getQuantityPrecision())) {
                    finish();
                    return;
                }

                // Reaching here means at least one value is not near-equal to its stored value at
                // the quantity precision. The request carries the new absolute amounts, not
                // deltas, plus the version and warehouse id of the Stocks entry loaded at start.
                EditStockRequest editStockRequest = new EditStockRequest();
                editStockRequest.corpId = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpId();
                editStockRequest.productId = productId;
                editStockRequest.remark = etRemark.getText().toString();
                editStockRequest.skuId = skuId;
                editStockRequest.stock = realityStock;
                editStockRequest.auxiliaryStock = auxiliaryRealityStock;
                editStockRequest.version = stocks.version;
                editStockRequest.warehouseId = stocks.warehouseId;
                presenter.editStock(editStockRequest);
                break;
            default:
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A missing warehouseId extra defaults to 0, and that 0 is the id matched against each
        // Stocks entry below.
        long defaultId = getIntent().getLongExtra("warehouseId", 0L);
        ProductSkuModel skuModel = (ProductSkuModel) SerializeUtil.deserialize(getIntent().getByteArrayExtra
                ("stock_detail"));
        unitList = (List<Product.Unit>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        productId = getIntent().getLongExtra("product_id", 0L);
        auxiliaryUnitName = getIntent().getStringExtra("product_sub_unit_name");
        if (skuModel != null) {
            skuId = skuModel.skuId;
            // The first entry whose warehouseId matches wins; any later duplicates are ignored.
            for (ProductSkuModel.Stocks targetStock : skuModel.stocks) {
                if (targetStock.warehouseId == defaultId) {
                    stocks = targetStock;
                    break;
                }
            }

            if (stocks == null) {
                showToastRes(R.string.nit);
                finish();
                return;
            }

            // Both edited values start equal to the stored ones, so saving without any edit takes
            // the early finish in onViewClicked.
            realityStock = stocks.stock;
            auxiliaryRealityStock = stocks.auxiliaryStock;

        } else {
            showToastRes(R.string.nit);
            finish();
            return;
        }
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_new_edit_stock);

        boolean available = stockPermission.isAvailableStockFlag1Set();
        llStock.setVisibility(available ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(auxiliaryUnitName)) {
            tvRealityStock.setText(ProductHelper.formatStockByUnits(stocks.stock, unitList, getQuantityPrecision()));
            // Available stock is stored stock minus locked stock; for example, stock 10 with
            // lockStock 3 shows 7. When an auxiliary unit exists, the auxiliary pair is subtracted
            // the same way.
            tvAvailableStock.setText(ProductHelper.formatStockByUnits(stocks.stock - stocks.lockStock, unitList, getQuantityPrecision()));
        } else {
            String stock = ProductHelper.formatStockByUnits(stocks.stock, unitList, getQuantityPrecision()) + "(" + NumberFormatUtil.formatHalfUp(stocks.auxiliaryStock, getQuantityPrecision()) +
                    auxiliaryUnitName + ")";
            tvRealityStock.setText(stock);

            String availableStock = ProductHelper.formatStockByUnits(stocks.stock - stocks.lockStock, unitList, getQuantityPrecision()) +
                    "(" + NumberFormatUtil.formatHalfUp(stocks.auxiliaryStock - stocks.lockAuxiliaryStock, getQuantityPrecision()) +
                    auxiliaryUnitName + ")";
            tvAvailableStock.setText(availableStock);
        }

        // On legacy devices bindKeyboard receives null instead of a keyboard controller.
        NumberKeyboardController keyboardController = !DeviceModelUtils.DeviceChecker.isLegacyIDataDevice() ? new NumberKeyboardController(this.activity) : null;
        editStockView.bindKeyboard(keyboardController, getQuantityPrecision());
        // bindProduct runs while the text-change flag is off, and the flag is switched on only
        // afterwards, so keep that call between the two setAddTextChangedListener calls.
        editStockView.setAddTextChangedListener(false);
        // A local Product holding only the auxiliary unit name and the unit list, built just to
        // pass to the editor.
        Product product = new Product();
        product.auxiliaryUnitName = auxiliaryUnitName;
        product.unitList = unitList;
        editStockView.bindProduct(product, stocks.stock, stocks.auxiliaryStock, new NewEditStockView.StockChangeListener() {

            @Override
            public void onPrimaryChanged(double primaryStock) {
                realityStock = primaryStock;
            }

            @Override
            public void onSecondaryChanged(double secondaryStock) {
                auxiliaryRealityStock = secondaryStock;
            }
        });
        editStockView.setAddTextChangedListener(true);
    }
}
