/*
 * Binds the list, info text and action bar of PrintQrCode2Activity's layout to its fields, and
 * clears them again on unbind.
 */
package com.cytatix.operator.biz.print;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class PrintQrCode2Activity_ViewBinding implements Unbinder {
    private PrintQrCode2Activity target;

    @UiThread
    public PrintQrCode2Activity_ViewBinding(PrintQrCode2Activity target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type, so the layout must
        // contain all three ids.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        // The action bar id comes from the com.jxccp.ui resource class, not the app's own R.
        target.actionBar = Utils.findRequiredViewAsType(source, com.jxccp.ui.R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrintQrCode2Activity target = this.target;
        // Nulling target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.tvInfo = null;
        target.actionBar = null;
    }
}
