/*
 * Binds the five clickable views of the stock-order pay page to
 * StockOrderPayActivity.onViewClicked and releases them again. Each view is looked up with
 * findRequiredView, so a missing id fails while binding instead of leaving a click dead. Each
 * listener is a DebouncingOnClickListener, so a burst of quick taps reaches onViewClicked once.
 * unbind clears the target, then detaches and drops every view, and it may run only once per
 * binding.
 */
package com.cytatix.operator.biz.stockorder.pay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class StockOrderPayActivity_ViewBinding implements Unbinder {
    private StockOrderPayActivity target;

    private View remarkView;

    private View payTypeNameView;

    private View okView;

    private View warehouseView;

    private View payTimeView;

    @UiThread
    public StockOrderPayActivity_ViewBinding(final StockOrderPayActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_remark, "method 'onViewClicked'");
        remarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_type_name, "method 'onViewClicked'");
        payTypeNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_warehouse, "method 'onViewClicked'");
        warehouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_time, "method 'onViewClicked'");
        payTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is cleared on the first call.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        remarkView.setOnClickListener(null);
        remarkView = null;
        payTypeNameView.setOnClickListener(null);
        payTypeNameView = null;
        okView.setOnClickListener(null);
        okView = null;
        warehouseView.setOnClickListener(null);
        warehouseView = null;
        payTimeView.setOnClickListener(null);
        payTimeView = null;
    }
}
