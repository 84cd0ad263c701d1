/*
 * Shows one delivery order: its header details, remarks and remark images, and a paged list of its
 * products. It also offers actions to obsolete the order, print it locally or in the cloud, and
 * enter or view express records. initViews reads the order id and source type from the intent.
 * initData builds the product list and asks the presenter for the order detail and the first
 * product page. initListeners wires the adapter created in initData, so initViews must run before
 * initData, and initData before initListeners. The presenter answers through bindDeliveryOrder and
 * showProducts, and posted delivery or express events make it reload the detail.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.DeliveryManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ComboDetailDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * @description 发货任务详情
 */
public class DeliveryOrderDetailActivity extends BasePerfectActivity<DeliveryOrderDetailPresenter> {

    @BindView(R.id.tv_cloud_print)
    TextView tvCloudPrint;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.tv_qty)
    TextView tvQty;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.delivery_count_title)
    TextView deliveryCountTitle;
    @BindView(R.id.tv_delivery_qty)
    TextView tvDeliveryQty;
    @BindView(R.id.tv_delivery_count)
    TextView tvDeliveryCount;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_sale_remark)
    TextView tvSaleRemark;
    @BindView(R.id.tv_print_number)
    TextView tvPrintNumber;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_handler)
    TextView tvHandler;
    @BindView(R.id.ll_warehouse)
    LinearLayout llWarehouse;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.rl_sale_remark)
    RelativeLayout rlSaleRemark;
    @BindView(R.id.rv_remark_image)
    ScrollRecyclerView rvSaleRemark;
    @BindView(R.id.ll_invalid_name)
    LinearLayout llInvalidName;
    @BindView(R.id.tv_invalid_name)
    TextView tvInvalidName;

    @Inject
    DataManager dataManager;
    @Inject
    SessionManager userManager;
    @Inject
    ModuleChecker shopHelper;
    /**
     * createPresenter returns this instance, so injection must finish before the presenter is
     * requested.
     */
    @Inject
    DeliveryOrderDetailPresenter deliveryOrderDetailPresenter;

    private DeliveryOrderDetailAdapter productAdapter;
    /**
     * Set by bindDeliveryOrder; the click handlers and the obsolete dialog read it, so they rely
     * on the detail having loaded.
     */
    private DeliveryOrder deliveryOrder;
    /**
     * Read from the order_id extra in initViews (0 when missing); every presenter call and the
     * delivery event filter use it.
     */
    private long orderId;
    /**
     * Read from the from_type extra (0 when missing); the value 70 hides the express entry and the
     * bottom bar in bindDeliveryOrder.
     */
    private int fromType;
    /**
     * Written by each showProducts call and read by load-more to decide whether to request another
     * page.
     */
    private boolean hasMoreProducts;
    /**
     * Created lazily by showSaleRemark the first time an order has remark images.
     */
    private OrderDetailRemarkImageAdapter remarkImageAdapter;

    /**
     * The dialog cannot be closed by the back key or an outside touch, so only its button
     * dismisses it.
     */
    public void showErrorDialog(String message) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(message);
        builder.setBottomText(getString(R.string.sure));
        OneButtonDialog dialog = builder.build(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The item is looked up again by position, and a null item is ignored.
     */
    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        DvyProductExtend item = productAdapter.getItem(position);
        if (item != null) {
            Product product = item.productDetail;
            //是否开启批次效期
            boolean isOpenBatch = (product.batchStatus & 1L) != 0;
            //是否为套餐
            boolean isSet = (product.productStatus & 4L) != 0;
            //如果是套餐或则打开批次效期开关
            if (isOpenBatch || isSet) {
                // Reached only when a bit is set. For example, batchStatus 3 gives 3 & 1 = 1, and
                // productStatus 6 gives 6 & 4 = 4. The item travels serialized in the
                // DvyProductExtend extra. Other products do nothing on click.
                Intent intent = new Intent(this, SpecDeliveryOrderDetailActivity.class);
                intent.putExtra("DvyProductExtend", SerializeUtil.serialize(item));
                startActivity(intent);
            }
        }
    }

    /**
     * Any child-view click in a row opens the combo dialog for that row's product, using the
     * activity's quantity precision.
     */
    private void onProductChildClick(BaseQuickAdapter adapter, View view, int position) {
        DvyProductExtend item = productAdapter.getItem(position);
        if (item != null) {
            ComboDetailDialog dialog = new ComboDetailDialog(activity, item.productDetail, getQuantityPrecision());
            dialog.showDialog();
        }
    }

    /**
     * With no more products, no request is made and only the layout's finishLoadMore() is called.
     */
    private void refreshDeliveryOrder(RefreshLayout layout) {
        // When more pages remain, requests the next one without refreshing; showProducts later
        // ends the load-more state through finishRefresh.
        if (hasMoreProducts) {
            presenter.loadProducts(orderId, false);
        } else {
            layout.finishLoadMore();
        }
    }

    /**
     * Wraps each remark image URL in a TextItem and opens the preview at the tapped position, so
     * the preview index matches the grid index.
     */
    private void previewRemarkImage(BaseQuickAdapter adapter, View view, int position) {
        List<String> productImagePath = remarkImageAdapter.getData();
        ArrayList<TextItem> items = new ArrayList<>();
        for (String path : productImagePath) {
            TextItem item = new TextItem(path, false);
            items.add(item);
        }

        Intent intent = new Intent(activity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", items);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    private void showObsoleteDialog() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.obsolete_delivery_order_hint));
        builder.setConfirmText(getString(R.string.sure_obsolete));
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View v) {
                // Only confirming calls saveOrder; it receives the order last bound, and
                // dismissing the dialog changes nothing.
                presenter.saveOrder(deliveryOrder);
            }
        });
        dialog.show();
    }

    /**
     * 订单备注信息及备注图片
     */
    private void showSaleRemark() {
        // With neither text nor images, the whole remark block is hidden and nothing else is
        // touched.
        if (TextUtils.isEmpty(deliveryOrder.saleOrderRemark) && TextUtils.isEmpty(deliveryOrder.saleOrderImageRemark)) {
            rlSaleRemark.setVisibility(View.GONE);
            return;
        }

        // The text is set even when only images exist, in which case it is blank.
        tvSaleRemark.setText(TextUtils.isEmpty(deliveryOrder.saleOrderRemark) ? "" : deliveryOrder.saleOrderRemark);

        // Without images, the grid is hidden and no adapter is created.
        if (TextUtils.isEmpty(deliveryOrder.saleOrderImageRemark)) {
            rvSaleRemark.setVisibility(View.GONE);
            return;
        }
        // The decoration, layout manager and adapter are set up only once, so binding the order
        // again does not add a second decoration.
        if (remarkImageAdapter == null) {
            rvSaleRemark.addItemDecoration(new SpaceItemDecoration(10, 4));
            rvSaleRemark.setLayoutManager(new GridLayoutManager(activity, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            rvSaleRemark.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> previewRemarkImage(adapter, view, position));
        }
        List<String> imageUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(deliveryOrder.saleOrderImageRemark)) {
            // Images arrive as one comma-separated string. "a.jpg,b.jpg" yields two entries, and a
            // trailing comma adds none because split drops trailing empty strings.
            Collections.addAll(imageUrls, deliveryOrder.saleOrderImageRemark.split(","));
        }
        // setNewData replaces the grid's previous images rather than appending to them.
        remarkImageAdapter.setNewData(imageUrls);
    }

    /**
     * Stores the loaded order for the click handlers and fills every header view from it.
     */
    public void bindDeliveryOrder(DeliveryOrder deliveryOrder) {
        this.deliveryOrder = deliveryOrder;
        // The obsolete action shows when the current staff follows this order, or when notBoss()
        // is false and canOrder(4L) passes.
        tvInvalid.setVisibility(deliveryOrder.followId == SessionManager.getInstance().getStaffId() || (!userManager.getStaffRead().notBoss() && AuthorityUtils.canOrder(4L))
                ? View.VISIBLE : View.GONE);

        // Task and delivered quantities both use the shared quantity precision and are prefixed
        // with the qty label.
        tvQty.setText(String.format("%s  %s", getString(R.string.qty), NumberFormatUtil.formatHalfUp(deliveryOrder.taskShouldDeliverQuantity, getQuantityPrecision())));
        tvDeliveryQty.setText(String.format("%s  %s", getString(R.string.qty), NumberFormatUtil.formatHalfUp(deliveryOrder.deliverQuantity, getQuantityPrecision())));
        tvDeliveryCount.setText(String.format("%s  %s", getString(R.string.product_count), deliveryOrder.productCount));
        tvProductCount.setText(String.format("%s  %s", getString(R.string.product_count), deliveryOrder.taskProductCount));
        tvRemark.setVisibility(TextUtils.isEmpty(deliveryOrder.remark) ? View.GONE : View.VISIBLE);
        tvRemark.setText(deliveryOrder.remark);
        tvOrderNumber.setText(deliveryOrder.orderNo);
        tvOrderTime.setText(DateUtil.formatRelativeTime(deliveryOrder.createTime));
        tvHandler.setText(deliveryOrder.followName);
        tvWarehouse.setText(deliveryOrder.warehouseName);
        // The express label depends only on whether express records exist: entering when there are
        // none, viewing when there are some.
        if (deliveryOrder.orderExpressEntities == null || deliveryOrder.orderExpressEntities.isEmpty()) {
            tvExpress.setText(R.string.entering_logistics);
        } else {
            tvExpress.setText(R.string.look_express);
        }

        // Status 1 gets the completed layout with the bottom actions. Any other status gets the
        // invalid layout, which hides the bottom actions and shows the obsoleter's name.
        if (deliveryOrder.orderStatus == 1) {
            llInvalidName.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            deliveryCountTitle.setText(R.string.delivery_qty);
            tvOrderState.setText(R.string.completed);

        } else {
            // In this branch, an order with no express records also hides the express entry; with
            // records, the entry keeps the visibility initData gave it.
            if (deliveryOrder.orderExpressEntities == null || deliveryOrder.orderExpressEntities.isEmpty()) {
                tvExpress.setVisibility(View.GONE);
            }
            tvOrderState.setText(R.string.invalid_order);
            deliveryCountTitle.setText(R.string.invalid_delivery_qty);
            tvInvalidName.setText(deliveryOrder.obsoleterName);
            llBottom.setVisibility(View.GONE);
            llInvalidName.setVisibility(View.VISIBLE);
        }

        showSaleRemark();

        tvAddress.setVisibility(TextUtils.isEmpty(deliveryOrder.customerAddress) ? View.GONE : View.VISIBLE);
        // The phone shows only when it is present and the current staff may view this customer's
        // phone; its text is set either way.
        tvCustomerPhone.setVisibility(!TextUtils.isEmpty(deliveryOrder.customerPhone) && SessionManager.getInstance().getStaffRead().hasViewCustomerPhone(deliveryOrder.customerFollowId) ? View.VISIBLE : View.GONE);
        tvCustomerPhone.setText(deliveryOrder.customerPhone);
        tvAddress.setText(deliveryOrder.customerAddress);
        // With a company, name and company are joined through the dot2 format; otherwise the name
        // is shown alone.
        tvCustomerName.setText(TextUtils.isEmpty(deliveryOrder.customerCompany) ? deliveryOrder.customerName : String.format(getString(R.string.dot2), deliveryOrder.customerName, deliveryOrder.customerCompany));
        tvPrintNumber.setText(String.format(getString(R.string.n_times), deliveryOrder.printCount));

        // Runs last, so for source type 70 it overrides whatever visibility the status branch
        // chose.
        if (fromType == 70) {
            tvExpress.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Stores whether more pages exist before ending the load-more animation. setNewData replaces
     * the whole list, so products must hold every row to show, not just the newest page.
     */
    public void showProducts(List<DvyProductExtend> products, boolean hasMoreProducts) {
        this.hasMoreProducts = hasMoreProducts;
        finishRefresh();
        productAdapter.setNewData(products);
    }

    @Override
    protected DeliveryOrderDetailPresenter createPresenter() {
        return deliveryOrderDetailPresenter;
    }

    public void closePage() {
        finish();
    }

    /**
     * finishLoadMore(0) ends the load-more animation with no delay; showProducts calls it on every
     * result.
     */
    public void finishRefresh() {
        refreshLayout.finishLoadMore(0);
    }

    @Subscribe
    public void onUpdateDeliveryOrderEvent(DeliveryManager.DeliveryEvent event) {
        // Only events of type 2 for this order reload the detail, and RESULT_OK tells the calling
        // screen that the order changed.
        if (event.type == 2
                && event.id == orderId) {
            presenter.loadOrderDetail(orderId);
            setResult(RESULT_OK);
        }
    }

    /**
     * Reacts to every express change without checking which order it concerns, and reloads this
     * order's detail each time.
     */
    @Subscribe
    public void onUpdateDeliveryOrderExpressEvent(OrderManager.ExpressChangedEvent event) {
        //更新物流状态
        presenter.loadOrderDetail(orderId);
    }


    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * One handler serves five views, told apart by id. The express, remark and obsolete cases read
     * deliveryOrder, so they rely on the detail having loaded.
     */
    @OnClick({R.id.rl_remark, R.id.tv_invalid, R.id.tv_print, R.id.tv_cloud_print, R.id.tv_express})
    public void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_express:

                // With express records, the list opens and its last argument is true unless
                // orderStatus is 2; without records, the entry screen opens for this delivery
                // order.
                if (deliveryOrder.orderExpressEntities != null && !deliveryOrder.orderExpressEntities.isEmpty()) {//查看物流信息
                    ExpressListActivity.start(this, 0L, orderId, deliveryOrder.orderStatus != 2);
                } else {
                    InputExpressActivity.startForDelivery(activity, 2, orderId, true);
                }

                break;
            case R.id.rl_remark:
                // The remark editor is prefilled with the current remark and tied to this order
                // id.
                intent = new Intent(activity, AddRemarkActivity.class);
                intent.putExtra("productRemark", deliveryOrder.remark);
                intent.putExtra("add_remark_type", 44);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
                break;
            case R.id.tv_invalid:
                showObsoleteDialog();
                break;
            case R.id.tv_print:
                PrintEntryActivity.startDeliveryPrint(this, orderId);
                break;
            case R.id.tv_cloud_print:
                PrintEntryActivity.startCloudType5(this, orderId, true);
                break;
        }
    }

    @Override
    protected void initViews() {
        // Both extras default to 0 when missing; orderId must be set here before initData requests
        // data with it.
        fromType = getIntent().getIntExtra("from_type", 0);
        orderId = getIntent().getLongExtra("order_id", 0);
    }

    @Override
    protected void initListeners() {

        // productAdapter is created in initData, so this wiring must run after it.
        productAdapter.setOnItemClickListener((adapter, view, position) -> onProductItemClick(adapter, view, position));
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> onProductChildClick(adapter, view, position));
        // Each load-more goes through refreshDeliveryOrder, which checks hasMoreProducts before
        // requesting anything.
        refreshLayout.setOnLoadMoreListener(layout -> refreshDeliveryOrder(layout));
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_delivery_order_detail);
        // Express visibility starts from the module check; bindDeliveryOrder can hide the entry
        // but never shows it again.
        tvExpress.setVisibility(shopHelper.isModule4Enabled() ? View.VISIBLE : View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置分割线
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp,
                true));
        // The adapter starts with no data, and showProducts fills it.
        productAdapter = new DeliveryOrderDetailAdapter(R.layout.adapter_merge_picking_item, null, getQuantityPrecision());
        recyclerView.setAdapter(productAdapter);
        // The warehouse row is hidden when the corporation's department flag is unset.
        if (!dataManager.getCorporationManager().isDepartmentFlag2Set()) {//不显示仓库信息
            llWarehouse.setVisibility(View.GONE);
        }
        // The detail and the first product page are requested separately; the product call passes
        // true to start paging from the top, while load-more later passes false.
        presenter.loadOrderDetail(orderId);
        presenter.loadProducts(orderId, true);
    }
}
