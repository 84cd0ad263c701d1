/*
 * Looks up the three views ContractListActivity uses by id under a root view and stores them in
 * its fields, then clears them on unbind. findRequiredViewAsType throws if an id is missing or the
 * view has the wrong type, naming the field in the message. unbind works once; target is nulled
 * before the fields, so a second call throws IllegalStateException.
 */
package com.cytatix.operator.biz.bulletin.contract;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContractListActivity_ViewBinding implements Unbinder {
    private ContractListActivity target;

    @UiThread
    public ContractListActivity_ViewBinding(ContractListActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.rvElectronic = Utils.findRequiredViewAsType(source, R.id.rv_electronic, "field 'rvElectronic'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.ivEmpty = null;
        target.rvElectronic = null;
    }
}
