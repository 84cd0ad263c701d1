/*
 * Lets a user look up a delivery order by its number, entered in three ways: typed and confirmed
 * with the keyboard's search action, typed and sent with the tv_save button, or scanned. Every one
 * of these paths ends in presenter.findOrder. The presenter answers by calling showEmpty when
 * nothing is found, or showDetail, which opens the detail screen. The iv_scan button only launches
 * the QR scanner. A scan result comes back through onData, because defaultScanCallback registers
 * this activity as the listener.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.ScanPerfectActivity;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.pojo.DeliOrderDetail;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.widget.ClearableEditText;
import com.branovo.operator.R;

import javax.inject.Inject;

public class StockFindOrderActivity extends ScanPerfectActivity<StockFindOrderPresenter> implements
        KeyEventHandler.ScanDataListener {

    /**
     * Filled by the members injector and handed back from createPresenter; needsInjection returns
     * true so this field is set before it is read.
     */
    @Inject
    StockFindOrderPresenter stockFindOrderPresenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cet_search)
    ClearableEditText cetSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_save)
    TextView tvSave;

    public static void start(Context context) {
        Intent starter = new Intent(context, StockFindOrderActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onPostInit() {
        // Sends keyboard actions from the search box to handleEditorAction.
        cetSearch.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_stock_find_order);
    }

    /**
     * 显示空数据界面 —— 查不到对应单号
     */
    public void showEmpty() {
        llEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 显示订单详情
     */
    public void showDetail(DeliOrderDetail orderDetail) {
        // Hides any "not found" view left from an earlier search before the detail screen opens on
        // top.
        llEmpty.setVisibility(View.GONE);
        DeliDeliveryOrderDetailActivity.start(this, orderDetail);
    }

    @Override
    protected StockFindOrderPresenter createPresenter() {
        return stockFindOrderPresenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void onData(String code) {
        // The scanned code is also put into the search box, so a later tap on tv_save searches the
        // same number again.
        cetSearch.setText(code);
        presenter.findOrder(code);
    }

    @Override
    public KeyEventHandler.ScanDataListener defaultScanCallback() {
        return this;
    }

    @OnClick({R.id.iv_back, R.id.iv_scan, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_scan:
                QRCodeNavigator.launchDefault(this);
                break;
            case R.id.tv_save:
                // Unlike the keyboard path, this sends the box's text as it is, including when the
                // text is empty.
                presenter.findOrder(cetSearch.getText().toString());
                break;
        }
    }

    /**
     * Only the search action is consumed, returning true, even when the box is empty and no lookup
     * runs. Any other action returns false so the framework handles it.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                String critical = v.getText().toString();
                if (!TextUtils.isEmpty(critical)) {
                    presenter.findOrder(critical);
                }
                return true;

            default:
                return false;
        }
    }
}
