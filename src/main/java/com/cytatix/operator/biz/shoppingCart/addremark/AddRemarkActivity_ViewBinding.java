/*
 * Binds the remark screen's six views into AddRemarkActivity's fields and routes clicks on the
 * scan and history icons to onViewClicked through debouncing listeners. The two clickable views
 * are also held here, so unbind can detach their listeners after the activity's fields are set to
 * null. unbind may run only once; a second call throws IllegalStateException.
 */
package com.cytatix.operator.biz.shoppingCart.addremark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class AddRemarkActivity_ViewBinding implements Unbinder {
    private AddRemarkActivity target;
    private View ivScan;
    private View ivHistory;

    @UiThread
    public AddRemarkActivity_ViewBinding(AddRemarkActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from the layout, so layout ids and
        // fields must stay in step.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'topBar'", SimpleActionBar.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", MultiLineEditTextView.class);
        View scanView = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(scanView, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        this.ivScan = scanView;
        // DebouncingOnClickListener drops a rapid second click, so a double tap does not launch
        // the scanner twice.
        scanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.addImageView = Utils.findRequiredViewAsType(source, R.id.add_image_view, "field 'addImageView'", AddImageView.class);
        target.tvAddImageTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_image_title, "field 'tvAddImageTitle'", TextView.class);
        View historyView = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
        target.ivHistory = Utils.castView(historyView, R.id.iv_history, "field 'ivHistory'", ImageView.class);
        this.ivHistory = historyView;
        historyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRemarkActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind call hit the exception above.
            this.target = null;
            target.topBar = null;
            target.etRemark = null;
            target.ivScan = null;
            target.addImageView = null;
            target.tvAddImageTitle = null;
            target.ivHistory = null;
            // Listeners are removed through the views held here, because the activity's fields
            // were just set to null.
            this.ivScan.setOnClickListener(null);
            this.ivScan = null;
            this.ivHistory.setOnClickListener(null);
            this.ivHistory = null;
        }
    }
}
