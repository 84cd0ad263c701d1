/*
 * Binds the activity's action bar and recycler view from the inflated view and clears them again
 * on unbind. The constructor writes the fields directly, so they cannot be private. A binding can
 * be unbound only once.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.branovo.operator.R;

public class FinanceTemplateListActivity_ViewBinding implements Unbinder {
    private FinanceTemplateListActivity target;

    @UiThread
    public FinanceTemplateListActivity_ViewBinding(FinanceTemplateListActivity financeTemplateListActivity, View view) {
        this.target = financeTemplateListActivity;
        // findRequiredViewAsType throws if the id is missing or the view is not a
        // SubTitleActionBar, and names the field in its message.
        financeTemplateListActivity.actionBar = Utils.findRequiredViewAsType(view, R.id.simpleTextActionBar, "field 'actionBar'", SubTitleActionBar.class);
        financeTemplateListActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinanceTemplateListActivity financeTemplateListActivity = this.target;
        if (financeTemplateListActivity == null) {
            // A second unbind fails here because the first call already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        financeTemplateListActivity.actionBar = null;
        financeTemplateListActivity.recyclerView = null;
    }
}
