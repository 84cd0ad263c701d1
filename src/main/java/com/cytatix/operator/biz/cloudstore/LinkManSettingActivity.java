/*
 * Lets the user choose the online store's contact from three rows: admin, staff, or a custom name
 * and phone. The chosen contact is written back to the server. The corporation setting arrives
 * serialized in the launching intent under "corporation", and refreshView maps its contact type
 * onto the three check icons. Row taps only move the check mark, and only the Save action on the
 * top bar copies the selection into corporationSetting and sends it. The selected state of the
 * three ImageViews is what carries the user's choice from the taps to Save.
 */
package com.cytatix.operator.biz.cloudstore;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class LinkManSettingActivity extends BaseBizActivity
{

    @BindView(R.id.top_bar) SimpleActionBar topBar;
    @BindView(R.id.iv_linkman_admin) ImageView ivLinkmanAdmin;
    @BindView(R.id.iv_linkman_staff) ImageView ivLinkmanStaff;
    @BindView(R.id.iv_linkman_define) ImageView ivLinkmanDefine;
    @BindView(R.id.tv_linkman_admin) TextView tvLinkmanAdmin;
    @BindView(R.id.sei_name) SettingEditItem seiName;
    @BindView(R.id.sei_phone) SettingEditItem seiPhone;

    /**
     * Deserialized from the intent and changed in place by onSaveClicked, then sent whole to the
     * server, so every field other than the three contact fields goes back as loaded.
     */
    private CorporationSetting corporationSetting;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_link_man_setting);
        // Loading must come before refreshView, which reads corporationSetting without a null
        // check.
        loadCorporation();
        refreshView();
        setRightClickListener();
    }

    private void setRightClickListener()
    {
        topBar.getRightRelativeLayout().setOnClickListener(this::onSaveClicked);
    }

    private void loadCorporation()
    {
        corporationSetting =
                (CorporationSetting) SerializeUtil.deserialize(getIntent().getByteArrayExtra("corporation"));
    }

    private void refreshView()
    {
        // The staff phone is preferred and the staff email is the fallback; when both are empty,
        // only the staff name is shown, without the format string.
        String phone;
        if (TextUtils.isEmpty(corporationSetting.staffPhone))
        {
            phone = corporationSetting.staffEmail;
        }
        else
        {
            phone = corporationSetting.staffPhone;
        }
        String linkman = "";
        if (TextUtils.isEmpty(phone))
        {
            linkman = corporationSetting.staffName;
        }
        else
        {
            linkman = String.format(getString(R.string.linkman_format), phone, corporationSetting.staffName);
        }
        tvLinkmanAdmin.setText(linkman);
        // Input caps of 40 characters for the name and 20 for the phone; refreshView runs once per
        // page, so each filter is added once.
        seiName.addFilter(new InputFilter.LengthFilter(40));
        seiPhone.addFilter(new InputFilter.LengthFilter(20));
        // Stored type 0 selects the staff row and 1 selects the admin row; 2 reveals the custom
        // fields prefilled with the saved person and phone. Any other value leaves all three icons
        // in their layout state.
        switch (corporationSetting.cloudStoreContactType)
        {
            case 0:
                ivLinkmanAdmin.setSelected(false);
                ivLinkmanStaff.setSelected(true);
                ivLinkmanDefine.setSelected(false);
                seiName.setVisibility(View.GONE);
                seiPhone.setVisibility(View.GONE);
                break;
            case 1:
                ivLinkmanAdmin.setSelected(true);
                ivLinkmanStaff.setSelected(false);
                ivLinkmanDefine.setSelected(false);
                seiName.setVisibility(View.GONE);
                seiPhone.setVisibility(View.GONE);
                break;
            case 2:
                ivLinkmanAdmin.setSelected(false);
                ivLinkmanStaff.setSelected(false);
                ivLinkmanDefine.setSelected(true);
                seiName.setVisibility(View.VISIBLE);
                seiPhone.setVisibility(View.VISIBLE);
                seiName.setText(corporationSetting.cloudStoreContactPerson);
                seiPhone.setText(corporationSetting.cloudStoreContactPhone);
                break;
        }
    }

    /**
     * Row taps change only icons and field visibility; nothing is written to corporationSetting
     * until Save. Picking the custom row keeps whatever text the fields already hold.
     */
    @OnClick({R.id.rl_linkman_admin, R.id.rl_linkman_staff, R.id.rl_linkman_define})
    public void onViewOnClick(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_linkman_admin:
                ivLinkmanAdmin.setSelected(true);
                ivLinkmanStaff.setSelected(false);
                ivLinkmanDefine.setSelected(false);
                seiName.setVisibility(View.GONE);
                seiPhone.setVisibility(View.GONE);
                break;
            case R.id.rl_linkman_staff:
                ivLinkmanAdmin.setSelected(false);
                ivLinkmanStaff.setSelected(true);
                ivLinkmanDefine.setSelected(false);
                seiName.setVisibility(View.GONE);
                seiPhone.setVisibility(View.GONE);
                break;
            case R.id.rl_linkman_define:
                ivLinkmanAdmin.setSelected(false);
                ivLinkmanStaff.setSelected(false);
                ivLinkmanDefine.setSelected(true);
                seiName.setVisibility(View.VISIBLE);
                seiPhone.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void onSaveClicked(View v)
    {
        // The selected icon decides the type: admin writes 1, staff writes 0, and any other state,
        // including no icon selected, is treated as the custom contact. The first two cases blank
        // the custom person and phone so old values are not sent.
        if (ivLinkmanAdmin.isSelected())
        {
            corporationSetting.cloudStoreContactType = 1;
            corporationSetting.cloudStoreContactPerson = "";
            corporationSetting.cloudStoreContactPhone = "";
        }
        else if (ivLinkmanStaff.isSelected())
        {
            corporationSetting.cloudStoreContactType = 0;
            corporationSetting.cloudStoreContactPerson = "";
            corporationSetting.cloudStoreContactPhone = "";
        }
        else
        {
            String name = seiName.getText();
            String phone = seiPhone.getText();
            // Validation runs before any field is changed, so a rejected save leaves
            // corporationSetting as loaded; the name is checked first, so with both fields empty
            // only the name prompt appears.
            if (TextUtils.isEmpty(name))
            {
                showToastRes(R.string.input_linkman_name);
                return;
            }
            if (TextUtils.isEmpty(phone))
            {
                showToastRes(R.string.input_linkman_phone);
                return;
            }
            corporationSetting.cloudStoreContactType = 2;
            corporationSetting.cloudStoreContactPerson = name;
            corporationSetting.cloudStoreContactPhone = phone;
        }
        saveContactSetting();
    }

    private void saveContactSetting()
    {
        // On success the page records a statistics event, returns RESULT_OK to the caller and
        // closes; on failure the page stays open with the edited values already in
        // corporationSetting.
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager()
                .updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>()
        {
            @Override
            public void onSuccess(CorporationSetting result)
            {
                StatisticsUtils.reserveHook("Set_OnlineStore_ContactsMod");
                setResult(RESULT_OK);
                onBackPressed();
            }

            @Override
            public void onError(Throwable e)
            {

            }
        }));
    }
}
