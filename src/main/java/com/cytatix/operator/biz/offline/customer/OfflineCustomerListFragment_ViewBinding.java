/*
 * Binds OfflineCustomerListFragment's annotated views to a root view. It routes the cancel-choose
 * text and the back icon to onViewClicked through ButterKnife's DebouncingOnClickListener, which
 * drops repeated taps in quick succession. ll_tourist appears in the fragment's @OnClick but is
 * not wired here, because that view lives in a header the fragment attaches itself. unbind clears
 * the fields, detaches both listeners, and may run only once.
 */
package com.cytatix.operator.biz.offline.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class OfflineCustomerListFragment_ViewBinding implements Unbinder {
    private OfflineCustomerListFragment target;

    /**
     * Kept so unbind can remove the listener attached in the constructor.
     */
    private View cancelChooseView;

    private View backView;

    @UiThread
    public OfflineCustomerListFragment_ViewBinding(final OfflineCustomerListFragment target, View source) {
        this.target = target;

        target.simpleActionBar = Utils.findRequiredViewAsType(source, R.id.simple_actionBar, "field 'simpleActionBar'", SimpleActionBar.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
        target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rvCustomer'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
        target.tvCurrentCustomer = Utils.findRequiredViewAsType(source, R.id.tv_current_customer, "field 'tvCurrentCustomer'", TextView.class);
        // One lookup serves both the field and the click binding; castView then checks that the
        // view is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_cancel_choose, "field 'tvCancelChoose' and method 'onViewClicked'");
        target.tvCancelChoose = Utils.castView(view, R.id.tv_cancel_choose, "field 'tvCancelChoose'", TextView.class);
        cancelChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCurrentCustomer = Utils.findRequiredViewAsType(source, R.id.ll_current_customer, "field 'llCurrentCustomer'", LinearLayout.class);
        // iv_back has no field, only a click binding, so backView is the only reference to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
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
        OfflineCustomerListFragment target = this.target;
        // A second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.simpleActionBar = null;
        target.llSearch = null;
        target.cetSearch = null;
        target.rvCustomer = null;
        target.llEmpty = null;
        target.ivEmptyImage = null;
        target.tvCurrentCustomer = null;
        target.tvCancelChoose = null;
        target.llCurrentCustomer = null;

        // Each listener captures the fragment, so detaching them drops those references along with
        // the fields cleared above.
        cancelChooseView.setOnClickListener(null);
        cancelChooseView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
