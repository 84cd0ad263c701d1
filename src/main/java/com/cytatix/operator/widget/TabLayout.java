/*
 * Builds a horizontal row of equal-width radio buttons from a list of tab items, with a 1 dp
 * divider view between neighbors. setTabItems rebuilds everything. It replaces the item list
 * first, then adds one button per item, choosing a left, right or middle background from the
 * item's position, and checks the first. The group's check-change listener maps the checked button
 * back to its item through the view tag and reports the item and its index.
 */
package com.cytatix.operator.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends RadioGroup {

    private OnTabSelectedListener tabListener;
    /**
     * Holds only the buttons, in tab order. Dividers are children of the group but not in this
     * list, so its indexes match tabItems.
     */
    private List<RadioButton> tabButtons = new ArrayList<>();
    private List<TabItem> tabItems = new ArrayList<>();

    public TabLayout(Context context) {
        super(context);
        initView(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressLint({"NewApi", "ResourceType"})
    private void addTabView(TabItem item) {
        LayoutParams params;
        // A divider goes before every button except the first.
        if (tabButtons.size() >= 1) {
            View divider = new View(getContext());
            divider.setBackgroundResource(R.color.lepiRed);
            params = new LayoutParams(ViewUtils.dp2px(getContext(), 1.0F), ViewGroup.LayoutParams.MATCH_PARENT);
            divider.setLayoutParams(params);
            addView(divider);
        }

        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        radioButton.setText(item.text);
        int background;
        // Relies on tabItems already holding the full list, otherwise the last item could not be
        // recognized. A single tab is both first and last and gets the left background.
        int currPos = tabItems.indexOf(item);
        if (currPos == 0) {
            background = R.drawable.selector_tab_indicator_left;
        } else if (currPos == tabItems.size() - 1) {
            background = R.drawable.selector_tab_indicator_right;
        } else {
            background = R.drawable.selector_tab_indicator;
        }

        radioButton.setTextColor(getResources().getColorStateList(R.drawable.selector_tab_text_color));
        radioButton.setBackground(getResources().getDrawable(background));
        radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Zero width with weight 1 splits the row evenly among the buttons, while dividers keep
        // their fixed 1 dp.
        params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        radioButton.setLayoutParams(params);
        radioButton.setGravity(Gravity.CENTER);
        // The tag carries the item back to the check listener.
        radioButton.setTag(item);
        radioButton.setButtonDrawable(null);

        addView(radioButton);

        tabButtons.add(radioButton);
        if (tabButtons.size() == 1) {
            radioButton.setChecked(true);
        }
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);

        // checkedId is the id RadioGroup gave the newly checked button. The index is found by
        // identity, since TabItem does not override equals.
        setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rbTab = group.findViewById(checkedId);
            if (rbTab.isChecked()) {
                TabItem item = (TabItem) rbTab.getTag();

                if (tabListener != null) {
                    tabListener.onTabSelected(item, tabItems.indexOf(item));
                }
            }
        });
    }

    public void setTabItems(List<TabItem> tabTitles) {
        // Clears the views and both lists, so indexes restart at 0.
        removeAllViews();
        tabButtons.clear();
        tabItems.clear();

        tabItems.addAll(tabTitles);
        for (TabItem item : tabTitles) {
            addTabView(item);
        }
    }

    /**
     * Wraps each string in a new item. Titles may repeat, because items are compared by identity.
     */
    public void setTabTitles(String[] tabTitles) {
        List<TabItem> tabItems = new ArrayList<>();
        for (String title : tabTitles) {
            TabItem item = new TabItem(title);
            tabItems.add(item);
        }
        setTabItems(tabItems);
    }

    /**
     * Changes only the button text, keeping the selection and items. Titles beyond the button
     * count are ignored, and the stored items keep their old text.
     */
    public void updateTabTitles(String[] tabTitles) {
        for (int i = 0; i < tabTitles.length; i++) {
            String title = tabTitles[i];
            if (i <= tabButtons.size() - 1) {
                tabButtons.get(i).setText(title);
            }
        }
    }

    /**
     * Checks the button at position and unchecks the rest. A position out of range leaves none
     * checked.
     */
    public void setCurrentTab(int position) {
        for (int i = 0; i < tabButtons.size(); i++) {
            tabButtons.get(i).setChecked(i == position);
        }
    }

    public void setItemClickListener(OnTabSelectedListener l) {
        this.tabListener = l;
    }

    public static class TabItem {
        private String text;

        public TabItem(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }


    public interface OnTabSelectedListener {
        void onTabSelected(TabItem tabItem, int position);
    }
}
