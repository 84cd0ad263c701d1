/*
 * Fills the five view fields of a LastPriceDialog from its inflated layout and clears them on
 * unbind. It wires no listeners; the dialog attaches its own click handlers in code. Every lookup
 * is required, so a missing view fails at bind time with the field named in the message.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class LastPriceDialog_ViewBinding implements Unbinder {

    private LastPriceDialog target;

    @UiThread
    public LastPriceDialog_ViewBinding(LastPriceDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLastTotalQty = Utils.findRequiredViewAsType(source, R.id.tv_last_total_qty, "field 'tvLastTotalQty'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // vEmpty is looked up as a plain View, so a view of any type with that id satisfies it.
        target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    }

    @CallSuper
    @Override
    public void unbind() {
        LastPriceDialog target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvLastTotalQty = null;
        target.mRecyclerView = null;
        target.ivClose = null;
        target.vEmpty = null;
    }
}
