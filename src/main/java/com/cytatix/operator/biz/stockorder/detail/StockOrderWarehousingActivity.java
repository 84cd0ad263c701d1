/*
 * Shows one stock-warehousing sheet: header fields from a WarehousingSheetBean, a paged product
 * list, and an action bar of print, electronic bill and void options. The sheet comes from the
 * "order" extra or, failing that, from a bare bean holding only the "order_id" value. The refresh
 * layout's autoRefresh starts loading, and results return through the StockOrderWarehousingView
 * callbacks showSheet, showPage, showRemark, showElectronicBill and dismissLoading. initListeners
 * and showSheet use productAdapter and the option items that initViews creates, and every action
 * uses the sheet's partOrderId.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.transfer.orderDetail.PopupMenuItem;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.databinding.ActivityStockOrderWarehousingBinding;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 进货入库单详情页面
 */

public class StockOrderWarehousingActivity extends BaseMvpBindingActivity<ActivityStockOrderWarehousingBinding, StockOrderWarehousingPresenter> implements StockOrderWarehousingView {


    /**
     * Used to check whether the corporation is multi-warehouse and to read the electronic template
     * id.
     */
    @Inject
    CorporationManager userManager;
    /**
     * Handed to the base class through createPresenter and also called directly for loads, voiding
     * and remark updates.
     */
    @Inject
    StockOrderWarehousingPresenterImpl presenter;
    private WarehousingSheetBean warehousingSheet;

    /**
     * Shared with productAdapter. showPage changes this same list in place and then notifies, so
     * replacing it with a new list would leave the adapter on the old one.
     */
    private List<StockPartTaskProductExtend> productList = new ArrayList<>();
    private StockOrderWarehousingProductAdapter productAdapter;

    private PopupMenuItem localPrintOption;
    private PopupMenuItem cloudPrintOption;
    private PopupMenuItem electronicBillOption;
    private PopupMenuItem invalidOption;
    /**
     * All four options in a fixed order; updateOptions filters this list, so this order is the
     * display order.
     */
    private List<PopupMenuItem> options;

    @Override
    public void showElectronicBill(ElectronicBillResp electronicBill) {
        // The null second argument is passed as is, and only the preview image URL from the
        // response is used.
        ElectronicBillActivity.launch(this, null, electronicBill.orderPreviewImgUrl);
    }

