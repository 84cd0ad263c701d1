/*
 * Connects a CorpServiceActivity to the views of its layout using ButterKnife helpers. The
 * constructor looks up each view by id, stores it in the activity's fields and attaches click
 * listeners, and unbind undoes all of that. Nine clickable views all forward to the single
 * target.onViewClicked, which must tell them apart by the view passed in. The clickable views are
 * also kept in private fields here, because unbind needs them to remove the listeners after the
 * activity's own fields are cleared. The constructor runs on the UI thread once the layout holding
 * these ids is in place, and unbind may be called only once.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class CorpServiceActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private CorpServiceActivity target;

    /**
     * Each of these fields holds a clickable view only so unbind can remove its listener; they are
     * separate from the activity's fields for the same views.
     */
    private View viewRenew;

    private View viewUpgrade;

    private View viewOpenOfficial;

    private View viewLiveOperate;

    private View viewOrderRecord;

    private View viewBuyMorePort;

    private View viewPort;

    private View viewBuyPC;

    private View viewServicePhone;

    /**
     * Every lookup here is required: a missing id fails the whole binding with an exception
     * instead of leaving a null field, and a view of the wrong class fails the cast the same way.
     * The description strings only appear in those error messages.
     */
    @UiThread
    public CorpServiceActivity_ViewBinding(final CorpServiceActivity target, View source) {
        this.target = target;

        View view;
        // Views that are only displayed, not clicked, need a single typed lookup and keep no extra
        // reference in this class.
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        // Clickable views take two steps: findRequiredView fetches a plain View, then castView
        // narrows it for the activity field, while the uncast View is kept here for listener
        // removal in unbind.
        view = Utils.findRequiredView(source, R.id.tv_open_official, "field 'tvOpenOfficial' and method 'onViewClicked'");
        target.tvOpenOfficial = Utils.castView(view, R.id.tv_open_official, "field 'tvOpenOfficial'", TextView.class);
        viewOpenOfficial = view;
        // A debouncing listener drops any click, on this or another debounced view, that arrives
        // before its posted re-enable step has run, so a quick double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade' and method 'onViewClicked'");
        target.tvUpgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
        viewUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_renew, "field 'tvRenew' and method 'onViewClicked'");
        target.tvRenew = Utils.castView(view, R.id.tv_renew, "field 'tvRenew'", TextView.class);
        viewRenew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvCropVersion = Utils.findRequiredViewAsType(source, R.id.tv_corp_version, "field 'tvCropVersion'", TextView.class);
        target.tvTrial = Utils.findRequiredViewAsType(source, R.id.tv_trial, "field 'tvTrial'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_record, "field 'tvOrderRecord' and method 'onViewClicked'");
        target.tvOrderRecord = Utils.castView(view, R.id.tv_order_record, "field 'tvOrderRecord'", TextView.class);
        viewOrderRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // This id is taken from the com.jxccp.ui resource class rather than the app's own R, so
        // the layout must contain a view with that library id.
        target.tvLine = Utils.findRequiredViewAsType(source, com.jxccp.ui.R.id.line, "field 'tvLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_more_port, "field 'tvBuyMorePort' and method 'onViewClicked'");
        target.tvBuyMorePort = Utils.castView(view, R.id.tv_buy_more_port, "field 'tvBuyMorePort'", TextView.class);
        viewBuyMorePort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvExpireHint = Utils.findRequiredViewAsType(source, R.id.tv_expire_hint, "field 'tvExpireHint'", TextView.class);
        target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
        target.tvFeeCorp = Utils.findRequiredViewAsType(source, R.id.tv_fee_corp, "field 'tvFeeCorp'", TextView.class);
        target.tvCorpName = Utils.findRequiredViewAsType(source, R.id.tv_corp_name, "field 'tvCorpName'", TextView.class);
        target.llPort = Utils.findRequiredViewAsType(source, R.id.ll_port, "field 'llPort'", LinearLayout.class);
        target.rvPort = Utils.findRequiredViewAsType(source, R.id.rv_port, "field 'rvPort'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_port, "field 'ivPort' and method 'onViewClicked'");
        target.ivPort = Utils.castView(view, R.id.iv_port, "field 'ivPort'", ImageView.class);
        viewPort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvPortNumber = Utils.findRequiredViewAsType(source, R.id.tv_port_number, "field 'tvPortNumber'", TextView.class);
        target.llPC = Utils.findRequiredViewAsType(source, R.id.ll_pc, "field 'llPC'", LinearLayout.class);
        target.tvPCStatus = Utils.findRequiredViewAsType(source, R.id.tv_pc_status, "field 'tvPCStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_pc, "field 'tvBuyPC' and method 'onViewClicked'");
        target.tvBuyPC = Utils.castView(view, R.id.tv_buy_pc, "field 'tvBuyPC'", TextView.class);
        viewBuyPC = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.rlLive = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'rlLive'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_live_operate, "field 'tvLiveOperate' and method 'onViewClicked'");
        target.tvLiveOperate = Utils.castView(view, R.id.tv_live_operate, "field 'tvLiveOperate'", TextView.class);
        viewLiveOperate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvLiveSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_sub_title, "field 'tvLiveSubTitle'", TextView.class);
        // The service phone view is bound only for its click: the activity gets no field for it,
        // so unbind has nothing to null for it and only removes the listener.
        view = Utils.findRequiredView(source, R.id.tv_service_phone, "method 'onViewClicked'");
        viewServicePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field cleared before any other work, so a second
        // call hits the null check and throws instead of running again.
        CorpServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor set on the activity, so the activity stops
        // referencing the layout's views.
        target.llButton = null;
        target.tvOpenOfficial = null;
        target.tvUpgrade = null;
        target.tvRenew = null;
        target.tvCropVersion = null;
        target.tvTrial = null;
        target.tvOrderRecord = null;
        target.tvLine = null;
        target.tvBuyMorePort = null;
        target.tvExpireHint = null;
        target.tvExpireTime = null;
        target.tvFeeCorp = null;
        target.tvCorpName = null;
        target.llPort = null;
        target.rvPort = null;
        target.ivPort = null;
        target.tvPortNumber = null;
        target.llPC = null;
        target.tvPCStatus = null;
        target.tvBuyPC = null;
        target.rlLive = null;
        target.tvLiveOperate = null;
        target.tvLiveSubTitle = null;

        // Each anonymous listener captures the activity, so removing them stops the views from
        // keeping it reachable; the fields are then nulled so this binding drops the views too.
        viewOpenOfficial.setOnClickListener(null);
        viewOpenOfficial = null;
        viewUpgrade.setOnClickListener(null);
        viewUpgrade = null;
        viewRenew.setOnClickListener(null);
        viewRenew = null;
        viewOrderRecord.setOnClickListener(null);
        viewOrderRecord = null;
        viewBuyMorePort.setOnClickListener(null);
        viewBuyMorePort = null;
        viewPort.setOnClickListener(null);
        viewPort = null;
        viewBuyPC.setOnClickListener(null);
        viewBuyPC = null;
        viewLiveOperate.setOnClickListener(null);
        viewLiveOperate = null;
        viewServicePhone.setOnClickListener(null);
        viewServicePhone = null;
    }
}
