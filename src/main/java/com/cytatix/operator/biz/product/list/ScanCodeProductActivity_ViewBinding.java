/*
 * Binds only the action bar of ScanCodeProductActivity from the given source view and releases it
 * on unbind. The binder can be unbound once; a second call throws IllegalStateException.
 */
package com.cytatix.operator.biz.product.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jxccp.ui.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class ScanCodeProductActivity_ViewBinding implements Unbinder {
    private ScanCodeProductActivity target;

    @UiThread
    public ScanCodeProductActivity_ViewBinding(ScanCodeProductActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not a SimpleActionBar.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScanCodeProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;

    }
}
