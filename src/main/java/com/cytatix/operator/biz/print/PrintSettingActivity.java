/*
 * Shows the print settings screen and keeps its rows in step with printer, paper size, template
 * and corporation settings held by the injected managers, opening a per-row editor screen on each
 * click. At start it loads the template list, stores and dispatches it, then refreshSettings fills
 * the rows; onResume runs refreshSettings again and reloads the corporation setting, so rows
 * update when an editor screen closes. The remote print switch writes the lowest bit of printFlag
 * to the server, and if the server refuses, a dialog lets the user revert or retry with force.
 * Clicks mark settingChanged, and the next back press saves print settings before leaving. The
 * PrintTemplateManager singleton carries the chosen template type and media size to the editor
 * screens.
 */
package com.cytatix.operator.biz.print;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity;
import com.cytatix.operator.biz.print.template.OrderTableTemplateActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.TransformCallback;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Activity whose injected managers must be present before initPage runs, which is why
 * needsInjection returns true.
 */
public class PrintSettingActivity extends BaseBizActivity {

    //打印机
    @BindView(R.id.rl_printer)
    SettingJumpItem rlPrinter;
    /**
     * Row showing the store order style; its text is horizontal when getCloudStoreTemplateStyle is
     * 1 and vertical otherwise.
     */
    @BindView(R.id.sj_order_style)
    SettingJumpItem sjOrderStyle;
    /**
     * Row showing the print mode of the default printer; refreshSettings hides it below API 21.
     */
    @BindView(R.id.rl_print_mode)
    SettingJumpItem rlPrintMode;
    //云服务打印机
    @BindView(R.id.rl_service_printer)
    SettingJumpItem rlServicePrinter;
    //纸张尺寸
    @BindView(R.id.rl_paper_size)
    SettingJumpItem rlPaperSize;
    //销售单模板
    @BindView(R.id.rl_order_template)
    SettingJumpItem rlOrderTemplate;
    /**
     * Bound container that no method in this class reads or changes.
     */
    @BindView(R.id.ll_sale_electronic_billing)
    LinearLayout llSaleElectronicBilling;
    /**
     * Row naming the mini barcode type; shown only when the corporation has cloud enabled.
     */
    @BindView(R.id.rl_qr_code)
    SettingJumpItem rlQrCode;

    /**
     * Tip text, made visible only when the session tips hold a non-empty "old_print_tip".
     */
    @BindView(R.id.tv_order_tips)
    TextView tvOrderTips;
    //采购单模板
    @BindView(R.id.rl_stock_order_template)
    SettingJumpItem rlStockOrderTemplate;
    /**
     * Row showing the saved stock electronic template name, or an empty string when none is saved.
     */
    @BindView(R.id.rl_stock_order_electronic_billing)
    SettingJumpItem rlStockOrderElectronicBilling;
    //调货单模板
    @BindView(R.id.rl_transfer_order_template)
    SettingJumpItem rlTransferOrderTemplate;
    //提货单模板
    @BindView(R.id.rl_pick_order_template)
    SettingJumpItem rlPickOrderTemplate;
    //送货单模板
    @BindView(R.id.rl_delivery_template)
    SettingJumpItem rlDeliveryTemplate;
    //客户往来账模板
    @BindView(R.id.rl_customer_finance_template)
    SettingJumpItem rlCustomerFinanceTemplate;
    //供应商往来账模板
    @BindView(R.id.rl_supplier_finance_template)
    SettingJumpItem rlSupplierFinanceTemplate;
    /**
     * Container for the remote print switch, shown only when bit 0x400 of departmentFlag is set.
     */
    @BindView(R.id.ll_remote_print)
    LinearLayout llRemotePrint;
    /**
     * Switch whose listener updateRemotePrintView detaches and reattaches, so only user taps
     * trigger a save.
     */
    @BindView(R.id.tb_remote_print)
    SwitchCompat tbRemotePrint;

