/*
 * Connects StaffManagerListActivity's annotated view fields and click method to the inflated
 * layout. The constructor looks up each view by id, casting where the field needs a specific type,
 * and gives iv_add, iv_search, tv_cancel and iv_back a click listener that forwards to
 * onViewClicked. unbind reverses this by nulling the fields and detaching those four listeners,
 * and it may run only once per instance.
 */
package com.cytatix.operator.biz.staff.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.ClearableEditText;
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class StaffManagerListActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; it is null after unbind, which is how a second unbind
   * is detected.
   */
  private StaffManagerListActivity target;

  /**
   * The clickable views are held here on their own so unbind can still remove their listeners
   * after the activity's fields are nulled.
   */
  private View viewIvAdd;

  private View viewIvSearch;

  private View viewTvCancel;

  private View viewIvBack;

  @UiThread
  public StaffManagerListActivity_ViewBinding(final StaffManagerListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type,
    // and names the field in the message.
    target.staffRecyclerView = Utils.findRequiredViewAsType(source, R.id.staff_recycler_view, "field 'staffRecyclerView'", RecyclerView.class);
    target.tvDelStaffWarning = Utils.findRequiredViewAsType(source, R.id.tv_del_staff_warning, "field 'tvDelStaffWarning'", TextView.class);
    target.rlDelStaff = Utils.findRequiredViewAsType(source, R.id.rl_del_staff, "field 'rlDelStaff'", RelativeLayout.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStaffRole = Utils.findRequiredViewAsType(source, R.id.tv_staff_role, "field 'tvStaffRole'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDeleteHint = Utils.findRequiredViewAsType(source, R.id.tv_delete_hint, "field 'tvDeleteHint'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_add is both a field and a click target, so the view is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rlNormal = Utils.findRequiredViewAsType(source, R.id.rl_normal, "field 'rlNormal'", RelativeLayout.class);
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // tv_cancel and iv_back have no field in the activity, only the click method, so the view is
    // kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffManagerListActivity target = this.target;
    // A second unbind fails here with a clear message instead of on already nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call hits the check above.
    this.target = null;

    target.staffRecyclerView = null;
    target.tvDelStaffWarning = null;
    target.rlDelStaff = null;
    target.headImage = null;
    target.tvName = null;
    target.tvStaffRole = null;
    target.tvPhone = null;
    target.tvDeleteHint = null;
    target.tvTitle = null;
    target.ivAdd = null;
    target.ivSearch = null;
    target.llSearch = null;
    target.rlNormal = null;
    target.cetSearch = null;
    target.tvEmpty = null;

    // Listeners are detached as well as dropped, since the views can outlive the binding and would
    // otherwise keep calling into the activity.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
