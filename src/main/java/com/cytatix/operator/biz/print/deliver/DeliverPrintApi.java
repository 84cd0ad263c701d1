/*
 * Sends deliver-note print requests: the static entry points forward to one shared Requests
 * object, which gets the DataManager from the app component and hands the call to its print
 * manager. A cloud print goes through deliverCloudPrint, wrapped in a DeliverPrintVoidCallback. A
 * counted print asks getDeliverPrintInfo for print data and is wrapped in a PrintInfoCallback,
 * which starts the print service before the caller hears back.
 */
package com.cytatix.operator.biz.print.deliver;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.ApiVoidResp;

import kotlin.jvm.internal.Intrinsics;

/**
 * 送货单打印请求.
 */
public final class DeliverPrintApi {
    /**
     * A single shared Requests instance serves both static entry points.
     */
    public static final Requests requests = new Requests();

    /**
     * Sends a cloud print of the bill to the given printer, and the outcome is reported on
     * callback.
     */
    public static final void requestPrintJob(long billId, int printType, long templateId, long printerId, Callback<ApiVoidResp> callback) {
        requests.sendPrintJob(billId, printType, templateId, printerId, callback);
    }

    /**
     * Asks for the print data of count copies instead of naming a printer. On success,
     * PrintInfoCallback starts the print service before callback is told.
     */
    public static final void requestPrintJobWithCount(long billId, int printType, long templateId, int count, Callback<ApiVoidResp> callback) {
        requests.sendPrintJobWithCount(billId, printType, templateId, count, callback);
    }

    public static final class Requests {
        private Requests() {
        }

        /**
         * 送货单打印申请.
         *
         * @param billId     账单ID
         * @param templateId 送货单专属模板ID
         * @param printerId  云打印机设备ID
         */
        public final void sendPrintJob(long billId, int printType, long templateId, long printerId, Callback<ApiVoidResp> callback) {
            KpApp app = KpApp.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(app, "KpApp.get()");

            // The data manager is looked up again on every call, and a null one throws before any
            // request is sent.
            DataManager dataManager = KpApp.getAppComponent().getDataManager();
            Intrinsics.checkExpressionValueIsNotNull(dataManager, "KpApp.get().injectComponent.dataManager()");

            // deliverCloudPrint takes printerId before templateId, the reverse of this method's
            // parameter order.
            dataManager.getPrintManager()
                    .deliverCloudPrint(billId, printType, printerId, templateId, new DeliverPrintVoidCallback(callback));
        }

        public final void sendPrintJobWithCount(long billId, int printType, long templateId, int count, Callback<ApiVoidResp> callback) {
            KpApp app = KpApp.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(app, "KpApp.get()");

            DataManager dataManager = KpApp.getAppComponent().getDataManager();
            Intrinsics.checkExpressionValueIsNotNull(dataManager, "KpApp.get().injectComponent.dataManager()");

            // No printer id is sent here: the count travels with the template id, and the returned
            // data goes to PrintInfoCallback.
            dataManager.getPrintManager().getDeliverPrintInfo(billId, printType, templateId, count, new PrintInfoCallback(callback));
        }
    }
}
