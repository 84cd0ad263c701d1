/*
 * Wires a DrawerMenuFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view in the source view and stores typed references in the
 * fragment's fields. For 19 views it also installs a debouncing click listener that forwards to
 * the fragment's onViewClick. Each clickable view is kept in a private field so that unbind can
 * detach its listener. unbind is meant to be called once after the constructor; it clears the
 * fragment's view fields and removes every listener, and a second call throws.
 */
package com.cytatix.operator.biz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.banner.Banner;
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the binding between one fragment and its view tree; the target reference also serves as
 * the "still bound" flag that unbind checks.
 */
public class DrawerMenuFragment_ViewBinding implements Unbinder {
  private DrawerMenuFragment target;

  /**
   * Each of these fields keeps the exact view that received a click listener, separately from the
   * fragment's own fields, so unbind can reach views that have no fragment field, such as rl_root
   * or ll_help.
   */
  private View viewTvMsg;

  private View viewIvUserAvatar;

  private View viewTvStatistics;

  private View viewTvStore;

  private View viewTvWarehouse;

  private View viewTvProduct;

  private View viewTvFund;

  private View viewTvRebate;

  private View viewTvLoans;

  private View viewLlVersion;

  private View viewRlIndustry;

  private View viewTvSupply;

  private View viewLlCode;

  private View viewLlVip;

  private View viewRlRoot;

  private View viewIvMsg;

  private View viewIvService;

  private View viewLlSetting;

  private View viewLlHelp;

