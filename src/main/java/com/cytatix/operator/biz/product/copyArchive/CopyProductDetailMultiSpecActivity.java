package com.cytatix.operator.biz.product.copyArchive;

import android.view.View;

import androidx.core.content.ContextCompat;

import c.f.a.a.b.c_2;
import c.f.a.a.b.g.b.b_2;

import com.bin.david.form.core.a;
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
        b_2 colorCallback = new b_2<c_2>() {
            @Override
            public int c(c_2 column) {
                if ((column.b % 2 != 1 || column.c < product.specDetailList.size() - 1)) {
                    return ContextCompat.getColor(activity, com.jxccp.ui.R.color.white);
                }
                return ContextCompat.getColor(activity, R.color.color_F9FAFC);

            }

            @Override
            public int a(c_2 cellInfo) {
                return super.a(cellInfo);
            }
        };
        a config = binding.specTable.getConfig();
        config.T(colorCallback);
        config.O(new c.f.a.a.b.g.b.a(getResources()
                .getColor(R.color.color_EBEBEB)));// 设置表格the grid color
        config.Z(false);
        config.b0(false);
        config.a0(false);
        config.P(
                new c.f.a.a.b.h.b_2(c.f.a.a.e.a.a(activity, 1), ContextCompat.getColor(activity, R.color.color_D4D4D4)));
        config.U(
                new c.f.a.a.b.h.b_2(c.f.a.a.e.a.a(activity, 1), ContextCompat.getColor(activity, R.color.color_D4D4D4)));
        config.R(new c.f.a.a.b.h.a(c.f.a.a.e.a.b(activity, 14), ContextCompat.getColor(activity, R.color.black)));
        config.V(new c.f.a.a.b.h.a(c.f.a.a.e.a.b(activity, 14), ContextCompat.getColor(activity, R.color.black)));
        config.Q(c.f.a.a.e.a.a(activity, 22));
        config.S(c.f.a.a.e.a.a(activity, 12));
        config.W(c.f.a.a.e.a.a(activity, 22));
        config.c0(c.f.a.a.e.a.a(activity, 12));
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
        c.f.a.a.b.i.a tableData = new c.f.a.a.b.i.a<>(getString(R.string.diff_spec_diff_price),
                content, headers);
        binding.specTable.setTableData(tableData);
    }


    @Override
    public boolean needsInjection() {
        return true;
    }
}
