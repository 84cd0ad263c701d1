/*
 * Butter Knife binder for SpecificationTemplateListActivity. The constructor finds the action bar
 * and recycler view in the source view and assigns them to the activity. unbind clears both fields
 * and its own target.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class SpecificationTemplateListActivity_ViewBinding implements Unbinder {
    private SpecificationTemplateListActivity target;

    @UiThread
    public SpecificationTemplateListActivity_ViewBinding(SpecificationTemplateListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, so the layout must
        // declare both ids with these types.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.simple_text_actionBar, "field 'actionBar'", SimpleActionBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecificationTemplateListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.recyclerView = null;
    }
}
