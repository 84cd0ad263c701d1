/*
 * Butter Knife binding that finds the fragment's views inside a source view, assigns them to the
 * fragment's fields and sends clicks on six views to the fragment's onViewClick. The constructor
 * does every lookup at once, and each findRequired call throws if its id is missing, so the layout
 * must contain all of them. The six click targets are also kept in private fields so that unbind
 * can detach their listeners. unbind clears the target first, so a second call throws instead of
 * running twice.
 */
package com.cytatix.operator.biz.order.orderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses a null value to detect that the bindings were already
     * cleared.
     */
    private OrderListFragment target;

    /**
     * These views got a click listener in the constructor and are kept so unbind can remove it.
     * The date, handler-person and exit-search views have no matching fragment field.
     */
    private View llStoreView;
    private View tvExpandView;
    private View llTipView;
    private View llDateView;
    private View llHandlerPersonView;
    private View ivExitSearchView;

    /**
     * Must run on the UI thread. findRequiredViewAsType throws if the id is absent or the view is
     * not of the given class, and the quoted string names the field in that error.
     */
    @UiThread
    public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
        this.target = target;

        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
        target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
        target.tvHandlerPerson = Utils.findRequiredViewAsType(source, R.id.tv_handler_person, "field 'tvHandlerPerson'", TextView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.ivHandlerPerson = Utils.findRequiredViewAsType(source, R.id.iv_handler_person, "field 'ivHandlerPerson'", ImageView.class);
        target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
        target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        // The fragment's llDate field is bound to ll_two_date. The clickable ll_date view further
        // down is a different id and has no fragment field.
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_two_date, "field 'llDate'", LinearLayout.class);
        // A view that is both a field and a click target is looked up once, cast to the field's
        // type, and stored for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onViewClick'");
        target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        llStoreView = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession. All six
        // listeners call the same onViewClick, which has to tell the views apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        // storeLine and spaceView are kept as plain View, so no cast is done.
        target.storeLine = Utils.findRequiredView(source, R.id.store_line, "field 'storeLine'");
        View view2 = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'onViewClick'");
        target.tvExpand = Utils.castView(view2, R.id.tv_expand, "field 'tvExpand'", TextView.class);
        tvExpandView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
        View view3 = Utils.findRequiredView(source, R.id.ll_tip, "field 'llTip' and method 'onViewClick'");
        target.llTip = Utils.castView(view3, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        llTipView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.rlStatistics = Utils.findRequiredViewAsType(source, R.id.rl_statistics, "field 'rlStatistics'", RelativeLayout.class);
        target.tvStatisticsText = Utils.findRequiredViewAsType(source, R.id.tv_statistics_text, "field 'tvStatisticsText'", TextView.class);
        // ll_date, ll_handler_person and iv_exit_search are click targets only. The message
        // mentions just the method because no field receives them.
        View view4 = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClick'");
        llDateView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.ll_handler_person, "method 'onViewClick'");
        llHandlerPersonView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.iv_exit_search, "method 'onViewClick'");
        ivExitSearchView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else is what makes a repeated unbind hit the exception
        // above.
        this.target = null;

        target.tvDesc = null;
        target.tvEmpty = null;
        target.tvStore = null;
        target.tvDate = null;
        target.tvDate1 = null;
        target.tvDate2 = null;
        target.tvHandlerPerson = null;
        target.ivEmpty = null;
        target.ivHandlerPerson = null;
        target.ivDate = null;
        target.ivStore = null;
        target.llSearch = null;
        target.llEmpty = null;
        target.viewPager = null;
        target.rvOrder = null;
        target.slidingTabLayout = null;
        target.cetSearch = null;
        target.llFilter = null;
        target.llDate = null;
        target.llStore = null;
        target.refreshLayout = null;
        target.appBarLayout = null;
        target.storeLine = null;
        target.tvExpand = null;
        target.spaceView = null;
        target.llTip = null;
        target.rlStatistics = null;
        target.tvStatisticsText = null;

        // Listeners are removed before the references are dropped so the views stop holding the
        // anonymous listeners, which capture the fragment.
        llStoreView.setOnClickListener(null);
        llStoreView = null;
        tvExpandView.setOnClickListener(null);
        tvExpandView = null;
        llTipView.setOnClickListener(null);
        llTipView = null;
        llDateView.setOnClickListener(null);
        llDateView = null;
        llHandlerPersonView.setOnClickListener(null);
        llHandlerPersonView = null;
        ivExitSearchView.setOnClickListener(null);
        ivExitSearchView = null;
    }
}
