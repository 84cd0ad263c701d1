/*
 * Butter Knife binder for SpecificationTemplateActivity that finds the required recycler_view in
 * the source view and assigns it to the activity's recyclerView field. unbind nulls that field and
 * the stored target.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class SpecificationTemplateActivity_ViewBinding implements Unbinder {
    private SpecificationTemplateActivity target;

    @UiThread
    public SpecificationTemplateActivity_ViewBinding(SpecificationTemplateActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecificationTemplateActivity target = this.target;
        // Unbinding twice throws IllegalStateException because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
