/*
 * Connects DistributionInfoDialog's annotated view fields and its close handler to the inflated
 * layout, and disconnects them again. ButterKnife.bind on the dialog creates this object with the
 * dialog as target. The constructor writes each field by searching the source view for its id, so
 * it must run after setContentView. unbind later sets the same fields back to null.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class DistributionInfoDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind sets it to null, and that null is how a second unbind is detected.
     */
    private DistributionInfoDialog target;

    /**
     * Kept only so unbind can remove the click listener installed here.
     */
    private View cancelView;

    @UiThread
    public DistributionInfoDialog_ViewBinding(final DistributionInfoDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup raises an error naming the field when the id is missing or the view
        // has another type. A layout that drops one of these ids therefore fails at bind time
        // instead of at first use.
        target.tvChangeModeTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_mode_title, "field 'tvChangeModeTitle'", TextView.class);
        target.tvModeBefore = Utils.findRequiredViewAsType(source, R.id.tv_mode_before, "field 'tvModeBefore'", TextView.class);
        target.tvModeAfter = Utils.findRequiredViewAsType(source, R.id.tv_mode_after, "field 'tvModeAfter'", TextView.class);
        target.tvModeChange = Utils.findRequiredViewAsType(source, R.id.tv_mode_change, "field 'tvModeChange'", TextView.class);
        target.lineMode = Utils.findRequiredView(source, R.id.line_mode, "field 'lineMode'");
        target.tvChangeAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_address_title, "field 'tvChangeAddressTitle'", TextView.class);
        target.tvAddressBefore = Utils.findRequiredViewAsType(source, R.id.tv_address_before, "field 'tvAddressBefore'", TextView.class);
        target.tvAddressAfter = Utils.findRequiredViewAsType(source, R.id.tv_address_after, "field 'tvAddressAfter'", TextView.class);
        target.tvAddressChange = Utils.findRequiredViewAsType(source, R.id.tv_address_change, "field 'tvAddressChange'", TextView.class);
        target.lineAddress = Utils.findRequiredView(source, R.id.line_address, "field 'lineAddress'");
        // The close view is looked up once, then both cast into ivCancel and given the click
        // listener, which is why the description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        cancelView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvChangeRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_remark_title, "field 'tvChangeRemarkTitle'", TextView.class);
        target.tvRemarkBefore = Utils.findRequiredViewAsType(source, R.id.tv_remark_before, "field 'tvRemarkBefore'", TextView.class);
        target.ivBefore1 = Utils.findRequiredViewAsType(source, R.id.iv_before1, "field 'ivBefore1'", ImageView.class);
        target.ivBefore2 = Utils.findRequiredViewAsType(source, R.id.iv_before2, "field 'ivBefore2'", ImageView.class);
        target.ivBefore3 = Utils.findRequiredViewAsType(source, R.id.iv_before3, "field 'ivBefore3'", ImageView.class);
        target.tvRemarkChange = Utils.findRequiredViewAsType(source, R.id.tv_remark_change, "field 'tvRemarkChange'", TextView.class);
        target.tvRemarkAfter = Utils.findRequiredViewAsType(source, R.id.tv_remark_after, "field 'tvRemarkAfter'", TextView.class);
        target.ivAfter1 = Utils.findRequiredViewAsType(source, R.id.iv_after1, "field 'ivAfter1'", ImageView.class);
        target.ivAfter2 = Utils.findRequiredViewAsType(source, R.id.iv_after2, "field 'ivAfter2'", ImageView.class);
        target.ivAfter3 = Utils.findRequiredViewAsType(source, R.id.iv_after3, "field 'ivAfter3'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields are released, so a repeated unbind throws instead of
        // running again.
        DistributionInfoDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvChangeModeTitle = null;
        target.tvModeBefore = null;
        target.tvModeAfter = null;
        target.tvModeChange = null;
        target.lineMode = null;
        target.tvChangeAddressTitle = null;
        target.tvAddressBefore = null;
        target.tvAddressAfter = null;
        target.tvAddressChange = null;
        target.lineAddress = null;
        target.ivCancel = null;
        target.tvChangeRemarkTitle = null;
        target.tvRemarkBefore = null;
        target.ivBefore1 = null;
        target.ivBefore2 = null;
        target.ivBefore3 = null;
        target.tvRemarkChange = null;
        target.tvRemarkAfter = null;
        target.ivAfter1 = null;
        target.ivAfter2 = null;
        target.ivAfter3 = null;

        // Removing the listener drops the anonymous class's reference to the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
