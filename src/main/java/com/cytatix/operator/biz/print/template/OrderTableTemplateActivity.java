/*
 * Edits an order table print template across three tabs (header, columns and footer) and saves it
 * through the print manager. The working template comes from the shared PrintTemplateManager, and
 * the three fragments edit it in place. Saving validates each tab, takes a copy of the template by
 * name and uploads that copy. Listeners on each side keep the tab strip and the pager in step.
 */
package com.cytatix.operator.biz.print.template;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class OrderTableTemplateActivity extends BaseBizActivity {

  @BindView(R.id.action_bar) SimpleActionBar actionBar;
  @BindView(R.id.tab_layout) SegmentTabLayout tabLayout;
  @BindView(R.id.view_pager) ViewPager viewPager;
  private String[] tabTitles;
  private PrintTemplate template;
  private ColumnSettingFragment columnFragment;
  /**
   * Header and footer use one fragment class and differ only in the section type set in initViews.
   * All three fragments must exist before the adapter is attached, because getItem returns these
   * fields.
   */
  private HeaderSettingFragment headerFragment, footerFragment;

  private class OrderPagerAdapter extends FragmentPagerAdapter {
    public OrderPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    /**
     * Positions 0, 1 and 2 map to header, columns and footer, matching the tab title order. Any
     * other position yields null, but a count of 3 keeps the pager from asking for one.
     */
    @Override public Fragment getItem(int position) {
      switch (position) {
        case 0:
          return headerFragment;
        case 1:
          return columnFragment;
        case 2:
          return footerFragment;
      }
      return null;
    }

    @Override public int getCount() {
      return 3;
    }

    @Override public CharSequence getPageTitle(int position) {
      return "";
    }
  }

  @Override protected void initPage(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_order_table_template);
    // initData must run first, because initViews hands tabTitles to the tab strip.
    initData();
    initViews();
  }

  private void initData() {
    template = PrintTemplateManager.getInstance().getTemplate();
    tabTitles = new String[]{getString(R.string.table_head), getString(R.string.table_list), getString(R.string.table_foot)};
  }

  private void initViews() {
    actionBar.setRightOnClickListener(v -> onSaveClicked(v));
    headerFragment = new HeaderSettingFragment();
    headerFragment.setTemplateType(PrintTemplateManager.SectionType.Header);
    footerFragment = new HeaderSettingFragment();
    footerFragment.setTemplateType(PrintTemplateManager.SectionType.Footer);
    columnFragment = new ColumnSettingFragment();

    tabLayout.setTabData(tabTitles);
    // Selecting a tab moves the pager, and the page listener below moves the tab back, so taps and
    // swipes stay in sync.
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
      }

      @Override public void onTabReselect(int position) {

      }
    });

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        tabLayout.setCurrentTab(position);
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
  }

  private void onSaveClicked(Object v) throws Exception {
    saveTemplate();
  }

  private void saveTemplate() {
    showError(getString(R.string.saving));
    // Short-circuit evaluation stops at the first failure: if the header fails, the footer and the
    // column widths are not checked. Any failure hides progress and keeps the screen open.
    if (!headerFragment.saveItems() || !footerFragment.saveItems() || !columnFragment.checkWidths()) {
      hideProgress();
      return;
    }
    // The copy is looked up by the working template's name. If the manager returns null, the
    // screen closes without saving.
    PrintTemplate copy = PrintTemplateManager.getInstance().copyTemplate(template.name);
    if (copy == null) {
      finish();
      return;
    }
    KpApp.getAppComponent().getSessionManager().getPrintManager().saveTemplate(copy, new Callback<PrintTemplate>() {

      @Override public void onSuccess(PrintTemplate data) {
        hideProgress();
        setResult(RESULT_OK);
        finish();
      }

      // On failure only the progress is hidden, so the screen stays open for another attempt.
      @Override public void onError(Throwable throwable) {
        hideProgress();
      }
    });
  }
}
