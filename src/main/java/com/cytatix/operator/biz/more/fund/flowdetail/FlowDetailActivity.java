/*
 * Screen for one finance flow record: it shows the record and lets the user change its pay type,
 * edit the remark and images, print or void it, copy its order number and open the related order.
 * initViews asks the presenter for the flow named by the "finance_id" extra; showFlow then fills
 * the binding, and bindFlowType picks the row layout from bizType and flowType. Edits go through
 * saveFlowUpdate to presenter.updateFlow, and showUpdateSuccess sets RESULT_OK and reloads.
 * financeFlow stays null until the first showFlow, so handlers that read it depend on a flow
 * having been shown.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.customer.settle.SettleDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.databinding.ActivityFlowDetailBinding;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowPrintInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.remote.model.request.UpdateFinanceReq;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 资金流水详情界面
 */
public class FlowDetailActivity extends BaseMvpBindingActivity<ActivityFlowDetailBinding, FlowDetailPresenter> implements
        FlowDetailView {

    /**
     * Injected instance that createPresenter hands to the base class as the activity's presenter.
     */
    @Inject
    FlowDetailPresenterImpl flowDetailPresenter;

    /**
     * The flow from the latest showFlow; it is replaced on every reload after a successful update.
     */
    private FinanceFlow financeFlow;
    /**
     * Taken from the intent extras and used for loading, reloading, updating and voiding.
     */
    private String financeId;
    /**
     * Number of digits passed to the amount formatter; initExtras sets it to 2.
     */
    private int decimalPlaces;
    /**
     * Working copy of the chosen pay type; saveFlowUpdate sends it only when its id is nonzero and
     * differs from the flow's id.
     */
    private PayType payType;

    /**
     * Built by applyPayTypes and reused on later taps instead of loading the pay types again.
     */
    private BottomListDialog<PayType> payTypeDialog;
    /**
     * Set when a tap starts the pay-type load, so applyPayTypes opens the dialog as soon as the
     * list arrives.
     */
    private boolean payTypesTapped;
    private OrderDetailRemarkImageAdapter imageAdapter;
    /**
     * Image URIs sent with each update; showFlow resets the field to the server value, and the
     * remark editor replaces it.
     */
    private String remarkImage;

    @OnClick({R.id.ll_pay_type, R.id.rl_remark, R.id.tv_copy_order, R.id.tv_copy_order2, R.id.tv_order_number,
            R.id.tv_print, R.id.tv_relevance_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_type:
                // The first tap only starts loading; the dialog is built and shown later in
                // applyPayTypes.
                if (payTypeDialog == null) {
                    payTypesTapped = true;
                    presenter.loadPayTypes();
                } else {
                    payTypeDialog.show();
                }
                break;
            case R.id.tv_order_number:
                // Custom flow types do not open an order from the number row, although the
                // separate related-order row still tries.
                if (financeFlow.isCustomFlowType()) {
                    return;
                } else {
                    openRelatedOrder();
                }
                break;
            case R.id.tv_relevance_order:
                openRelatedOrder();
                break;
            case R.id.tv_print:
                onPrintClicked();
                break;
            case R.id.rl_remark:
                openRemarkEditor();
                break;
            case R.id.tv_copy_order2:
            case R.id.tv_copy_order:
                // Both copy views copy the flow's order number.
                copyToClipboard(financeFlow.orderNum);
                break;
        }
    }

    @Override
    public void showLoadError() {
        // A failed load closes the screen, because nothing on it can work without a flow.
        finish();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showFlow(FinanceFlow financeFlow) {
        this.financeFlow = financeFlow;
        // Reloading discards any image list that was not saved, because the field is set back to
        // the server value.
        remarkImage = financeFlow.imageUri;
        binding.tvMoney.setText(NumberFormatUtil.formatHalfUp(financeFlow.amount, decimalPlaces));
        binding.tvTime.setText(DateUtil.formatTime(financeFlow.payTime, "yyyy-MM-dd HH:mm"));
        binding.tvPayType.setText(financeFlow.payTypeName);
        //当天创建、非指定支付方式且有修改权限时可改支付方式
        long todayStartTime = DateUtil.startOfDay(new Date()).getTime();
        // The pay-type row is clickable only when all four checks pass: the flow was created
        // today, the pay type name differs from the listed name, the id is not 992, and permission
        // 131072 is held.
        if (financeFlow.createTime >= todayStartTime
                && !"快批支付".equals(financeFlow.payTypeName)
                && financeFlow.payTypeId != 992L
                && AuthorityUtils.canOrder(131072L)) {
            binding.llPayType.setClickable(true);
            binding.ivOrderArrow2.setVisibility(View.VISIBLE);
        } else {
            binding.llPayType.setClickable(false);
            binding.ivOrderArrow2.setVisibility(View.GONE);
        }
        binding.tvCustomerOrSupplierName.setText(financeFlow.followName);
        // The detail row shows only when orderMark is 2.
        binding.llDetail.setVisibility(this.financeFlow.orderMark == 2 ? View.VISIBLE : View.GONE);
        // The print row label drives onPrintClicked. financeType 1 gets the print label.
        // financeType 3 with permission 262144 gets the invalid label, unless orderMark is 2 or
        // financeNo is set. All other flows hide the row.
        if (this.financeFlow.financeType == 1) {
            binding.tvPrint.setText(R.string.print);
            binding.llPrint.setVisibility(View.VISIBLE);
        } else if (this.financeFlow.financeType == 3 && AuthorityUtils.canOrder(262144L)) {
            if (this.financeFlow.orderMark == 2 || (!TextUtils.isEmpty(this.financeFlow.financeNo))) {
                binding.tvPrint.setText("");
                binding.llPrint.setVisibility(View.GONE);
            } else {
                binding.tvPrint.setText(R.string.invalid);
                binding.llPrint.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvPrint.setText("");
            binding.llPrint.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(financeFlow.remark)) {
            binding.tvRemark.setVisibility(View.GONE);
        } else {
            binding.tvRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setText(financeFlow.remark);
        }

        //显示图片
        showImages();

        // The same permission that gates pay-type editing above also controls the pay-type icon
        // and whether the remark row is clickable.
        if (!AuthorityUtils.canOrder(131072L)) {
            binding.ivPayType.setVisibility(View.INVISIBLE);
            binding.rlRemark.setClickable(false);
        } else {
            binding.ivPayType.setVisibility(View.VISIBLE);
            binding.rlRemark.setClickable(true);
        }

        //根据对象的不同来决定用户的布局
        bindFlowType(this.financeFlow);
    }

    private void bindFlowType(FinanceFlow flow) {
        // bizType 1 to 5 pick a customer, supplier or promoter layout; any other value falls
        // through to the order layout.
        switch (flow.bizType) {
            case 1:  //客户收款
                bindCustomerFlow(R.string.customer_receipt);
                break;
            case 2: //客户退款
                bindCustomerFlow(R.string.customer_refund);
                break;
            case 3: //供应商收款
                bindSupplierFlow(R.string.supplier_receipt);
                break;
            case 4: //供应商退款
                bindSupplierFlow(R.string.supplier_refund);
                break;
            case 5://推广者入账
                bindShareBenefitFlow();
                break;
            default:
                bindOrderFlow();
                break;
        }

        // For flowType 12, orderNum holds comma-separated numbers. For example, "A,B" splits into
        // two items, so the list shows and the single row hides, while "A" alone stays in
        // tvOrderNumber.
        if (flow.flowType == 12) {
            List<String> list = Arrays.asList(flow.orderNum.split(","));
            if (list.size() > 1) {//超多一个订单才显示
                binding.rvOrderNumber.setVisibility(View.VISIBLE);
                binding.llOrderNumber.setVisibility(View.GONE);
                OrderNumberAdapter adapter = new OrderNumberAdapter(R.layout.item_of_flow_detail_order_number, list);
                binding.rvOrderNumber.setLayoutManager(new LinearLayoutManager(activity));
                binding.rvOrderNumber.setHasFixedSize(true);
                binding.rvOrderNumber.setItemAnimator(new DefaultItemAnimator());
                binding.rvOrderNumber.setAdapter(adapter);
            } else {
                binding.tvOrderNumber.setText(flow.orderNum);
            }
        }

        //现实订单编号
        if (flow.flowType == 1) {
            binding.tvOrderNumber.setText(flow.orderNum);
            binding.tvCopyOrder.setVisibility(View.VISIBLE);
        } else if (flow.flowType == 11 || flow.flowType == 13) {
            if (!TextUtils.isEmpty(flow.financeNo)) {
                binding.tvOrderNumber.setText(flow.financeNo);
            }
        }

        // 自定义流水类型从 100 开始，不显示箭头
        binding.ivOrderArrow.setVisibility(isSettleOrderFlow() && financeFlow.flowType < 100 ? View.VISIBLE : View.GONE);
    }

    /**
     * Customer flows label the party as payer and put the customer balance text in the number row.
     */
    public void bindCustomerFlow(@StringRes int typeResId) {
        binding.tvType.setText(typeResId);
        setPartyNames(getString(R.string.payer), customerDisplayName());
        binding.tvOrderNumber.setText(R.string.customer_balance);
    }

    private String customerDisplayName() {
       // The name alone is used when the company is empty; otherwise the dot2 format joins the
       // name and then the company.
       return TextUtils.isEmpty(financeFlow.customerCompany) ? financeFlow.customerName : String.format(getString(R.string.dot2), financeFlow.customerName, financeFlow.customerCompany);
    }

    private void setPartyNames(String partyName, String partyCompany) {
        binding.tvCustomerName.setText(partyName);
        binding.tvCopyOrder2.setText(partyCompany);
    }

    private String supplierDisplayName() {
        // When both parts are present, dot2 joins the company and then the name; otherwise the two
        // values are concatenated directly.
        return TextUtils.isEmpty(financeFlow.supplierName) || TextUtils.isEmpty(financeFlow.supplierCompany) ?
                String.format("%s%s", financeFlow.supplierName, financeFlow.supplierCompany) :
                String.format(getString(R.string.dot2), financeFlow.supplierCompany, financeFlow.supplierName);
    }

    /**
     * Flows with a financeNo show it as the number, list the order number in the related-order
     * row, and pick the party from the orderId prefix. Flows without one show orderNum and take
     * the party from payer, then receiver, or else hide the customer row.
     */
    public void bindOrderFlow() {
        binding.tvType.setText(TextUtils.isEmpty(financeFlow.flowTypeName) ? "" : financeFlow.flowTypeName);
        if (financeFlow.financeNo != null) {
            // The prefix is the decimal text of orderId. For example, 104312 gives "104312", which
            // matches "1043" and selects the customer as payer. Other prefixes leave the party
            // rows unchanged.
            String prefix = String.valueOf(financeFlow.orderId);
            if (prefix.startsWith("1043")) {
                setPartyNames(getString(R.string.payer), customerDisplayName());
            } else if (prefix.startsWith("1064")) {
                setPartyNames(getString(R.string.payee), supplierDisplayName());
            }

            binding.llRelevanceOrder.setVisibility(View.VISIBLE);
            binding.tvRelevanceOrder.setText(financeFlow.orderNum);
            //财务流水号
            binding.tvOrderNumber.setText(String.format("%s", financeFlow.financeNo));
            binding.tvOrderNumText.setText(getString(R.string.order_num));
        } else {
            binding.tvOrderNumber.setText(String.format("%s", financeFlow.orderNum));
            if (!TextUtils.isEmpty(financeFlow.payer)) {
                setPartyNames(getString(R.string.payer), financeFlow.payer);
            } else if (!TextUtils.isEmpty(financeFlow.receiver)) {
                setPartyNames(getString(R.string.payee), financeFlow.receiver);
            } else {
                binding.llCustomer.setVisibility(View.GONE);
            }
        }
    }

    private void bindSupplierFlow(@StringRes int typeResId) {
        binding.tvType.setText(typeResId);
        setPartyNames(getString(R.string.payee), supplierDisplayName());
        binding.tvOrderNumber.setText(R.string.my_balance);
    }

    public void bindShareBenefitFlow() {
        binding.tvType.setText(R.string.share_benefit);
        binding.llCustomer.setVisibility(View.GONE);
    }

    @Override
    public void showUpdateSuccess() {
        // Reloading replaces the edited values on screen with the saved record, and RESULT_OK is
        // set for the caller.
        setResult(RESULT_OK);
        presenter.loadFlow(financeId);
    }

    @Override
    public void showVoidSuccess() {
        // A voided flow closes the screen immediately.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showPayTypes(List<PayType> payTypes) {
        applyPayTypes(payTypes);
    }

    @Override
    public void showPrintInfo(FlowPrintInfo info) {
        PrintReceipt receipt;
        // flowType picks the receipt title: type 1 puts the order number into its format string,
        // and unlisted types get an empty title.
        switch (info.financeFlow.flowType) {
            case 1:
                receipt = PrintReceipt.create(info, String.format(getString(R.string.customer_receipt_format), info.financeFlow.orderNum));
                break;
            case 13: //清欠
                receipt = PrintReceipt.create(info, getString(R.string.clear_order_receipt));
                break;
            case 3: //客户收款
                receipt = PrintReceipt.create(info, getString(R.string.customer_receipt1));
                break;
            case 4: //退款
                receipt = PrintReceipt.create(info, getString(R.string.cutsomer_balance_return));
                break;
            default:
                receipt = PrintReceipt.create(info, "");
        }
        PrintEntryActivity.startReceiptPrint(this, receipt);
    }

    /**
     * Marks the item that matches the flow's current pay type as selected and copies that type
     * into payType. This makes saveFlowUpdate see equal ids and send no pay-type change until the
     * user picks a different one. The method mutates the passed items and builds a new dialog on
     * each call.
     */
    private void applyPayTypes(List<PayType> list) {
        List<PayType> datas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PayType item = list.get(i);
            if (financeFlow != null && item.payTypeId == financeFlow.payTypeId) {
                item.setSelected(true);
                binding.tvPayType.setText(item.getTitle());
                payType.payTypeId = financeFlow.payTypeId;
                payType.payTypeName = financeFlow.payTypeName;
            } else {
                item.setSelected(false);
            }
            datas.add(item);
        }

        payTypeDialog = new BottomListDialog<>(activity, datas, getString(R.string.choose_receive_type), R.style.BottomDialog);
        payTypeDialog.setOnSelectListener((pos, value) -> onPayTypeSelected(pos, value));
        // When the list arrives without a preceding tap, the dialog is built but not shown.
        if (payTypesTapped) {
            payTypeDialog.show();
        }
    }

    /**
     * A selection is saved at once; the request also carries the current remark text and images.
     */
    private void onPayTypeSelected(int pos, PayType value) {
        binding.tvPayType.setText(value.getTitle());
        payType.payTypeName = value.payTypeName;
        payType.payTypeId = value.payTypeId;
        saveFlowUpdate();
    }

    private void openOperateRecord(View v) {
        Intent intent = new Intent(activity, FlowOperateRecordActivity.class);
        // The whole flow is passed serialized, so the record screen needs no extra load to
        // identify it.
        intent.putExtra("financeflow", SerializeUtil.serialize(financeFlow));
        startActivity(intent);
    }

    @Override
    protected void initExtras() {
        // The field is fixed here rather than read from the intent, so every amount uses two
        // digits.
        decimalPlaces = 2;
        financeId = getIntent().getStringExtra("finance_id");
        // Created here so that applyPayTypes and saveFlowUpdate never see a null payType.
        payType = LocalManager.getInstance().createPayType();
    }

    @Override
    protected void initListeners() {
        // The top bar's right area opens the operation records for this flow.
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::openOperateRecord);
    }

    @Override
    protected void initViews() {
        // The result arrives through showFlow on success or showLoadError on failure.
        presenter.loadFlow(financeId);
    }

    @Override
    protected boolean shouldBindButterKnife() {
        // ButterKnife binding is required for the @OnClick handler to be attached.
        return true;
    }

    @Override
    protected ActivityFlowDetailBinding createBinding() {
        return ActivityFlowDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected FlowDetailPresenterImpl createPresenter() {
        return flowDetailPresenter;
    }

    public boolean isLightStatusBar() {
        return true;
    }

    protected boolean enableSwipeBack() {
        return true;
    }

    /**
     * True for flowType 1, for a custom type that has a financeNo, or for a nonzero orderId
     * starting with "1289". For example, orderId 128955 with flowType 5 passes through the third
     * clause.
     */
    public boolean isSettleOrderFlow() {
        return financeFlow.flowType == 1
                || (financeFlow.isCustomFlowType() && financeFlow.financeNo != null)
                || (financeFlow.orderId != 0 && String.valueOf(financeFlow.orderId).startsWith("1289"));
    }

    private void openRelatedOrder() {
        // The guard keeps non-settle flows inert, even when they are reached through the
        // related-order row.
        if (!isSettleOrderFlow()) {
            return;
        }
        Intent intent;
        String prefix = String.valueOf(financeFlow.orderId);
        // The prefix picks the target screen; an orderId matching none of the three prefixes opens
        // nothing.
        if (prefix.startsWith("1043")) {
            intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra("from_type", 62);
            intent.putExtra("order_id", financeFlow.orderId);
            startActivity(intent);
        } else if (prefix.startsWith("1064")) {
            intent = new Intent(activity, StockOrderDetailNewActivity.class);
            intent.putExtra("from_type", 41);
            intent.putExtra("order_id", financeFlow.orderId);
            startActivity(intent);
        } else if (prefix.startsWith("1289")) {//结算单
            startActivity(SettleDetailActivity.createIntent(this, financeFlow.orderId));
        }
    }

    private void onPrintClicked() {
        // Any label other than the print string, which in practice means the invalid label set in
        // showFlow, asks for a void confirmation.
        if (!binding.tvPrint.getText().toString().equals(getString(R.string.print))) {
            ChooseDialog.Builder builder = ChooseDialog.builder(this);
            builder.setTitleRes(R.string.flow_invalid_confirm_hint);
            builder.setRightText(getString(R.string.sure_obsolete));
            // The dialog argument is not used; voiding goes by financeId.
            builder.setRightListener(dialog -> invalidateFlow(dialog));
            builder.show();
        } else {
            // Printing uses the id from the loaded flow, not the one from the extras.
            presenter.loadPrintInfo(financeFlow.financeId);
        }
    }

    private void openRemarkEditor() {
        // The editor starts from the remark shown on screen and from the flow's saved image URIs.
        String remark = binding.tvRemark.getText().toString();
        Intent intent = new Intent(this, AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 55);
        intent.putExtra("productRemark", remark);
        intent.putExtra("remark_image", financeFlow.imageUri);
        ActivityLauncher.withFragmentActivity(this)
                .startForResult(intent, this::onRemarkResult);
    }

    private void onRemarkResult(int resultCode, Intent data) {
        // Only an OK result saves. A null remark becomes empty, and remarkImage takes whatever the
        // editor returned, including null.
        if (resultCode == RESULT_OK) {
            String remark = data.getStringExtra("productRemark");
            binding.tvRemark.setText(remark == null ? "" : remark);
            remarkImage = data.getStringExtra("remark_image");
            showImages();
            saveFlowUpdate();
        }
    }

    private void invalidateFlow(Dialog dialog) {
        presenter.voidFlow(financeId);
    }

    private void saveFlowUpdate() {
        // Builds a partial update. For example, with a flow whose payTypeId is 5, picking 5 again
        // leaves the ids equal, so the pay-type fields go out as null and only the remark and
        // images change.
        UpdateFinanceReq request = new UpdateFinanceReq();
        request.financeId = financeId;
        request.corpId = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpId();
        if (payType.payTypeId != 0 && payType.payTypeId != financeFlow.payTypeId) {
            request.payTypeId = payType.payTypeId;
            request.payTypeName = payType.payTypeName;
        } else {
            request.payTypeId = null;
            request.payTypeName = null;
        }

        // The remark is trimmed and sent even when it is empty, so clearing the text clears it on
        // the server.
        String remark = binding.tvRemark.getText().toString().trim();
        request.remark = remark;
        request.imageUri = remarkImage;
        presenter.updateFlow(request);
    }

    private void copyToClipboard(String orderNum) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The clip carries the plain order number text; the toast confirms the copy.
        ClipData mClipData = ClipData.newPlainText("Label", orderNum);
        cm.setPrimaryClip(mClipData);
        showToastRes(R.string.copy_success);
    }

    private void showImages() {
        // The adapter and decoration are created only once, because adding the decoration again on
        // every reload would stack the spacing.
        if (imageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(activity, 4));
            imageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(this::previewImage);
        }

        List<String> images = new ArrayList<>();
        // The grid lists financeFlow.imageUri split on commas; a null or empty value gives an
        // empty grid.
        if (!TextUtils.isEmpty(financeFlow.imageUri)) {
            Collections.addAll(images, financeFlow.imageUri.split(","));
        }
        imageAdapter.setNewData(images);
    }

    private void previewImage(BaseQuickAdapter adapter, View view, int pos) {
        // Every image in the grid is wrapped for the preview screen, and the tapped index tells it
        // which one to open first.
        ArrayList<TextItem> dataList = new ArrayList<>();
        for (String imagePath : imageAdapter.getData()) {
            dataList.add(new TextItem(imagePath, false));
        }
        Intent show = new Intent(activity, ProductImagePreviewActivity.class);
        show.putExtra("isProduct", false);
        show.putExtra("product_photo_look", true);
        show.putExtra("imagePath", dataList);
        show.putExtra("selected_image", pos);
        startActivity(show);
    }
}
