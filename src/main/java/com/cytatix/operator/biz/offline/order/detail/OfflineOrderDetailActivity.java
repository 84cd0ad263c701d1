/*
 * Shows one offline sales order and the actions allowed on it. The order id comes from the
 * launching intent, and the presenter loads the order and hands it back through showOrder.
 * showOrder stores the order and fills the product list, then bindOrderData fills the text fields.
 * updateStatusViews and showButtons then decide which bottom buttons appear and what goes into the
 * overflow menu. Actions either open other screens, which trigger a reload when they return
 * RESULT_OK, or go through the presenter. Edit, copy and return first check that the shared
 * shopping cart is empty.
 */
package com.cytatix.operator.biz.offline.order.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerDetailActivity;
import com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.order.orderproduct.OrderProductDetailActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.databinding.ActivityOfflineOrderDetailBinding;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChangeOrderAddressDialog;
import com.cytatix.operator.widget.MenuBottomDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.itemListPop.PopupItem;
import com.branovo.operator.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Most handlers read the order field, which stays null until showOrder has stored a loaded order,
 * so they depend on a load having finished.
 */
public class OfflineOrderDetailActivity extends BaseMvpBindingActivity<ActivityOfflineOrderDetailBinding, OfflineOrderDetailPresenter> implements OfflineOrderDetailView {

    /**
     * Adapter for the order's product lines; showOrder replaces its data on every load.
     */
    private OfflineOrderDetailProductAdapter productAdapter;
    /**
     * The six bottom buttons that showButtons hides before showing the allowed subset again.
     */
    private List<TextView> statusViews;
    /**
     * Overflow entries for allowed buttons beyond the first three. bindOrderData clears it before
     * each rebuild so that reloads do not add duplicates.
     */
    private List<PopupItem> menuItems;
    /**
     * Created on first use and reused; its items are reset from menuItems every time it opens.
     */
    private MenuBottomDialog menuDialog;
    /**
     * The loaded order, assigned only in showOrder and mutated in place by updateRemark and
     * showRemark.
     */
    private Order order;
    /**
     * Read from the "order_id" extra and 0 when the extra is missing; it is used for every reload
     * and presenter call.
     */
    private long orderId;

    /**
     * Number of decimals used for all money fields; initExtras fixes it at 2.
     */
    private int decimalPlaces;

    /**
     * Field-injected presenter that createPresenter returns.
     */
    @Inject
    OfflineOrderDetailPresenterImpl offlineOrderDetailPresenter;
    /**
     * Source of the shared shopping cart that startOrderAction checks before edit, copy or return.
     */
    @Inject
    OfflineOrderManager orderManager;

    @Override
    protected ActivityOfflineOrderDetailBinding createBinding() {
        return ActivityOfflineOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initExtras() {
        // The lists are created here because initViews fills statusViews and bindOrderData clears
        // menuItems.
        decimalPlaces = 2;
        statusViews = new ArrayList<>();
        menuItems = new ArrayList<>();
        orderId = getIntent().getLongExtra("order_id", 0L);
    }

    @Override
    protected void initViews() {
        productAdapter = new OfflineOrderDetailProductAdapter(R.layout.item_of_order_detail_product);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // SpaceItemDecoration receives an 8dp spacing in pixels plus a second argument of 1, which
        // is passed through unexplained.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_8), 1));
        binding.recyclerView.setAdapter(productAdapter);
        // The order must match the buttons that showButtons may reveal, because only buttons in
        // this list are hidden again on each refresh.
        statusViews.addAll(Arrays.asList(binding.receiveText, binding.editText, binding.printText, binding.copyOrderText, binding.returnText, binding.refundText));
        // The load starts only after the adapter is attached, so showOrder can hand data to
        // productAdapter straight away.
        presenter.loadOrder(orderId);
    }

    @Override
    protected void initListeners() {
        // The top bar's right area opens the order log.
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::openOrderLog);
        // Child clicks inside product rows, such as the image, go to onProductChildClick.
        productAdapter.setOnItemChildClickListener(this::onProductChildClick);
    }

    @Override
    protected boolean shouldBindButterKnife() {
        return true;
    }

