/*
 * Shows a product's SKU price table full-screen, using the state CopyProductDetailFragment packs
 * into the "intent_params" extra. initExtras unpacks the product, units, selected unit, price
 * index and rate. initViews then styles the table and fills it once, and the back text closes the
 * screen.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;

import com.bin.david.form.core.TableConfig;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityCopyProductDetailMultiSpecBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ScreenUtil;
import com.branovo.operator.R;

import java.util.List;

/**
 * 商品详情  多规格子页面
 */

public class CopyProductDetailMultiSpecActivity extends BaseBindingActivity<ActivityCopyProductDetailMultiSpecBinding> {

    /**
     * Index of the unit whose prices fill the table, taken from the params' type field.
     */
    private int selectedUnitIndex = 0;
    /**
     * Price multiplier; 1.0 only until initExtras overwrites it from the params' ratio.
     */
    private double priceRate = 1.0;

    private List<Product.Unit> unitList;
    private Product product;
    /**
     * Price position within each unit, taken from the params' position field, which the fragment
     * fills from its priceIndex.
     */
    private int specIndex;

    /**
     * Same styling as the fragment's embedded table: odd rows are tinted only from the last spec
     * column on, so with two specs row 1 col 1 is tinted and row 1 col 0 stays white. Minimum
     * width is the window width.
     */
    private void setupTableStyle() {
        BaseCellBackgroundFormat colorCallback = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo column) {
                if ((column.row % 2 != 1 || column.col < product.specDetailList.size() - 1)) {
                    return ContextCompat.getColor(activity, com.jxccp.ui.R.color.white);
                }
                return ContextCompat.getColor(activity, R.color.color_F9FAFC);

            }

            @Override
            public int getTextColor(CellInfo cellInfo) {
                return super.getTextColor(cellInfo);
            }
        };
        TableConfig config = binding.specTable.getConfig();
        config.setContentCellBackgroundFormat(colorCallback);
        config.setColumnTitleBackground(new com.bin.david.form.data.format.bg.BaseBackgroundFormat(getResources()
                .getColor(R.color.color_EBEBEB)));// 设置表格the grid color
        config.setShowTableTitle(false);
        config.setShowYSequence(false);
        config.setShowXSequence(false);
        config.setColumnTitleGridStyle(
                new com.bin.david.form.data.style.LineStyle(com.bin.david.form.utils.DensityUtils.dp2px(activity, 1), ContextCompat.getColor(activity, R.color.color_D4D4D4)));
        config.setContentGridStyle(
                new com.bin.david.form.data.style.LineStyle(com.bin.david.form.utils.DensityUtils.dp2px(activity, 1), ContextCompat.getColor(activity, R.color.color_D4D4D4)));
        config.setColumnTitleStyle(new com.bin.david.form.data.style.FontStyle(com.bin.david.form.utils.DensityUtils.sp2px(activity, 14), ContextCompat.getColor(activity, R.color.black)));
        config.setContentStyle(new com.bin.david.form.data.style.FontStyle(com.bin.david.form.utils.DensityUtils.sp2px(activity, 14), ContextCompat.getColor(activity, R.color.black)));
        config.setColumnTitleHorizontalPadding(com.bin.david.form.utils.DensityUtils.dp2px(activity, 22));
        config.setColumnTitleVerticalPadding(com.bin.david.form.utils.DensityUtils.dp2px(activity, 12));
        config.setHorizontalPadding(com.bin.david.form.utils.DensityUtils.dp2px(activity, 22));
        config.setVerticalPadding(com.bin.david.form.utils.DensityUtils.dp2px(activity, 12));
        config.setMinTableWidth(ScreenUtil.getWindowWidth(CopyProductDetailMultiSpecActivity.this));
    }


    @Override
    protected ActivityCopyProductDetailMultiSpecBinding createBinding() {
        return ActivityCopyProductDetailMultiSpecBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initExtras() {
        // The extra must be present; a missing one leaves intentParams null and the next line
        // throws.
        MutilSpecIntentParams intentParams = getIntent().getParcelableExtra("intent_params");
        selectedUnitIndex = intentParams.type;
        product = intentParams.product;
        unitList = intentParams.units;
        specIndex = intentParams.position;
        priceRate = intentParams.ratio;
    }

    @Override
    protected void initListeners() {
        binding.returnText.setOnClickListener(view -> onBackClick(view));
    }

    /**
     * Only finishes, returning to the screen that opened this one.
     */
    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initViews() {
        // Styling runs first, then data; both depend on the product set in initExtras.
        setupTableStyle();
        refreshTable();
    }

    private void refreshTable() {
        // Unlike the fragment, the second argument comes from getPricePrecision and no height cap
        // is applied, so the table keeps the layout's own size.
        List content = ProductHelper.buildSkuTableRows(
                product.productSkuModels,
                getPricePrecision(),
                selectedUnitIndex,
                specIndex,
                priceRate);
        List headers = ProductHelper.buildSkuHeaders(activity, product.specDetailList, false);
        com.bin.david.form.data.table.TableData tableData = new com.bin.david.form.data.table.TableData<>(getString(R.string.diff_spec_diff_price),
                content, headers);
        binding.specTable.setTableData(tableData);
    }


    @Override
    public boolean needsInjection() {
        return true;
    }
}
