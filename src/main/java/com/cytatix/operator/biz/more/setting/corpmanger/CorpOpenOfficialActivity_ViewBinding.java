/*
 * Connects CorpOpenOfficialActivity's view fields to the views with matching ids under source, and
 * routes clicks on seven views to its onViewClicked. Each lookup uses ButterKnife's required-view
 * helpers, which throw when an id is absent or the view has the wrong type, naming the field or
 * method in the message. The clickable views are kept in fields so unbind can detach their
 * listeners; unbind also nulls every view field it set in the activity.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class CorpOpenOfficialActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and its null value is what marks the bindings
   * as cleared.
   */
  private CorpOpenOfficialActivity target;

  /**
   * Views that both fill an activity field and take clicks are also held here, so their listeners
   * can be removed later.
   */
  private View rlVersion1View;

  private View rlVersion2View;

  private View ivPcChooseView;

  /**
   * The activity has no fields for tv_sub, tv_add, tv_next or ll_more_version, so these references
   * exist only so unbind can clear their listeners.
   */
  private View tvSubView;

  private View tvAddView;

  private View tvNextView;

  private View llMoreVersionView;

  @UiThread
  public CorpOpenOfficialActivity_ViewBinding(CorpOpenOfficialActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class in one step.
    target.tvCropName = Utils.findRequiredViewAsType(source, R.id.tv_corp_name, "field 'tvCropName'", TextView.class);
    target.tvCorpVersion = Utils.findRequiredViewAsType(source, R.id.tv_corp_version, "field 'tvCorpVersion'", TextView.class);
    target.tvVersionIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_version_introduce, "field 'tvVersionIntroduce'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvPortPrice = Utils.findRequiredViewAsType(source, R.id.tv_port_price, "field 'tvPortPrice'", TextView.class);
    target.tvPortNumber = Utils.findRequiredViewAsType(source, R.id.tv_port_number, "field 'tvPortNumber'", TextView.class);
    View view;
    // A click target that also fills a field is found first and cast afterwards, so the same view
    // gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_version1, "field 'rlVersion1' and method 'onViewClicked'");
    target.rlVersion1 = Utils.castView(view, R.id.rl_version1, "field 'rlVersion1'", RelativeLayout.class);
    rlVersion1View = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another
    // debounced click, so near-simultaneous taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version2, "field 'rlVersion2' and method 'onViewClicked'");
    target.rlVersion2 = Utils.castView(view, R.id.rl_version2, "field 'rlVersion2'", RelativeLayout.class);
    rlVersion2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMoreVersion = Utils.findRequiredViewAsType(source, R.id.rl_more_version, "field 'rlMoreVersion'", RelativeLayout.class);
    target.tvVersionName1 = Utils.findRequiredViewAsType(source, R.id.tv_version_name1, "field 'tvVersionName1'", TextView.class);
    target.tvVersionName2 = Utils.findRequiredViewAsType(source, R.id.tv_version_name2, "field 'tvVersionName2'", TextView.class);
    target.tvVersionSymbol1 = Utils.findRequiredViewAsType(source, R.id.tv_version_symbol1, "field 'tvVersionSymbol1'", TextView.class);
    target.tvVersionSymbol2 = Utils.findRequiredViewAsType(source, R.id.tv_version_symbol2, "field 'tvVersionSymbol2'", TextView.class);
    target.tvVersionPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_version_price1, "field 'tvVersionPrice1'", TextView.class);
    target.tvVersionPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_version_price2, "field 'tvVersionPrice2'", TextView.class);
    target.ivVersionChoose1 = Utils.findRequiredViewAsType(source, R.id.iv_version_choose1, "field 'ivVersionChoose1'", ImageView.class);
    target.ivVersionChoose2 = Utils.findRequiredViewAsType(source, R.id.iv_version_choose2, "field 'ivVersionChoose2'", ImageView.class);
    target.llCostlyService = Utils.findRequiredViewAsType(source, R.id.ll_costly_service, "field 'llCostlyService'", LinearLayout.class);
    // The field is named ivPCChoose while the listener reference is ivPcChooseView; both hold the
    // iv_pc_choose view.
    view = Utils.findRequiredView(source, R.id.iv_pc_choose, "field 'ivPCChoose' and method 'onViewClicked'");
    target.ivPCChoose = Utils.castView(view, R.id.iv_pc_choose, "field 'ivPCChoose'", ImageView.class);
    ivPcChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPCPrice = Utils.findRequiredViewAsType(source, R.id.tv_pc_price, "field 'tvPCPrice'", TextView.class);
    target.tvPortIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_port_introduce, "field 'tvPortIntroduce'", TextView.class);
    target.tvPCIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_pc_introduce, "field 'tvPCIntroduce'", TextView.class);
    target.tvPCProductName = Utils.findRequiredViewAsType(source, R.id.tv_pc_product_name, "field 'tvPCProductName'", TextView.class);
    target.tvPortProductName = Utils.findRequiredViewAsType(source, R.id.tv_port_product_name, "field 'tvPortProductName'", TextView.class);
    target.tvVersionSubtitle1 = Utils.findRequiredViewAsType(source, R.id.tv_version_subtitle1, "field 'tvVersionSubtitle1'", TextView.class);
    target.tvVersionSubtitle2 = Utils.findRequiredViewAsType(source, R.id.tv_version_subtitle2, "field 'tvVersionSubtitle2'", TextView.class);
    // This view is bound for clicks only, and onViewClicked tells these views apart by their ids.
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_more_version takes this click, while rlMoreVersion holds the separate rl_more_version
    // view that onViewClicked hides.
    view = Utils.findRequiredView(source, R.id.ll_more_version, "method 'onViewClicked'");
    llMoreVersionView = view;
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
    // The target is read into a local and the field is nulled before clearing, so a second unbind
    // throws IllegalStateException instead of running again.
    CorpOpenOfficialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields gets null.
    target.tvCropName = null;
    target.tvCorpVersion = null;
    target.tvVersionIntroduce = null;
    target.tvSymbol = null;
    target.tvTotalMoney = null;
    target.tvPortPrice = null;
    target.tvPortNumber = null;
    target.rlVersion1 = null;
    target.rlVersion2 = null;
    target.rlMoreVersion = null;
    target.tvVersionName1 = null;
    target.tvVersionName2 = null;
    target.tvVersionSymbol1 = null;
    target.tvVersionSymbol2 = null;
    target.tvVersionPrice1 = null;
    target.tvVersionPrice2 = null;
    target.ivVersionChoose1 = null;
    target.ivVersionChoose2 = null;
    target.llCostlyService = null;
    target.ivPCChoose = null;
    target.tvPCPrice = null;
    target.tvPortIntroduce = null;
    target.tvPCIntroduce = null;
    target.tvPCProductName = null;
    target.tvPortProductName = null;
    target.tvVersionSubtitle1 = null;
    target.tvVersionSubtitle2 = null;

    // Removing the listeners from the kept views stops them from calling back into the activity.
    rlVersion1View.setOnClickListener(null);
    rlVersion1View = null;
    rlVersion2View.setOnClickListener(null);
    rlVersion2View = null;
    ivPcChooseView.setOnClickListener(null);
    ivPcChooseView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llMoreVersionView.setOnClickListener(null);
    llMoreVersionView = null;
  }
}
