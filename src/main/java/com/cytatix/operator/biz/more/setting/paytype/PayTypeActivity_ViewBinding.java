/*
 * Binds PayTypeActivity's action bar and swipe list to the views with ids top_bar and
 * rv_receive_way, failing at once if either is missing or has another type. unbind clears both
 * fields and may run only once; it throws if the target is already cleared.
 */
package com.cytatix.operator.biz.more.setting.paytype;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PayTypeActivity_ViewBinding implements Unbinder {
    private PayTypeActivity target;

    @UiThread
    public PayTypeActivity_ViewBinding(PayTypeActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        target.rvReceiveWay = Utils.findRequiredViewAsType(source, R.id.rv_receive_way, "field 'rvReceiveWay'", SwipeMenuRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.rvReceiveWay = null;
    }
}
