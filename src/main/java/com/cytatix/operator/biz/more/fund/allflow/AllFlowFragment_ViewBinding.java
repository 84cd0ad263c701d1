/*
 * Finds the fragment's views by id and stores them in its fields, and routes four clickable views
 * to onViewClick through debouncing listeners. unbind nulls those fields and detaches the
 * listeners, and it can run only once.
 */
package com.cytatix.operator.biz.more.fund.allflow;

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

import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllFlowFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private AllFlowFragment target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View moreTypeView;
    private View addFundView;
    private View dateView;
    private View typeView;

    @UiThread
    public AllFlowFragment_ViewBinding(final AllFlowFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_two_date, "field 'llDate'", LinearLayout.class);
        target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
        target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        // ll_more_type and iv_add_fund are both fields and click targets, so each is found once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.ll_more_type, "field 'llMoreType' and method 'onViewClick'");
        target.llMoreType = Utils.castView(view, R.id.ll_more_type, "field 'llMoreType'", LinearLayout.class);
        moreTypeView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly after one already being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.tvMoreType = Utils.findRequiredViewAsType(source, R.id.tv_more_type, "field 'tvMoreType'", TextView.class);
        target.ivMoreType = Utils.findRequiredViewAsType(source, R.id.iv_more_type, "field 'ivMoreType'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_add_fund, "field 'ivAddFund' and method 'onViewClick'");
        target.ivAddFund = Utils.castView(view, R.id.iv_add_fund, "field 'ivAddFund'", ImageView.class);
        addFundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // ll_date and ll_type are click targets only, with no matching field.
        view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClick'");
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClick'");
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllFlowFragment target = this.target;
        // A second call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvDate1 = null;
        target.llDate = null;
        target.tvDate2 = null;
        target.ivDate = null;
        target.tvNoData = null;
        target.rvRecord = null;
        target.refreshLayout = null;
        target.llFilter = null;
        target.ivType = null;
        target.tvType = null;
        target.llMoreType = null;
        target.tvMoreType = null;
        target.ivMoreType = null;
        target.ivAddFund = null;

        // Each listener captures the fragment, so removing them stops the views from keeping it
        // reachable.
        moreTypeView.setOnClickListener(null);
        moreTypeView = null;
        addFundView.setOnClickListener(null);
        addFundView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        typeView.setOnClickListener(null);
        typeView = null;
    }
}
