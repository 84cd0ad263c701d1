/*
 * Butter Knife binding that assigns the activity's three view fields from the inflated layout and
 * clears them on unbind. Each lookup throws if its id is missing or the view has a different
 * class. A second unbind throws because the target reference is already gone.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class FlowOperateRecordActivity_ViewBinding implements Unbinder {
    private FlowOperateRecordActivity target;

    @UiThread
    public FlowOperateRecordActivity_ViewBinding(FlowOperateRecordActivity target, View source) {
        this.target = target;

        target.rvOrderOperate = Utils.findRequiredViewAsType(source, R.id.rv_operate, "field 'rvOrderOperate'", RecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the field can be cleared first while the activity's
        // view fields are still reset through the local.
        FlowOperateRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderOperate = null;
        target.ivEmpty = null;
        target.rlData = null;
    }
}
