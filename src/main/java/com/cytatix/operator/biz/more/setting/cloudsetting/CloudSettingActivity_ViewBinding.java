/*
 * Binds CloudSettingActivity's views from an inflated layout and clears those bindings afterwards.
 * The constructor looks up each view by resource id, casts it and stores it in a field of the
 * activity. For thirteen of them it also installs a click listener that forwards to the activity's
 * single onViewClicked handler. Each clickable view is also kept in a private field here, so
 * unbind can still reach it after the activity's fields are nulled, and unbind may run only once.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingItemView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;

public class CloudSettingActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; unbind nulls it, and a null here marks the bindings as already
     * cleared.
     */
    private CloudSettingActivity target;

    /**
     * Clickable views kept so unbind can detach their listeners; each anonymous listener captures
     * the activity, so a view left with its listener would keep the activity reachable for as long
     * as the view lives.
     */
    private View shopShowOrderCountView;
    private View lowestOrderPlacingAmountView;
    private View linkmanView;
    private View announcementView;
    private View shopShowPriceView;
    private View shopShowAttrView;
    private View mustPayView;
    private View stockTypeView;
    private View cloudWarehouseView;
    private View defaultQtyView;
    private View cloudCustomView;
    private View watermarkView;
    private View sortTypeView;


    /**
     * Must run on the main thread. Every lookup is required: a missing id throws, with the quoted
     * description naming the field, so the layout searched from source must contain all
     * twenty-five bound views.
     */
    @UiThread
    public CloudSettingActivity_ViewBinding(final CloudSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step and is used for views that get no
        // listener.
        target.switchTourist = Utils.findRequiredViewAsType(source, R.id.switch_tourist, "field 'switchTourist'", SwitchCompat.class);
        target.switchUseLastPrice = Utils.findRequiredViewAsType(source, R.id.switch_use_last_price, "field 'switchUseLastPrice'", SwitchCompat.class);
        target.scShowStock = Utils.findRequiredViewAsType(source, R.id.sc_show_stock, "field 'scShowStock'", SwitchCompat.class);
        target.scMustHaveProduct = Utils.findRequiredViewAsType(source, R.id.sc_must_have_product, "field 'scMustHaveProduct'", SwitchCompat.class);
        target.llShowStock = Utils.findRequiredViewAsType(source, R.id.ll_show_stock, "field 'llShowStock'", LinearLayout.class);
        target.llMustHaveProduct = Utils.findRequiredViewAsType(source, R.id.ll_must_have_product, "field 'llMustHaveProduct'", LinearLayout.class);
        // Clickable views are found untyped first so the same View can get a listener, then
        // castView checks the declared type; a layout view of another class fails here rather than
        // at first use.
        View sjShopShowOrderCountView = Utils.findRequiredView(source, R.id.sj_shop_show_order_count, "field 'sjShopShowOrderCount' and method 'onViewClicked'");
        target.sjShopShowOrderCount = Utils.castView(sjShopShowOrderCountView, R.id.sj_shop_show_order_count, "field 'sjShopShowOrderCount'",SettingJumpItem.class);
        shopShowOrderCountView = sjShopShowOrderCountView;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being handled, so a quick double tap does not run onViewClicked twice.
        sjShopShowOrderCountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view routes here, so onViewClicked must tell them apart from the
                // View it receives.
                target.onViewClicked(clickedView);
            }
        });

        // Same steps as the row above: required lookup, type check, keep for unbind, debounced
        // forward to onViewClicked.
        View sjLowestOrderPlacingAmountView = Utils.findRequiredView(source, R.id.sj_lowest_orderplacing_amount, "field 'sjLowestOrderPlacingAmount' and method 'onViewClicked'");
        target.sjLowestOrderPlacingAmount = Utils.castView(sjLowestOrderPlacingAmountView, R.id.sj_lowest_orderplacing_amount, "field 'sjLowestOrderPlacingAmount'",
                SettingJumpItem.class);
        lowestOrderPlacingAmountView = sjLowestOrderPlacingAmountView;
        sjLowestOrderPlacingAmountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View sjLinkmanView = Utils.findRequiredView(source, R.id.sj_linkman, "field 'sjLinkman' and method 'onViewClicked'");
        // This row is cast to SettingItemView, unlike the SettingJumpItem rows around it, so the
        // layout must use that class for sj_linkman.
        target.sjLinkman = Utils.castView(sjLinkmanView, R.id.sj_linkman, "field 'sjLinkman'", SettingItemView.class);
        linkmanView = sjLinkmanView;
        sjLinkmanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View sjAnnouncementView = Utils.findRequiredView(source, R.id.sj_announcement, "field 'sjAnnouncement' and method 'onViewClicked'");
        target.sjAnnouncement = Utils.castView(sjAnnouncementView, R.id.sj_announcement, "field 'sjAnnouncement'", SettingJumpItem.class);
        announcementView = sjAnnouncementView;
        sjAnnouncementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View sjShopShowPriceView = Utils.findRequiredView(source, R.id.sj_shop_show_price, "field 'sjShopShowPrice' and method 'onViewClicked'");
        target.sjShopShowPrice = Utils.castView(sjShopShowPriceView, R.id.sj_shop_show_price, "field 'sjShopShowPrice'", SettingJumpItem.class);
        shopShowPriceView = sjShopShowPriceView;
        sjShopShowPriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View sjShopShowAttrView = Utils.findRequiredView(source, R.id.sj_shop_show_attr, "field 'sjShopShowAttr' and method 'onViewClicked'");
        target.sjShopShowAttr = Utils.castView(sjShopShowAttrView, R.id.sj_shop_show_attr, "field 'sjShopShowAttr'", SettingJumpItem.class);
        shopShowAttrView = sjShopShowAttrView;
        sjShopShowAttrView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These views are bound without listeners, so any reaction to them must be set up by the
        // activity itself.
        target.scBuyNumberLimit = Utils.findRequiredViewAsType(source, R.id.sc_buy_number_limit, "field 'scBuyNumberLimit'", SwitchCompat.class);
        target.tvMustPayHint = Utils.findRequiredViewAsType(source, R.id.tv_must_pay_hint, "field 'tvMustPayHint'", TextView.class);
        View rlMustPayView = Utils.findRequiredView(source, R.id.rl_must_pay, "field 'rlMustPay' and method 'onViewClicked'");
        target.rlMustPay = Utils.castView(rlMustPayView, R.id.rl_must_pay, "field 'rlMustPay'", RelativeLayout.class);
        mustPayView = rlMustPayView;
        rlMustPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The listener sits on the llStockType row, while tvStockType below is bound plainly;
        // onViewClicked receives the row view, not the text view.
        View llStockTypeView = Utils.findRequiredView(source, R.id.ll_stock_type, "field 'llStockType' and method 'onViewClicked'");
        target.llStockType = Utils.castView(llStockTypeView, R.id.ll_stock_type, "field 'llStockType'", LinearLayout.class);
        stockTypeView = llStockTypeView;
        llStockTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.tvStockType = Utils.findRequiredViewAsType(source, R.id.tv_stock_type, "field 'tvStockType'", TextView.class);
        View sjCloudWarehouseView = Utils.findRequiredView(source, R.id.sj_cloud_warehouse, "field 'sjCloudWarehouse' and method 'onViewClicked'");
        target.sjCloudWarehouse = Utils.castView(sjCloudWarehouseView, R.id.sj_cloud_warehouse, "field 'sjCloudWarehouse'", SettingJumpItem.class);

        cloudWarehouseView = sjCloudWarehouseView;
        sjCloudWarehouseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View llDefaultQtyView = Utils.findRequiredView(source, R.id.ll_default_qty, "field 'llDefaultQty' and method 'onViewClicked'");
        target.llDefaultQty = Utils.castView(llDefaultQtyView, R.id.ll_default_qty, "field 'llDefaultQty'", LinearLayout.class);
        defaultQtyView = llDefaultQtyView;
        llDefaultQtyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.tvDefaultQty = Utils.findRequiredViewAsType(source, R.id.tv_default_qty, "field 'tvDefaultQty'", TextView.class);
        target.scDownloadImg = Utils.findRequiredViewAsType(source, R.id.sc_download_img, "field 'scDownloadImg'", SwitchCompat.class);
        View sjiCloudCustomView = Utils.findRequiredView(source, R.id.sji_cloud_custom, "field 'sjiCloudCustom' and method 'onViewClicked'");
        target.sjiCloudCustom = Utils.castView(sjiCloudCustomView, R.id.sji_cloud_custom, "field 'sjiCloudCustom'", SettingJumpItem.class);

        cloudCustomView = sjiCloudCustomView;
        sjiCloudCustomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View sjWatermarkView = Utils.findRequiredView(source, R.id.sj_watermark, "field 'sjWatermark' and method 'onViewClicked'");
        target.sjWatermark = Utils.castView(sjWatermarkView, R.id.sj_watermark, "field 'sjWatermark'", SettingJumpItem.class);
        watermarkView = sjWatermarkView;
        sjWatermarkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View sjSortType = Utils.findRequiredView(source, R.id.sj_sort_type, "field 'sjSortType' and method 'onViewClicked'");
        target.sjSortType = Utils.castView(sjSortType, R.id.sj_sort_type, "field 'sjSortType'", SettingJumpItem.class);
        sortTypeView = sjSortType;
        sjSortType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The last bound view; it has no listener, so unbind only clears its field.
        target.scStoreEntrance = Utils.findRequiredViewAsType(source, R.id.sc_store_entrance, "field 'scStoreEntrance'", SwitchCompat.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CloudSettingActivity target = this.target;
        // A second call finds the target already nulled and throws, so callers must unbind exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the guard above trips on any later call.
        this.target = null;

        // Nulling the activity's view fields stops it from reaching views of a layout it no longer
        // shows.
        target.switchTourist = null;
        target.switchUseLastPrice = null;
        target.scShowStock = null;
        target.scMustHaveProduct = null;
        target.llShowStock = null;
        target.llMustHaveProduct = null;
        target.sjShopShowOrderCount = null;
        target.sjLowestOrderPlacingAmount = null;
        target.sjLinkman = null;
        target.sjAnnouncement = null;
        target.sjShopShowPrice = null;
        target.sjShopShowAttr = null;
        target.scBuyNumberLimit = null;
        target.tvMustPayHint = null;
        target.rlMustPay = null;
        target.llStockType = null;
        target.tvStockType = null;
        target.sjCloudWarehouse = null;
        target.llDefaultQty = null;
        target.tvDefaultQty = null;
        target.scDownloadImg = null;
        target.sjiCloudCustom = null;
        target.sjWatermark = null;
        target.sjSortType = null;
        target.scStoreEntrance = null;
        // Listeners are removed through the stored views because the activity fields that pointed
        // at them were just nulled; removing them breaks each listener's hold on the activity.
        shopShowOrderCountView.setOnClickListener(null);
        shopShowOrderCountView = null;
        lowestOrderPlacingAmountView.setOnClickListener(null);
        lowestOrderPlacingAmountView = null;
        linkmanView.setOnClickListener(null);
        linkmanView = null;
        announcementView.setOnClickListener(null);
        announcementView = null;
        shopShowPriceView.setOnClickListener(null);
        shopShowPriceView = null;
        shopShowAttrView.setOnClickListener(null);
        shopShowAttrView = null;
        mustPayView.setOnClickListener(null);
        mustPayView = null;
        stockTypeView.setOnClickListener(null);
        stockTypeView = null;
        cloudWarehouseView.setOnClickListener(null);
        cloudWarehouseView = null;
        defaultQtyView.setOnClickListener(null);
        defaultQtyView = null;
        cloudCustomView.setOnClickListener(null);
        cloudCustomView = null;
        watermarkView.setOnClickListener(null);
        watermarkView = null;
        // Last of the thirteen stored views; after this the binding holds no view references.
        sortTypeView.setOnClickListener(null);
        sortTypeView = null;
    }
}
