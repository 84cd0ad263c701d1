/*
 * Butter Knife binding for EditStockActivity: the constructor fills the activity's view fields
 * from the layout and sends taps on the history icon, the save view and the remark row to
 * onViewClicked. unbind drops those references and listeners, and it may run only once.
 */
package com.cytatix.operator.biz.stock.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.EditStockView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class EditStockActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private EditStockActivity target;

    /**
     * Each clickable view is kept so that unbind can remove its listener.
     */
    private View historyView;
    private View saveView;
    private View remarkView;

    @UiThread
    public EditStockActivity_ViewBinding(final EditStockActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        // The stock editor is bound under the et_stock id as the custom EditStockView type.
        target.editStockView = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'editStockView'", EditStockView.class);
        target.tvRealQuantity = Utils.findRequiredViewAsType(source, R.id.tv_real_quantity, "field 'tvRealQuantity'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        // This view is both a field and a click source, so it is looked up as a plain View and
        // then cast.
        view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
        target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
        historyView = view;
        // The debouncing listener filters rapid repeat taps before the shared click handler, which
        // tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.tvWareHouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWareHouseName'", TextView.class);
        // The separator comes from another library's resource ids.
        target.line = Utils.findRequiredView(source, com.jxccp.ui.R.id.line, "field 'line'");
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        // The save view is also kept as tvSave, which the activity styles in initData.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remark row has no field and is bound only for clicks.
        view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
        remarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditStockActivity target = this.target;
        // Guards against clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.editStockView = null;
        target.tvRealQuantity = null;
        target.tvRemark = null;
        target.tvSpec = null;
        target.ivHistory = null;
        target.ivEdit = null;
        target.tvWareHouseName = null;
        target.line = null;
        target.llTop = null;
        target.tvSave = null;

        // Listeners are removed so the views no longer call back into the cleared activity.
        historyView.setOnClickListener(null);
        historyView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        remarkView.setOnClickListener(null);
        remarkView = null;
    }
}
