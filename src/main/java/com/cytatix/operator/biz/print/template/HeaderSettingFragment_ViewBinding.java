/*
 * Fills the fragment's recycler view and hint text from the inflated layout and nulls them on
 * unbind. setupRecycler checks recyclerView for null, so it does nothing after unbind.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.branovo.operator.R;

public class HeaderSettingFragment_ViewBinding implements Unbinder {
    private HeaderSettingFragment target;

    @UiThread
    public HeaderSettingFragment_ViewBinding(HeaderSettingFragment headerSettingFragment, View view) {
        this.target = headerSettingFragment;
        // Throws if the view is missing or is not a ScrollRecyclerView.
        headerSettingFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", ScrollRecyclerView.class);
        headerSettingFragment.tvHint = Utils.findRequiredViewAsType(view, R.id.tv_qrcode_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderSettingFragment headerSettingFragment = this.target;
        // Stops a second unbind, since target is already null after the first.
        if (headerSettingFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        headerSettingFragment.recyclerView = null;
        headerSettingFragment.tvHint = null;
    }
}
