/*
 * Shows a product's prices in one of two layouts, chosen by bit 0x80 of productStatus. When the
 * bit is clear, it shows a spec table of enabled price types against units, plus a cost line. When
 * it is set, it shows a three-column grid of unit chips above a SmartTable of SKU rows priced for
 * the selected unit. onActivityCreated configures the views and the unitList/unitAdapter pair they
 * share, so bindProduct must run after it; bindProduct stores the product and fills whichever
 * layout applies. Tapping a unit chip moves selectedUnitIndex and rebuilds the table, and the
 * expand icon saves the SKU models before opening a full-table screen.
 */
package com.cytatix.operator.biz.offline.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.product.add.TableFullActivity;
import com.cytatix.operator.biz.product.add.price.UnitAdapter;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.image.SummaryRow;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductSkuTableModel;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.specTable.SimpleSpecTableAdapter;
import com.cytatix.operator.widget.specTable.SpecTableView;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class OfflineProductDetailFragment extends BaseFragment {

    @BindView(R.id.tv_cost) TextView tvCost;
    @BindView(R.id.ll_cost) LinearLayout llCost; //成本价

    @BindView(R.id.spec_table_view) SpecTableView<Long, SummaryRow<List<Long>>> specTableView;   //默认价格显示表格
    @BindView(R.id.sj_standard_price) SettingJumpItem sjStandardPrice;    //设为标准价按钮

    @BindView(R.id.et_empty) EditText etEmpty;  //头部无法输入, 这里是获取焦点, 避免软键盘弹起

    /**
     * 差异规格差异价格布局, 包含一个 RecyclerView 和一个 SmartTable
     */
    @BindView(R.id.rv_unit) RecyclerView rvUnit;
    @BindView(R.id.smartTable) SmartTable<ProductSkuTableModel> smartTable;
    @BindView(R.id.ll_multi_spec_default_price) LinearLayout llMultiSpecDefaultPrice;
    @BindView(R.id.ll_multi_spec_diff_price) LinearLayout llMultiSpecDiffPrice;
    @BindView(R.id.iv_full) ImageView ivFull;


    /**
     * Set in onActivityCreated and used for colors, sizes and intents, so it is null until then.
     */
    private Activity activity;

    private UnitAdapter unitAdapter;
    private Product product;
    /**
     * This same list instance backs unitAdapter; bindProduct clears and refills it in place, so
     * the adapter always sees the current units.
     */
    private List<Product.Unit> unitList; // 差异价格单位列表
    /**
     * Not reset by bindProduct, so it must still be a valid index into the new unitList when a
     * product with fewer units is bound.
     */
    private int selectedUnitIndex = 0; // 当前选中的单位

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offline_product_detail, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();

        // Keeps the soft keyboard from opening whenever etEmpty takes focus.
        ViewUtils.disableSoftInputOnFocus(etEmpty);

        //设置规格表格常规属性
        specTableView.setRowTitleLayout(R.layout.price_table_title_row_item);
        specTableView.setRankTitleLayout(R.layout.unit_table_title_rank_item);
        specTableView.setSpecTableAdapter(new SimpleSpecTableAdapter(true));

        unitList = new ArrayList<>();
        unitAdapter = new UnitAdapter(R.layout.item_of_product_sku_price_unit, unitList);
        // Unit chips are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        rvUnit.setLayoutManager(layoutManager);
        rvUnit.setHasFixedSize(true);
        rvUnit.setItemAnimator(new DefaultItemAnimator());
        rvUnit.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_15), 0, 3));
        rvUnit.setAdapter(unitAdapter);
        // Routes chip clicks to onUnitChildClick, which filters on the tapped child view's id.
        unitAdapter.setOnItemChildClickListener((adapter, view, position) -> onUnitChildClick(adapter, view, position));
        ivFull.setOnClickListener(v -> onFullClick(v));
    }

    //    按规格报价的表格初始化
    private void initSmartTable() {

        //单元格背景颜色
        BaseCellBackgroundFormat<CellInfo> columnColorFunc = new BaseCellBackgroundFormat<CellInfo>() {
            @Override public int getBackGroundColor(CellInfo cell) {
                // Only odd rows in columns from specDetailList.size() - 1 onward get the tinted
                // color; with two specs, for example, row 1 column 0 is white while row 1 column 1
                // is tinted, and every even row stays white.
                if (cell.row % 2 != 1 || cell.col < product.specDetailList.size() - 1) {
                    return ContextCompat.getColor(activity, com.jxccp.ui.R.color.white);
                }
                return ContextCompat.getColor(activity, R.color.color_F9FAFC);
            }

            @Override public int getTextColor(CellInfo cell) {
                return super.getTextColor(cell);
            }
        };

        // Changes the table's existing config in place; bindProduct calls this on every diff-price
        // bind, so the same settings are simply set again.
        TableConfig config = smartTable.getConfig();
        config.setContentCellBackgroundFormat(columnColorFunc);
        config.setColumnTitleBackground(new com.bin.david.form.data.format.bg.BaseBackgroundFormat(getResources().getColor(R.color.color_EBEBEB)));
        config.setShowTableTitle(false);
        config.setShowYSequence(false);
        config.setShowXSequence(false);

        config.setColumnTitleGridStyle(new com.bin.david.form.data.style.LineStyle(com.bin.david.form.utils.DensityUtils.dp2px(activity, 1.0F),
                ContextCompat.getColor(activity, R.color.color_D4D4D4)));
        config.setContentGridStyle(new com.bin.david.form.data.style.LineStyle(com.bin.david.form.utils.DensityUtils.dp2px(activity, 1.0F),
                ContextCompat.getColor(activity, R.color.color_D4D4D4)));
        config.setColumnTitleStyle(new com.bin.david.form.data.style.FontStyle(com.bin.david.form.utils.DensityUtils.sp2px(activity, 14.0F),
                ContextCompat.getColor(activity, R.color.black)));
        config.setContentStyle(new com.bin.david.form.data.style.FontStyle(com.bin.david.form.utils.DensityUtils.sp2px(activity, 14.0F),
                ContextCompat.getColor(activity, R.color.black)));
        config.setColumnTitleHorizontalPadding(com.bin.david.form.utils.DensityUtils.dp2px(activity, 22.0F));
        config.setColumnTitleVerticalPadding(com.bin.david.form.utils.DensityUtils.dp2px(activity, 12.0F));
        config.setHorizontalPadding(com.bin.david.form.utils.DensityUtils.dp2px(activity, 22.0F));
        config.setVerticalPadding(com.bin.david.form.utils.DensityUtils.dp2px(activity, 12.0F));

    }

    private void onUnitChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the unit label change the selection; other child views are ignored.
        if (view.getId() == R.id.tv_unit) {
            selectedUnitIndex = position;
            //刷新 unitList, 选中position的 设为已选中, 其余设为未选中
            for (int i = 0; i < unitList.size(); i++) {
                // Radio-style selection: exactly the tapped index is marked selected and all other
                // units are cleared.
                unitList.get(i).setSelected(i == selectedUnitIndex);
            }
            unitAdapter.notifyDataSetChanged();
            //刷新 smartTable
            refreshSmartTable();
        }
    }

    private void onFullClick(View view) {
        openTableFull();
    }

    /**
     * 让 etEmpty 获取焦点, 也就是光标闪烁
     */
    private void focusEtEmpty() {
        etEmpty.requestFocus();
    }

    private void refreshSmartTable() {
        List<ProductSkuModel> skuList = product.productSkuModels;
        // Prices each SKU row through the selected unit's index and unitRatio; this throws if
        // unitList is empty or selectedUnitIndex is out of range.
        List<ProductSkuTableModel> myData = ProductHelper.buildSkuTableRowsWithPrices(skuList, CorpDataUtils.getDataVersion(), selectedUnitIndex, unitList.get(selectedUnitIndex).unitRatio);
        // Column headers are built from the product's spec list, so they match the spec columns
        // the background format counts.
        List columnInfoList = ProductHelper.buildSkuHeadersFull(activity, product.specDetailList, false);
        com.bin.david.form.data.table.TableData<ProductSkuTableModel> tableData = new com.bin.david.form.data.table.TableData<>(getString(R.string.diff_spec_diff_price), myData, columnInfoList);

        ViewGroup.LayoutParams layoutParams = smartTable.getLayoutParams();
        //行数少于5时按行数计算高度, 否则使用固定高度
        if (myData.size() < 5) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewUtils.dp2px(activity, (myData.size() + 1) * 79 / 2f);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewUtils.dp2px(activity, 237.0F);
        }
        smartTable.setLayoutParams(layoutParams);
        smartTable.setTableData(tableData);
    }

    //    打开 平铺表
    private void openTableFull() {
        showError("");
        // The SKU models are stored under this key first, and the full-table screen only opens
        // after the save succeeds.
        addSubscription(KpApp.getAppComponent().getManagerRegistry().getProductSyncManager().
                saveSkuModels("local.big_data.sku_model.to_table_full",
                        product.productSkuModels, new Callback<VoidResp>() {
                            // On failure the progress indicator is hidden and no screen is opened.
                            @Override public void onError(Throwable t) {
                                hideProgress();
                            }

                            @Override public void onSuccess(VoidResp result) {
                                hideProgress();
                                Intent intent = new Intent(activity, TableFullActivity.class);
                                // Only units and specs are passed as serialized extras; the SKU
                                // models reach the next screen through the save above.
                                intent.putExtra("product_unit_list", SerializeUtil.serialize(product.unitList));
                                intent.putExtra("spec_detail_list", SerializeUtil.serialize(product.specDetailList));
                                startActivityForResult(intent, 0);
                            }
                        }));
    }

    private void updateCostText() {
        String unitName = "";
        // The suffix comes from the first unit only: a unit named "box" gives "/box", and an empty
        // or missing unit list, or a blank name, gives no suffix.
        if (product.unitList != null && product.unitList.size() > 0 && !TextUtils.isEmpty(product.unitList.get(0).unitName)) {
            unitName = "/" + product.unitList.get(0).unitName;
        }
        tvCost.setText(String.format("%s%s", NumberFormatUtil.formatHalfUp(product.productCostPrice,
                screenWidth), unitName));
    }

    public void bindProduct(Product product) {
        // A null product is ignored and the previously bound product stays in place.
        if (product == null) {
            return;
        }
        this.product = product;
        // Read once here and used both for the enabled price types and for the productFlag check
        // below.
        ProductSetting productSetting = CorpDataUtils.getProductSetting();

        //显示默认价格布局
        if ((product.productStatus & 0x80L) == 0L) {
            // Views are unbound before view creation or after unbind; the product has already been
            // stored, but nothing is shown.
            if (specTableView == null) {
                return;
            }
            llMultiSpecDefaultPrice.setVisibility(View.VISIBLE);
            llMultiSpecDiffPrice.setVisibility(View.GONE);

            // These calls decide whether the cost row and the spec table are visible; the code
            // below reads that visibility back, so they must run first.
            AuthorityUtils.updateVisibilityByAuthority(4, 32L,
                    llCost);
            AuthorityUtils.updateVisibilityByAuthority(4,
                    64L, specTableView);

            //所有的价格表格相关属性展示都取决于 可见性
            if (specTableView.getVisibility() == View.VISIBLE) {
                //重置表头
                List<ProductSetting.PriceType> priceTypes = new ArrayList<>();
                // Only price types whose status is on become table headers, in their stored order.
                for (ProductSetting.PriceType priceType : productSetting.priceTypeList) {
                    if (priceType.priceTypeStatus) {
                        priceTypes.add(priceType);
                    }
                }
                //重新包装设置表格
                List<SummaryRow<List<Long>>> priceValues = new ArrayList<>();
                // Each price is tagged with its unit's position before all prices are flattened
                // into one list; for example, two units with three prices each give six entries,
                // the first three with unitIndex 0.
                for (int i = 0; i < product.unitList.size(); i++) {
                    Product.Unit unit = product.unitList.get(i);
                    for (Product.Unit.Price price : unit.priceList) {
                        price.unitIndex = i;
                    }
                    priceValues.addAll(unit.priceList);
                }
                // Passes copies of the type and unit lists, so later edits to these lists don't
                // reach the table.
                specTableView.setTableData(new ArrayList<>(priceTypes),
                        new ArrayList<>(product.unitList), priceValues,
                        screenWidth);

                //productFlag 未含 4 且单位少于两个时, 隐藏单位标题栏
                if ((productSetting.productFlag & 4L) == 0L
                        && product.unitList.size() < 2) {
                    specTableView.setRankTitleViewVisibility(View.GONE);
                }
            }

            // The cost text is only computed when the authority check left the row visible.
            if (llCost.getVisibility() == View.VISIBLE) {
                updateCostText();
            }

        }
        //多规格 差异规格差异价格
        else {
            if (smartTable == null) {
                return;
            }

            llMultiSpecDefaultPrice.setVisibility(View.GONE);
            llMultiSpecDiffPrice.setVisibility(View.VISIBLE);
            //只有一个单位时隐藏单位列表, 只显示table
            if (product.unitList.size() == 1) {
                rvUnit.setVisibility(View.GONE);

                unitList.clear();
                unitList.addAll(product.unitList);
            } else {
                rvUnit.setVisibility(View.VISIBLE);

                unitList.clear();
                unitList.addAll(product.unitList);
                // Marks the stored selection through the choose flag; this depends on
                // selectedUnitIndex being in range for the new list.
                unitList.get((selectedUnitIndex)).choose = true;
                unitAdapter.notifyDataSetChanged();
            }

            // The config must be set before the data, since refreshSmartTable hands the table new
            // data immediately.
            initSmartTable();
            //刷新 smartTable 使用选中的 unitIndex
            refreshSmartTable();

        }

        // A corpTag of 2 shows the standard-price item; nothing in this class hides it again.
        if (CorpDataUtils.getCorporation().corpTag == 2) {
            sjStandardPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获得 etEmpty 焦点
     */
    public void scheduleEtEmptyFocus() {
        // etEmpty is null when views are unbound; post defers the focus request until the view's
        // message queue runs.
        if (etEmpty != null) {
            etEmpty.post(() -> focusEtEmpty());
        }
    }
}
