/*
 * Looks up every view the corporation upgrade screen needs in a root view, stores them into the
 * activity's fields, and routes taps on four of them to the activity's single onViewClicked
 * handler. The constructor does all binding at once on the UI thread, and unbind reverses it by
 * nulling the activity fields and detaching the listeners. The target field also records whether
 * the binding is still live, so each instance is bound once and unbound once, in that order.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class CorpUpgradeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind treats null here as a sign it was already
   * called and throws.
   */
  private CorpUpgradeActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can remove their
   * listeners; tv_sub, tv_add and tv_next have no activity field at all and are held only here.
   */
  private View ivPcChooseView;

  private View tvSubView;

  private View tvAddView;

  private View tvNextView;

  @UiThread
  public CorpUpgradeActivity_ViewBinding(CorpUpgradeActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the layout lacks the id or the view
    // is of another type, so a layout change that drops or retypes any of these ids fails as soon
    // as the screen is bound.
    target.tvSynthesizeSymbol = Utils.findRequiredViewAsType(source, R.id.tv_synthesize_symbol, "field 'tvSynthesizeSymbol'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    target.tvCorpName = Utils.findRequiredViewAsType(source, R.id.tv_corp_name, "field 'tvCorpName'", TextView.class);
    target.tvCorpVersion = Utils.findRequiredViewAsType(source, R.id.tv_corp_version, "field 'tvCorpVersion'", TextView.class);
    target.tvSynthesizePrice = Utils.findRequiredViewAsType(source, R.id.tv_synthesize_price, "field 'tvSynthesizePrice'", TextView.class);
    target.tvSynthesizeIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_synthesize_introduce, "field 'tvSynthesizeIntroduce'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvPortNumber = Utils.findRequiredViewAsType(source, R.id.tv_port_number, "field 'tvPortNumber'", TextView.class);
    target.tvPortPrice = Utils.findRequiredViewAsType(source, R.id.tv_port_price, "field 'tvPortPrice'", TextView.class);
    target.tvPCPrice = Utils.findRequiredViewAsType(source, R.id.tv_pc_price, "field 'tvPCPrice'", TextView.class);
    target.tvPortIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_port_introduce, "field 'tvPortIntroduce'", TextView.class);
    target.tvPCIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_pc_introduce, "field 'tvPCIntroduce'", TextView.class);
    target.rlSynthesize = Utils.findRequiredViewAsType(source, R.id.rl_synthesize, "field 'rlSynthesize'", RelativeLayout.class);
    target.ivSynthesizeChoose = Utils.findRequiredViewAsType(source, R.id.iv_synthesize_choose, "field 'ivSynthesizeChoose'", ImageView.class);
    View view;
    // This view is both a field and a click source: it is found once, cast for the field, and the
    // same object receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_pc_choose, "field 'ivPCChoose' and method 'onViewClicked'");
    target.ivPCChoose = Utils.castView(view, R.id.iv_pc_choose, "field 'ivPCChoose'", ImageView.class);
    ivPcChooseView = view;
    // The debouncing listener filters rapid repeated taps, and it passes the clicked view on so
    // the one shared handler can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSynthesizeSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_synthesize_subtitle, "field 'tvSynthesizeSubtitle'", TextView.class);
    target.tvSynthesizeName = Utils.findRequiredViewAsType(source, R.id.tv_synthesize_name, "field 'tvSynthesizeName'", TextView.class);
    target.tvPortProductName = Utils.findRequiredViewAsType(source, R.id.tv_port_product_name, "field 'tvPortProductName'", TextView.class);
    target.tvPCProductName = Utils.findRequiredViewAsType(source, R.id.tv_pc_product_name, "field 'tvPCProductName'", TextView.class);
    // These three ids only get a listener, so they are found without a type cast.
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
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
    // Copying the target to a local before clearing the field keeps the activity reachable for the
    // rest of this method.
    CorpUpgradeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvSynthesizeSymbol = null;
    target.tvSymbol = null;
    target.tvCorpName = null;
    target.tvCorpVersion = null;
    target.tvSynthesizePrice = null;
    target.tvSynthesizeIntroduce = null;
    target.tvTotalMoney = null;
    target.tvPortNumber = null;
    target.tvPortPrice = null;
    target.tvPCPrice = null;
    target.tvPortIntroduce = null;
    target.tvPCIntroduce = null;
    target.rlSynthesize = null;
    target.ivSynthesizeChoose = null;
    target.ivPCChoose = null;
    target.tvSynthesizeSubtitle = null;
    target.tvSynthesizeName = null;
    target.tvPortProductName = null;
    target.tvPCProductName = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // view references are released.
    ivPcChooseView.setOnClickListener(null);
    ivPcChooseView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