    /**
     * Source of templates, printers, media size and the print settings saved on back press.
     */
    @Inject
    PrintManager printRepository;
    /**
     * Source of corporation, product and print flags; also sends the remote print update.
     */
    @Inject
    CorporationManager settingRepository;
    /**
     * Gate checked at the end of refreshSettings to hide four template rows when the module is
     * off.
     */
    @Inject
    ModuleChecker permissionUtil;
    /**
     * Supplies the staff id compared with remotePrints, and the session tips map.
     */
    @Inject
    SessionManager sessionManager;
    /**
     * Row opening PrintProSettingsActivity.
     */
    @BindView(R.id.rl_pro_setting)
    SettingJumpItem rlProSetting;
    /**
     * Set to true once a preview image response arrives in previewTemplate.
     */
    private boolean previewShown;
    /**
     * Default printer read in refreshSettings; null means no printer is set, and the rows then
     * show the no-setting text and image mode.
     */
    Printer selectedPrinter;

    /**
     * Set by every click in onViewClicked, including the hint icon; onBackPressed clears it before
     * saving, so the back call it repeats after the save takes the plain exit path.
     */
    private boolean settingChanged = false;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_print_setting);
        // Each load in this class is preceded by this call with an empty string, and its callbacks
        // end with hideProgress; here that happens at the start of refreshSettings.
        showError("");
        // transform runs on the loaded data before onSuccess; it casts it to a template list,
        // stores it with setupTemplates and dispatches it, so the getTemplate calls in
        // refreshSettings can find names.
        addDisposable(printRepository.fetchTemplateList(new TransformCallback() {
            @Override
            public List<PrintTemplate> transform(Object data) {
                List<PrintTemplate> templateList = (List<PrintTemplate>) data;
                printRepository.setupTemplates(templateList);
                printRepository.dispatchTemplates(templateList);
                return templateList;
            }

            @Override
            public void onSuccess(Object data) {
                refreshSettings();
            }

            @Override
            public void onError(Throwable t) {
            }
        }));
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void releaseResources() {
        // Clears the media type held on the shared singleton that refreshSettings and the editors
        // write, before base cleanup.
        PrintTemplateManager.getInstance().resetMediaType();
        super.releaseResources();
    }

    private void onRemotePrintChecked(CompoundButton buttonView, boolean isChecked) {
        // force is the inverse of the new state: switching on sends force false, so the server may
        // refuse and prompt a forced retry; switching off always sends force true.
        saveRemotePrint(!isChecked, isChecked);
    }

    private void loadCorporationSetting() {
        // refreshSettings has already drawn the switch from the cached setting; this fetch redraws
        // it from fresh data, and on error the cached view stays.
        addDisposable(settingRepository.loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting setting) {
                updateRemotePrintView(setting);
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    private void openOrderTableTemplate() {
        showError("");
        // Scans the loaded templates for type 16; for a match it puts type 16 and that template on
        // the singleton before starting OrderTableTemplateActivity, which reads them from there.
        addDisposable(printRepository.fetchTemplateList(new Callback<List<PrintTemplate>>() {
            @Override
            public void onSuccess(List<PrintTemplate> printTemplates) {
                for (PrintTemplate template : printTemplates) {
                    if (template.type == 16) {
                        PrintTemplateManager.getInstance().setType2(16);
                        PrintTemplateManager.getInstance().setTemplate2(template);
                        startActivity(new Intent(activity, OrderTableTemplateActivity.class));
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                hideProgress();
            }
        }));
    }

    private void previewTemplate(PrintTemplate template) {
        // A null template, as passed after a failed store template load, makes no request.
        if (template != null) {
            WebPrinter webPrinter = new WebPrinter();
            // The request uses the current staff and corporation ids and the locale code, with the
            // fixed order id and printer string shown, so the server renders a sample image of the
            // chosen template.
            webPrinter.staffId = SessionManager.getInstance().getStaffId();
            webPrinter.corpId = SessionManager.getInstance().getSession().getCorpId();
            webPrinter.orderId = 999;
            webPrinter.templateId = template.templateId;
            webPrinter.language = LocaleUtils.getLocaleCode();
            webPrinter.printer = "app_screenshots";
            addDisposable(printRepository.getOrderPic(webPrinter, new Callback<WebPrintBase64Res>() {
                @Override
                public void onSuccess(WebPrintBase64Res data) {
                    previewShown = true;
                    // Decoding and writing the image is moved off the main thread with postWork;
                    // savePreviewImage then posts back to the main thread to open the viewer.
                    EventDispatcher.getInstance().postWork(() -> savePreviewImage(data, template));
                }

                @Override
                public void onError(Throwable t) {
                    hideProgress();
                    // A failed preview request closes the whole settings screen, not just the
                    // progress.
                    finish();
                }

                private void savePreviewImage(WebPrintBase64Res data, PrintTemplate printTemplate) {
                    // Any exception while decoding or saving is logged and leaves isSuccess false,
                    // so showPreview only hides progress; every preview overwrites the same
                    // previewTemplate.jpg under data/print.
                    boolean isSuccess = false;
                    String imagName = "";
                    try {
                        Bitmap bitmap = MediaFileUtil.decodeBase64Bitmap(data.data);
                        String path = MediaFileUtil.getSubDir("data/print");
                        imagName = path + "/previewTemplate.jpg";
                        MediaFileUtil.saveBitmapToFile(imagName, bitmap, false);
                        isSuccess = true;
                    } catch (Exception e) {
                        Logger.logThrowable(e);
                    }
                    // Copies into final locals because the lambda below can only capture
                    // effectively final values.
                    final boolean success = isSuccess;
                    final String imagePath = imagName;
                    EventDispatcher.getInstance().postMain(() -> showPreview(success, imagePath, printTemplate));
                }

                private void showPreview(boolean isSuccess, String imagName, PrintTemplate printTemplate) {
                    hideProgress();
                    if (isSuccess) {
                        KpWebViewActivity.startWebView(PrintSettingActivity.this, "file://" + imagName,
                                getString(R.string.print_preview), "EditCloudTemplateActivity",
                                printTemplate, true, true, true, false);
                    }
                }
            }));
        }
    }

    private void updateRemotePrintView(CorporationSetting setting) {
        // Shows the remote print row only when bit 0x400 of departmentFlag is set; for example
        // departmentFlag 0x401 shows it and 0x001 hides it.
        llRemotePrint.setVisibility((setting.departmentFlag & 0x400L) != 0L ?
                View.VISIBLE : View.GONE);
        // Detaching first keeps setChecked from calling onRemotePrintChecked and sending a save
        // for a change that came from the server.
        tbRemotePrint.setOnCheckedChangeListener(null);
        // Checked only when bit 1 of printFlag is set and remotePrints holds this staff's id:
        // printFlag 3, remotePrints "42" and staff id 42 give checked; remotePrints "41" or
        // printFlag 2 give unchecked.
        tbRemotePrint.setChecked((setting.printFlag & 1) != 0 && !TextUtils.isEmpty(setting.remotePrints)
                && Long.parseLong(setting.remotePrints) == sessionManager.getStaffId());
        tbRemotePrint.setOnCheckedChangeListener((buttonView, isChecked) -> onRemotePrintChecked(buttonView, isChecked));
    }

    private void saveRemotePrint(boolean force, boolean remotePrint) {
        setStatus(R.string.saving);
        // Starts from the cached printFlag and changes only its lowest bit, leaving other bits as
        // they were.
        int printFlag = settingRepository.getCorporationSetting().printFlag;
        // Example: printFlag 6 becomes 7 when enabling, and 7 becomes 6 when disabling.
        printFlag = remotePrint ? printFlag | 1 : printFlag & ~1;

        addDisposable(settingRepository.updateRemotePrint(force, printFlag, new Callback<CommonResponse>() {

            @Override
            public void onSuccess(CommonResponse response) {
                // result false means the server refused the change; the dialog shows its msg and
                // cannot be cancelled, so the user has to pick revert or retry.
                if (!response.result) {
                    hideProgress();
                    ChooseDialog.Builder builder = ChooseDialog.builder(PrintSettingActivity.this);
                    builder.setTitle(String.format(getString(R.string.update_remote_print_hint), response.msg));
                    builder.setCancelable(false);
                    // Revert redraws the switch from the cached setting, which was not updated, so
                    // it returns to its previous state.
                    builder.setLeftListener((dialog) -> restoreRemotePrintView(dialog));
                    // Retry repeats the save with force true and the same requested state.
                    builder.setRightListener((dialog) -> retrySaveRemotePrint(remotePrint, dialog));
                    builder.show();
                } else {
                    // After a successful save the setting is reloaded so the switch shows the
                    // stored flags and remotePrints, not just the tapped state.
                    addDisposable(settingRepository.loadCorporationSetting(new Callback<CorporationSetting>() {
                        @Override
                        public void onSuccess(CorporationSetting setting) {
                            hideProgress();
                            updateRemotePrintView(setting);
                        }

                        @Override
                        public void onError(Throwable t) {
                            hideProgress();
                        }
                    }));
                }
            }

            @Override
            public void onError(Throwable t) {
                hideProgress();
                // On network error the switch is redrawn from the cached setting, undoing the
                // user's tap on screen.
                updateRemotePrintView(settingRepository.getCorporationSetting());
            }

            private void restoreRemotePrintView(Dialog dialog) {
                updateRemotePrintView(settingRepository.getCorporationSetting());
            }

            private void retrySaveRemotePrint(boolean remotePrint, Dialog dialog) {
                setStatus(R.string.saving);
                saveRemotePrint(true, remotePrint);
            }
        }));
    }

    private void showHintDialog(String tips) {
        // The hint dialog cannot be dismissed by back or by touching outside it.
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(tips);
        OneButtonDialog sweetAlertDialog = builder.build(this);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
    }

    private void chooseOrderStyle() {
        showError("");
        addDisposable(printRepository.fetchStoreTemplates(new Callback<List<PrintTemplate>>() {
            @Override
            public void onSuccess(List<PrintTemplate> printTemplates) {
                // Style 1 selects the large template, any other value the small one; both are
                // fields on the print manager filled by fetchStoreTemplates.
                int templateStyle = settingRepository.getCorpSettingRead().getCloudStoreTemplateStyle();
                PrintTemplate template;
                if (templateStyle == 1) {
                    template = printRepository.largeTemplate;
                } else {
                    template = printRepository.smallTemplate;
                }
                previewTemplate(template);
            }

            @Override
            public void onError(Throwable t) {
                hideProgress();
                // Passing null makes previewTemplate do nothing, so on error only the progress is
                // hidden.
                previewTemplate(null);
            }
        }));
    }

    private void refreshSettings() {
        // Ends the progress started before the template load in initPage; onResume also calls
        // this.
        hideProgress();
        int cloudStoreTemplateStyle = settingRepository.getCorpSettingRead().getCloudStoreTemplateStyle();
        sjOrderStyle.setSettingText(getString(cloudStoreTemplateStyle == 1 ? R.string.horizontal_orientation :
                R.string.vertical_orientation));
        // The print mode text comes from the default printer: mode 0 gives text first, any other
        // value image first.
        selectedPrinter = printRepository.getDefaultPrinter();
        if (selectedPrinter == null) {
            rlPrinter.setSettingText(R.string.no_setting);
            rlPrintMode.setSettingText(getString(R.string.image_mode_first));
        } else {
            //设置打印机名称
            rlPrinter.setSettingText(selectedPrinter.name);
            //设置打印模式
            int mode = (selectedPrinter.mode == 0) ? R.string.text_mode_first : R.string.image_mode_first;
            rlPrintMode.setSettingText(getString(mode));
        }
        // Shows the service printer's device number, or the no-setting text when none is set.
        rlServicePrinter.setSettingText(printRepository.getServicePrinter() == null ?
                getString(R.string.no_setting) : printRepository.getServicePrinter().deviceNo);
        int mediaSize = printRepository.getDefaultMediaSize();
        // The media size is stored on the singleton before the paper name is built and before
        // editor screens open, since they read it from there.
        PrintTemplateManager.getInstance().setMediaSize(mediaSize);
        rlPaperSize.setSettingText(PrintTemplateManager.getInstance()
                .getReplicaPrefix(this, mediaSize, getString(R.string.print_paper)));
        //sdk版本低于5，隐藏打印模式
        if (Build.VERSION.SDK_INT < 21) {
            rlPrintMode.setVisibility(View.GONE);
        } else {
            rlPrintMode.setVisibility(View.VISIBLE);
        }
        // The QR row names the mini barcode type via the singleton's lookup.
        rlQrCode.setSettingText(PrintTemplateManager.getInstance().getQrCodeName(printRepository.getMiniBarcodeType()));
        PrintTemplate template;
        //销售单模板
        template = printRepository.getTemplate(0, mediaSize);
        // Each template row shows the name for its type at the current paper size, or an empty
        // string when none matches.
        if (template != null) {
            rlOrderTemplate.setSettingText(template.name);
        } else {
            rlOrderTemplate.setSettingText("");
        }
        //采购单模板
        template = printRepository.getTemplate(3, mediaSize);
        if (template != null) {
            rlStockOrderTemplate.setSettingText(template.name);
        } else {
            rlStockOrderTemplate.setSettingText("");
        }
        //电子开单
        String savedTemplateName = settingRepository.getCorpSettingRead().getStockElectronicTemplateName();
        // The name comes from the corporation setting rather than the template list.
        rlStockOrderElectronicBilling.setSettingText(TextUtils.isEmpty(savedTemplateName) ? "" : savedTemplateName);

        // paper size codes 4 and 3 share the same template set
        boolean enabledBilling = mediaSize == 4
                || mediaSize == 3;
        // Paper size 1 only enables the transfer template row, as the condition below shows.
        boolean isSpecialModeAtPaperSize = mediaSize == 1;
        // Most order template rows below require the ultimate corporation flag.
        boolean isUltimate = settingRepository.getCorporation().isUltimate();

        //提货模板
        boolean canDeliver = AuthorityUtils.canDeliver() && (settingRepository.getProductSetting()
                .productFlag & 0x80L) != 0L;
        // Worked example: ultimate with mediaSize 3 and delivery allowed shows the delivery row
        // but hides the pick order row, which needs size 4; with mediaSize 1 only the transfer row
        // can show, and only if isDepartmentFlag2Set is true.
        rlStockOrderTemplate.setVisibility(isUltimate ? View.VISIBLE : View.GONE);
        rlStockOrderElectronicBilling.setVisibility(isUltimate ? View.VISIBLE : View.GONE);
        rlDeliveryTemplate.setVisibility(isUltimate && canDeliver && enabledBilling
                ? View.VISIBLE : View.GONE);
        rlPickOrderTemplate.setVisibility(isUltimate && canDeliver && mediaSize == 4 ?
                View.VISIBLE : View.GONE);
        rlTransferOrderTemplate.setVisibility(isUltimate && settingRepository.isDepartmentFlag2Set() &&
                (enabledBilling || isSpecialModeAtPaperSize) ? View.VISIBLE : View.GONE);

        //往来账单
        rlCustomerFinanceTemplate.setVisibility(enabledBilling ? View.VISIBLE : View.GONE);
        // Customer finance shows for sizes 3 and 4, supplier finance only for size 4.
        rlSupplierFinanceTemplate.setVisibility(mediaSize == 4 ? View.VISIBLE : View.GONE);
        //配送模板
        if (enabledBilling) {
            // Texts for delivery, pick and finance rows are set only when enabledBilling is true;
            // otherwise they keep earlier text, while the visibility rules above decide which of
            // them show.
            template = printRepository.getTemplate(5, mediaSize);
            if (template != null) {
                rlDeliveryTemplate.setSettingText(template.name);
            } else {
                rlDeliveryTemplate.setSettingText("");
            }
            //提货单模板
            template = printRepository.getTemplate(6, mediaSize);
            if (template != null) {
                rlPickOrderTemplate.setSettingText(template.name);
            } else {
                rlPickOrderTemplate.setSettingText("");
            }
            //客户流水
            rlCustomerFinanceTemplate.setSettingText(getString(R.string.setting));
            //供应商流水
            template = printRepository.getTemplate(9,
                    mediaSize);
            if (template != null) {
                // The supplier row shows the generic setting label, not the template name, when a
                // type 9 template exists.
                rlSupplierFinanceTemplate.setSettingText(getString(R.string.setting));
            } else {
                rlSupplierFinanceTemplate.setSettingText("");
            }
        }

        //调货单
        if (enabledBilling || isSpecialModeAtPaperSize) {
            // Transfer text is filled for the same paper sizes that let its row show.
            template = printRepository.getTemplate(4,
                    mediaSize);
            if (template != null) {
                rlTransferOrderTemplate.setSettingText(template.name);
            } else {
                rlTransferOrderTemplate.setSettingText("");
            }
        }

        //根据权限隐藏相关设置
        if (!permissionUtil.isModule1Enabled()) {
            // Runs after all visibility assignments, so when the module is off it overrides them
            // and hides these four rows whatever the paper size.
            AuthorityUtils.setViewsVisible(false, rlStockOrderTemplate,
                    rlDeliveryTemplate, rlTransferOrderTemplate, rlPickOrderTemplate
            );
        }
        // Draws the switch from cached data; loadCorporationSetting in onResume refreshes it
        // afterwards.
        updateRemotePrintView(settingRepository.getCorporationSetting());

        // The tip is only ever made visible here; once shown it stays for the life of the view.
        if (sessionManager.getTips() != null) {
            String tips = (String) sessionManager.getTips().get("old_print_tip");
            if (!TextUtils.isEmpty(tips)) {
                tvOrderTips.setText(tips);
                tvOrderTips.setVisibility(View.VISIBLE);
            }

        }

        // Runs last, so it decides the QR row's visibility whatever came before.
        rlQrCode.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // First back after a click: clear the flag, save, then call onBackPressed again, which now
        // takes the else branch; success and error both exit the same way.
        if (settingChanged) {
            settingChanged = false;
            showError("");
            addDisposable(printRepository.savePrintSetting(new Callback<ApiVoidResp>() {
                @Override
                public void onSuccess(ApiVoidResp voidResp) {
                    hideProgress();
                    PrintSettingActivity.this.onBackPressed();
                }

                @Override
                public void onError(Throwable t) {
                    hideProgress();
                    PrintSettingActivity.this.onBackPressed();
                }
            }));
        } else {
            // Records the return event only on the back press that actually leaves.
            StatisticsUtils.reserveHook("Set_Print_Return");
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        // Rows are rebuilt on each return, so changes made in editor screens appear here without
        // extra signalling.
        super.onResume();
        refreshSettings();
        loadCorporationSetting();
    }

    @OnClick({R.id.rl_order_template, R.id.rl_printer, R.id.sj_order_style, R.id.rl_paper_size,
                     R.id.rl_pick_order_template, R.id.rl_print_mode, R.id.rl_service_printer,
                     R.id.rl_delivery_template, R.id.rl_transfer_order_template,
                     R.id.rl_fei_e_template, R.id.rl_qr_code, R.id.iv_remote_print_hint,
                     R.id.rl_customer_finance_template, R.id.rl_supplier_finance_template,
                     R.id.rl_stock_order_template, R.id.rl_stock_order_electronic_billing,
                     R.id.rl_pro_setting, R.id.sj_order_table
    })
    public void onViewClicked(View view) {
        // Any click counts as a change, even one that only shows a hint or opens a preview.
        settingChanged = true;
        switch (view.getId()) {
            case R.id.rl_pro_setting:
                startActivity(new Intent(this, PrintProSettingsActivity.class));
                break;
            case R.id.iv_remote_print_hint:
                showHintDialog(getString(R.string.remote_print_hint));
                break;
            case R.id.sj_order_table:
                openOrderTableTemplate();
                break;
            case R.id.rl_printer:
                startActivity(new Intent(PrintSettingActivity.this, PrintDeviceActivity.class));
                break;
            case R.id.sj_order_style:
                StatisticsUtils.reserveHook("Set_OnlineStore_BilltypeClick");
                // Type 0 is stored before the preview so later screens see the same template type
                // as the order template row.
                PrintTemplateManager.getInstance().setType2(0);
                chooseOrderStyle();
                break;
            case R.id.rl_paper_size:
                startActivity(new Intent(this, PaperSizeActivity.class));
                break;
            case R.id.rl_print_mode:
                startActivity(new Intent(PrintSettingActivity.this, PrintModeActivity.class));
                break;
            case R.id.rl_service_printer:
                CloudPrinterActivity.start(this, 2, true);
                break;
            case R.id.rl_order_template:
                // Template list screens get the type both on the singleton and as the
                // template_type extra.
                PrintTemplateManager.getInstance().setType2(0);
                startActivity(new Intent(this, PrintTemplateListActivity.class)
                        .putExtra("template_type", 0));
                break;
            case R.id.rl_qr_code:
                startActivity(new Intent(this, PrintQrCodeActivity.class));
                break;
            case R.id.rl_stock_order_template:
                PrintTemplateManager.getInstance().setType2(3);
                startActivity(new Intent(this, PrintTemplateListActivity.class)
                        .putExtra("template_type", 3));
                break;
            case R.id.rl_stock_order_electronic_billing:
                // Same type as the stock order row; the billing extra set to true is what tells
                // the list screen to edit the electronic billing choice.
                PrintTemplateManager.getInstance().setType2(3);
                startActivity(new Intent(this, PrintTemplateListActivity.class)
                        .putExtra("template_type", 3)
                        .putExtra("billing", true));
                break;
            case R.id.rl_transfer_order_template:
                //调货模板
                PrintTemplateManager.getInstance().setType2(4);
                startActivity(new Intent(this, PrintTemplateListActivity.class)
                        .putExtra("template_type", 4));
                break;
            case R.id.rl_delivery_template:
                //送货单模板
                PrintTemplateManager.getInstance().setType2(5);
                startActivity(new Intent(this, PrintTemplateListActivity.class)
                        .putExtra("template_type", 5));
                break;
            case R.id.rl_pick_order_template:
                //提货单模板
                PrintTemplateManager.getInstance().setType2(6);
                startActivity(new Intent(this, PrintTemplateListActivity.class)
                        .putExtra("template_type", 6));
                break;
            case R.id.rl_fei_e_template:
                //飞蛾打印模板
                startActivity(new Intent(this, FeiEPrintSettingActivity.class));
                break;
            // This row passes 0 through the start helper and leaves the singleton's type
            // unchanged, unlike the supplier row below.
            case R.id.rl_customer_finance_template:
                //客户流水模板
                FinanceTemplateListActivity.start(this, 0,
                        getString(R.string.finance_template_setting1));
                break;
            // Supplier finance stores type 9 on the singleton and also sends it as an extra to
            // FinanceTemplateActivity.
            case R.id.rl_supplier_finance_template:
                //供应商流水模板
                PrintTemplateManager.getInstance().setType2(9);
                Intent intent = new Intent(this, FinanceTemplateActivity.class);
                intent.putExtra("template_type", 9);
                startActivity(intent);
                break;
        }
    }
}
