/*
 * Backs the order payment screen. loadOrder fetches the service order detail, shows it with the
 * remaining time and server time, then loads the payment QR code image. Progress stays up across
 * both requests and is hidden only when the QR code step ends. pollPayResult checks the payment
 * result once per call, and the caller must repeat it because this class schedules no retries.
 * Outcomes that settle the order post a CorporationManager.SettingResetEvent through
 * EventDispatcher; the port detail, port manager and renew record presenters subscribe to that
 * event type.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.ServerOrderScanResult;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.remote.model.ApiResp;
import com.branovo.operator.R;

import java.util.Objects;

import javax.inject.Inject;

public class PayOrderPresenter extends BasePresenter<PayOrderActivity> {
    private CorporationManager repository;

    @Inject
    public PayOrderPresenter(CorporationManager corporationManager) {
        this.repository = corporationManager;
    }

    public void loadOrder(long orderId) {
        view.showError("");
        addDisposable(repository.loadServiceOrderDetail(orderId, true, new Callback<ApiResp<ServiceOrder>>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // A failed detail load leaves the screen through the back action.
                view.onBackPressed();
            }

            @Override
            public void onSuccess(ApiResp<ServiceOrder> resp) {
                // leftTime and serverTime must be present in resp.extend as decimal strings. A
                // missing key throws NullPointerException and a non-numeric value throws
                // NumberFormatException inside this callback, before the QR code is requested.
                view.showOrderInfo(resp.data, Long.parseLong(Objects.requireNonNull(resp.extend.get("leftTime"))), Long.parseLong(Objects.requireNonNull(resp.extend.get("serverTime"))));
                loadQrCode(orderId);
            }
        }));
    }

    public void loadQrCode(long orderId) {
        // Reaches CorporationManager through the application component, not through the injected
        // repository, and passes fixed numeric and string arguments.
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadWxQrCode(orderId, 0L, 20000003L,
                "", new Callback<byte[]>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.showToastRes(R.string.load_sore_flower_code_error);
                    }

                    @Override
                    public void onSuccess(byte[] data) {
                        showQrCode(data);
                    }
                }));
    }

    private void showQrCode(byte[] data) {
        view.hideProgress();
        try {
            // The catch turns thrown exceptions, such as a null array failing on data.length, into
            // the same toast a failed request shows.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            view.showQrCode(bitmap);
        } catch (Exception e) {
            view.showToastRes(R.string.load_sore_flower_code_error);
        }
    }

    /**
     * Sends one request per call, and failures are dropped silently, so a polling caller simply
     * tries again. lastTry == 1 selects the first result table (results 2 and 5); any other value
     * selects the second (results 4, 5 and 3).
     */
    public void pollPayResult(long orderId, int lastTry, long other, boolean isRenew) {
        addDisposable(repository.loadServerOrderScanResult(orderId, lastTry, other, new Callback<ServerOrderScanResult>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(ServerOrderScanResult payResultResp) {
                // Example: lastTry 1 with result 2 calls onRenewScanSuccess and posts no event.
                // Result 5 posts the reset event and a dialog whose second argument is false. Any
                // other result does nothing.
                if (lastTry == 1) {
                    if (payResultResp.result == 2) {
                        view.onRenewScanSuccess();
                    } else if (payResultResp.result == 5) {
                        EventDispatcher.getInstance().postEvent(new CorporationManager.SettingResetEvent());
                        view.showConfirmDialog(view.getString(R.string.renew_order_pat_time_expired), false);
                    }
                } else {
                    // Example: lastTry 0 with result 4 posts the event and the success dialog.
                    // Result 3 with payResultResp.lastTry false does nothing, so the caller keeps
                    // polling.
                    if (payResultResp.result == 4) {
                        EventDispatcher.getInstance().postEvent(new CorporationManager.SettingResetEvent());
                        view.showConfirmDialog(view.getString(R.string.renew_success), true);
                    } else if (payResultResp.result == 5) {
                        EventDispatcher.getInstance().postEvent(new CorporationManager.SettingResetEvent());
                        view.showConfirmDialog(view.getString(R.string.renew_failed), true);
                    } else if (payResultResp.result == 3) {
                        if (payResultResp.lastTry) {//不再尝试了，给出结果
                            EventDispatcher.getInstance().postEvent(new CorporationManager.SettingResetEvent());
                            // isRenew picks which of the two no-result strings is shown.
                            view.showConfirmDialog(view.getString(isRenew ? R.string.renew_no_pay_result :
                                    R.string.renwe_no_pay_result), true);
                        }
                    }
                }
            }
        }));
    }
}
