/*
 * Binds InputExpressActivity's views from an inflated layout and sends clicks on three of them to
 * the activity's onViewClicked. The constructor looks up each required id, casts it to the
 * declared widget type and stores it in the activity's fields. For the scan icon, the
 * switch-courier text and the complete text, it also keeps the raw View and attaches a debouncing
 * click listener. unbind reverses all of this once: it clears the activity fields, detaches the
 * listeners and drops the stored views.
 */
package com.cytatix.operator.biz.delivery.express;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class InputExpressActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the bindings as already cleared.
     */
    private InputExpressActivity target;
    /**
     * Kept only so that unbind can remove the click listener set on this view.
     */
    private View ivScanView;
    private View tvCompleteView;
    private View tvSwitchCourierView;

    @UiThread
    public InputExpressActivity_ViewBinding(InputExpressActivity inputExpressActivity, View view) {
        this.target = inputExpressActivity;
        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has another type. The layout and the activity fields must therefore stay in
        // step.
        inputExpressActivity.topBar = Utils.findRequiredViewAsType(view, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        inputExpressActivity.etTrackingNumber = Utils.findRequiredViewAsType(view, R.id.et_tracking_number, "field 'etTrackingNumber'", EditText.class);
        // Looked up first as a plain View, so the same object can be cast into the field and also
        // given a listener.
        View scanView = Utils.findRequiredView(view, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        inputExpressActivity.ivScan = Utils.castView(scanView, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        this.ivScanView = scanView;
        // All three clickable views share onViewClicked, which receives the clicked View and must
        // tell them apart itself. DebouncingOnClickListener drops rapid repeat clicks.
        scanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                inputExpressActivity.onViewClicked(view2);
            }
        });
        inputExpressActivity.tvCourierName = Utils.findRequiredViewAsType(view, R.id.tv_courier_name, "field 'tvCourierName'", TextView.class);
        View switchCourierView = Utils.findRequiredView(view, R.id.tv_switch_courier, "field 'tvSwitchCourier' and method 'onViewClicked'");
        inputExpressActivity.tvSwitchCourier = Utils.castView(switchCourierView, R.id.tv_switch_courier, "field 'tvSwitchCourier'", TextView.class);
        this.tvSwitchCourierView = switchCourierView;
        switchCourierView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                inputExpressActivity.onViewClicked(view2);
            }
        });
        View completeView = Utils.findRequiredView(view, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        inputExpressActivity.tvComplete = Utils.castView(completeView, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        this.tvCompleteView = completeView;
        completeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                inputExpressActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InputExpressActivity inputExpressActivity = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (inputExpressActivity != null) {
            this.target = null;
            inputExpressActivity.topBar = null;
            inputExpressActivity.etTrackingNumber = null;
            inputExpressActivity.ivScan = null;
            inputExpressActivity.tvCourierName = null;
            inputExpressActivity.tvSwitchCourier = null;
            inputExpressActivity.tvComplete = null;
            // The listeners are removed as well as the references nulled, so the views no longer
            // call into the activity.
            this.ivScanView.setOnClickListener(null);
            this.ivScanView = null;
            this.tvSwitchCourierView.setOnClickListener(null);
            this.tvSwitchCourierView = null;
            this.tvCompleteView.setOnClickListener(null);
            this.tvCompleteView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
