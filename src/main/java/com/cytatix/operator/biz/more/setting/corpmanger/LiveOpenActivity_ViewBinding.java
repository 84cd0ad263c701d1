/*
 * Finds the live-service screen's views in a root view, stores them into the activity's fields,
 * and routes taps on the contract text and the trial, open and renew buttons to the activity's
 * onViewClicked. The constructor does all binding at once on the UI thread. unbind undoes it by
 * nulling the activity fields and detaching the listeners, and may run only once, since the
 * cleared target field marks the binding as released.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class LiveOpenActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private LiveOpenActivity target;

  /**
   * The four clickable views are also kept here so unbind can still reach them to remove their
   * listeners after it has nulled the activity's fields.
   */
  private View tvContractView;

  private View tvLiveTrialView;

  private View tvLiveOpenView;

  private View tvLiveRenewView;

  @UiThread
  public LiveOpenActivity_ViewBinding(LiveOpenActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the layout lacks the id or the view
    // is of another type.
    target.rvLiveAdvantage = Utils.findRequiredViewAsType(source, R.id.rv_live_advantage, "field 'rvLiveAdvantage'", RecyclerView.class);
    target.tvCorpName = Utils.findRequiredViewAsType(source, R.id.tv_corp_name, "field 'tvCorpName'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvExpireHint = Utils.findRequiredViewAsType(source, R.id.tv_expire_hint, "field 'tvExpireHint'", TextView.class);
    target.tvLiveIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_live_introduce, "field 'tvLiveIntroduce'", TextView.class);
    target.rvLiveProduct = Utils.findRequiredViewAsType(source, R.id.rv_live_product, "field 'rvLiveProduct'", RecyclerView.class);
    View view;
    // Views that are both a field and a click source are found once, cast for the field, and given
    // the listener on the same object.
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onViewClicked'");
    target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
    tvContractView = view;
    // The debouncing listener filters rapid repeated taps and passes the clicked view on, so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_trial, "field 'tvLiveTrial' and method 'onViewClicked'");
    target.tvLiveTrial = Utils.castView(view, R.id.tv_live_trial, "field 'tvLiveTrial'", TextView.class);
    tvLiveTrialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_open, "field 'tvLiveOpen' and method 'onViewClicked'");
    target.tvLiveOpen = Utils.castView(view, R.id.tv_live_open, "field 'tvLiveOpen'", TextView.class);
    tvLiveOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_renew, "field 'tvLiveRenew' and method 'onViewClicked'");
    target.tvLiveRenew = Utils.castView(view, R.id.tv_live_renew, "field 'tvLiveRenew'", TextView.class);
    tvLiveRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable after the field is cleared.
    LiveOpenActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvLiveAdvantage = null;
    target.tvCorpName = null;
    target.llTime = null;
    target.tvLiveTime = null;
    target.tvExpireHint = null;
    target.tvLiveIntroduce = null;
    target.rvLiveProduct = null;
    target.tvContract = null;
    target.tvLiveTrial = null;
    target.tvLiveOpen = null;
    target.tvLiveRenew = null;

    // Removing the listeners drops their references to the activity before the view references are
    // released.
    tvContractView.setOnClickListener(null);
    tvContractView = null;
    tvLiveTrialView.setOnClickListener(null);
    tvLiveTrialView = null;
    tvLiveOpenView.setOnClickListener(null);
    tvLiveOpenView = null;
    tvLiveRenewView.setOnClickListener(null);
    tvLiveRenewView = null;
  }
}
