/*
 * Lets the user shred stored data after confirming with a code sent to the admin account: type 1
 * shreds order data in a chosen date range, and type 2 shreds everything. The user picks a range
 * (type 1 only), requests a code by SMS or email, types it and taps confirm, while
 * updateSureButton keeps confirm disabled until the code and the range are ready. For a real
 * range, checkDestroyData first fetches counts of unfinished orders and shows a warning dialog if
 * any count is non-zero. destroyData then sends the request and, on success, returns RESULT_OK and
 * leaves. startDate and endDate are shared by the picker callback, the confirm handler and both
 * requests.
 */
package com.cytatix.operator.biz.more.setting.moresetting.dataCrush;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.DestroyDataCheckRes;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class DataCrushDetailActivity extends BaseBizActivity {
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_code)
    NumberEditTextView etCode;
    @BindView(R.id.line_select_date)
    View lineSelectDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_select_date)
    LinearLayout llSelectDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Both stay null until a real range is picked and are reset to null when the picker returns
     * the all choice; the callback always sets or clears them together.
     */
    private Date startDate = null;
    private Date endDate = null;
    // 1: order data within a date range, 2: all data
    private int type;
    private PopupWindow datePopup;
    /**
     * Stays null on legacy devices that use the system keyboard, which is why startCountdown
     * checks it before use.
     */
    private NumberKeyboardController keyboardHelper;

    /**
     * Uses request code 0; the caller only reads resultCode, which is RESULT_OK after a successful
     * destroy.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, DataCrushDetailActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_data_crush_detail);
        // A missing extra falls back to type 1, the date-range mode.
        type = getIntent().getIntExtra("type", 1);
        initView();
    }

    private void initView() {
        tvTitle.setText(type == 2 ? R.string.data_crush_all : R.string.data_crush_for_order);
        // Type 2 needs no range, so the date row and its divider are hidden.
        llSelectDate.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        lineSelectDate.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        // Re-evaluating on every keystroke keeps the confirm button in step with the code length.
        etCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSureButton();
            }
        });
        tvAccount.setText(String.format("%s\n%s", getString(R.string.data_crush_account_hint),
            getAdminAccount()));
        ViewUtils.hideSoftInput(etCode);
        // Legacy devices get the system soft keyboard; all others get the custom number keyboard,
        // bound to etCode and shown through showKeyboardDeferred.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.showKeyboard(etCode);
        } else {
            keyboardHelper = new NumberKeyboardController(this);
            keyboardHelper.bind(etCode);
            keyboardHelper.showKeyboardDeferred();
        }
    }

    /**
     * Prefers the admin phone and falls back to the admin email when the phone is null or empty;
     * sendSmsCode later chooses the channel by looking for '@' in this value.
     */
    private String getAdminAccount() {
        Corporation corporation = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation();
        String account = corporation.adminPhone;
        if (TextUtils.isEmpty(account)) {
            account = corporation.adminEmail;
        }
        return account;
    }

    /**
     * Options for the range picker, in the listed order; the third constructor argument is an
     * option code handed to DatePickerUtil unchanged.
     */
    public List<DatePickerUtil.DateOption> getDateOptions() {
        List<DatePickerUtil.DateOption> list = new ArrayList<>();
        list.add(new DatePickerUtil.DateOption(getString(R.string.all), false, 13));
        list.add(new DatePickerUtil.DateOption(getString(R.string.last_year), false, 12));
        list.add(new DatePickerUtil.DateOption(getString(R.string.this_year), false, 8));
        list.add(new DatePickerUtil.DateOption(getString(R.string.season), false, 6));
        list.add(new DatePickerUtil.DateOption(getString(R.string.last_month), false, 5));
        list.add(new DatePickerUtil.DateOption(getString(R.string.this_month), false, 4));
        return list;
    }

    @OnClick({R.id.tv_sms_code, R.id.tv_sure, R.id.ll_select_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_date:
                showDatePicker();
                break;
            case R.id.tv_sms_code:
                sendSmsCode();
                break;
            case R.id.tv_sure:
                // The check is skipped when there is no range to check: for type 2, or for type 1
                // with all chosen, which leaves startDate null. So checkDestroyData only ever runs
                // with both dates set.
                destroyData(Objects.requireNonNull(etCode.getText()).toString(),
                        type == 2 || startDate == null);
                break;
            default:
        }
    }

    private void showDatePicker() {
        // The popup is created once and reused, so the startDate and endDate passed to it are
        // those at the first open; later changes to these fields are not passed back into it.
        if (datePopup == null) {
            datePopup = DatePickerUtil.createBottomRangePopup(this, false,
                    new Date(0), startDate, endDate, 3, getDateOptions()
                    , new DatePickerUtil.DatePickerListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onRangeSelected(long startTime, long endTime, String op, int opType) {
                            // A 0-to-0 range stands for the all option: the dates are cleared and
                            // the label shows the all text, which still counts as a selection for
                            // updateSureButton.
                            if (startTime == 0 && endTime == 0) {
                                endDate = null;
                                startDate = null;
                                tvDate.setText(R.string.all);
                            } else {
                                endDate = new Date(endTime);
                                startDate = new Date(startTime);
                                // The label reads the start date, the localized to text, then the
                                // end date, with both dates formatted as yyyy-MM-dd.
                                tvDate.setText(String.format("%s%s%s", DateUtil.formatDate(startDate,
                                        "yyyy-MM-dd")
                                        , getString(R.string.to),
                                        DateUtil
                                    .formatDate(endDate, "yyyy-MM-dd")));
                            }
                            updateSureButton();
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
        }
        datePopup.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    private void updateSureButton() {
        // Needs at least four code characters, plus a non-empty date label for type 1; for
        // example, three digits keep the button disabled, and so do four digits in type 1 with no
        // range picked.
        tvSure.setEnabled(etCode.getText().toString().length() >= 4 && (
                type == 2 || (type == 1 && !TextUtils.isEmpty(tvDate.getText()))));
    }

    public void sendSmsCode() {
        // Type 1 requires a range before a code is sent, using the same empty-label test as
        // updateSureButton.
        if (type == 1 && TextUtils.isEmpty(tvDate.getText())) {
            showToastRes(R.string.select_time_range);
            return;
        }
        showError("");
        String phone = getAdminAccount();
        // An account containing '@' is treated as an email and gets an email code; any other
        // account is sent an SMS.
        if (phone.contains("@")) {
            addDisposable(KpApp.getAppComponent().getSessionManager().sendEmailCode(phone, 5
                , new Callback<VoidResp>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the send button is reset so the user can retry.
                        hideProgress();
                        tvSmsCode.setEnabled(true);
                        tvSmsCode.setText(R.string.send_sms_code);
                    }

                    @Override
                    public void onSuccess(VoidResp response) {
                        // startCountdown hides the progress indicator, so both outcomes end it.
                        startCountdown();
                    }
                }));
        } else {
            addDisposable(KpApp.getAppComponent().getSessionManager().sendSmsCode(phone, 5
                , new Callback<VoidResp>() {
                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        tvSmsCode.setEnabled(true);
                        tvSmsCode.setText(R.string.send_sms_code);
                    }

                    @Override
                    public void onSuccess(VoidResp response) {
                        startCountdown();
                    }
                }));
        }
    }

    /**
     * Hides progress, brings the number keyboard back when one is in use, then runs a 60-second
     * resend countdown on the send button.
     */
    public void startCountdown() {
        hideProgress();
        if (keyboardHelper != null) {
            keyboardHelper.showKeyboardDeferred();
        }
        // counts down from 60 to 0, one tick per second
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onCountdownStart)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The countdown subscription goes through addDisposable, the same path as
                        // the network requests.
                        addDisposable(disposable);
                    }

                    // Ticks arrive on the main thread, the first one at once, so the label starts
                    // at 60 followed by the send-again text and reaches 0 about 60 seconds later.
                    @Override
                    public void onNext(Long aLong) {
                        String text = aLong + getString(R.string.send_again);
                        tvSmsCode.setText(text);
                    }

                    // Re-enables and resets the button once the 0 tick has been shown.
                    @Override
                    public void onComplete() {
                        tvSmsCode.setEnabled(true);
                        tvSmsCode.setText(R.string.send_sms_code);
                    }
                });
    }

    /**
     * Runs at subscription through doOnSubscribe, so the button is disabled before the first tick
     * arrives.
     */
    private void onCountdownStart(Disposable disposable) throws Exception {
        tvSmsCode.setEnabled(false);
    }

    /**
     * When waringCheck is true, the destroy request is sent at once. When it is false, the call
     * goes through checkDestroyData, which calls back here with true when nothing is unfinished or
     * the user confirms.
     */
    private void destroyData(String code, boolean waringCheck) {
        if (!waringCheck) {
            checkDestroyData(code);
            return;
        }
        showError("");
        String phone = getAdminAccount();
        // Dates are sent as epoch milliseconds, with 0 for both when no range is set, as for type
        // 2 or all.
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().destroyData(code, phone
                , type, startDate != null ? startDate.getTime() : 0, endDate != null ?
                        endDate
                                .getTime() :
                        0,
                new Callback<CommonResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(CommonResponse response) {
                        StatisticsUtils.reserveHook(
                            type == 2 ? "Set_More_Alldatashred" : "Set_More_Receiptdatashred");
                        hideProgress();
                        showToastRes(R.string.data_destroy_succeed);

                        // RESULT_OK makes DataCrushActivity close as well after this screen goes
                        // back.
                        setResult(RESULT_OK);
                        onBackPressed();
                    }
                }));
    }

    /**
     * Precondition: startDate and endDate are non-null, which the confirm handler ensures by
     * taking this path only for type 1 with a real range.
     */
    private void checkDestroyData(final String code) {
        showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().checkDestroyData(startDate.getTime(), endDate.
                        getTime(), new Callback<DestroyDataCheckRes>() {
                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(DestroyDataCheckRes res) {
                        hideProgress();
                        // A null response, or all four counts at zero, means nothing is pending,
                        // so the destroy goes ahead without a dialog.
                        if (res == null || (res.unFinishDeliveryCount == 0
                                && res.unFinishSaleOrderCount == 0 &&
                                res.unFinishStockOrderCount == 0 && res.unFinishTransferOrderCount
                                == 0)) {
                            destroyData(code, true);
                        } else {
                            // Builds one line per non-zero count, each made of the label, the
                            // count and the sheet text; for example, 2 unfinished sales and 1
                            // delivery give two lines, with sales first.
                            String content = "";
                            String sheet = getString(R.string.sheet);
                            if (res.unFinishSaleOrderCount != 0) {
                                content += getString(R.string.un_finish_sale_order_count) + res
                                    .unFinishSaleOrderCount + sheet + "\n";
                            }
                            if (res.unFinishStockOrderCount != 0) {
                                content += getString(R.string.un_finish_stock_order_count) + res
                                    .unFinishStockOrderCount + sheet + "\n";
                            }
                            if (res.unFinishDeliveryCount != 0) {
                                content += getString(R.string.un_finish_delivery_count) + res
                                    .unFinishDeliveryCount + sheet + "\n";
                            }
                            if (res.unFinishTransferOrderCount != 0) {
                                content += getString(R.string.un_finish_transfer_order_count) +
                                        res
                                    .unFinishTransferOrderCount + sheet;
                            }
                            // Confirming in the dialog still destroys the data; cancelling leaves
                            // the screen as it is.
                            showWarningDialog(getString(R.string.destroy_order_data_check_error_hint), content, code);
                        }
                    }
                }));
    }

    /**
     * The first argument becomes the dialog title and the second its start-aligned body text.
     */
    private void showWarningDialog(String content, String message, final String code) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder(R.layout.dialog_data_crush_warning);
        builder.setTitle(content);
        builder.setContent(message);
        builder.setConfirmText(getString(R.string.sure_destroy_data));
        builder.setContentGravity(Gravity.START);
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View view) {
                destroyData(code, true);
            }

            @Override
            public void onCancel(View view) {

            }
        });
        dialog.show();
    }
}
