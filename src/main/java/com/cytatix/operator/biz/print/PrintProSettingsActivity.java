/*
 * Advanced print settings with two controls. One action restarts the print service by unbinding it
 * and rebinding it three seconds later on the main thread. A switch persists the
 * compatibility-mode flag to the default shared preferences each time it changes, and records a
 * statistics event.
 */
package com.cytatix.operator.biz.print;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.utils.SharedPrefsUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class PrintProSettingsActivity extends BaseBizActivity {

    @BindView(R.id.switch_compat_mode)
    SwitchCompat switchCompatMode;
    @BindView(R.id.simpleTextActionBar)
    SimpleActionBar simpleTextActionBar;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_print_pro_settings);
        ButterKnife.bind(this);
        setupViews();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_restart_print_service:
                KpApp.getAppComponent().getDataManager().getPrintManager().unbindPrintService();

                // Rebinding is delayed 3000 ms after the unbind. The toast appears at once, before
                // the rebind has happened.
                EventDispatcher.getInstance().scheduleMainDelayed(() -> {
                    KpApp.getAppComponent().getDataManager().getPrintManager().bindPrintService();
                }, 3000L);

                showToast(getString(R.string.print_service_restarted));
                break;
            default:
                break;
        }
    }

    private void setupViews() {
        simpleTextActionBar.setTitle(R.string.print_pro_setting);

        // A missing preference reads as false, so compatibility mode starts off.
        boolean compatMode = SharedPrefsUtil.getDefaultPreferences().getBoolean("open_compat_mode", false);
        switchCompatMode.setChecked(compatMode);
        // The listener is attached after setChecked, so setting the stored value does not fire a
        // statistics event or rewrite the preference.
        switchCompatMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            StatisticsUtils.reserveHook("Set_Print_AdvancedsetupMod");
            SharedPrefsUtil.getDefaultPreferences().edit().putBoolean("open_compat_mode", isChecked).apply();
        });
    }
}
