/*
 * Drives the cloud printer screen as a chain of requests: the corporation setting loads first,
 * then the print templates, then the cloud printer list, and each step starts the next only on
 * success. It also saves settings, deletes remote printers and records the chosen default printer
 * for each type. printerType, set through setPrinterType, is the shared state. It picks which
 * printer list is queried and which PrintManager default slot is read or written, so it must be
 * set before loading. Each request is registered with addDisposable and reports to the view
 * through callbacks.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import com.annimon.stream.Stream;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.utils.SerializeUtil;

import java.util.List;

import javax.inject.Inject;

public class CloudPrinterPresenter extends BasePresenter<CloudPrinterActivity> {
    @Inject
    CorporationManager settingRepository;
    @Inject
    PrintManager printerRepository;


    /**
     * Printer category: 1 maps to the label slot, 2 to the service slot and 3 to the deliver slot.
     * It stays 0 until setPrinterType is called.
     */
    private int printerType;

    @Inject
    CloudPrinterPresenter() {
    }

    void loadTemplates() {
        view.showError("");
        addDisposable(printerRepository.fetchTemplateList(new Callback<List<PrintTemplate>>() {
            @Override
            public void onSuccess(List<PrintTemplate> data) {
                view.hideProgress();
                // Only templates whose type is 0 or 13 reach the view, and the printer list is
                // loaded only after this step succeeds.
                view.onTemplatesLoaded(Stream.of(data)
                        .filter(item -> item.type == 0 || item.type == 13).toList());
                loadPrinters();
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                // A failed template load closes the screen, unlike a failed printer load, which
                // only stops the refresh.
                view.finishActivity();
            }
        }));
    }

    void loadPrinters() {
        // both query arguments are derived from the current printer type
        int printer = printerType == 2 ? 1 : 2;
        int printer2 = printerType == 2 ? 1 :
                printerType == 1 ? 2 : 3;
        addDisposable(printerRepository.fetchCloudPrinters(printer, printer2, new Callback<List<CloudPrinter>>() {
            @Override
            public void onSuccess(List<CloudPrinter> data) {
                view.onPrintersLoaded(data);
            }

            @Override
            public void onError(Throwable t) {
                view.stopRefresh();
            }
        }));
    }

    void loadCorporationSetting(boolean refresh) {
        view.showError("");
        addDisposable(settingRepository.loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting data) {
                view.hideProgress();
                // The view gets the result of SerializeUtil.deepCopy, not data itself, and
                // templates load only after the setting is bound.
                view.bindSetting(SerializeUtil.deepCopy(data));
                loadTemplates();
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                view.finishActivity();
            }
        }));
    }

    void saveCorporationSetting(CorporationSetting setting) {
        view.showError("");
        addDisposable(settingRepository.updateCorporationSetting(setting, new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting data) {
                view.hideProgress();
                view.onRequestFinish();
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        }));
    }

    void updatePrinter(CloudPrinter printer) {
        // Only types 1, 2 and 3 store a default; any other type still shows the printer but stores
        // nothing.
        if (printerType == 1) {
            printerRepository.setLabelServicePrinter(printer);
        } else if (printerType == 2) {
            printerRepository.setServicePrinter(printer);
        } else if (printerType == 3) {
            printerRepository.setDeliverCloudPrinter(printer);
        }
        view.showPrinter(printer);
    }


    void deletePrinter(long id, int index) {
        view.showError("");
        addDisposable(printerRepository.deleteRemoteDevice(id, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp data) {
                view.hideProgress();
                // After the row at index is removed, the view is shown the stored default for the
                // type: the service printer for type 2, the label printer for type 1, and the
                // deliver printer for anything else.
                view.removePrinterAt(index);
                view.showPrinter(printerType == 2
                        ? printerRepository.getServicePrinter()
                        : printerType == 1
                        ? printerRepository.getLabelServicePrinter() :
                        printerRepository.getDeliverCloudPrinter());
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        }));
    }

    public void setPrinterType(int printerType) {
        this.printerType = printerType;
    }
}
