/*
 * Looks up a ColumnWidthAdapter.ViewHolder's row views by id and assigns them to its fields, then
 * clears those fields again on unbind. This mirrors the @BindView fields declared in the holder.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class ColumnWidthAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ColumnWidthAdapter.ViewHolder target;

    @UiThread
    public ColumnWidthAdapter$ViewHolder_ViewBinding(ColumnWidthAdapter.ViewHolder target, View source) {
        this.target = target;

        // Only edt_width is required. The other lookups are optional and leave their field null
        // when the view is absent, so one holder class can serve layouts that lack some of these
        // views.
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edtWidth = Utils.findRequiredViewAsType(source, R.id.edt_width, "field 'edtWidth'", EditText.class);
        target.switchMerge = Utils.findOptionalViewAsType(source, R.id.switch_merge, "field 'switchMerge'", SwitchCompat.class);
        target.ivDrag = Utils.findOptionalViewAsType(source, R.id.iv_drag, "field 'ivDrag'", ImageView.class);
        target.tvPercent = Utils.findOptionalViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.tvDisableWidth = Utils.findOptionalViewAsType(source, R.id.tv_disable_width, "field 'tvDisableWidth'", TextView.class);
        target.ivDel = Utils.findOptionalViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnWidthAdapter.ViewHolder target = this.target;
        // target is cleared on the first call, so unbinding twice throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.edtWidth = null;
        target.switchMerge = null;
        target.ivDrag = null;
        target.tvPercent = null;
        target.tvDisableWidth = null;
        target.ivDel = null;
    }
}
