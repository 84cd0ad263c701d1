/*
 * Shows one switch per voice broadcast option and keeps them in step with bits of the staff
 * config's voiceBroadcast mask: 1 cloud order, 2 cloud pay, 4 detail money, 8 send product, 16
 * tourist voice, 32 sweep payment code. initPage reads the mask into the switches before attaching
 * listeners. Each listener computes a new mask from the cached staffConfig and sends it through
 * updateVoiceConfig. That method redraws the switches from the repository on both success and
 * failure, and on success posts an event for the cloud order or send product bit.
 */
package com.cytatix.operator.biz.more.setting.voicebroadcast;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.StatisticsUtils;
import com.branovo.operator.R;

import javax.inject.Inject;

public class VoiceBroadcastActivity extends BaseBizActivity {
    @BindView(R.id.sc_cloud_order)
    SwitchCompat scCloudOrder;
    @BindView(R.id.sc_send_product)
    SwitchCompat scSendProduct;
    @BindView(R.id.sc_tourist_voice)
    SwitchCompat scTouristVoice;
    @BindView(R.id.sc_cloud_pay)
    SwitchCompat scCloudPay;
    @BindView(R.id.sc_detail_money)
    SwitchCompat scDetailMoney;
    @BindView(R.id.sc_sweep_payment_code)
    SwitchCompat scSweepPaymentCode;
    @BindView(R.id.ll_detail_money)
    LinearLayout llDetailMoney;

    @Inject
    CorporationManager shopRepository;
    @Inject
    LocalManager configRepository;
    @Inject
    ModuleChecker permissionHelper;

