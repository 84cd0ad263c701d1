/*
 * Records a courier shipment for a sale order or a delivery order: the user types or scans a
 * tracking number, picks a courier and saves. Searching a number, through the keyboard's search
 * action or a scan, asks the presenter for matching couriers. showExpressInfoList preselects the
 * first match, and the switch button then opens either those matches or the full courier list and
 * takes the choice back as a serialized result. The complete button saves through the presenter,
 * and onExpressSaved either opens the shipment list or returns the saved entry to the caller.
 */
package com.cytatix.operator.biz.delivery.express;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.ScanPerfectActivity;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivity;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivity;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class InputExpressActivity extends ScanPerfectActivity<InputExpressPresenter> implements InputExpressView, KeyEventHandler.ScanDataListener {

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.tv_switch_courier)
    TextView tvSwitchCourier;
    @BindView(R.id.tv_courier_name)
    TextView tvCourierName;
    @BindView(R.id.et_tracking_number)
    EditText etTrackingNumber;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    @Inject
    InputExpressPresenterImpl inputExpressPresenter;

    /**
     * Mode passed by the caller; it is 0 when the extra is absent, and only a nonzero mode shows
     * the success toast.
     */
    private int expressType;
    private long orderId;
    private long deliveryOrderId;
    /**
     * When this is true and an id is set, a successful save opens ExpressListActivity instead of
     * returning a result.
     */
    private boolean toExpressList;
    /**
     * Null until a search returns a match or the user picks a courier; saving stays disabled while
     * it is null.
     */
    private ExpressInfo selectedExpress;
    /**
     * Couriers from the last search; when the list is non-empty, the switch button offers only
     * these.
     */
    private List<ExpressInfo> expressOptions;

    public static Intent createIntent(Context context, int expressType, long orderId, long deliveryOrderId, boolean toExpressList) {
        Intent intent = new Intent(context, InputExpressActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("delivery_order_id", deliveryOrderId);
        intent.putExtra("express_type", expressType);
        intent.putExtra("to_express_list", toExpressList);
        return intent;
    }

    public static void start(Context context, int expressType, long orderId, long deliveryOrderId, boolean toExpressList) {
        context.startActivity(createIntent(context, expressType, orderId, deliveryOrderId, toExpressList));
    }

    /**
     * Delivery order variant: the sale order id is passed as 0.
     */
    public static void startForDelivery(Context context, int expressMode, long deliveryId, boolean toExpressList) {
        start(context, expressMode, 0, deliveryId, toExpressList);
    }

    /**
     * Sale order variant: the delivery order id is passed as 0.
     */
    public static void startForSaleOrder(Context context, int expressMode, long orderId, boolean toExpressList) {
        start(context, expressMode, orderId, 0, toExpressList);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a courier lookup and hides the keyboard;
        // other actions return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String number = v.getText().toString();
            presenter.searchExpress(number, orderId, deliveryOrderId);
            ViewUtils.hideSoftInput(etTrackingNumber);
            return true;
        }
        return false;
    }

    private void onCourierSelected(int resultCode, Intent data) {
        // A cancelled pick or missing data leaves the current courier unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The picked courier arrives as serialized bytes under the extra named express and
            // replaces the preselected one.
            selectedExpress = (ExpressInfo) SerializeUtil.deserialize(data.getByteArrayExtra("express"));
            showCourier(selectedExpress.expName, getString(R.string.switch_courier));
        }
    }

    @Override
    protected void onPreInit() {
        // Read before the layout is set; missing extras default to 0 or false.
        expressType = getIntent().getIntExtra("express_type", 0);
        orderId = getIntent().getLongExtra("order_id", 0);
        deliveryOrderId = getIntent().getLongExtra("delivery_order_id", 0);
        toExpressList = getIntent().getBooleanExtra("to_express_list", false);
    }

    @Override
    protected void onPostInit() {
        etTrackingNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCompleteButton();
            }
        });

        etTrackingNumber.setOnEditorActionListener(this::onEditorAction);
        updateCompleteButton();

        showKeyboardDelayed(etTrackingNumber);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_input_logistics);
    }

    private void updateCompleteButton() {
        // Saving needs both a chosen courier and a non-empty tracking number. The check runs when
        // the screen first shows, on every text change and on every showCourier call.
        tvComplete.setEnabled(selectedExpress != null && !TextUtils.isEmpty(etTrackingNumber.getText().toString()));
    }

    @OnClick({R.id.tv_switch_courier, R.id.iv_scan, R.id.tv_complete})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_switch_courier:
                Intent intent;
                // Right after a search that matched couriers, the picker lists only those;
                // otherwise it lists every courier.
                if (expressOptions != null && !expressOptions.isEmpty()) {
                    intent = ResultExpressListActivity.newIntent(this, expressOptions);
                } else {
                    intent = new Intent(this, ExpressCompanyListActivity.class);
                }
                // The user's choice comes back through onCourierSelected.
                ActivityLauncher.withFragmentActivity(this)
                        .startForResult(intent, this::onCourierSelected);
                break;
            case R.id.iv_scan:
                QRCodeNavigator.launchExpress(InputExpressActivity.this, true);
                break;
            case R.id.tv_complete:
                // Sends the current number text with the chosen courier; the button is enabled
                // only when both are present.
                presenter.saveExpress(selectedExpress, etTrackingNumber.getText().toString(), expressType, orderId, deliveryOrderId);
                break;
            default:
                break;
        }
    }

    @Override
    protected InputExpressPresenter createPresenter() {
        return inputExpressPresenter;
    }


    @Override
    public void showExpressInfoList(List<ExpressInfo> infos) {
        expressOptions = infos;
        // Preselects the first matching courier. An empty list leaves no courier selected, shows
        // the not-found text and keeps saving disabled.
        selectedExpress = (ExpressInfo) com.annimon.stream.Stream.of(infos)
                .findFirst()
                .orElse(null);
        if (selectedExpress != null) {
            showCourier(selectedExpress.expName, getString(R.string.switch_courier));
        } else {
            showCourier(getString(R.string.cant_find_express), getString(R.string.choose_express_corp));
        }
    }

    public void showCourier(String courierName, String hint) {
        // Makes the switch button visible each time a courier name or the not-found text is shown.
        tvSwitchCourier.setVisibility(View.VISIBLE);
        tvCourierName.setText(courierName);
        tvSwitchCourier.setText(hint);
        updateCompleteButton();
    }

    @Override
    public void onExpressSaved(OrderExpressInfo orderExpress) {
        // A mode of 0 saves without the success toast.
        if (expressType != 0) {
            showToastRes(R.string.input_succeed);
        }
        // Example: opened with toExpressList true and orderId 5, the save opens the list for order
        // 5 with entry allowed, then closes. When opened from ExpressListActivity, toExpressList
        // is false, so the entry goes back serialized under the extra named express with
        // RESULT_OK.
        if (toExpressList && (orderId != 0 || deliveryOrderId != 0)) {
            ExpressListActivity.start(this, orderId, deliveryOrderId, true);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("express", SerializeUtil.serialize(orderExpress));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onData(String result) {
        // Scanned text replaces whatever was typed and starts the same courier search as the
        // keyboard action.
        etTrackingNumber.setText(result);
        presenter.searchExpress(etTrackingNumber.getText().toString(), orderId, deliveryOrderId);
    }


    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public KeyEventHandler.ScanDataListener defaultScanCallback() {
        return this;
    }
}
