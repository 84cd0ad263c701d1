/*
 * Binds the send fragment's list, empty-state text and data layout from its root view and releases
 * them again. Each lookup uses findRequiredViewAsType, which throws when the id is absent or the
 * view has another type; unbind nulls the target first, so calling it twice throws
 * IllegalStateException.
 */
package com.cytatix.operator.biz.order.log;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class OrderSendFragment_ViewBinding implements Unbinder {
    private OrderSendFragment target;

    @UiThread
    public OrderSendFragment_ViewBinding(OrderSendFragment target, View source) {
        this.target = target;

        target.rvOrderOperate = Utils.findRequiredViewAsType(source, R.id.rv_operate, "field 'rvOrderOperate'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderOperate = null;
        target.tvNoData = null;
        target.llData = null;
    }
}
