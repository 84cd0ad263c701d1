/*
 * Shows fund flows in up to three tab pages (collect, receive and pay), each a fragment
 * implementing FundFlowPage, stacked in fl_fund with only the current one visible. setupTabs picks
 * the tabs from permissions and a corporation module flag, and fills fragments and searchHints in
 * the same order so that currentTab indexes both. One FundFilter instance is handed to every page;
 * the search box writes its keyword and re-applies it to the current page. The more popup either
 * switches to search mode or opens a print confirmation built from the current page's request.
 */
package com.cytatix.operator.biz.more.fund;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragment;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment;
import com.cytatix.operator.biz.more.fund.payflow.PayFlowFragment;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.image.TabItem;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.itemListPop.ItemListPopupWindow;
import com.cytatix.operator.widget.itemListPop.PopupItem;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class FundActivity extends BaseBizActivity {

  @BindView(R.id.cet_search)
  ClearableEditText cetSearch;
  @BindView(R.id.commonTabLayout)
  CommonTabLayout commonTabLayout;
  @BindView(R.id.fl_fund)
  FrameLayout flFund;
  @BindView(R.id.fl_top)
  FrameLayout flTop;
  @BindView(R.id.ll_search)
  LinearLayout llSearch;
  @BindView(R.id.rl_tab)
  RelativeLayout rlTab;
  @BindView(R.id.tv_title)
  TextView tvTitle;

  /**
   * Holds one search hint per tab, index-aligned with fragments.
   */
  private List<String> searchHints;

  private List<Fragment> fragments;
  private FundFilter filter;
  /**
   * Index into fragments and searchHints. It starts at 0, matching the tab selected in setupTabs.
   */
  private int currentTab = 0;
  private Activity activity;
  private ItemListPopupWindow morePopup;
  /**
   * Popup entries are identified by their icon resource, which onMorePopupItemSelected switches
   * on.
   */
  private List<PopupItem> popupItems;

  @OnClick({R.id.iv_menu, R.id.iv_more, R.id.iv_exit_search})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.iv_menu:
        onBackPressed();
        break;
      case R.id.iv_more:
        showMorePopup();
        break;
      case R.id.iv_exit_search:
        // Clears the text only when there is some, or when getText is null. It then hides the
        // keyboard and returns to the tab header.
        if (cetSearch.getText() == null || !TextUtils.isEmpty(cetSearch.getText().toString())) {
          cetSearch.setText("");
        }
        ViewUtils.hideSoftInput(cetSearch);
        switchSearchMode(false);
        break;
      default:
        break;
    }
  }

  public void initData() {
    activity = this;
    searchHints = new ArrayList<>();
    fragments = new ArrayList<>();
    filter = new FundFilter();

    popupItems = new ArrayList<>();
    popupItems.add(new PopupItem(getString(R.string.search), R.mipmap.white_search));
    popupItems.add(new PopupItem(getString(R.string.print), R.mipmap.white_print));
  }

  public void bindListeners() {
    commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabReselect(int position) {
      }

      @Override
      public void onTabSelect(int position) {
        currentTab = position;
        showCurrentFragment();
      }
    });
    cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty input is stored as null so the filter carries no keyword. Only the visible page
        // receives the updated filter.
        filter.keyword = TextUtils.isEmpty(
            s.toString()) ? null : s.toString();
        applyFilter();
      }
    });

    cetSearch.setOnClearListener(() -> hideKeyboard());

  }

  @Override
  protected void initPage(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_fund);

    // initData must run before setupTabs, which appends to the lists it creates. Search mode
    // starts off so that the tab row is visible.
    initData();
    setupTabs();
    switchSearchMode(false);
    bindListeners();
  }

  private void hideKeyboard() {
    ViewUtils.hideKeyboard(activity);
  }

  private void onMorePopupItemSelected(int resId) {
    switch (resId) {
      case R.mipmap.white_search:
        switchSearchMode(true);
        ViewUtils.showKeyboard(cetSearch);
        break;
      case R.mipmap.white_print:
        showPrintConfirm();
        break;
      default:
        break;
    }
  }

  private void showPrintConfirm() {
    // The cast assumes every page in fragments implements FundFlowPage. A print count of zero
    // stops with a toast before any dialog is built.
    Fragment currentFragment = fragments.get(currentTab);
    FundFlowPage flowPage = (FundFlowPage) currentFragment;
    if (flowPage.getPrintCount() == 0) {
      showToastRes(R.string.no_print_flow);
      return;
    }

    TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
    builder.setContent(String.format(getString(R.string.print_flow_confirm), flowPage.getPrintCount()));
    TwoButtonDialog dialog = builder.build(this);
    dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
      @Override
      public void onConfirm(View popup) {
        // Dispatches on the fragment's class rather than the tab index, and the final else treats
        // the page as PayFlowFragment, the only other type setupTabs adds. The last argument is 0,
        // 1 or 2 by page type, so with only receive and pay tabs, the receive page at tab 0 still
        // passes 1.
        if (currentFragment instanceof AllFlowFragment) {
          FundPageRequest request = ((AllFlowFragment) currentFragment).getRequest();
          PrintEntryActivity.startFundPrint(activity, SerializeUtil.deepCopy(request), 0);

        } else if (currentFragment instanceof IncomeFlowFragment) {
          FinancePageRequest request = ((IncomeFlowFragment) currentFragment).getRequest();
          PrintEntryActivity.startFinancePrint(activity, SerializeUtil.deepCopy(request), 1);

        } else {
          FinancePageRequest request = ((PayFlowFragment) currentFragment).getFilterRequest();
          PrintEntryActivity.startFinancePrint(activity, SerializeUtil.deepCopy(request), 2);
        }
      }
    });
    dialog.show();
  }

  private void applyFilter() {
    FundFlowPage flowPage = (FundFlowPage) fragments.get(currentTab);
    flowPage.applyFilter(filter);
  }


  private void showMorePopup() {
    // The popup is created once and reused, and its items are set again on every show.
    if (morePopup == null) {
      morePopup = new ItemListPopupWindow(activity);
      morePopup.setOnItemSelectedListener(this::onMorePopupItemSelected);
    }
    morePopup.setItems(popupItems);
    morePopup.show(activity);
  }

  private void switchSearchMode(boolean searchMode) {
    // The search bar and the tab row are mutually exclusive: one is visible whenever the other is
    // gone.
    llSearch.setVisibility(searchMode ? View.VISIBLE : View.GONE);
    rlTab.setVisibility(searchMode ? View.GONE : View.VISIBLE);
  }

  private void showCurrentFragment() {
    // Shows the fragment at currentTab and hides all the others in a single transaction. The
    // search hint then follows the same index.
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    for (int i = 0; i < fragments.size(); i++) {
      Fragment fragment = fragments.get(i);
      if (currentTab == i) {
        transaction.show(fragments.get(i));
      } else {
        transaction.hide(fragment);
      }
    }
    transaction.commitAllowingStateLoss();
    cetSearch.setHint(searchHints.get(currentTab));
  }

  private void setupTabs() {
    // Each tab is gated by AuthorityUtils.canOrder on its own flag value. The pay tab also needs
    // bit value 2 set in the corporation's module flag.
    boolean canCollect = AuthorityUtils.canOrder(65536L);

    boolean canReceive = AuthorityUtils.canOrder(8192L);

    boolean canPay = AuthorityUtils.canOrder(4096L);

    boolean enablePay =
        (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpSetting().getModuleFlag() & 2) != 0;

    List<String> titles = new ArrayList<>();

    // Titles, hints and fragments are appended together in the same order, which keeps the three
    // lists index-aligned.
    if (canCollect) {
      titles.add(getString(R.string.collect));
      searchHints.add(getString(R.string.search_fund_hint));
      fragments.add(AllFlowFragment.newInstance(filter));
    }
    if (canReceive) {
      titles.add(getString(R.string.receive));
      searchHints.add(getString(R.string.search_fund_hint1));
      fragments.add(IncomeFlowFragment.newInstance(filter));
    }

    if (canPay && enablePay) {
      titles.add(getString(R.string.pay));
      searchHints.add(getString(R.string.search_fund_hint2));
      fragments.add(PayFlowFragment.newInstance(filter));
    }

    // With one tab, a plain title replaces the tab bar. Two tabs get dp_80 side margins, and three
    // keep the layout's own params. For example, with collect denied and receive and pay allowed,
    // module flag 3 gives receive and pay with margins, while module flag 1 drops pay and leaves
    // the receive title alone.
    if (titles.size() == 1) {
      commonTabLayout.setVisibility(View.GONE);
      tvTitle.setVisibility(View.VISIBLE);
      tvTitle.setText(titles.get(0));
    } else {
      if (titles.size() == 2) {
        RelativeLayout.LayoutParams layoutParams
            = (RelativeLayout.LayoutParams) commonTabLayout.getLayoutParams();
        layoutParams.leftMargin = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_80);
        layoutParams.rightMargin = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_80);
        commonTabLayout.setLayoutParams(layoutParams);
      }

      ArrayList<CustomTabEntity> tabs = new ArrayList<>();
      for (int i = 0; i < titles.size(); i++) {
        tabs.add(new TabItem(titles.get(i)));
      }
      commonTabLayout.setVisibility(View.VISIBLE);
      tvTitle.setVisibility(View.GONE);
      commonTabLayout.setTabData(tabs);
      commonTabLayout.setCurrentTab(0);
    }

    // All pages are added to fl_fund in one transaction, then showCurrentFragment hides all but
    // tab 0 in a second one.
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    for (Fragment fragment : fragments) {
      transaction.add(R.id.fl_fund, fragment);
    }
    transaction.commitAllowingStateLoss();

    showCurrentFragment();
  }

  /**
   * Holds the shared search criteria. The constructor is package-private, so only this package
   * creates instances.
   */
  public static class FundFilter {
    /**
     * 关键字查询
     */
    public String keyword;

    FundFilter() {
    }
  }
}
