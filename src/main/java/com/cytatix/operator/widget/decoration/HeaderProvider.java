/*
 * Supplies per-position group header text and a ready-made header view.
 */
package com.cytatix.operator.widget.decoration;

import android.view.View;

/**
 * Header提供者
 */

public interface HeaderProvider {
    String getHeaderText(int pos);  // 获取header的text

    View getHeaderView(int pos);  // 获取header的整个view（带有排列样式效果）
}
