/*
 * Lets the user switch the default printer between image mode (1) and text mode (0). It loads the
 * default printer on open, closing with a toast if none is set, and ticks the current mode. A tap
 * on either row stores the new mode on the printer, saves it back as the default, records a
 * statistics event and closes.
 */
package com.cytatix.operator.biz.print;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.utils.StatisticsUtils;
import com.branovo.operator.R;

public class PrintModeActivity extends BaseBizActivity {

    @BindView(R.id.iv_1)
    ImageView ivImageSelected;

    @BindView(R.id.iv_2)
    ImageView ivTextSelected;

    private Printer printer;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_print_mode);
        printer = KpApp.getAppComponent().getDataManager().getPrintManager().getDefaultPrinter();
        if (printer == null) {
            showToastRes(R.string.set_printer_first);
            finish();
            return;
        }
        updateSelection();
    }

    /**
     * Both mode rows route here. The printer is saved and the activity finishes even if the id
     * matches neither case.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_image_mode:
                ivImageSelected.setVisibility(View.VISIBLE);
                ivTextSelected.setVisibility(View.GONE);
                printer.mode = 1;
                break;
            case R.id.rl_text_mode:
                ivTextSelected.setVisibility(View.VISIBLE);
                ivImageSelected.setVisibility(View.GONE);
                printer.mode = 0;
                break;
        }
        KpApp.getAppComponent().getDataManager().getPrintManager().setDefaultPrinter(printer);
        StatisticsUtils.reserveHook("Set_Print_PrintmodeMod");
        finish();
    }

    /**
     * A mode other than 0 or 1 leaves both ticks hidden.
     */
    private void updateSelection() {
        ivImageSelected.setVisibility(printer.mode == 1 ? View.VISIBLE : View.GONE);
        ivTextSelected.setVisibility(printer.mode == 0 ? View.VISIBLE : View.GONE);
    }
}
