/*
 * Binds the RecyclerView with id rv_corporation into SelectCorporationActivity.rvCorporation, and
 * findRequiredViewAsType fails if that id is missing or holds another view type; unbind clears the
 * field again.
 */
package com.cytatix.operator.biz.login.selectcorporation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class SelectCorporationActivity_ViewBinding implements Unbinder {
    private SelectCorporationActivity target;

    @UiThread
    public SelectCorporationActivity_ViewBinding(SelectCorporationActivity target, View source) {
        this.target = target;

        target.rvCorporation = Utils.findRequiredViewAsType(source, R.id.rv_corporation, "field 'rvCorporation'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCorporationActivity target = this.target;
        // target is nulled on the first unbind, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCorporation = null;
    }
}
