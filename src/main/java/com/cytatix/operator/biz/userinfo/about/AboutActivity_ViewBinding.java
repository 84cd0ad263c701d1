/*
 * Binds the twelve view fields of AboutActivity by resource id and clears them again. Each lookup
 * goes through findRequiredViewAsType, which fails when the id is missing from the layout or the
 * view has a different type, and names the field in its message. unbind drops the target reference
 * and then nulls each field, so the activity keeps no views after teardown. The binding has to be
 * unbound only once.
 */
package com.cytatix.operator.biz.userinfo.about;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // The quoted field name appears in the exception message if this view cannot be found or
        // cast, which shows which field failed.
        target.sjiVersionName = Utils.findRequiredViewAsType(source, R.id.sji_version_name, "field 'sjiVersionName'", SettingJumpItem.class);
        target.sjiCurrentCorporation = Utils.findRequiredViewAsType(source, R.id.sji_current_corporation, "field 'sjiCurrentCorporation'", SettingJumpItem.class);
        target.sjiRegisterNumber = Utils.findRequiredViewAsType(source, R.id.sji_register_number, "field 'sjiRegisterNumber'", SettingJumpItem.class);
        target.sjiCurrentUser = Utils.findRequiredViewAsType(source, R.id.sji_current_user, "field 'sjiCurrentUser'", SettingJumpItem.class);
        target.sjiAccount = Utils.findRequiredViewAsType(source, R.id.sji_account, "field 'sjiAccount'", SettingJumpItem.class);
        target.rlUpdateVersion = Utils.findRequiredViewAsType(source, R.id.rl_update_version, "field 'rlUpdateVersion'", RelativeLayout.class);
        target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
        target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
        target.sjiPort = Utils.findRequiredViewAsType(source, R.id.sji_port, "field 'sjiPort'", SettingJumpItem.class);
        target.tvTermsOfService = Utils.findRequiredViewAsType(source, R.id.tv_terms_of_service, "field 'tvTermsOfService'", TextView.class);
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
        target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // The target is cleared first, so a second unbind call throws at this point instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so a field added there needs a
        // matching line here.
        target.sjiVersionName = null;
        target.sjiCurrentCorporation = null;
        target.sjiRegisterNumber = null;
        target.sjiCurrentUser = null;
        target.sjiAccount = null;
        target.rlUpdateVersion = null;
        target.tvNewVersion = null;
        target.tvDeviceId = null;
        target.sjiPort = null;
        target.tvTermsOfService = null;
        target.tvVersionName = null;
        target.tvBuildName = null;
    }
}
