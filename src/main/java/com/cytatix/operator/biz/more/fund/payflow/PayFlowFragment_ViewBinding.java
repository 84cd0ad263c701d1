/*
 * Binds the fragment's annotated view fields to views found by id in the inflated layout, and
 * routes taps on the date, pay-type and money-type containers to onViewClicked. Each required
 * lookup throws if its id is missing or has the wrong type, quoting the field or method name in
 * the message. The three clickable views are kept in fields so that unbind can detach their
 * listeners. unbind nulls every bound field of the fragment, after which this binding cannot be
 * used again.
 */
package com.cytatix.operator.biz.more.fund.payflow;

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

import com.google.android.material.appbar.AppBarLayout;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayFlowFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds it null and throws.
     */
    private PayFlowFragment target;

    private View moneyTypeView;

    private View dateView;

    private View payTypeView;

    /**
     * Must run on the UI thread after the layout is inflated; source is the root view searched for
     * each id.
     */
    @UiThread
    public PayFlowFragment_ViewBinding(PayFlowFragment target, View source) {
        this.target = target;
        View view;
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
        target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
        // The pay-type label is bound to the field named tyPayType, exactly as that name is
        // spelled.
        target.tyPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tyPayType'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);

        target.rvIncomeFlow = Utils.findRequiredViewAsType(source, R.id.rv_income_flow, "field 'rvIncomeFlow'", RecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
        target.ivPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'ivPayType'", ImageView.class);
        target.ivMoneyType = Utils.findRequiredViewAsType(source, R.id.iv_money_type, "field 'ivMoneyType'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);

        // llDate is the two-date row ll_two_date, not the ll_date container whose taps open the
        // picker.
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_two_date, "field 'llDate'", LinearLayout.class);
        // ll_money_type is both a field and a click target, so it is looked up once, cast for the
        // field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_money_type, "field 'llMoneyType' and method 'onViewClicked'");
        target.llMoneyType = Utils.castView(view, R.id.ll_money_type, "field 'llMoneyType'", LinearLayout.class);
        moneyTypeView = view;
        // The debouncing listener ignores rapid repeated taps, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);

        // ll_date and ll_pay_type have no fields; they are looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_type, "method 'onViewClicked'");
        payTypeView = view;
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
        PayFlowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are released, so a repeated call throws instead of
        // touching the fragment again.
        this.target = null;

        target.tvDate = null;
        target.tvDate1 = null;
        target.tvDate2 = null;
        target.tyPayType = null;
        target.tvTotal = null;
        target.tvMoneyType = null;

        target.rvIncomeFlow = null;
        target.ivEmpty = null;
        target.ivDate = null;
        target.ivPayType = null;
        target.ivMoneyType = null;
        target.refreshLayout = null;
        target.llFilter = null;

        target.llDate = null;
        target.llMoneyType = null;

        target.appBarLayout = null;

        // Removing the listeners drops the click handlers' references to the fragment before the
        // view references are released.
        moneyTypeView.setOnClickListener(null);
        moneyTypeView = null;

        dateView.setOnClickListener(null);
        dateView = null;
        payTypeView.setOnClickListener(null);
        payTypeView = null;
    }


}
