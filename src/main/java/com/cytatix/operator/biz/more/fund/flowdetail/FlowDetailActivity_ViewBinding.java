/*
 * Butter Knife binding for the flow detail screen. The constructor finds seven required views in
 * the source layout and keeps each in a private field. It routes every one of their clicks to the
 * activity's single onViewClicked handler, which tells them apart by the view it receives. unbind
 * detaches every listener and drops the references so the activity and its layout are no longer
 * held. The constructor must run first, and unbind can succeed only once.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class FlowDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and its guard reads that null as a sign the bindings are already
     * cleared.
     */
    private FlowDetailActivity target;

    @UiThread
    public FlowDetailActivity_ViewBinding(FlowDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the activity's layout, so each of the seven
        // ids must exist there. The description string only appears in that exception's message.
        view = Utils.findRequiredView(source, R.id.ll_pay_type, "method 'onViewClicked'");
        payTypeLayout = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has already
        // handled, so a quick double tap on a row, the print view or a copy view reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This uses the constructor parameter, not the field, so nulling the field in
                // unbind does not stop these calls. Removing the listener is what stops them.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_remark, "method 'onViewClicked'");
        remarkLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_print, "method 'onViewClicked'");
        printView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_number, "method 'onViewClicked'");
        orderNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_order, "method 'onViewClicked'");
        copyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_relevance_order, "method 'onViewClicked'");
        relevanceOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_order2, "method 'onViewClicked'");
        copyOrderView2 = view;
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
        // A second call throws here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is cleared before its field is nulled, because the field is the only
        // reference this binding keeps to that view.
        payTypeLayout.setOnClickListener(null);
        payTypeLayout = null;
        remarkLayout.setOnClickListener(null);
        remarkLayout = null;
        printView.setOnClickListener(null);
        printView = null;
        orderNumberView.setOnClickListener(null);
        orderNumberView = null;
        copyOrderView.setOnClickListener(null);
        copyOrderView = null;
        relevanceOrderView.setOnClickListener(null);
        relevanceOrderView = null;
        copyOrderView2.setOnClickListener(null);
        copyOrderView2 = null;
    }

    /**
     * These fields exist only so unbind can reach the views; the activity gets no field for any of
     * them.
     */
    private View payTypeLayout;
    private View remarkLayout;
    private View printView;
    private View orderNumberView;
    private View copyOrderView;
    private View relevanceOrderView;
    private View copyOrderView2;

}