    @Override
    protected OfflineOrderDetailPresenter createPresenter() {
        return offlineOrderDetailPresenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * One ButterKnife handler for every clickable control in the layout; shouldBindButterKnife
     * returns true so these bindings take effect.
     */
    @OnClick({R.id.tv_edit, R.id.tv_return, R.id.tv_print, R.id.tv_receive, R.id.tv_refund,
            R.id.tv_copy_order, R.id.tv_invalid, R.id.tv_delete, R.id.tv_send, R.id.iv_more,
            R.id.tv_edit_address, R.id.rl_remark, R.id.ll_show_more, R.id.ll_customer_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                startOrderAction(OrderAction.EDIT_ORDER);
                break;
            case R.id.tv_return:
                startOrderAction(OrderAction.RETURN_ORDER);
                break;
            case R.id.tv_print:
                openPrint();
                break;
            case R.id.tv_receive:
                openReceipt();
                break;
            case R.id.tv_refund:
                openRefund();
                break;
            case R.id.tv_copy_order:
                startOrderAction(OrderAction.COPY_ORDER);
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            case R.id.iv_more:
                showMoreMenu();
                break;
            case R.id.tv_edit_address:
                showChangeAddressDialog();
                break;
            case R.id.rl_remark:
                startRemarkEdit();
                break;
            case R.id.ll_show_more:
                // The selected state of the arrow icon records whether the extra info block is
                // expanded. Each tap flips the icon, the label and the block's visibility
                // together.
                if (binding.showMoreIcon.isSelected()) {
                    binding.showMoreIcon.setSelected(false);
                    binding.showMoreText.setText(R.string.look_more1);
                    binding.extendInfoLayout.setVisibility(View.GONE);
                } else {
                    binding.showMoreIcon.setSelected(true);
                    binding.showMoreText.setText(R.string.pack_up);
                    binding.extendInfoLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_customer_info:
                openCustomerDetail();
                break;
            default:
                break;
        }
    }

    private void openCustomerDetail() {
        // customerIcon is hidden for visitor orders by bindOrderData, so the hidden icon doubles
        // as the "no customer to open" signal.
        if (binding.customerIcon.getVisibility() == View.GONE) {
            return;
        }
        // Blocks access when the customer is handled by another staff member and the user lacks
        // canOrder(2). A handler id of -1 skips this check and is handled by the next check.
        if (order.customerHandlerStaffId != -1L && order.customerHandlerStaffId != KpApp.getAppComponent().getSessionManager().getStaffId() && !AuthorityUtils.canOrder(2L)) {
            showToastRes(R.string.only_look_yours_customer);
            return;
        }
        // A handler id of -1 is treated as a customer that no longer exists.
        if (order.customerHandlerStaffId == -1L) {
            showToastRes(R.string.customer_inexistence2);
            return;
        }

        // The presenter may return null; in that case the tap does nothing.
        Customer customer = presenter.getCustomer(order.customerId);
        if (customer != null) {
            Intent intent = new Intent(activity, OfflineCustomerDetailActivity.class);
            intent.putExtra("customer", SerializeUtil.serialize(customer));
            intent.putExtra("customer_status", order.customerStatus);
            startActivity(intent);
        }
    }

    private void startRemarkEdit() {
        Intent intent = new Intent(this, AddRemarkActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("productRemark", order.remark);
        // Request type 54 is passed to AddRemarkActivity along with the current remark, so that
        // screen opens pre-filled.
        intent.putExtra("add_remark_type", 54);
        // The result arrives in onRemarkResult through the launcher's callback instead of
        // onActivityResult.
        ActivityLauncher.withFragmentActivity(this).startForResult(intent, this::onRemarkResult);
    }

    private void onRemarkResult(int resultCode, Intent data) {
        // A cancel or a missing intent leaves the remark unchanged.
        if (resultCode == RESULT_OK && data != null) {
            updateRemark(data.getStringExtra("productRemark"));
        }
    }

    private void showChangeAddressDialog() {
        String originAddress = "";
        // Pre-fills the dialog only when bindOrderData labelled the button "change address", that
        // is, when an address exists and the user may edit it; otherwise the dialog opens empty.
        if (binding.editAddressText.getText().toString().equals(getString(R.string.change_address))) {
            originAddress = binding.addressText.getText().toString().trim();
        }
        ChangeOrderAddressDialog address = new ChangeOrderAddressDialog(activity, originAddress, new ArrayList<>(), R.style.BottomDialog);
        // The dialog instance is captured so it can be dismissed once the user confirms.
        address.setListener(address1 -> onAddressConfirmed(address, address1));
        address.show();
    }

    private void onAddressConfirmed(ChangeOrderAddressDialog address, String address1) {
        address.dismiss();
        // The confirmed text is sent with presenter.updateRemark. The presenter's answer comes
        // back through showRemark, which writes the text into the order's address.
        presenter.updateRemark(orderId, address1);
    }

    /**
     * Updates the cached order and its remark view directly, without a reload.
     */
    public void updateRemark(String remark) {
        order.remark = remark;
        refreshRemark();
    }

    private void openOrderLog(View view) {
        startActivity(new Intent(activity, OrderLogActivity.class)
                .putExtra("offline", true)
                .putExtra("order_id", orderId)
                .putExtra("show_send", order.deliveryStatus != 0));
    }

    private void onProductChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem may return null for a stale position, and the click is ignored in that case.
        OfflineProductExtend item = productAdapter.getItem(position);
        if (item != null) {
            // A temporary ProductExtend is built from the row's product and sale product because
            // the target screens take that type.
            ProductExtend productExtend = new ProductExtend();
            productExtend.product = item.product;
            productExtend.saleProduct = item.saleProduct;
            if (view.getId() == R.id.iv_product_image) {
                // Works on a copy made by ProductHelper.copyProductTemplate; preview opens only if
                // the copy has a first image or a video.
                Product product = ProductHelper.copyProductTemplate(productExtend.product);
                if (TextUtils.isEmpty(product.getFirstImage()) && TextUtils.isEmpty(product.video)) {
                    return;
                }
                Intent intent = new Intent(activity, ProductImagePreviewActivity.class);
                intent.putExtra("product", SerializeUtil.serialize(product));
                startActivity(intent);
            } else {
                // Assumes saleProduct.details has at least one entry. If the first detail has no
                // elements there is nothing to show and the tap is ignored.
                if (productExtend.saleProduct.details.get(0).elements.size() == 0) {
                    return;
                }
                Intent intent = new Intent(activity, OrderProductDetailActivity.class);
                // A deep copy is taken so that clearing productSkuModels shrinks the serialized
                // extra without touching the adapter's item.
                ProductExtend productExtendCopy = SerializeUtil.deepCopy(productExtend);
                productExtendCopy.product.productSkuModels = new ArrayList<>();
                intent.putExtra("productExtend", SerializeUtil.serialize(productExtendCopy));
                // show_send is true only for deliveryStatus 1, the partially sent state shown as a
                // ratio.
                intent.putExtra("show_send", order.deliveryStatus == 1);
                startActivity(intent);
            }
        }
    }

    private void refreshRemark() {
        // An empty or null remark hides the remark line entirely instead of showing blank text.
        if (TextUtils.isEmpty(order.remark)) {
            binding.remarkText.setVisibility(View.GONE);
        } else {
            binding.remarkText.setVisibility(View.VISIBLE);
            binding.remarkText.setText(order.remark);
        }
    }

    private void openReceipt() {
        Intent intent = new Intent(activity, OfflineOrderReceiptActivity.class);
        intent.putExtra("order", SerializeUtil.serialize(order));
        // The whole order is serialized into the intent, so the receipt screen works on a
        // snapshot, and a RESULT_OK return reloads the order.
        ActivityLauncher.withActivity(activity).startForResult(intent, (resultCode, data) -> onReceiptResult(resultCode, data));
    }

    private void onReceiptResult(int resultCode, Intent data) {
        // A reload brings received amounts and buttons up to date after a receipt has been taken.
        if (resultCode == RESULT_OK) {
            presenter.loadOrder(orderId);
        }
    }

    private void updateStatusViews() {
        int orderStatus = order.orderStatus;
        // bit 8: invalid order, bit 1: draft
        if ((orderStatus & 8) != 0) {
            binding.profitLayout.setVisibility(View.GONE);
            binding.arrearsLayout.setVisibility(View.GONE);
            binding.orderStatusText.setText(R.string.invalid_order);
            binding.bottomLayout.setVisibility(View.GONE);
        } else {
            // Drafts hide profit and arrears and offer only edit, print and delete.
            if ((orderStatus & 1) != 0) {
                binding.profitLayout.setVisibility(View.GONE);
                binding.arrearsLayout.setVisibility(View.GONE);
                binding.orderStatusText.setText(R.string.order_draft);
                binding.bottomLayout.setVisibility(View.VISIBLE);
                showButtons(binding.editText, binding.printText, binding.deleteText);
            } else {
                binding.arrearsLayout.setVisibility(View.VISIBLE);
                // Arrears equal receivable minus received, for example 150.5 − 100 = 50.5, shown
                // with decimalPlaces digits.
                binding.arrearsText.setText(NumberFormatUtil.formatHalfUp(order.receivable - order.received, decimalPlaces));
                // The profit row is shown or hidden according to authority check 4 with flag 32.
                AuthorityUtils.updateVisibilityByAuthority(4, 32L, binding.profitLayout);
                binding.bottomLayout.setVisibility(View.VISIBLE);
                // The order of buttons passed to showButtons decides which three become visible.
                // Fully sent orders of delivery type 1 and negative-receivable orders drop edit;
                // negative-receivable orders also move refund ahead of print.
                if (order.deliveryType == 1 && order.deliveryStatus == 2) {
                    showButtons(binding.receiveText, binding.printText, binding.copyOrderText, binding.returnText, binding.refundText);
                } else if (order.receivable < 0) {
                    showButtons(binding.receiveText, binding.refundText, binding.printText, binding.copyOrderText, binding.returnText);
                } else {
                    showButtons(binding.receiveText, binding.editText, binding.printText, binding.copyOrderText, binding.returnText, binding.refundText);
                }
                switch (order.deliveryStatus) {
                    case 0:
                        binding.orderStatusText.setText(R.string.delivery_wait);
                        break;
                    case 1:
                        // The ratio is scaled to a percent and cast to int, which truncates: 0.456
                        // becomes "45".
                        binding.orderStatusText.setText(String.format(getString(R.string.delivery_ratio_format), String.valueOf((int) (order.deliveryRatio * 100))));
                        break;
                    case 2:
                        binding.orderStatusText.setText(R.string.delivery_sent);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void showButtons(TextView... buttons) {
        // Every known button is hidden first, so buttons from an earlier order state do not stay
        // visible after a reload.
        for (TextView statusView : statusViews) {
            statusView.setVisibility(View.GONE);
        }
        List<TextView> shownButtons = new ArrayList<>();
        // Without a scheduler, this RxJava chain runs synchronously, so menuItems is complete
        // before the size check below.
        addDisposable(Observable.fromArray(buttons).filter(this::isButtonAllowed).subscribe(textView -> addButtonToList(shownButtons, textView)));
        // The "more" icon and its spacer appear only when at least one allowed button overflowed
        // into the menu.
        if (menuItems.size() == 0) {
            binding.space.setVisibility(View.GONE);
            binding.moreIcon.setVisibility(View.GONE);
        } else {
            binding.space.setVisibility(View.VISIBLE);
            binding.moreIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns whether a candidate button passes the user's authority and the order's money state.
     * Ids without a case, such as print, are always allowed.
     */
    private boolean isButtonAllowed(TextView textView) throws Exception {
        boolean result = true;
        switch (textView.getId()) {
            case R.id.tv_copy_order:
            case R.id.tv_return:
                result = AuthorityUtils.hasCashierAuthority();
                break;
            case R.id.tv_edit:
                // Cloud orders (source 2) need only canOrder(4), drafts need only cashier
                // authority, and all other orders need both.
                if (order.source == 2) {
                    result = AuthorityUtils.canOrder(4L);
                } else if ((order.orderStatus & 1) != 0) {
                    result = AuthorityUtils.hasCashierAuthority();
                } else {
                    result = AuthorityUtils.canOrder(4L) && AuthorityUtils.hasCashierAuthority();
                }
                break;
            case R.id.tv_receive:
                // Receiving is offered only while money is still owed: receivable 100 with
                // received 60 shows the button, and received 100 hides it.
                result = AuthorityUtils.canFullReceive() && order.received < order.receivable;
                break;
            case R.id.tv_refund:
                // Refund is hidden when a non-negative order has received nothing (receivable 100,
                // received 0) or when a negative order is fully refunded (receivable −20, received
                // −20). It is shown for cases such as 100/50 or −20/0.
                result = AuthorityUtils.canFullReceive() && !(order.receivable >= 0 && order.received == 0)
                        && !(order.receivable < 0 && order.received == order.receivable);
                break;
            case R.id.tv_invalid:
                result = AuthorityUtils.canOrderExtend(2L);
                break;
            case R.id.tv_send:
                // Sending requires the ultimate corporation edition, an unsent order of delivery
                // type 0, and both common authority flags 256 and 512.
                result = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpRead().isUltimate()
                        && order.deliveryStatus == 0
                        && order.deliveryType == 0
                        && AuthorityUtils.hasCommonAuthority(256L) && AuthorityUtils.hasCommonAuthority(512L);
        }
        return result;
    }

    private void addButtonToList(List<TextView> buttons, TextView textView) throws Exception {
        // the first three allowed buttons are shown, the rest go to the "more" menu
        if (buttons.size() < 3) {
            // The visibility is set here because showButtons hid every button first.
            textView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // The first allowed button becomes the primary action: white text on red, 135dp wide.
            // Buttons two and three get the standard grey style at 90dp.
            if (buttons.size() == 0) {
                textView.setTextColor(getResources().getColor(com.jxccp.ui.R.color.white));
                textView.setBackgroundColor(ContextCompat.getColor(activity, R.color.lepiRed));
                layoutParams.width = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_135);
            } else {
                textView.setTextColor(getResources().getColor(R.color.color_191919));
                textView.setBackgroundResource(R.drawable.bg_order_bottom_button);
                layoutParams.width = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_90);
            }
            // The modified layout params must be set again for the width change to take effect.
            textView.setLayoutParams(layoutParams);
            buttons.add(textView);
        } else {
            // Only copy, return, refund and invalid have overflow entries; any other button past
            // the first three is not offered anywhere. With full rights on a normal order,
            // receive, edit and print show, and copy, return and refund go to the menu.
            switch (textView.getId()) {
                case R.id.tv_copy_order:
                    menuItems.add(new PopupItem(getString(R.string.copy_order), R.mipmap.quickly_copy_order_28));
                    break;
                case R.id.tv_return:
                    menuItems.add(new PopupItem(getString(R.string.sales_return), R.mipmap.return_28));
                    break;
                case R.id.tv_refund:
                    menuItems.add(new PopupItem(getString(R.string.refund), R.mipmap.ic_refund));
                    break;
                case R.id.tv_invalid:
                    menuItems.add(new PopupItem(getString(R.string.invalid), R.mipmap.discard_28));
                    break;
                default:
                    break;
            }
        }
    }

    private void showMoreMenu() {
        if (menuDialog == null) {
            // The listener is attached once at creation, since the same dialog is reused on later
            // opens.
            menuDialog = new MenuBottomDialog(activity);
            menuDialog.setItemSelectListener(this::onMenuItemClick);
        }
        // Items are reset on each open so the menu reflects the latest rebuild of menuItems.
        menuDialog.setItems(menuItems);
        menuDialog.show();
    }

    /**
     * The selected value is matched against the icon resource ids used when the PopupItems were
     * built, so each icon id works as the action key.
     */
    private void onMenuItemClick(int item) {
        switch (item) {
            case R.mipmap.print:
                openPrint();
                break;
            case R.mipmap.quickly_copy_order_28:
                startOrderAction(OrderAction.COPY_ORDER);
                break;
            case R.mipmap.return_28:
                startOrderAction(OrderAction.RETURN_ORDER);
                break;
            case R.mipmap.ic_refund:
                openRefund();
                break;
            case R.mipmap.discard_28:
                doNothing();
                break;
            case R.mipmap.trashcan_28:
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    private void doNothing() {
    }

    private void openPrint() {
        // Uses the id stored on the loaded order, not the intent's orderId.
        OfflinePrintEntryActivity.startForOrder(this, order.orderId);
    }

    private void openRefund() {
        // OrderRefundActivity builds its intent from the whole order, and a RESULT_OK return
        // reloads this screen.
        ActivityLauncher.withActivity(activity).startForResult(OrderRefundActivity.newIntent(order, this),
                (resultCode, data) -> onRefundResult(resultCode, data));
    }

    private void onRefundResult(int resultCode, Intent data) {
        // A reload refreshes the received amount and re-evaluates the refund and receive buttons.
        if (resultCode == RESULT_OK) {
            presenter.loadOrder(orderId);
        }
    }

    private void showDeleteDialog() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.delete_order_hint));
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                // Deletion runs only after confirmation; cancel just closes the dialog.
                presenter.deleteOrder(orderId);
            }

            @Override
            public void onCancel(View view) {

            }
        });
        dialog.show();
    }

    private void startOrderAction(OrderAction action) {
        // A non-empty shared cart would clash with the order being loaded into it. The user is
        // asked first, and on confirm the presenter handles the cart and calls back through
        // showCart with the same action.
        if (orderManager.getCart().productExtends.size() > 0) {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setContent(getString(R.string.edit_order_error_hint));
            builder.setConfirmText(getString(R.string.sure));
            builder.setCancelText(getString(com.jxccp.ui.R.string.cancel));
            TwoButtonDialog dialog = builder.build(activity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View view) {
                    presenter.loadShoppingCart(action);
                }

                @Override
                public void onCancel(View view) {

                }
            });
            dialog.show();
        } else {
            // With an empty cart, the action goes straight to a presenter call for this order id.
            switch (action) {
                case EDIT_ORDER:
                    presenter.cancelOrder(orderId);
                    break;
                case COPY_ORDER:
                    presenter.returnOrder(orderId);
                    break;
                case RETURN_ORDER:
                    presenter.completeOrder(orderId);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showOrder(OfflineOrder offlineOrder) {
        // A null order, or one without saleEntity, counts as not found: the screen shows a toast
        // and closes.
        if (offlineOrder == null || offlineOrder.saleEntity == null) {
            showToastRes(R.string.no_order);
            finish();
        } else {
            order = offlineOrder.saleEntity;
            // Product rows are selectable only while the order is partially sent (deliveryStatus
            // 1).
            productAdapter.setSelectable(order.deliveryStatus == 1);
            productAdapter.setNewData(offlineOrder.products);
            // order must be assigned before bindOrderData, because every field it fills reads from
            // order.
            bindOrderData();
        }
    }

    private void bindOrderData() {
        // Quantity uses the precision from getQuantityPrecision, while money fields use
        // decimalPlaces.
        binding.totalText.setText(NumberFormatUtil.formatHalfUp(order.quantity, getQuantityPrecision()));
        binding.receivableText.setText(NumberFormatUtil.formatHalfUp(order.receivable, decimalPlaces));
        binding.productMoneyText.setText(NumberFormatUtil.formatHalfUp(order.amount, decimalPlaces));
        // A missing extend entity counts as zero other receivables, here shown as freight.
        binding.freightText.setText(NumberFormatUtil.formatHalfUp(order.orderExtendEntity == null ? 0 : order.orderExtendEntity.otherReceivable, decimalPlaces));
        // The discount rate is (receivable − other receivable) / amount × 100, for example (190 −
        // 10) / 200 × 100 = 90. When amount is 0, receivable × 100 is shown so the divisor is
        // never zero.
        binding.discountText.setText(getString(R.string.order_discount1, NumberFormatUtil.formatHalfUp(order.discountAmount, decimalPlaces),
                order.amount == 0 ? NumberFormatUtil.formatHalfUp(order.receivable * 100, 2) : NumberFormatUtil.formatHalfUp((order.receivable - (order.orderExtendEntity == null ? 0 : order.orderExtendEntity.otherReceivable)) / order.amount * 100, 2), "%"));
        if (order.discountAmount == 0) {
            binding.discountLayout.setVisibility(View.GONE);
        } else {
            binding.discountLayout.setVisibility(View.VISIBLE);
        }
        // Profit excludes other receivables: 190 − 10 − 120 cost gives 60.
        binding.profitText.setText(NumberFormatUtil.formatHalfUp(order.receivable - (order.orderExtendEntity == null ? 0 : order.orderExtendEntity.otherReceivable) - order.totalCost, decimalPlaces));
        String customerName;
        // A company name is appended to the customer name through space_format; without one, the
        // plain name is shown.
        if (TextUtils.isEmpty(order.customerCompany)) {
            customerName = order.customerName;
        } else {
            customerName = String.format(activity.getString(R.string.space_format), order.customerName, order.customerCompany);
        }
        binding.userNameText.setText(customerName);

        binding.phoneText.setVisibility(TextUtils.isEmpty(order.customerPhone) ? View.GONE : View.VISIBLE);
        binding.phoneText.setText(TextUtils.isEmpty(order.customerPhone) ? "" : order.customerPhone);
        // Any one non-empty part among country, province, city, district and street counts as
        // having an address.
        boolean noAddress = TextUtils.isEmpty(order.customerCountry)
                && TextUtils.isEmpty(order.customerProvince)
                && TextUtils.isEmpty(order.customerCity)
                && TextUtils.isEmpty(order.customerDistrict)
                && TextUtils.isEmpty(order.customerAddress);
        boolean editAddressAuthority = AuthorityUtils.canOrder(4L);
        // Four cases: no address with edit rights offers "add address"; an address with rights
        // shows it plus "change address"; no address without rights hides the row; an address
        // without rights shows it read-only.
        if (noAddress && editAddressAuthority) {
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.addressText.setVisibility(View.GONE);
            binding.spaceView.setVisibility(View.GONE);
            binding.editAddressText.setText(R.string.add_address);
        } else if (!noAddress && editAddressAuthority) {
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.addressText.setVisibility(View.VISIBLE);
            binding.addressText.setText(order.getAddress());
            binding.spaceView.setVisibility(View.VISIBLE);
            binding.editAddressText.setText(R.string.change_address);
        } else if (noAddress) {
            binding.addressLayout.setVisibility(View.GONE);
        } else {
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.addressText.setVisibility(View.VISIBLE);
            binding.addressText.setText(order.getAddress());
            binding.spaceView.setVisibility(View.GONE);
            binding.editAddressText.setVisibility(View.GONE);
        }

        // The store row appears only when a store name exists and the corporation allows negative
        // stock.
        if (!TextUtils.isEmpty(order.storeName) && CorpDataUtils.isNegativeStockAllowed()) {
            binding.storeLayout.setVisibility(View.VISIBLE);
            binding.storeText.setText(order.storeName);
        } else {
            binding.storeLayout.setVisibility(View.GONE);
        }
        String orderNumber = "";
        // Cloud orders (source 2) get a cloud label, appended after the number when there is one.
        // Other orders show the number alone, or nothing if it is empty.
        if ((order.source == 2) && TextUtils.isEmpty(order.orderNum)) {
            orderNumber = getString(R.string.cloud_order);
        } else if (order.source == 2 && !TextUtils.isEmpty(order.orderNum)) {
            orderNumber = String.format(getString(R.string.space_format), order.orderNum, getString(R.string.cloud_order));
        } else if (order.source != 2 && !TextUtils.isEmpty(order.orderNum)) {
            orderNumber = order.orderNum;
        }
        binding.orderNumberText.setText(orderNumber);
        binding.timeText.setText(DateUtil.formatTime(order.completeStatusTime, "yyyy-MM-dd HH:mm"));
        binding.createTimeText.setText(DateUtil.formatTime(order.createTime, "yyyy-MM-dd HH:mm"));
        // An expected delivery time of 0 means none was set, so that row is hidden.
        if (order.orderExtendEntity == null || order.orderExtendEntity.expectedDeliveryTime == 0) {
            binding.sendTimeLayout.setVisibility(View.GONE);
        } else {
            binding.sendTimeLayout.setVisibility(View.VISIBLE);
            binding.sendTimeText.setText(DateUtil.formatTime(order.orderExtendEntity.expectedDeliveryTime, "yyyy-MM-dd"));
        }
        // The handler row is hidden only for unsent drafts that have no follow id and no follow
        // name; in every other case it is shown, even when the name is empty.
        if (order.followId > 0 || !TextUtils.isEmpty(order.followName)) {
            binding.handlerPersonLayout.setVisibility(View.VISIBLE);
            binding.handlerPersonText.setText(order.followName);
        } else if ((order.orderStatus & 1) != 0 && order.deliveryStatus == 0) {
            binding.handlerPersonLayout.setVisibility(View.GONE);
        } else {
            binding.handlerPersonLayout.setVisibility(View.VISIBLE);
            binding.handlerPersonText.setText(order.followName);
        }

        // Delivery type 0 uses the single warehouseName. Other types join the warehouses list, so
        // ["A","B"] shows "A,B". Both need batch mode enabled.
        if (order.deliveryType == 0) {
            binding.warehouseIcon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.warehouseName) && CorpDataUtils.isBatchEnabled()) {
                binding.warehouseLayout.setVisibility(View.VISIBLE);
                binding.warehouseText.setText(order.warehouseName);
            } else {
                binding.warehouseLayout.setVisibility(View.GONE);
            }
        } else {
            binding.warehouseIcon.setVisibility(View.GONE);
            if (order.warehouses.size() > 0 && CorpDataUtils.isBatchEnabled()) {
                binding.warehouseLayout.setVisibility(View.VISIBLE);
                binding.warehouseText.setText(TextUtils.join(",", order.warehouses));
            } else {
                binding.warehouseLayout.setVisibility(View.GONE);
            }
        }
        if (order.orderExtendEntity != null && order.orderExtendEntity.batchDeliveryType != 0) {
            binding.batchRuleLayout.setVisibility(View.VISIBLE);
            // Batch delivery type 1 is first-out; any other non-zero value is shown as
            // last-in-first-out.
            binding.batchRuleText.setText(order.orderExtendEntity.batchDeliveryType == 1 ? R.string.first_out : R.string.lifo);
        } else {
            binding.batchRuleLayout.setVisibility(View.GONE);
        }
        binding.printNumberText.setText(String.format(getString(R.string.n_times), order.printCount));
        refreshRemark();
        // The menu is cleared before updateStatusViews rebuilds it through showButtons, so a
        // reload after a receipt or refund does not repeat entries.
        menuItems.clear();
        binding.orderStatusLayout.setVisibility(View.VISIBLE);
        // Visitor orders hide the customer icon, which openCustomerDetail uses to block
        // navigation.
        binding.customerIcon.setVisibility(order.isVisitor() ? View.GONE : View.VISIBLE);
        updateStatusViews();
    }

    @Override
    public void showRefundSuccess() {
        // The screen closes after a refund the presenter reports as successful.
        onBackPressed();
    }

    /**
     * Receives the address text confirmed in onAddressConfirmed. The structured parts are cleared
     * so that getAddress is built from this text alone, and the address row is revealed even if it
     * was hidden before.
     */
    @Override
    public void showRemark(String remark) {
        order.customerCity = "";
        order.customerDistrict = "";
        order.customerCountry = "";
        order.customerProvince = "";
        order.customerAddress = remark;
        binding.addressText.setText(order.getAddress());
        binding.addressLayout.setVisibility(View.VISIBLE);
        binding.addressText.setVisibility(View.VISIBLE);
        binding.spaceView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadError() {
        // A failed load closes the screen the same way as an order that was not found.
        showToastRes(R.string.no_order);
        finish();
    }

    @Override
    public void showSuccess() {
        // RESULT_OK lets the screen that opened this one know the order changed before it closes.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    public void showCart(OrderAction action) {
        // Re-enters startOrderAction with the same action, so the cart check runs again.
        startOrderAction(action);
    }

    /**
     * Actions that first need the shared cart to be empty.
     */
    enum OrderAction {
        EDIT_ORDER, COPY_ORDER, RETURN_ORDER
    }
}
