/*
 * Binds a cloud printer in two requests. bindDevice first looks the printer up by device number,
 * then bindPrinter sends the bind with the found device type and the chosen print type. The single
 * injected BindCloudPrinterReq is overwritten and reused on each call. Progress is hidden only
 * when the chain ends. Errors with code 290015 are shown in the view's bind error dialog, while
 * other errors only hide progress.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;

import javax.inject.Inject;

public class BindPresenterImpl extends BasePresenter<BindView2> implements BindPresenter {

    @Inject
    PrintManager printerRepository;
    @Inject
    BindCloudPrinterReq bindReq;
    @Inject
    SessionManager sessionManager;


    @Inject
    BindPresenterImpl() {
    }

    @Override
    public void bindDevice(String deviceNo, String checkCode, int type) {
        view.showError("");
        addDisposable(printerRepository.findCloudPrinter(deviceNo, new Callback<CloudPrinter>() {
            @Override
            public void onSuccess(CloudPrinter data) {
                // Progress stays up here; it is hidden when the bind request finishes.
                bindPrinter(deviceNo, checkCode, data, type);
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                ApiException apiException = ApiException.wrap(t);
                if (apiException.getCode() == 290015) {
                    view.showBindError(apiException.getMsg());
                }
            }
        }));
    }

    public void bindPrinter(String deviceNo, String checkCode, CloudPrinter printer, int type) {
        bindReq.checkCode = checkCode;
        bindReq.deviceNo = deviceNo;
        // printer must be non-null, since deviceType comes from the lookup result, not from user
        // input.
        bindReq.deviceType = printer.deviceType;
        bindReq.devicePrintType = type;
        addDisposable(printerRepository.bindCloudPrinter(bindReq, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp data) {
                view.hideProgress();
                // The bound printer is stamped with the current session's corporation id before
                // the view stores it.
                printer.bindCorpId = sessionManager.getSession().getCorpId();
                view.onBindSuccess(printer);
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                ApiException apiException = ApiException.wrap(t);
                if (apiException.getCode() == 290015) {
                    view.showBindError(apiException.getMsg());
                }
            }
        }));
    }
}
