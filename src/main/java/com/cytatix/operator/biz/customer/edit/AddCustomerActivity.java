/*
 * Shows a QR image that lets a customer be added, and opens the manual customer form when the add
 * button is tapped. initPage sets the layout, starts loadQrCode and wires the button. loadQrCode
 * chooses one of two per-staff cache keys from the corporation's custom-cloud flag. A cached
 * Base64 string is decoded and shown at once; otherwise the image is fetched. The custom-cloud
 * branch needs two requests: loadCustomCodeId returns a code id, which downloadQrCode then
 * exchanges for image bytes. Every fetched result reaches the screen through showQrCode.
 */
package com.cytatix.operator.biz.customer.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.utils.HashUtils;
import com.branovo.operator.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AddCustomerActivity extends BaseBizActivity {


    /********************************************* view ***************************************************/

    @BindView(R.id.tv_add_customer)
    TextView tvAddCustomer;

    /**
     * Target for the decoded QR bitmap; showQrCode fills it on both the cache path and the network
     * path.
     */
    @BindView(R.id.iv_wechat)
    ImageView ivWeChat;

    /********************************************* 成员变量 ***************************************************/

    @Inject
    SessionManager session;

    /**
     * Supplies the corporation read model that chooses the QR source, plus all three remote QR
     * calls made in this class.
     */
    @Inject
    CorporationManager customerService;

    /********************************************* 生命周期 ***************************************************/

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        // The layout goes in before anything else; the QR load then starts, so a cached code is on
        // screen before the add button is wired.
        setContentView(R.layout.activity_add_customer);

        loadQrCode();
        bindListeners();
    }

    @Override
    public boolean needsInjection() {
        // Opts in to injection; initPage dereferences session and customerService, so both must be
        // set by the time it runs.
        return true;
    }

    /********************************************* 逻辑方法 ***************************************************/

    private void showQrCode(byte[] qrCode) {
        // A null array throws on qrCode.length and lands in the catch, showing the same toast as a
        // failed load. BitmapFactory returns null rather than throwing for bytes it cannot decode,
        // and setImageBitmap(null) then leaves the view empty.
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(qrCode, 0, qrCode.length);
            ivWeChat.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            showToastRes(R.string.load_sore_flower_code_error);
        }
    }

    private void downloadQrCode(String key) {
        // Second step of the cloud path: requests the image bytes for the code id in key, passing
        // the same cache key string the cloud branch reads and the staff id. Both outcomes hide
        // the indicator that loadQrCode opened.
        addDisposable(customerService.loadFlowerCode(key, "local.custom_cloud_join.wxa.image2",
                session.getSession().getStaffId(), new Callback<byte[]>() {
                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showToastRes(R.string.load_sore_flower_code_error);
                    }

                    @Override
                    public void onSuccess(byte[] result) {
                        hideProgress();
                        showQrCode(result);
                    }
                }));
    }

    private void bindListeners() {
        tvAddCustomer.setOnClickListener(this::openEditCustomer);
    }


    /********************************************* 核心业务方法 ***************************************************/

    /**
     * 加载二维码
     */
    private void loadQrCode() {
        // The corporation flag picks the cache key and the remote source. Each branch tries the
        // per-staff cached string first and goes to the network only when that string is empty.
        if (customerService.getCorpRead().isOpenCustomCloud()) {
            // Read for the current staff id; TextUtils.isEmpty counts both null and "" as a miss.
            String key = LocalManager.getInstance().getStringForUser("local.custom_cloud_join.wxa.image2", false, session.getStaffId());
            if (TextUtils.isEmpty(key)) {
                // showError("") opens the state that the callbacks below close with
                // hideProgress().
                showError("");
                // Code-id request: type 3 plus the session's corporation and staff ids.
                Map<String, Object> params = new HashMap<>();
                params.put("type", 3);
                params.put("corpId", session.getSession().getCorpId());
                params.put("staffId", session.getSession().getStaffId());
                addDisposable(customerService.loadCustomCodeId(params, new Callback<FlowerCodeIdResp>() {
                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showToastRes(R.string.load_sore_flower_code_error);
                    }

                    @Override
                    public void onSuccess(FlowerCodeIdResp result) {
                        // No hideProgress here, because downloadQrCode's callbacks close it when
                        // the image arrives or fails. The indicator therefore covers both
                        // requests.
                        downloadQrCode(result.codeId);
                    }
                }));
            } else {
                // Cache hit: the stored string is Base64 and is turned back into image bytes
                // without any request.
                byte[] qrCode = HashUtils.toBase64Bytes(key);
                showQrCode(qrCode);
            }

        } else {
            String key = LocalManager.getInstance().getStringForUser("local.add_customer.wxa.image2", false, session.getStaffId());
            if (TextUtils.isEmpty(key)) {
                showError("");
                // Single-step path: loadWxQrCode returns the image bytes directly. It receives the
                // staff id, the fixed 0L and 20000004L arguments and this branch's cache key.
                addDisposable(customerService.loadWxQrCode(session.getStaffId(), 0L,
                        20000004L, "local.add_customer.wxa.image2", new Callback<byte[]>() {
                            @Override
                            public void onError(Throwable e) {
                                hideProgress();
                                showToastRes(R.string.load_sore_flower_code_error);
                            }

                            @Override
                            public void onSuccess(byte[] result) {
                                hideProgress();
                                showQrCode(result);
                            }
                        }));
            } else {
                byte[] qrCode = HashUtils.toBase64Bytes(key);
                showQrCode(qrCode);
            }
        }
    }


    /********************************************* 点击事件 ***************************************************/

    private void openEditCustomer(View view) {
        // Starts EditCustomerActivity with no extras and waits for no result, so this screen stays
        // underneath it.
        Intent intent = new Intent(this, EditCustomerActivity.class);
        startActivity(intent);
    }

}
