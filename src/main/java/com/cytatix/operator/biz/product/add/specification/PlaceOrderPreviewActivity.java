/*
 * Shows a full-screen preview of how the given specs look when an order is placed, with two tabs
 * that switch between a table style and a list style. initPage inflates the layout and reads the
 * specs; onStart then builds the two style fragments, connects the tab bar and the pager, and sets
 * the pager adapter. The tabs and the pager update each other, so selecting either one moves the
 * other. The pager adapter also turns nested scrolling on only for the visible fragment's
 * RecyclerView tagged "nested".
 */
package com.cytatix.operator.biz.product.add.specification;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.base.BaseActivity;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

import java.util.List;

public class PlaceOrderPreviewActivity extends BaseActivity  {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    SegmentTabLayout segmentTabLayout;

    private String[] tabTitles;
    private SpecPlaceOrderStyleFragment tableStyleFragment;
    private SpecPlaceOrderStyleFragment listStyleFragment;
    private List<Spec> specs;

    /**
     * Runs on every onStart, so each time the screen starts it creates two new fragments and a new
     * pager adapter.
     */
    private void setupTabsAndPager() {
        tableStyleFragment = new SpecPlaceOrderStyleFragment();
        Bundle style1 = new Bundle();
        // Both fragments receive the same serialized specs and differ only in the style number, 1
        // for table and 2 for list.
        style1.putByteArray("spec_ele_list", SerializeUtil.serialize(specs));
        style1.putInt("spec_ele_style", 1);
        tableStyleFragment.setArguments(style1);

        listStyleFragment = new SpecPlaceOrderStyleFragment();
        Bundle style2 = new Bundle();
        style2.putByteArray("spec_ele_list", SerializeUtil.serialize(specs));
        style2.putInt("spec_ele_style", 2);
        listStyleFragment.setArguments(style2);

        segmentTabLayout.setTabData(tabTitles);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves the pager to the matching page.
                viewPager.setCurrentItem(position);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab highlight to match.
                segmentTabLayout.setCurrentTab(position);
                segmentTabLayout.postDelayed(() -> {
                }, 200);
            }
        });

        viewPager.setAdapter(new SpecPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_place_order_preview);
        ButterKnife.bind(this);

        tabTitles = new String[]{getString(R.string.place_order_table_style),
                getString(R.string.place_order_list_style)};
        // The spec list is read from the extra named "intent".
        specs = (List<Spec>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("intent"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The pager is set up here rather than in initPage, so it is built after the activity has
        // started.
        setupTabsAndPager();
    }

    @OnClick({R.id.iv_cancel, R.id.v_empty})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
            case R.id.v_empty:
                // Both the cancel icon and the empty area close the screen, with no exit
                // animation.
                finish();
                overridePendingTransition(0, 0);
                break;
            default:
                break;
        }
    }

    private class SpecPagerAdapter extends FragmentPagerAdapter {

        public SpecPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Two titles give two pages.
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the table style, and any other position is the list style.
            if (position == 0) {
                return tableStyleFragment;
            } else {
                return listStyleFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            Fragment fragment = (Fragment) object;
            String currentTag = fragment.getTag();

            // The fragment's view may not exist yet, in which case this step is skipped.
            View view = fragment.getView();
            if (view != null) {
                View nestedView = view.findViewWithTag("nested");
                if (nestedView != null && (nestedView instanceof RecyclerView)) {
                    ((RecyclerView) nestedView).setNestedScrollingEnabled(true);
                }
            }

            // Every other fragment in the same manager whose tag differs gets nested scrolling
            // turned off, so only the visible page's list scrolls inside the outer layout.
            for (Fragment f : fragment.getFragmentManager().getFragments()) {
                if (f.getTag() != currentTag) {
                    View v = f.getView();
                    if (v != null) {
                        View nestedView = v.findViewWithTag("nested");
                        if (nestedView != null && (nestedView instanceof RecyclerView)) {
                            ((RecyclerView) nestedView).setNestedScrollingEnabled(false);
                        }
                    }
                }
            }
            // Requests a new layout pass after the nested scrolling flags change.
            container.requestLayout();
        }
    }
}
