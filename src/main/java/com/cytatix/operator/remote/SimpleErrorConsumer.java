/*
 * Handles an RxJava error signal by wrapping the throwable to read its error code, optionally
 * showing a short toast, forwarding the original throwable to an optional Callback, and then
 * either posting the wrapped exception as an event (online) or logging it (offline). A toast is
 * suppressed when the code is on an exclusion list. That list is the shared static list, unless
 * the list constructor built a per-instance copy. Offline mode is switched on by setOffline or
 * createOfflineConsumer. It changes the wrapper class and the message used, and skips token
 * handling and event posting.
 */
package com.cytatix.operator.remote;

import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.sync.error.OfflineException;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SimpleErrorConsumer implements Consumer<Throwable> {

    /**
     * May be null; accept checks before calling onError, so a consumer without a callback only
     * toasts, posts or logs.
     */
    private Callback dataObserver;
    /**
     * Consulted only in the online branch; the offline branch decides on a toast from the
     * exclusion list alone.
     */
    private boolean toast = true;
    private boolean postException = true;
    /**
     * Chooses between the ApiException and OfflineException paths in accept; stays false unless
     * setOffline is called.
     */
    private boolean isOffline = false;

    /**
     * Null unless the list constructor got a non-empty list; while null, accept checks
     * EXCEPT_ERROR_CODES instead. When set, it holds the static codes plus the extra ones, so the
     * default suppressions still apply.
     */
    private List<Integer> exceptErrorCodes;

    /**
     * Public and mutable: codes added later affect every consumer whose exceptErrorCodes is null,
     * but not instances that already copied the list in initErrorCodes.
     */
    public static List<Integer> EXCEPT_ERROR_CODES = new ArrayList<>();

    // 这些错误码不弹出Toast
    static {
        EXCEPT_ERROR_CODES.add(1002);
        EXCEPT_ERROR_CODES.add(150025);
        EXCEPT_ERROR_CODES.add(170013);
        EXCEPT_ERROR_CODES.add(110016);
        EXCEPT_ERROR_CODES.add(100003);
        EXCEPT_ERROR_CODES.add(150026);
        EXCEPT_ERROR_CODES.add(150027);
        EXCEPT_ERROR_CODES.add(110009);
        EXCEPT_ERROR_CODES.add(210028);
        EXCEPT_ERROR_CODES.add(210104);
        EXCEPT_ERROR_CODES.add(210029);
        EXCEPT_ERROR_CODES.add(210045);
        EXCEPT_ERROR_CODES.add(210041);
        EXCEPT_ERROR_CODES.add(210051);
        EXCEPT_ERROR_CODES.add(110008);
        EXCEPT_ERROR_CODES.add(110005);
        EXCEPT_ERROR_CODES.add(210074);
        EXCEPT_ERROR_CODES.add(330002);
        EXCEPT_ERROR_CODES.add(210060);
        EXCEPT_ERROR_CODES.add(380004);
        EXCEPT_ERROR_CODES.add(380005);
        EXCEPT_ERROR_CODES.add(110022);
        EXCEPT_ERROR_CODES.add(110023);
        EXCEPT_ERROR_CODES.add(150032);
        EXCEPT_ERROR_CODES.add(380006);
        EXCEPT_ERROR_CODES.add(380007);
        EXCEPT_ERROR_CODES.add(380008);
        EXCEPT_ERROR_CODES.add(380003);
        EXCEPT_ERROR_CODES.add(380018);
        EXCEPT_ERROR_CODES.add(210100);
        EXCEPT_ERROR_CODES.add(380015);
        EXCEPT_ERROR_CODES.add(200046);
        EXCEPT_ERROR_CODES.add(150046);
        EXCEPT_ERROR_CODES.add(150059);
        EXCEPT_ERROR_CODES.add(150058);
        EXCEPT_ERROR_CODES.add(150044);
        EXCEPT_ERROR_CODES.add(400013);
        EXCEPT_ERROR_CODES.add(400012);
        EXCEPT_ERROR_CODES.add(410003);
        EXCEPT_ERROR_CODES.add(410007);
        EXCEPT_ERROR_CODES.add(410006);
        EXCEPT_ERROR_CODES.add(510004);
        EXCEPT_ERROR_CODES.add(210114);
        EXCEPT_ERROR_CODES.add(210115);
        EXCEPT_ERROR_CODES.add(380023);
        EXCEPT_ERROR_CODES.add(380024);
        EXCEPT_ERROR_CODES.add(380026);
        EXCEPT_ERROR_CODES.add(380025);
        EXCEPT_ERROR_CODES.add(370001);
        EXCEPT_ERROR_CODES.add(200051);
        EXCEPT_ERROR_CODES.add(380027);
        EXCEPT_ERROR_CODES.add(380028);
        EXCEPT_ERROR_CODES.add(380029);
        EXCEPT_ERROR_CODES.add(380030);
        EXCEPT_ERROR_CODES.add(380031);
        EXCEPT_ERROR_CODES.add(510007);
        EXCEPT_ERROR_CODES.add(210107);
        EXCEPT_ERROR_CODES.add(210111);
        EXCEPT_ERROR_CODES.add(210123);
        EXCEPT_ERROR_CODES.add(210124);
        EXCEPT_ERROR_CODES.add(210125);
        EXCEPT_ERROR_CODES.add(210126);
        EXCEPT_ERROR_CODES.add(210128);
        EXCEPT_ERROR_CODES.add(210129);
        EXCEPT_ERROR_CODES.add(610012);
        EXCEPT_ERROR_CODES.add(610013);
        EXCEPT_ERROR_CODES.add(380036);
        EXCEPT_ERROR_CODES.add(380037);
        EXCEPT_ERROR_CODES.add(150020);
        EXCEPT_ERROR_CODES.add(1500078);
        EXCEPT_ERROR_CODES.add(210135);
        EXCEPT_ERROR_CODES.add(410015);
        EXCEPT_ERROR_CODES.add(160013);
        EXCEPT_ERROR_CODES.add(160014);
        EXCEPT_ERROR_CODES.add(160015);
        EXCEPT_ERROR_CODES.add(160016);
        EXCEPT_ERROR_CODES.add(160017);
        EXCEPT_ERROR_CODES.add(160018);
        EXCEPT_ERROR_CODES.add(160019);
        EXCEPT_ERROR_CODES.add(350017);
        EXCEPT_ERROR_CODES.add(610030);
        EXCEPT_ERROR_CODES.add(610113);
        EXCEPT_ERROR_CODES.add(290014);
        EXCEPT_ERROR_CODES.add(100046);
        EXCEPT_ERROR_CODES.add(290015);
        EXCEPT_ERROR_CODES.add(400022);
        EXCEPT_ERROR_CODES.add(110030);
        EXCEPT_ERROR_CODES.add(210103);
        EXCEPT_ERROR_CODES.add(210108);
        EXCEPT_ERROR_CODES.add(840033);
        EXCEPT_ERROR_CODES.add(400024);
        EXCEPT_ERROR_CODES.add(410022);
    }

    public SimpleErrorConsumer(Callback dataObserver) {
        this.dataObserver = dataObserver;
    }

    public SimpleErrorConsumer(Callback dataObserver, boolean toast) {
        this.dataObserver = dataObserver;
        this.toast = toast;
    }

    public SimpleErrorConsumer(Callback dataObserver, boolean toast, boolean postException) {
        this.dataObserver = dataObserver;
        this.toast = toast;
        this.postException = postException;

    }

    /**
     * A null or empty list leaves exceptErrorCodes null, so the shared static list applies; toast
     * and postException keep their defaults of true.
     */
    public SimpleErrorConsumer(Callback dataObserver, List<Integer> exceptErrorCodes) {
        this.dataObserver = dataObserver;
        if (exceptErrorCodes != null && !exceptErrorCodes.isEmpty()) {
            initErrorCodes();
            this.exceptErrorCodes.addAll(exceptErrorCodes);
        }
    }

    /**
     * Copies the static list as it is at construction time, so later additions to
     * EXCEPT_ERROR_CODES do not reach this instance.
     */
    private void initErrorCodes() {
        this.exceptErrorCodes = new ArrayList<>();
        this.exceptErrorCodes.addAll(EXCEPT_ERROR_CODES);
    }

    /**
     * Same as the one-argument constructor with offline mode on, so the default exclusion list is
     * used.
     */
    public static SimpleErrorConsumer createOfflineConsumer(Callback dataObserver) {
        SimpleErrorConsumer offlineConsumer = new SimpleErrorConsumer(dataObserver);
        offlineConsumer.setOffline(true);
        return offlineConsumer;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    @Override
    public void accept(Throwable throwable) {
        // 离线时候的处理
        if (!isOffline) {
            // Wrapping gives a uniform getCode/getToastMsg for any throwable; the callback still
            // receives the original throwable rather than this wrapper.
            ApiException exception = ApiException.wrap(throwable);
            // 100003 is in the static list and therefore in every per-instance copy, so it never
            // produces a toast; its effect here is the exchangeToken(null) call, made before the
            // callback and event run.
            if (exception.getCode() == 100003) {
                SessionManager.getInstance().exchangeToken(null);
            }
            if (toast) {
                // Exactly one list is checked. For example, with exceptErrorCodes null, code 1002
                // is found in the static list and nothing is shown, while a code absent from it
                // shows getToastMsg.
                if (exceptErrorCodes == null && !EXCEPT_ERROR_CODES.contains(exception.getCode())) {
                    ToastUtils.showShortToastText(exception.getToastMsg());
                } else if (exceptErrorCodes != null && !exceptErrorCodes.contains(exception.getCode())) {
                    ToastUtils.showShortToastText(exception.getToastMsg());
                }
            }
            if (dataObserver != null) {
                dataObserver.onError(throwable);
            }
            // The event carries the wrapped ApiException, not the raw throwable, so listeners can
            // read its code.
            if (postException) {
                EventDispatcher.getInstance().postEvent(exception);
            }
        } else {
            // The offline branch toasts getMessage instead of a toast message, posts no event, and
            // writes the original throwable to the log after the callback.
            OfflineException offlineException = OfflineException.wrap(throwable);
            if (exceptErrorCodes == null && !EXCEPT_ERROR_CODES.contains(offlineException.getCode())) {
                ToastUtils.showShortToastText(offlineException.getMessage());
            } else if (exceptErrorCodes != null && !exceptErrorCodes.contains(offlineException.getCode())) {
                ToastUtils.showShortToastText(offlineException.getMessage());
            }
            if (dataObserver != null) {
                dataObserver.onError(throwable);
            }
            Logger.logThrowable(throwable);
        }

    }

}
