/*
 * Butter Knife view binder for PrintTemplateListActivity. The constructor looks up the action bar,
 * the recycler view and the tv_empty text view in the source view and assigns them to the
 * activity. unbind clears those fields again.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.branovo.operator.R;

public class PrintTemplateListActivity_ViewBinding implements Unbinder {
    private PrintTemplateListActivity target;

    @UiThread
    public PrintTemplateListActivity_ViewBinding(PrintTemplateListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another class, so the
        // layout must contain all three ids with these types.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'actionBar'", SubTitleActionBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrintTemplateListActivity target = this.target;
        // A second unbind call throws, because the first one already nulled the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.recyclerView = null;
        target.tvHint = null;
    }
}
