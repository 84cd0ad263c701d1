package com.cytatix.operator.biz.product.copyArchive;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;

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

    private int selectedUnitIndex = 0;
    private double priceRate = 1.0;

    private List<Product.Unit> unitList;
    private Product product;
    private int specIndex;

    private void setupTableStyle() {
        ICellBackgroundFormat colorCallback = new ICellBackgroundFormat<CellInfo>() {
            @Override
            public int c(CellInfo column) {
                if ((column.b % 2 != 1 || column.c < product.specDetailList.size() - 1)) {
                    return ContextCompat.getColor(activity, com.jxccp.ui.R.color.white);
                }
                return ContextCompat.getColor(activity, R.color.color_F9FAFC);

            }

            @Override
            public int a(CellInfo cellInfo) {
                return super.a(cellInfo);
            }
        };
        TableConfig config = binding.specTable.getConfig();
        config.T(colorCallback);
        config.O(new com.bin.david.form.data.format.bg.BaseBackgroundFormat(getResources()
                .getColor(R.color.color_EBEBEB)));// 设置表格the grid color
        config.Z(false);
        config.b0(false);
        config.a0(false);
        config.P(
                new com.bin.david.form.data.style.LineStyle(com.bin.david.form.utils.DensityUtils.a(activity, 1), ContextCompat.getColor(activity, R.color.color_D4D4D4)));
        config.U(
                new com.bin.david.form.data.style.LineStyle(com.bin.david.form.utils.DensityUtils.a(activity, 1), ContextCompat.getColor(activity, R.color.color_D4D4D4)));
        config.R(new com.bin.david.form.data.style.FontStyle(com.bin.david.form.utils.DensityUtils.b(activity, 14), ContextCompat.getColor(activity, R.color.black)));
        config.V(new com.bin.david.form.data.style.FontStyle(com.bin.david.form.utils.DensityUtils.b(activity, 14), ContextCompat.getColor(activity, R.color.black)));
        config.Q(com.bin.david.form.utils.DensityUtils.a(activity, 22));
        config.S(com.bin.david.form.utils.DensityUtils.a(activity, 12));
        config.W(com.bin.david.form.utils.DensityUtils.a(activity, 22));
        config.c0(com.bin.david.form.utils.DensityUtils.a(activity, 12));
        config.X(ScreenUtil.getWindowWidth(CopyProductDetailMultiSpecActivity.this));
    }


    @Override
    protected ActivityCopyProductDetailMultiSpecBinding createBinding() {
        return ActivityCopyProductDetailMultiSpecBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initExtras() {
        // The activity must be started with "intent_params" from CopyProductDetailFragment;
        // without it, intentParams is null and reading its fields throws.
        MutilSpecIntentParams intentParams = getIntent().getParcelableExtra("intent_params");
        selectedUnitIndex = intentParams.type;
        product = intentParams.product;
        unitList = intentParams.units;
        // position holds the fragment's price index, which is passed on as the price index when
        // the rows are built.
        specIndex = intentParams.position;
        priceRate = intentParams.ratio;
    }

    @Override
    protected void initListeners() {
        binding.returnText.setOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initViews() {
        // Styling comes first because the colour callback reads product, which must already be set
        // from the extras at this point.
        setupTableStyle();
        refreshTable();
    }

    /**
     * The rows are built the same way as in the fragment, but the table keeps its layout size here
     * instead of being sized to the row count.
     */
    private void refreshTable() {
        List content = ProductHelper.buildSkuTableRows(
                product.productSkuModels,
                getDataVersion(),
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
