/*
 * Binds only the action bar of OfflineScanCodeProductActivity by id and clears it on unbind. A
 * missing or wrongly typed view makes the constructor throw, and a second unbind throws
 * IllegalStateException because target is cleared first.
 */
package com.cytatix.operator.biz.offline.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jxccp.ui.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class OfflineScanCodeProductActivity_ViewBinding implements Unbinder {
    private OfflineScanCodeProductActivity target;

    @UiThread
    public OfflineScanCodeProductActivity_ViewBinding(OfflineScanCodeProductActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineScanCodeProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
    }
}
