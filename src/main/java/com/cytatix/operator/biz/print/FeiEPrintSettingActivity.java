/*
 * Settings page for the cloud printer's order template of type 13, with rows for the QR code type,
 * the service staff printer and the template itself. initPage loads all templates and keeps the
 * first one of type 13, and refreshView then fills the rows. If no such template exists or the
 * load fails, the page backs out. The QR code row opens a picker and saves the template only when
 * the chosen type differs. The template row hands the template to the shared PrintTemplateManager
 * and reloads the list when editing succeeds.
 */
package com.cytatix.operator.biz.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.template.AddTemplateActivity;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

/**
 * 飞鹅云打印机设置页面
 */
public class FeiEPrintSettingActivity extends BaseBizActivity {
    @Inject PrintManager printConfig;

    @BindView(R.id.rl_qr_code)           SettingJumpItem rlQrCode;//二维码设置
    @BindView(R.id.rl_service_printer)   SettingJumpItem rlServicePrinter;//服务人员打印机
    @BindView(R.id.rl_order_template)    SettingJumpItem rlOrderTemplate;//订单模板


    /**
     * The type-13 template from the last load. It is null until then, and the QR and template rows
     * do nothing while it is null.
     */
    private PrintTemplate template;

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstance) {
        setContentView(R.layout.activity_fei_e_print_setting);
        loadTemplates();
    }

    @Override
    public void onBackPressed() {
        // Undoes the media size of 0 set before template editing. This runs on every exit,
        // including the failed-load and missing-template paths that call onBackPressed directly.
        PrintTemplateManager.getInstance().setMediaSize(printConfig.getDefaultMediaSize());
        super.onBackPressed();
    }

    @OnClick({R.id.rl_qr_code, R.id.rl_service_printer, R.id.rl_order_template})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_qr_code:
                //二维码设置
                if (template == null) {
                    break;
                }
                Intent intent = new Intent(this, PrintQrCode2Activity.class);
                // Passes the current type so the picker can start on it.
                intent.putExtra("CodeType", template.miniBarcodeType);
                ActivityLauncher.withFragmentActivity(this)
                        .startForResult(intent, (resultCode, data) -> onQrCodeTypeResult(resultCode, data));
                break;
            case R.id.rl_service_printer:
                CloudPrinterActivity.start(this, 2, true);
                break;
            case R.id.rl_order_template:
                if (template == null) {
                    break;
                }
                // Editing reads shared singleton state, so that state must be set before
                // AddTemplateActivity starts.
                PrintTemplateManager.getInstance().setMediaSize(0);
                PrintTemplateManager.getInstance().setTemplate2(template);
                PrintTemplateManager.getInstance().setType2(13);
                ActivityLauncher.withFragmentActivity(this)
                        .startForResult(new Intent(this, AddTemplateActivity.class).putExtra("template_type", 13),
                                (resultCode, data) -> onTemplateResult(resultCode, data));
                break;
            default: break;
        }
    }

    private void onQrCodeTypeResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra reads as type 3, which is then compared like any other choice.
            int mode = data.getIntExtra("CodeType", 3);
            // Skips the save when the same type is picked again.
            if (mode != template.miniBarcodeType) {
                updateMiniBarcodeType(mode);
            }
        }
    }


    private void onTemplateResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            loadTemplates();
        }
    }


    private void updateMiniBarcodeType(int batchCodeType) {
        showError("");

        // The field is changed before the save so the request carries the new type; on success it
        // is replaced by the returned template.
        template.miniBarcodeType = batchCodeType;
        addDisposable(printConfig.saveTemplate(template, new Callback<PrintTemplate>() {
            @Override
            public void onError(Throwable e) {
                hideProgress();
            }

            @Override
            public void onSuccess(PrintTemplate response) {
                hideProgress();
                template = response;
                refreshView();
            }
        }));
    }

    private void loadTemplates() {
        showError("");

        addDisposable(printConfig.fetchTemplateList(new Callback<List<PrintTemplate>>() {
            @Override
            public void onError(Throwable e) {
                hideProgress();
                onBackPressed();
            }

            @Override
            public void onSuccess(List<PrintTemplate> response) {
                hideProgress();
                // If several templates have type 13, only the first one is used.
                for (PrintTemplate t : response) {
                    if (t.type == 13) {
                        template = t;
                        break;
                    }
                }
                refreshView();
            }
        }));
    }

    private void refreshView() {
        // The QR code row is shown only when the corporation data reports cloud support.
        rlQrCode.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        rlServicePrinter.setSettingText(R.string.setting);
        if (template != null) {
            rlOrderTemplate.setSettingText(template.name);
            rlQrCode.setSettingText(PrintTemplateManager.getInstance().getQrCodeName(template.miniBarcodeType));
        } else {
            // With no type-13 template there is nothing to edit, so the page closes.
            onBackPressed();
        }
    }

}