    /**
     * Snapshot taken by refreshToggles; every toggle handler builds its new mask from it, so it
     * must be set before any listener fires.
     */
    private StaffConfig staffConfig;

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_voice_broadcast);
        // Filling the switches before bindToggleListeners keeps the initial setChecked calls from
        // sending updates.
        refreshToggles();
        bindToggleListeners();
    }

    /**
     * Only bit 1 changes; e.g. mask 6 checked gives 7, and mask 7 unchecked gives 6.
     */
    private void onCloudOrderToggled(CompoundButton buttonView, boolean isChecked) {
        StatisticsUtils.reserveHook("Set_More_BroadcastMod");
        if (isChecked) {
            updateVoiceConfig(staffConfig.voiceBroadcast | 1, 1);
        } else {
            updateVoiceConfig(staffConfig.voiceBroadcast & ~1, 1);
        }
    }

    private void onCloudPayToggled(CompoundButton buttonView, boolean isChecked) {
        StatisticsUtils.reserveHook("Set_More_BroadcastMod");
        if (isChecked) {
            updateVoiceConfig(staffConfig.voiceBroadcast | 2, 2);
        } else {
            // Turning off cloud pay also clears detail money, bit 4, whose row is only shown while
            // bit 2 is set; e.g. mask 7 becomes 1.
            updateVoiceConfig(staffConfig.voiceBroadcast & ~2 & ~4, 2);
        }
    }

    private void onDetailMoneyToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            updateVoiceConfig(staffConfig.voiceBroadcast | 4, 4);
        } else {
            updateVoiceConfig(staffConfig.voiceBroadcast & ~4, 4);
        }
    }

    private void onTouristVoiceToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            updateVoiceConfig(staffConfig.voiceBroadcast | 16, 16);
        } else {
            updateVoiceConfig(staffConfig.voiceBroadcast & ~16, 16);
        }
    }

    private void onSendProductToggled(CompoundButton buttonView, boolean isChecked) {
        // Without the deliver right the switch is forced back off. That setChecked fires this
        // listener again with false, which sends the mask with bit 8 cleared.
        if (isChecked && !AuthorityUtils.canDeliver()) {
            scSendProduct.setChecked(false);
            return;
        }
        if (isChecked) {
            updateVoiceConfig(staffConfig.voiceBroadcast | 8, 8);
        } else {
            updateVoiceConfig(staffConfig.voiceBroadcast & ~8, 8);
        }
        StatisticsUtils.reserveHook("Set_More_BroadcastMod");
    }

    private void onSweepPaymentToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            updateVoiceConfig(staffConfig.voiceBroadcast | 32, 32);
        } else {
            updateVoiceConfig(staffConfig.voiceBroadcast & ~32, 32);
        }
    }

    private void bindToggleListeners() {
        scCloudOrder.setOnCheckedChangeListener((buttonView, isChecked) -> onCloudOrderToggled(buttonView, isChecked));
        scCloudPay.setOnCheckedChangeListener((buttonView, isChecked) -> onCloudPayToggled(buttonView, isChecked));
        scDetailMoney.setOnCheckedChangeListener((buttonView, isChecked) -> onDetailMoneyToggled(buttonView, isChecked));
        scTouristVoice.setOnCheckedChangeListener((buttonView, isChecked) -> onTouristVoiceToggled(buttonView, isChecked));
        scSendProduct.setOnCheckedChangeListener((buttonView, isChecked) -> onSendProductToggled(buttonView, isChecked));
        scSweepPaymentCode.setOnCheckedChangeListener((buttonView, isChecked) -> onSweepPaymentToggled(buttonView, isChecked));
    }

    /**
     * Checked states are set from the mask first and visibility afterwards. Cloud order, cloud pay
     * and the detail row are hidden when the corporation has no cloud. Tourist voice also needs
     * bit 1 of cloudStoreFlag clear.
     */
    private void refreshToggles() {
        staffConfig = shopRepository.getStaffConfig();

        scCloudOrder.setChecked((staffConfig.voiceBroadcast & 1) != 0);
        if ((staffConfig.voiceBroadcast & 2) != 0) {
            scCloudPay.setChecked(true);
            llDetailMoney.setVisibility(View.VISIBLE);
            scDetailMoney.setChecked((staffConfig.voiceBroadcast & 4) != 0);
        } else {
            scCloudPay.setChecked(false);
            llDetailMoney.setVisibility(View.GONE);
        }

        if (shopRepository.getCorpRead().isHasCloud() &&  (shopRepository.getCorporationSetting().cloudStoreFlag & 1L) == 0L) {
            scTouristVoice.setVisibility(View.VISIBLE);
            scTouristVoice.setChecked((staffConfig.voiceBroadcast & 16) != 0);
        } else {
            scTouristVoice.setVisibility(View.GONE);
        }

        // Send product is shown only with module 1 enabled, the deliver right and bit 0x80 of
        // productFlag, yet its checked state always follows bit 8.
        scSendProduct.setVisibility(permissionHelper.isModule1Enabled() && AuthorityUtils.canDeliver() && (shopRepository.getProductSetting().productFlag & 0x80L) != 0L ? View.VISIBLE : View.GONE);
        scSendProduct.setChecked((staffConfig.voiceBroadcast & 8) != 0);

        scCloudOrder.setVisibility(shopRepository.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        scCloudPay.setVisibility(shopRepository.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        // The detail row stays visible only if the cloud pay branch above showed it and the
        // corporation has cloud.
        llDetailMoney.setVisibility(llDetailMoney.getVisibility() == View.VISIBLE && shopRepository.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);

        boolean isOpenAlipay = shopRepository.getCorpSettingRead().isOpenLePay();
        scSweepPaymentCode.setVisibility(isOpenAlipay ? View.VISIBLE : View.GONE);
        if (isOpenAlipay) {
            scSweepPaymentCode.setChecked((staffConfig.voiceBroadcast & 32) != 0);
        } else {
            // When the option is unavailable, the switch is shown unchecked whatever bit 32 holds.
            scSweepPaymentCode.setChecked(false);
        }
    }

    /**
     * type names the bit that changed and only decides which event is posted on success: 1 posts
     * CloudOrderEvent, 8 posts SendProductEvent, and other bits post none.
     */
    private void updateVoiceConfig(int voiceBroadcast, int type) {
        showError("");
        addDisposable(shopRepository.updateStaffConfig(voiceBroadcast, new Callback<StaffConfig>() {
            @Override
            public void onError(Throwable error) {
                hideProgress();
                // Re-reading the stored config puts the switches back to their previous state when
                // the update fails.
                refreshToggles();
            }

            @Override
            public void onSuccess(StaffConfig staffConfig) {
                hideProgress();
                switch (type) {
                    case 1:
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CloudOrderEvent());
                        break;
                    case 8:
                        org.greenrobot.eventbus.EventBus.getDefault().post(new SendProductEvent());
                        break;
                    default:
                        break;

                }
                // Redraws all switches from the config the repository returns, not from the
                // staffConfig passed to this callback.
                refreshToggles();
            }
        }));
    }

    /**
     * Posted on the default EventBus after a successful cloud order change; it carries no data.
     */
    public static class CloudOrderEvent {
        CloudOrderEvent() {
        }
    }

    /**
     * Posted on the default EventBus after a successful send product change; it carries no data.
     */
    public static class SendProductEvent {
        SendProductEvent() {
        }
    }
}
