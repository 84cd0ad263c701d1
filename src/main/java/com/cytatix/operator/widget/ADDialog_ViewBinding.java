/*
 * Connects ADDialog's two image fields to the views with ids iv_ad and iv_close inside source.
 * Clicks on either view are routed to ADDialog.onViewClicked. The found views are kept so unbind()
 * can detach their listeners and drop every reference to the dialog. unbind() may run only once.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class ADDialog_ViewBinding implements Unbinder {
    private ADDialog target;

    /**
     * Held only so unbind() can remove the click listener set in the constructor.
     */
    private View adView;
    private View closeView;

    @UiThread
    public ADDialog_ViewBinding(ADDialog target, View source) {
        this.target = target;

        View view;

        // findRequiredView fails with the given description if the layout lacks this id, so a
        // renamed id surfaces as a bind-time error.
        view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
        target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        adView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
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
        ADDialog target = this.target;
        // A second unbind() finds target already null and throws instead of silently doing
        // nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared first so a failed or repeated unbind cannot reach the dialog
        // again.
        this.target = null;

        target.ivAd = null;
        target.ivClose = null;

        adView.setOnClickListener(null);
        adView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
