/*
 * Connects LinkManSettingActivity to its layout. The constructor looks up each required view in
 * source, stores it in the activity's package-visible fields, and puts a debounced click listener
 * on the three contact rows that forwards to onViewOnClick. unbind reverses this by nulling the
 * activity fields and removing the row listeners, and it may run only once per binding.
 */
package com.cytatix.operator.biz.cloudstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class LinkManSettingActivity_ViewBinding implements Unbinder
{
    /**
     * Cleared at the start of unbind; a null target marks the binding as already released, so a
     * second unbind throws.
     */
    private LinkManSettingActivity target;

    /**
     * The row views are kept here rather than on the activity so unbind can still remove their
     * click listeners after the activity fields are cleared.
     */
    private View viewLinkmanAdmin;

    private View viewLinkmanStaff;

    private View viewLinkmanDefine;

    @UiThread
    public LinkManSettingActivity_ViewBinding(final LinkManSettingActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, so a layout mismatch shows up at bind time; the string names the field in that
        // error.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        target.ivLinkmanAdmin = Utils.findRequiredViewAsType(source, R.id.iv_linkman_admin, "field 'ivLinkmanAdmin'", ImageView.class);
        target.ivLinkmanStaff = Utils.findRequiredViewAsType(source, R.id.iv_linkman_staff, "field 'ivLinkmanStaff'", ImageView.class);
        target.ivLinkmanDefine = Utils.findRequiredViewAsType(source, R.id.iv_linkman_define, "field 'ivLinkmanDefine'", ImageView.class);
        target.tvLinkmanAdmin = Utils.findRequiredViewAsType(source, R.id.tv_linkman_admin, "field 'tvLinkmanAdmin'", TextView.class);
        target.seiName = Utils.findRequiredViewAsType(source, R.id.sei_name, "field 'seiName'", SettingEditItem.class);
        target.seiPhone = Utils.findRequiredViewAsType(source, R.id.sei_phone, "field 'seiPhone'", SettingEditItem.class);
        view = Utils.findRequiredView(source, R.id.rl_linkman_admin, "method 'onViewOnClick'");
        viewLinkmanAdmin = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, across all such listeners, so rapid taps on two rows act once; all three rows
        // share onViewOnClick, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_linkman_staff, "method 'onViewOnClick'");
        viewLinkmanStaff = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_linkman_define, "method 'onViewOnClick'");
        viewLinkmanDefine = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        LinkManSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.ivLinkmanAdmin = null;
        target.ivLinkmanStaff = null;
        target.ivLinkmanDefine = null;
        target.tvLinkmanAdmin = null;
        target.seiName = null;
        target.seiPhone = null;

        // Each listener is removed before its row reference is dropped so the row no longer holds
        // the anonymous listener, which captures target.
        viewLinkmanAdmin.setOnClickListener(null);
        viewLinkmanAdmin = null;
        viewLinkmanStaff.setOnClickListener(null);
        viewLinkmanStaff = null;
        viewLinkmanDefine.setOnClickListener(null);
        viewLinkmanDefine = null;
    }
}
