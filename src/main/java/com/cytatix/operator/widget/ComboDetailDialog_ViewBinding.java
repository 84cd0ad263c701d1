/*
 * Connects a ComboDetailDialog to its layout by filling the title, product name and list fields.
 * Clicks on the blank area and the cancel button are routed to onViewClicked. unbind nulls the
 * fields, detaches both listeners, and may be called only once.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class ComboDetailDialog_ViewBinding implements Unbinder {
    private ComboDetailDialog target;

    /**
     * Held only so unbind can remove their click listeners; these views have no matching fields.
     */
    private View emptyView;
    private View cancelView;

    @UiThread
    public ComboDetailDialog_ViewBinding(ComboDetailDialog target, View source) {
        this.target = target;

        // Each required lookup throws with its description if the view is missing or of another
        // type, so the dialog never receives a null field.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRecyclerView'", RecyclerView.class);

        View view;
        // Method-only binding: the view gets a listener but no field.
        view = Utils.findRequiredView(source, R.id.v_empty, "method 'onViewClicked'");
        emptyView = view;
        // Debouncing drops an immediate repeat click, so a double tap dismisses once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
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
        ComboDetailDialog target = this.target;
        // Fails on a second call because target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvProductName = null;
        target.mRecyclerView = null;

        emptyView.setOnClickListener(null);
        emptyView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
