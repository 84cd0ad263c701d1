package com.cytatix.operator;

import com.branovo.operator.R;

/**
 * The attribute arrays the custom views read their layout attributes through (res/values/attrs.xml);
 * the views read each attribute by its index in the array.
 */
public final class StyleableAttrs {

    public static final int[] SettingJumpItem = R.styleable.SettingJumpItem;
    public static final int[] SettingEditItem = R.styleable.SettingEditItem;
    public static final int[] RefreshLayoutHeader = R.styleable.RefreshLayoutHeader;
    public static final int[] TriangleView = R.styleable.TriangleView;
    public static final int[] NumberTextView = R.styleable.NumberTextView;
    public static final int[] SpecTable = R.styleable.SpecTable;
    public static final int[] ExpandableTextView = R.styleable.ExpandableTextView;
    public static final int[] SubTitleActionBar = R.styleable.SubTitleActionBar;
    public static final int[] segmentTabActionBar = R.styleable.CommonTabActionBar;
    public static final int[] actionBar = R.styleable.SimpleActionBar;
    public static final int[] MultiLineEditTextView = R.styleable.MultiLineEditTextView;
    public static final int[] BatchDateView = R.styleable.BatchDateView;

    private StyleableAttrs() {
    }
}
