/*
 * A top bar whose center is a tab strip rather than a text title. It keeps SimpleActionBar's left
 * part, right part and divider. It replaces the title with a CommonTabLayout inflated from one of
 * two layouts, and readAttributes picks which one before the center view is built. Callers fill
 * the tabs with setTitlesRes and listen with setOnTabSelectListener. The position getter and
 * setter delegate to tabLayout, which is assigned during construction.
 */
package com.cytatix.operator.widget.actionBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.StyleableAttrs;
import com.cytatix.operator.image.TabItem;
import com.branovo.operator.R;

import java.util.ArrayList;

public class CommonTabActionBar extends SimpleActionBar {

    public CommonTabLayout tabLayout;
    private boolean useBlueStyle; // 是否采用蓝色主题
    /**
     * Pixel width forced onto the tab layout. It is dp_240 unless the attribute at index 1
     * overrides it.
     */
    private int tabWidth;

    public CommonTabActionBar(Context context) {
        super(context);
    }

    public CommonTabActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createCenterView(Context context) {
        // Inflating with this bar as the root attaches the layout's children straight to the bar
        // and returns the bar itself, so findViewById searches the whole bar.
        View layout = LayoutInflater.from(getContext()).inflate(useBlueStyle ? R.layout.blue_action_bar_center_layout : R.layout.orange_action_bar_center_layout, this);
        tabLayout = layout.findViewById(R.id.tab_layout);
        tabLayout.setTextBold(1);
        ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
        layoutParams.width = tabWidth;
        tabLayout.setLayoutParams(layoutParams);
        // Returning null tells init that nothing more needs adding, because the inflated views are
        // already children of the bar.
        return null;
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        // The superclass call comes first, so the shared bar attributes and background apply
        // before the tab-specific ones.
        super.readAttributes(context, attrs, defStyle);
        int res = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_240);
        tabWidth = res;
        if (attrs != null) {
            // Index 0 picks the blue layout (default false) and index 1 is the tab strip width
            // (default dp_240). Without attrs, the width is dp_240 and the blue layout is off.
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.segmentTabActionBar, defStyle, 0);
            tabWidth = ta.getDimensionPixelOffset(1, res);
            useBlueStyle = ta.getBoolean(0, false);
            ta.recycle();
        }
    }

    public int getCurrentPosition() {
        return tabLayout.getCurrentTab();
    }

    public void setCurrentTab(int position) {
        tabLayout.setCurrentTab(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabLayout.setOnTabSelectListener(listener);
    }

    /**
     * Each string becomes one TabItem, in order. The tab data is replaced and tab 0 is then
     * selected, so ("All", "Open") shows "All" as the current tab.
     */
    public void setTitlesRes(String... res) {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (String re : res) {
            list.add(new TabItem(re));
        }
        tabLayout.setTabData(list);
        tabLayout.setCurrentTab(0);
    }

}
