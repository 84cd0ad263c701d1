/*
 * Binds one staff row's fields in StaffManagerListAdapter.StaffHolder to its inflated views by id,
 * and wires only tv_del's click to the holder's onViewClicked through a debouncing listener;
 * unbind nulls those fields, detaches that listener and refuses a second call.
 */
package com.cytatix.operator.biz.staff.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class StaffManagerListAdapter$StaffHolder_ViewBinding implements Unbinder {
  private StaffManagerListAdapter.StaffHolder target;

  /**
   * Held apart from the holder's field so unbind can still remove the listener after tvDel is
   * nulled.
   */
  private View viewTvDel;

  @UiThread
  public StaffManagerListAdapter$StaffHolder_ViewBinding(final StaffManagerListAdapter.StaffHolder target,
      View source) {
    this.target = target;

    View view;
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStaffRole = Utils.findRequiredViewAsType(source, R.id.tv_staff_role, "field 'tvStaffRole'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_del is looked up once and used both for the tvDel field and for the click handler.
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    viewTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the lookups above, this throws if the row layout lacks the id or the view is not an
    // ImageView.
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.tvStaffOrderAuth = Utils.findRequiredViewAsType(source, R.id.tv_staff_order_auth, "field 'tvStaffOrderAuth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffManagerListAdapter.StaffHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.root = null;
    target.headImage = null;
    target.tvName = null;
    target.tvStaffRole = null;
    target.tvPhone = null;
    target.tvDel = null;
    target.ivSelected = null;
    target.tvStaffOrderAuth = null;

    // Detaching the listener stops a retained row view from calling into a holder that has been
    // unbound.
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
  }
}
