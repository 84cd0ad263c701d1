/*
 * Connects ShowPriceActivity to its layout: it binds the top bar and the three price rows into the
 * activity's fields and makes each row forward clicks, debounced, to onViewClicked. Each row
 * serves both as a field and as a click target, so it is looked up once and then cast. unbind
 * clears the fields and listeners and may run only once.
 */
package com.cytatix.operator.biz.cloudstore;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class ShowPriceActivity_ViewBinding implements Unbinder
{
    /**
     * Null after unbind, so a second unbind call sees null and throws IllegalStateException.
     */
    private ShowPriceActivity target;

    private View viewSalePrice;

    private View viewLinePrice;

    private View viewTouristPrice;

    @UiThread
    public ShowPriceActivity_ViewBinding(final ShowPriceActivity target, View source)
    {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        // The description names both the field and the method, so a missing view reports both
        // uses; castView then checks that the same view is a SettingJumpItem before it is
        // assigned.
        view = Utils.findRequiredView(source, R.id.sji_sale_price, "field 'sjiSalePrice' and method 'onViewClicked'");
        target.sjiSalePrice = Utils.castView(view, R.id.sji_sale_price, "field 'sjiSalePrice'", SettingJumpItem.class);
        viewSalePrice = view;
        // All three rows share onViewClicked, which picks the dialog by the view's id, and the
        // debouncing listener ignores a click that comes before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_line_price, "field 'sjiLinePrice' and method 'onViewClicked'");
        target.sjiLinePrice = Utils.castView(view, R.id.sji_line_price, "field 'sjiLinePrice'", SettingJumpItem.class);
        viewLinePrice = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_tourist_price, "field 'sjiTouristPrice' and method 'onViewClicked'");
        target.sjiTouristPrice = Utils.castView(view, R.id.sji_tourist_price, "field 'sjiTouristPrice'", SettingJumpItem.class);
        viewTouristPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ShowPriceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.sjiSalePrice = null;
        target.sjiLinePrice = null;
        target.sjiTouristPrice = null;

        // Click listeners are removed through the stored row views, since the activity's own
        // references were already nulled above.
        viewSalePrice.setOnClickListener(null);
        viewSalePrice = null;
        viewLinePrice.setOnClickListener(null);
        viewLinePrice = null;
        viewTouristPrice.setOnClickListener(null);
        viewTouristPrice = null;
    }
}
