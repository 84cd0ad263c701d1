/*
 * Binds the views declared in CompanyMembersActivity to its fields: the constructor looks each one
 * up by id under the given root view and stores it on the activity, and unbind clears those fields
 * again. Utils.findRequiredViewAsType fails when a view is missing or of the wrong type, naming
 * the field in its message.
 */
package com.cytatix.operator.biz.customer.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class CompanyMembersActivity_ViewBinding implements Unbinder {
    private CompanyMembersActivity activity;

    @UiThread
    public CompanyMembersActivity_ViewBinding(CompanyMembersActivity activity, View view) {
        this.activity = activity;
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        activity.rvMembers = Utils.findRequiredViewAsType(view, R.id.rv_members, "field 'rvMembers'",
                RecyclerView.class);
        activity.rvRecommend = Utils.findRequiredViewAsType(view, R.id.rv_recommend, "field 'rvRecommend'",
                RecyclerView.class);
        activity.tvRecommendHint = Utils.findRequiredViewAsType(view, R.id.tv_recommend_hint, "field 'tvRecommendHint'",
                TextView.class);
        activity.tvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyMembersActivity activity = this.activity;
        // A second unbind finds activity already null and throws, so a binding can be cleared only
        // once.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.topBar = null;
        activity.rvMembers = null;
        activity.rvRecommend = null;
        activity.tvRecommendHint = null;
        activity.tvTotal = null;
    }
}