    @Override
    protected ActivityStockOrderWarehousingBinding createBinding() {
        return ActivityStockOrderWarehousingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showPage(List<StockPartTaskProductExtend> productList, boolean isFirstPage) {
        // A first page replaces the rows and later pages append; for example, 20 rows plus a
        // second page of 20 gives 40.
        if (isFirstPage) this.productList.clear();
        this.productList.addAll(productList);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void dismissLoading() {
        // Both are finished because either a refresh or a load-more may be pending when loading
        // ends.
        binding.refreshLayout.finishLoadMore(0);
        binding.refreshLayout.finishRefresh(0);
    }

    @Override
    public void showSheet(WarehousingSheetBean warehousingSheet) {
        // A null result keeps the previous sheet and views unchanged.
        if (warehousingSheet == null) return;
        this.warehousingSheet = warehousingSheet;
        binding.tvSupplierName.setText(warehousingSheet.getSupplier());
        // The whole order's counts and this entry's counts share one format string, each with a
        // product count and a unit aggregate.
        binding.tvAllKindQty.setText(String.format(getString(R.string.stock_order_warehousing_kind_qty), warehousingSheet.orderProductCount, warehousingSheet.orderUnitAggregate));
        binding.tvThisKindQty.setText(String.format(getString(R.string.stock_order_warehousing_kind_qty), warehousingSheet.productCount, warehousingSheet.unitAggregate));
        binding.tvTime.setText(DateUtil.formatTime(this.warehousingSheet.entryWarehouseTime, "yyyy-MM-dd HH:mm"));
        // orderStatus 1 shows the invalid text; any other value shows completed.
        binding.tvState.setText(getString(warehousingSheet.orderStatus == 1 ? R.string.order_invalid : R.string.completed));
        binding.tvOrderNumber.setText(this.warehousingSheet.orderNum);
        binding.tvHandlerPerson.setText(this.warehousingSheet.followerName);
        binding.tvRemark.setText(this.warehousingSheet.remark);

        // The warehouse row shows only for multi-warehouse corporations whose sheet names a
        // warehouse.
        boolean canViewWarehouse = userManager.isMultiWarehouse() && !TextUtils.isEmpty(warehousingSheet.warehouseName);
        if (canViewWarehouse) {
            binding.tvWarehouseName.setText(warehousingSheet.warehouseName);
            binding.groupWarehouse.setVisibility(View.VISIBLE);
        } else {
            binding.groupWarehouse.setVisibility(View.GONE);
        }

        binding.tvPrintNumber.setText(String.format(getString(R.string.n_times), this.warehousingSheet.printCount));

        if (warehousingSheet.orderStatus == 1) {
            // 已作废，隐藏作废选项
            updateOptions(localPrintOption, cloudPrintOption, electronicBillOption);
        } else {
            // Any other status offers all four options, including void.
            updateOptions(localPrintOption, cloudPrintOption, electronicBillOption, invalidOption);
        }
    }

    @Override
    protected StockOrderWarehousingPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void initExtras() {
        super.initExtras();
        // When deserialize returns null, a bean is built holding only partOrderId from "order_id",
        // which is 0L if that extra is absent too.
        WarehousingSheetBean sheet = (WarehousingSheetBean) SerializeUtil.deserialize(getIntent().getByteArrayExtra("order"));
        if (sheet == null) {
            sheet = new WarehousingSheetBean();
            sheet.partOrderId = getIntent().getLongExtra("order_id", 0L);
        }
        this.warehousingSheet = sheet;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.rlRemark.setOnClickListener(this::openRemark);
        binding.clPack.setOnClickListener(this::toggleDetailVisibility);
        productAdapter.setListener(this::onProductClick);
        // autoRefresh comes last so the refresh listener above is already set when it fires
        // onRefresh.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {
        // The adapter is built around productList here, so initListeners can attach its click
        // listener. initOptions also runs here, so showSheet has items to filter.
        productAdapter = new StockOrderWarehousingProductAdapter(this, productList);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvProduct.setAdapter(productAdapter);
        initOptions();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void showRemark(String remark) {
        // Kept on the sheet so that a later openRemark pre-fills the current remark; an empty
        // remark shows a hint instead.
        warehousingSheet.remark = remark;
        binding.tvRemark.setText(TextUtils.isEmpty(remark) ? getString(R.string.stock_count_remark_hint) : remark);
    }

    /**
     * 初始化操作选项。选项:作废 电子单据 云打印 本地打印
     */
    private void initOptions() {
        invalidOption = PopupMenuItem.of(getString(R.string.invalid), this::showObsoleteDialog);
        invalidOption.setIconRes(R.mipmap.discard_28);
        electronicBillOption = PopupMenuItem.of(getString(R.string.electronic_billing), this::electronicBill, () -> true);
        electronicBillOption.setIconRes(R.mipmap.ic_electronic_billing);
        cloudPrintOption = PopupMenuItem.of(getString(R.string.cloud_print), this::printCloud);
        cloudPrintOption.setIconRes(R.mipmap.ic_cloud_print);
        localPrintOption = PopupMenuItem.of(getString(R.string.local_print), this::localPrint);
        localPrintOption.setIconRes(R.mipmap.print);
        // Arrays.asList gives a fixed-size list: local print, cloud print, electronic bill, void.
        options = Arrays.asList(localPrintOption, cloudPrintOption, electronicBillOption, invalidOption);
    }

    private void electronicBill() {
        if (warehousingSheet == null) return;
        // 没有电子模板
        if (userManager.getCorpSettingRead().getStockElectronicTemplateId() == 0L) {
            showToastRes(R.string.to_set_stock_template_hint);
            return;
        }
        // Needs a non-zero stock electronic template id, checked above; the result arrives in
        // showElectronicBill.
        presenter.loadElectronicBill(warehousingSheet.partOrderId);
    }

    private void printCloud() {
        // Cloud print passes true and local print passes false, with the same partOrderId.
        PrintEntryActivity.startCloudType17(this, warehousingSheet.partOrderId, true);
    }

    /**
     * Method description 作废单据 自定义弹窗
     */
    private void showObsoleteDialog() {
        if (warehousingSheet == null) return;
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.obsolete_stock_order_warehousing_hint));
        builder.setConfirmText(getString(R.string.sure_obsolete));
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View view) {
                // The void request goes to the presenter only after the user confirms in the
                // dialog.
                presenter.voidSheet(warehousingSheet);
            }
        });
        dialog.show();
    }

    private void localPrint() {
        PrintEntryActivity.startPrintType17(this, warehousingSheet.partOrderId, false);
    }

    /**
     * 根据入参设置是否重新加载 order
     *
     * @param isRefresh 是否是下拉刷新。
     */
    private void completeWarehousing(boolean isRefresh) {
        if (warehousingSheet == null) return;
        if (isRefresh) {
            // 如果是下拉刷新, 除order信息外，要刷新分页的数据
            presenter.loadDetail(warehousingSheet.partOrderId);
            // A pull-down reloads the sheet header and also restarts paging from the first page.
            setWarehousingState(true);
        } else {
            // 加载更多
            setWarehousingState(false);
        }
    }

    /**
     * 设置分页信息
     *
     * @param loadFirstPage 是否是加载第一页的数据
     */
    private void setWarehousingState(boolean loadFirstPage) {
        if (warehousingSheet == null) return;
        // Passing true asks for the first page, which showPage uses to replace the rows; passing
        // false asks for the next page, which it appends.
        presenter.loadPage(warehousingSheet.partOrderId, loadFirstPage);
    }

    /**
     * Method description 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        completeWarehousing(true);
    }

    /**
     * Method description 加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        completeWarehousing(false);
    }

    /**
     * Method description 添加备注
     */
    private void openRemark(View view) {
        Intent intent = new Intent(this, AddRemarkActivity.class);
        // Passes remark type 72 and the current remark under "productRemark"; the result comes
        // back to onRemarkResult.
        intent.putExtra("add_remark_type", 72);
        intent.putExtra("productRemark", warehousingSheet.remark);
        ActivityLauncher.withActivity(this).startForResult(intent, this::onRemarkResult);
    }

    /**
     * Method description 切换详情可视
     */
    private void toggleDetailVisibility(View view) {
        // The visibility of tvAllKindQty serves as the toggle state. Its label follows it, and the
        // icon shows "expand" while they are hidden.
        int visibility = binding.tvAllKindQty.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;
        if (visibility == View.GONE)
            binding.ivArrowTop.setImageResource(R.mipmap.expand);
        else
            binding.ivArrowTop.setImageResource(R.mipmap.fold);

        binding.tvAllKindQty.setVisibility(visibility);
        binding.tvAllKindQtyTitle.setVisibility(visibility);
    }

    /**
     * Method description 商品点击
     */
    private void onProductClick(View view, int position) {
        StockPartTaskProductExtend productExtend = productList.get(position);
        // A product whose first sku has no spec elements opens nothing; skuDetails is expected to
        // hold at least one entry.
        if (productExtend.partProduct.skuDetails.get(0).elements.size() == 0)
            return;
        Intent intent = new Intent(this, StockOrderWarehousingProductActivity.class);
        // Serialized under "product", which is the key and type
        // StockOrderWarehousingProductActivity reads back.
        intent.putExtra("product", SerializeUtil.serialize(productExtend));
        startActivity(intent);
    }

    /**
     * Method description 添加备注回调
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            if (warehousingSheet == null) return;
            // The new remark is sent to the presenter with the sheet id; the text on screen is
            // changed through showRemark.
            presenter.updateRemark(warehousingSheet.partOrderId, remark);
        }
    }

    /**
     * 按单据状态显示可见的操作选项，最多4个
     */
    private void updateOptions(PopupMenuItem... optionsToShow) {
        // Keeps the members of options that were passed in and report themselves visible, in the
        // order of options, not the order of the arguments.
        List<PopupMenuItem> opts = Stream.of(options).filter(item -> Stream.of(optionsToShow).anyMatch(option -> option.equals(item)) && item.isVisibleItem()).toList();
        List<PopupMenuItem> allOptionRemain = new ArrayList<>();
        List<PopupMenuItem> allOptionsHolder = new ArrayList<>();
        // Old buttons are cleared first because showSheet runs again on every refresh.
        binding.llOption.removeAllViews();
        for (PopupMenuItem opt : opts) {
            // Only four buttons are placed in the bar; any further options are collected into
            // allOptionRemain instead.
            if (allOptionsHolder.size() >= 4) {
                allOptionRemain.add(opt);
            } else {
                // Each button is inserted at index 0, so the first kept option (local print when
                // visible) ends as the last child and is the only one given the blue layout.
                opt.addToGroupAt(binding.llOption, 0, allOptionsHolder.size() == 0 ? R.layout.text_view_order_detail_option_blue : R.layout.text_view_order_detail_option_normal);
                allOptionsHolder.add(opt);
            }
        }
    }
}
