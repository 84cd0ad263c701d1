/*
 * Binds the RecyclerView of CloudAttrSettingActivity by id, failing if the layout lacks rv_list,
 * and clears it again in unbind.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudattr;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class CloudAttrSettingActivity_ViewBinding implements Unbinder {
    private CloudAttrSettingActivity target;

    @UiThread
    public CloudAttrSettingActivity_ViewBinding(CloudAttrSettingActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudAttrSettingActivity target = this.target;
        // The target doubles as the bound marker: a second unbind finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
    }
}
