/*
 * Binds ShareStoreCodeDialog's view fields and its onViewClicked handler to views found under a
 * source view, in the ButterKnife pattern, and undoes this in unbind. The constructor looks up
 * each view by id, casting typed ones, and gives eight clickable views a DebouncingOnClickListener
 * that forwards to target.onViewClicked. Those eight views are kept in fields so unbind can remove
 * their listeners; unbind may run only once.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class ShareStoreCodeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ShareStoreCodeDialog target;

  /**
   * References to each clickable view are kept only so that unbind can remove their listeners.
   */
  private View llCustomView;

  private View rootView;

  private View cancelView;

  private View staffNameView;

  private View wechatView;

  private View wechatTimelineView;

  private View bodyView;

  private View routeView;

  @UiThread
  public ShareStoreCodeDialog_ViewBinding(ShareStoreCodeDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error message.
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.storeName1 = Utils.findRequiredViewAsType(source, R.id.store_name1, "field 'storeName1'", TextView.class);
    target.tvStaffName1 = Utils.findRequiredViewAsType(source, R.id.tv_staff_name1, "field 'tvStaffName1'", TextView.class);
    target.ivCode1 = Utils.findRequiredViewAsType(source, R.id.iv_code1, "field 'ivCode1'", ImageView.class);
    target.rootCode = Utils.findRequiredViewAsType(source, R.id.root_code, "field 'rootCode'", LinearLayout.class);
    // line and line1 are stored as plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, com.jxccp.ui.R.id.line, "field 'line'");
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    target.line1 = Utils.findRequiredView(source, com.jxccp.ui.R.id.line1, "field 'line1'");
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // Reused for each clickable view in turn before it is saved in its own field.
    View view;
    // ll_custom is both a field and a click target, so the found view is cast for the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.ll_custom, "field 'llCustom' and method 'onViewClicked'");
    target.llCustom = Utils.castView(view, R.id.ll_custom, "field 'llCustom'", LinearLayout.class);
    llCustomView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap cannot start two shares or two dismissals.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // root has no field in the dialog; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_staff_name, "method 'onViewClicked'");
    staffNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_wechat_timeline, "method 'onViewClicked'");
    wechatTimelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_body is bound so taps on it reach onViewClicked, where they are swallowed instead of
    // reaching root.
    view = Utils.findRequiredView(source, R.id.ll_body, "method 'onViewClicked'");
    bodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_route, "method 'onViewClicked'");
    routeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareStoreCodeDialog target = this.target;
    // A second unbind call throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from holding on to views after unbind.
    target.storeName = null;
    target.tvStaffName = null;
    target.ivCode = null;
    target.storeName1 = null;
    target.tvStaffName1 = null;
    target.ivCode1 = null;
    target.rootCode = null;
    target.line = null;
    target.tvRoute = null;
    target.line1 = null;
    target.tvHint = null;
    target.llCustom = null;

    // Listeners are removed before each reference is dropped so the views no longer call into the
    // dialog.
    llCustomView.setOnClickListener(null);
    llCustomView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    staffNameView.setOnClickListener(null);
    staffNameView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    wechatTimelineView.setOnClickListener(null);
    wechatTimelineView = null;
    bodyView.setOnClickListener(null);
    bodyView = null;
    routeView.setOnClickListener(null);
    routeView = null;
  }
}