  /**
   * Must run on the UI thread. Lookups happen in order and stop at the first failure: if a
   * required id is missing from source, or a view is not of the expected class, Utils throws. The
   * fragment is then left partially bound, with earlier fields set and earlier listeners already
   * attached.
   */
  @UiThread
  public DrawerMenuFragment_ViewBinding(final DrawerMenuFragment target, View source) {
    this.target = target;

    View view;
    // The description string is only used to build the error message when the view is missing; it
    // names both the field and the click method so that a failure points at both.
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onViewClick'");
    // castView checks the same view against TextView, so if the layout switches to another widget
    // type, binding fails here rather than later when the field is used.
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    viewTvMsg = view;
    // Every listener forwards to the same onViewClick, which receives the clicked view and must
    // tell the views apart by it; the debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The avatar must be a RoundedImageView; the cast fails if the layout uses a plain ImageView.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'onViewClick'");
    target.ivUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", RoundedImageView.class);
    viewIvUserAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Display-only views are fetched and cast in one call and get no listener, so they need no
    // private field, and unbind only nulls the fragment's reference.
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvSaleAuthority = Utils.findRequiredViewAsType(source, R.id.tv_sale_authority, "field 'tvSaleAuthority'", TextView.class);
    target.tvStaffRole = Utils.findRequiredViewAsType(source, R.id.tv_staff_role, "field 'tvStaffRole'", TextView.class);
    target.tvCorporationName = Utils.findRequiredViewAsType(source, R.id.tv_corporation_name, "field 'tvCorporationName'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_statistics, "field 'tvStatistics' and method 'onViewClick'");
    target.tvStatistics = Utils.castView(view, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
    viewTvStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onViewClick'");
    target.tvStore = Utils.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
    viewTvStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warehouse, "field 'tvWarehouse' and method 'onViewClick'");
    target.tvWarehouse = Utils.castView(view, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    viewTvWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product, "field 'tvProduct' and method 'onViewClick'");
    target.tvProduct = Utils.castView(view, R.id.tv_product, "field 'tvProduct'", TextView.class);
    viewTvProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fund, "field 'tvFund' and method 'onViewClick'");
    target.tvFund = Utils.castView(view, R.id.tv_fund, "field 'tvFund'", TextView.class);
    viewTvFund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rebate, "field 'tvRebate' and method 'onViewClick'");
    target.tvRebate = Utils.castView(view, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    viewTvRebate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loans, "field 'tvLoans' and method 'onViewClick'");
    target.tvLoans = Utils.castView(view, R.id.tv_loans, "field 'tvLoans'", TextView.class);
    viewTvLoans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // ivSetting is bound for display only; settings clicks go to ll_setting, which is bound
    // further down.
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPort = Utils.findRequiredViewAsType(source, R.id.tv_port, "field 'tvPort'", TextView.class);
    // viewMsg is bound as a plain View with no cast, so any widget type under view_msg is
    // accepted.
    target.viewMsg = Utils.findRequiredView(source, R.id.view_msg, "field 'viewMsg'");
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    // ll_version is both clickable and stored in the fragment field llVersion, unlike ll_setting
    // and ll_help, which are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onViewClick'");
    target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    viewLlVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_industry, "field 'rlIndustry' and method 'onViewClick'");
    target.rlIndustry = Utils.castView(view, R.id.rl_industry, "field 'rlIndustry'", RelativeLayout.class);
    viewRlIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The layout id tv_supply feeds the field tvSupplyShelves, while the private field follows the
    // id name; renaming either side must keep this pairing.
    view = Utils.findRequiredView(source, R.id.tv_supply, "field 'tvSupplyShelves' and method 'onViewClick'");
    target.tvSupplyShelves = Utils.castView(view, R.id.tv_supply, "field 'tvSupplyShelves'", TextView.class);
    viewTvSupply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // ivIndustry, tvIndustry and llIndustryOperation are display-only, while rl_industry above
    // carries a click listener.
    target.ivIndustry = Utils.findRequiredViewAsType(source, R.id.iv_industry, "field 'ivIndustry'", ImageView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.llIndustryOperation = Utils.findRequiredViewAsType(source, R.id.ll_industry_operation, "field 'llIndustryOperation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_code, "field 'llCode' and method 'onViewClick'");
    target.llCode = Utils.castView(view, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    viewLlCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClick'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    viewLlVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    // From here on the views are click-only: no fragment field receives them, so the private field
    // is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onViewClick'");
    viewRlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClick'");
    viewIvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onViewClick'");
    viewIvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClick'");
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClick'");
    viewLlHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Releases the binding exactly once. The fragment's fields are nulled first; then each stored
   * clickable view loses its listener and its reference, so neither the fragment nor the listeners
   * keep the old view tree reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    DrawerMenuFragment target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of failing on the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding object no longer holds the fragment even if
    // a later step throws.
    this.target = null;

    target.tvMsg = null;
    target.ivUserAvatar = null;
    target.tvStaffName = null;
    target.tvSaleAuthority = null;
    target.tvStaffRole = null;
    target.tvCorporationName = null;
    target.tvValidity = null;
    target.tvStatistics = null;
    target.tvStore = null;
    target.tvWarehouse = null;
    target.tvProduct = null;
    target.tvFund = null;
    target.tvRebate = null;
    target.tvLoans = null;
    target.ivSetting = null;
    target.banner = null;
    target.tvPort = null;
    target.viewMsg = null;
    target.clContent = null;
    target.llService = null;
    target.llVersion = null;
    target.rlIndustry = null;
    target.tvOperation = null;
    target.tvVersion = null;
    target.tvSupplyShelves = null;
    target.ivIndustry = null;
    target.tvIndustry = null;
    target.llIndustryOperation = null;
    target.llCode = null;
    target.llVip = null;
    target.clBottom = null;

    // A null listener drops the anonymous listener, which still holds the fragment through the
    // captured target parameter even after this.target was cleared.
    viewTvMsg.setOnClickListener(null);
    viewTvMsg = null;
    viewIvUserAvatar.setOnClickListener(null);
    viewIvUserAvatar = null;
    viewTvStatistics.setOnClickListener(null);
    viewTvStatistics = null;
    viewTvStore.setOnClickListener(null);
    viewTvStore = null;
    viewTvWarehouse.setOnClickListener(null);
    viewTvWarehouse = null;
    viewTvProduct.setOnClickListener(null);
    viewTvProduct = null;
    viewTvFund.setOnClickListener(null);
    viewTvFund = null;
    viewTvRebate.setOnClickListener(null);
    viewTvRebate = null;
    viewTvLoans.setOnClickListener(null);
    viewTvLoans = null;
    viewLlVersion.setOnClickListener(null);
    viewLlVersion = null;
    viewRlIndustry.setOnClickListener(null);
    viewRlIndustry = null;
    viewTvSupply.setOnClickListener(null);
    viewTvSupply = null;
    viewLlCode.setOnClickListener(null);
    viewLlCode = null;
    viewLlVip.setOnClickListener(null);
    viewLlVip = null;
    viewRlRoot.setOnClickListener(null);
    viewRlRoot = null;
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
    viewIvService.setOnClickListener(null);
    viewIvService = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewLlHelp.setOnClickListener(null);
    viewLlHelp = null;
  }
}
