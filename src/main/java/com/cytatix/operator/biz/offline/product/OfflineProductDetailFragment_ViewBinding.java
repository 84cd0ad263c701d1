/*
 * Connects each view field of OfflineProductDetailFragment to the view with the matching id under
 * a given root, failing if the view is missing or of the wrong type. unbind reverses this by
 * clearing every field so the fragment drops its view references.
 */
package com.cytatix.operator.biz.offline.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.specTable.SpecTableView;
import com.branovo.operator.R;

public class OfflineProductDetailFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound; it becomes null after unbind, which is how a second unbind
     * is detected.
     */
    private OfflineProductDetailFragment target;

    @UiThread
    public OfflineProductDetailFragment_ViewBinding(OfflineProductDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted field
        // name appears in that error.
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.llCost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'llCost'", LinearLayout.class);
        target.specTableView = Utils.findRequiredViewAsType(source, R.id.spec_table_view, "field 'specTableView'", SpecTableView.class);
        target.sjStandardPrice = Utils.findRequiredViewAsType(source, R.id.sj_standard_price, "field 'sjStandardPrice'", SettingJumpItem.class);
        target.etEmpty = Utils.findRequiredViewAsType(source, R.id.et_empty, "field 'etEmpty'", EditText.class);
        target.rvUnit = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'rvUnit'", RecyclerView.class);
        target.smartTable = Utils.findRequiredViewAsType(source, R.id.smartTable, "field 'smartTable'", SmartTable.class);
        target.llMultiSpecDefaultPrice = Utils.findRequiredViewAsType(source, R.id.ll_multi_spec_default_price, "field 'llMultiSpecDefaultPrice'", LinearLayout.class);
        target.llMultiSpecDiffPrice = Utils.findRequiredViewAsType(source, R.id.ll_multi_spec_diff_price, "field 'llMultiSpecDiffPrice'", LinearLayout.class);
        target.ivFull = Utils.findRequiredViewAsType(source, R.id.iv_full, "field 'ivFull'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineProductDetailFragment target = this.target;
        // A second unbind fails fast instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so the binding itself no longer
        // keeps the fragment reachable.
        this.target = null;

        target.tvCost = null;
        target.llCost = null;
        target.specTableView = null;
        target.sjStandardPrice = null;
        target.etEmpty = null;
        target.rvUnit = null;
        target.smartTable = null;
        target.llMultiSpecDefaultPrice = null;
        target.llMultiSpecDiffPrice = null;
        target.ivFull = null;
    }
}
