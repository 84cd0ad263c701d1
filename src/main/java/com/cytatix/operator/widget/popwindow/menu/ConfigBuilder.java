/*
 * Collects popup style options, starting from the same defaults as
 * AdaptiveWindowPopupWindow.Config. It turns them into a Config, or straight into a
 * BlackMenuBuilder. Only the arrow size and the vertical gap can be changed here; build copies the
 * colour, edge margin, arrow position and offset as their defaults.
 */
package com.cytatix.operator.widget.popwindow.menu;

import android.content.Context;

import androidx.annotation.ColorRes;

import com.cytatix.operator.model.SelectableItem;
import com.branovo.operator.R;

import java.util.List;

public class ConfigBuilder {

    private final Context context;
    @ColorRes
    private int backgroundColor;
    private int verticalGap = 0;
    private int edgeMargin;
    private int arrowPosition;
    private int arrowOffset;
    private int arrowWidth;
    private int arrowHeight;

    public ConfigBuilder(Context context) {
        this.context = context;
        backgroundColor = R.color.color_000000_90;
        arrowWidth = (int) context.getResources().getDimension(com.jxccp.ui.R.dimen.dp_10);
        arrowHeight = (int) context.getResources().getDimension(com.jxccp.ui.R.dimen.dp_5);
        edgeMargin = (int) context.getResources().getDimension(com.jxccp.ui.R.dimen.dp_15);
    }

    public static ConfigBuilder obtain(Context context) {
        return new ConfigBuilder(context);
    }

    /**
     * Values are stored as given. build passes them through Config.setArrowSize, which raises
     * negative values to 0.
     */
    public ConfigBuilder setArrowSize(int arrowHeight, int arrowWidth) {
        this.arrowHeight = arrowHeight;
        this.arrowWidth = arrowWidth;
        return this;
    }

    public ConfigBuilder setVerticalGap(int verticalGap) {
        this.verticalGap = verticalGap;
        return this;
    }

    /**
     * Each call makes a new Config, which loads its own defaults, and then overwrites them with
     * this builder's values. The stored colour is never 0, so setBackgroundColor always applies
     * it.
     */
    public AdaptiveWindowPopupWindow.Config build() {
        AdaptiveWindowPopupWindow.Config config = new AdaptiveWindowPopupWindow.Config(context);
        config.setBackgroundColor(backgroundColor);
        config.setVerticalGap(verticalGap);
        config.setEdgeMargin(edgeMargin);
        config.setArrowPosition(arrowPosition);
        config.setArrowOffset(arrowOffset);
        config.setArrowSize(arrowHeight, arrowWidth);
        return config;
    }

    /**
     * Each call builds a new Config, so the menus created from one builder do not share a Config
     * object.
     */
    public <T extends SelectableItem> BlackMenuPopup.BlackMenuBuilder<T> createSelector(List<T> data) {
        return new BlackMenuPopup.BlackMenuBuilder<>(build(), context, data);
    }
}
