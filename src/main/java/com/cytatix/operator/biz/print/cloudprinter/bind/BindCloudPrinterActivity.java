/*
 * Screen for binding a cloud printer by device number and check code, either typed in or filled
 * from a scanned code. The launching intent carries the printer type and the fromType flag. The
 * type picks the labels shown and the print type sent to BindPresenterImpl.bindDevice when save is
 * pressed. On a successful bind, the printer becomes the stored default for its type if that slot
 * is empty, and the screen closes; otherwise the fields are cleared for another bind. Bind errors
 * passed on by the presenter appear in a dialog offering customer service.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.ScanPerfectActivity;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.CustomerServiceUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.branovo.operator.R;

import javax.inject.Inject;

public class BindCloudPrinterActivity extends ScanPerfectActivity<BindPresenter> implements BindView2, KeyEventHandler.ScanDataListener {

    @Inject
    BindPresenterImpl presenter;
    @Inject
    PrintManager printerRepository;

    @BindView(R.id.cb_single)
    CheckBox cbSingle;
    @BindView(R.id.tv_single)
    TextView tvSingle;
    @BindView(R.id.cb_two)
    CheckBox cbTwo;
    @BindView(R.id.tv_single_hint)
    TextView tvSingleHint;
    @BindView(R.id.et_device_no)
    EditText etDeviceNo;
    @BindView(R.id.et_check_no)
    EditText etCheckNo;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private int printerType;
    /**
     * When false, the screen sets a result for its caller: RESULT_OK after a first type 2 bind,
     * and RESULT_CANCELED on back. It defaults to true when the intent lacks the extra.
     */
    private boolean fromType = true;

    public static void start(Activity activity, int printerType, boolean fromType) {
        Intent intent = createIntent(activity, printerType, fromType);
        activity.startActivity(intent);
    }

    public static Intent createIntent(Activity activity, int printerType, boolean fromType) {
        Intent intent = new Intent(activity, BindCloudPrinterActivity.class);
        intent.putExtra("from_type", fromType);
        intent.putExtra("printer_type", printerType);
        return intent;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        fromType = getIntent().getBooleanExtra("from_type", true);
        // A missing printer_type extra falls back to 2, the type whose single option reads as
        // order rather than label.
        printerType = getIntent().getIntExtra("printer_type", 2);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        etDeviceNo.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Save is enabled for any non-empty device number. The check code field appears
                // only at exactly 9 or 14 characters, and each length has its own hint.
                tvSave.setEnabled(s.length() > 0);
                if (s.length() == 9 || s.length() == 14) {
                    etCheckNo.setVisibility(View.VISIBLE);
                    etCheckNo.setHint(s.length() == 9 ? R.string.input_check_no_hint : R.string.input_check_no_hint_ws);
                } else {
                    etCheckNo.setVisibility(View.GONE);
                }
                // Input over 40 characters is cut back by its last character, so pasting 41
                // characters leaves 40. setText fires this watcher again with the shorter text,
                // which then passes the check.
                if (s.length() > 40) {
                    showToastRes(R.string.device_no_input_hint);
                    etDeviceNo.setText(s.subSequence(0, s.length() - 1));
                    ViewUtils.focusAndMoveCursorToEnd(etDeviceNo);
                }
            }
        });

        etCheckNo.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 40) {
                    showToastRes(R.string.device_no_input_hint);
                    etCheckNo.setText(s.subSequence(0, s.length() - 1));
                    ViewUtils.focusAndMoveCursorToEnd(etCheckNo);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_bind_cloud_printer);
        // Save stays disabled until the device number watcher sees text.
        tvSave.setEnabled(false);
        tvSingle.setText(printerType == 2 ? R.string.order : R.string.label);
        // For type 2 the single option is labelled order and its hint is hidden; every other type
        // shows label with the hint.
        tvSingleHint.setVisibility(printerType == 2 ? View.GONE : View.VISIBLE);
        cbSingle.setChecked(true);
    }

    @Override
    protected BindPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onData(String data) {
        if (data.contains("token=")) {
            // Adding 6 skips the five letters of token plus the following equals sign, so the rest
            // of the string is taken as the Base64 payload.
            int start = data.indexOf("token") + 6;
            String token = data.substring(start);
            String[] strings;
            try {
                // The decoded payload is split on colons. Malformed Base64, or a payload with
                // fewer than two parts, returns early and leaves both fields unchanged.
                strings = new String(Base64.decode(token.getBytes(), Base64.DEFAULT)).split(":");
            } catch (IllegalArgumentException e) {
                return;
            }
            if (strings.length < 2) {
                return;
            }
            etDeviceNo.setText(strings[0]);
            etCheckNo.setText(strings[1]);
        } else {
            // Plain scans: "abc:123" fills device abc and check 123. "abc:" splits into one part
            // and fills only the device field. Text without a colon goes wholly into the device
            // field.
            if (data.contains(":")) {
                String[] strings = data.split(":");
                if (strings.length >= 2) {
                    etDeviceNo.setText(strings[0]);
                    etCheckNo.setText(strings[1]);
                } else {
                    etDeviceNo.setText(strings[0]);
                }
            } else {
                etDeviceNo.setText(data);
            }
        }
        ViewUtils.focusAndMoveCursorToEnd(etDeviceNo);
    }

    @Override
    public void onBindSuccess(CloudPrinter cloudPrinter) {
        showToastRes(R.string.register_success);
        // Only an empty default slot for the type is filled, and filling it closes the screen. If
        // a default already exists, the screen stays open. In either case the device and check
        // fields are then cleared.
        if (printerType == 2 && printerRepository.getServicePrinter() == null) {
            printerRepository.setServicePrinter(cloudPrinter);
            // Only this type reports RESULT_OK, and only when the screen was opened with fromType
            // false.
            if (!fromType) {
                setResult(RESULT_OK);
            }
            finish();
        }
        if (printerType == 1 && printerRepository.getLabelServicePrinter() == null) {
            printerRepository.setLabelServicePrinter(cloudPrinter);
            finish();
        }
        if (printerType == 3 && printerRepository.getDeliverCloudPrinter() == null) {
            printerRepository.setDeliverCloudPrinter(cloudPrinter);
            finish();
        }
        etDeviceNo.setText("");
        etCheckNo.setText("");
    }

    @Override
    public void showBindError(String errMsg) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(errMsg);
        builder.setConfirmText(getString(R.string.contact_customer_service));
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                // Confirm runs CustomerServiceUtils.checkStoragePermission; cancel does nothing.
                CustomerServiceUtils.checkStoragePermission(BindCloudPrinterActivity.this);
            }

            @Override
            public void onCancel(View view) {

            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!fromType) {
            setResult(RESULT_CANCELED);
        }
    }

    @Override
    public KeyEventHandler.ScanDataListener defaultScanCallback() {
        return this;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @OnClick(value = {R.id.tv_save, R.id.iv_scan, R.id.ll_single, R.id.ll_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save: {
                ViewUtils.hideKeyboard(activity);
                // print type sent with the bind request, derived from the selected option
                int type = 1;
                if (cbSingle.isChecked()) {
                    if (printerType != 2) {
                        type = 2;
                    }
                } else {
                    type = 3;
                }
                presenter.bindDevice(etDeviceNo.getText().toString(),
                        etCheckNo.getText().toString(), type);
            }
            break;
            case R.id.iv_scan:
                QRCodeNavigator.launchExpress(this, false);
                break;
            case R.id.ll_single:
                // The two options behave as a pair: choosing one unchecks the other.
                cbSingle.setChecked(true);
                cbTwo.setChecked(false);
                break;
            case R.id.ll_two:
                cbSingle.setChecked(false);
                cbTwo.setChecked(true);
                break;

        }
    }
}
