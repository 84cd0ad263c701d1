/*
 * Connects OutWarehouseWayActivity to its layout. The constructor looks up the two stock icons
 * into the activity's fields and wires both row containers to onViewClick through debounced
 * listeners. It keeps the rows so unbind can detach their listeners. unbind may run only once; a
 * second call throws because target has already been cleared.
 */
package com.cytatix.operator.biz.more.setting.outwarehouseway;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class OutWarehouseWayActivity_ViewBinding implements Unbinder {
    private OutWarehouseWayActivity target;

    /**
     * Kept only so unbind can remove the listener; the activity never sees these row views.
     */
    private View fastMangerStockView;
    private View detailMangerStockView;

    @UiThread
    public OutWarehouseWayActivity_ViewBinding(final OutWarehouseWayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
        // ImageView, so a layout mismatch fails at binding time.
        target.ivFastMangerStock = Utils.findRequiredViewAsType(source, R.id.iv_fast_manger_stock, "field 'ivFastMangerStock'", ImageView.class);
        target.ivDetailMangerStock = Utils.findRequiredViewAsType(source, R.id.iv_detail_manger_stock, "field 'ivDetailMangerStock'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_fast_manger_stock, "method 'onViewClick'");
        fastMangerStockView = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been dispatched. A quick double tap therefore reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_detail_manger_stock, "method 'onViewClick'");
        detailMangerStockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OutWarehouseWayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFastMangerStock = null;
        target.ivDetailMangerStock = null;

        fastMangerStockView.setOnClickListener(null);
        fastMangerStockView = null;
        detailMangerStockView.setOnClickListener(null);
        detailMangerStockView = null;
    }
}
