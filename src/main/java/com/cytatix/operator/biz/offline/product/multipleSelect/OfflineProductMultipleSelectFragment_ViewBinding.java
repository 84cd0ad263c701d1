/*
 * Binds the checkbox, count label and bottom bar into the fragment's fields, and sends clicks on
 * ll_all_select and tv_order_placing to onViewClicked. The two clicked views are kept so unbind
 * can detach their listeners. A binding can be unbound just once.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class OfflineProductMultipleSelectFragment_ViewBinding implements Unbinder {

    private OfflineProductMultipleSelectFragment target;
    private View allSelectView;
    private View orderPlacingView;

    @UiThread
    public OfflineProductMultipleSelectFragment_ViewBinding(final OfflineProductMultipleSelectFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has another type,
        // so the layout must hold all three views.
        target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
        target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_all_select, "method 'onViewClicked'");
        allSelectView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap cannot place
        // two orders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_placing, "method 'onViewClicked'");
        orderPlacingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineProductMultipleSelectFragment target = this.target;
        // target is cleared right after this check, so a second unbind throws instead of running
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cbAllSelect = null;
        target.tvSelectCount = null;
        target.llBottom = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listeners.
        allSelectView.setOnClickListener(null);
        allSelectView = null;

        orderPlacingView.setOnClickListener(null);
        orderPlacingView = null;
    }

}
