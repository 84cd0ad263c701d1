/*
 * A top bar with a centered bold title, a tappable left part and a right part. readAttributes
 * fills the fields that the create methods then read: the texts, colors, icons, background,
 * divider flag and left icon size. The left part shows text when left text is set, and an icon
 * otherwise. A tap on it goes back or opens the drawer, depending on which icon resource is set.
 * The right part holds either one ImageView or one TextView, never both. showRightIcon and
 * showRightText swap between them after construction, and each clears the other's reference. The
 * setters update whichever views exist and ignore the rest.
 */
package com.cytatix.operator.widget.actionBar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.rxbinding.view.ViewClicks;

import com.jxccp.ui.R;
import com.cytatix.operator.StyleableAttrs;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.data.ui.EventDispatcher;

import java.util.concurrent.TimeUnit;

/**
 * 带标题、左边菜单和右边菜单的顶栏(ActionBar)
 */
public class SimpleActionBar extends BaseActionBar {
    protected String title;
    private RelativeLayout leftContainer;
    private RelativeLayout rightContainer;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private TextView rightTextView;
    private String leftText;
    private String rightLabel;
    private TextView titleView;
    /**
     * Besides the image, this value decides what a left tap does, because NavigationClickListener
     * compares it with the back and menu icons.
     */
    private int leftIconRes;      // 左边图标
    private int rightIconRes = 0; // 右边图标
    private int backgroundRes = R.color.white;      // 可定制的背景颜色
    private int titleColorRes = com.branovo.operator.R.color.black;      // 可定制的标题颜色
    private int leftTextColorRes = com.branovo.operator.R.color.black;      // 可定制的左边文字颜色
    private int rightTextColorRes = com.branovo.operator.R.color.black;      // 可定制的右边文字颜色
    private boolean showDivider = false; // 是否显示底部横线
    /**
     * Stays null unless the divider was enabled when the bar was built, so hideDivider and
     * showDivider then do nothing.
     */
    private View bottomLine; // 底部横线
    /**
     * Width and height of the left icon in pixels. A value equal to dp_24 also changes that icon's
     * right margin.
     */
    private int leftIconSize;

    public SimpleActionBar(Context context) {
        super(context);
    }

    public SimpleActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createDivider(Context context) {
        // When the divider is off, bottomLine has not been created yet, so null is returned and
        // init adds nothing.
        if (showDivider) {
            bottomLine = new View(context);
            // The line fills the bar's width, is R.dimen.line tall and sits against the bottom
            // edge.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.line));
            params.addRule(ALIGN_PARENT_BOTTOM);
            bottomLine.setLayoutParams(params);
            bottomLine.setBackgroundResource(com.branovo.operator.R.color.color_D4D4D4);
        }
        return bottomLine;
    }

    @Override
    public View createCenterView(Context context) {
        titleView = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(CENTER_VERTICAL);
        titleView.setLayoutParams(params); // title宽度和高度
        titleView.setGravity(Gravity.CENTER); // title居中
        // Capped at dp_300 and kept to one line with an end ellipsis, so a long title cannot run
        // under the left or right parts.
        titleView.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.dp_300));
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18); // title字号
        // A titleColorRes of 0 falls back to black, because ContextCompat.getColor needs a real
        // color resource.
        titleView.setTextColor(ContextCompat.getColor(context, titleColorRes != 0 ? titleColorRes : com.branovo.operator.R.color.black));  // title字颜色
        titleView.getPaint().setFakeBoldText(true);
        // An empty title leaves the TextView blank. setTitle can fill it later.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        return titleView;
    }

    @Override
    public RelativeLayout createLeftView(Context context) {
        leftContainer = new RelativeLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftContainer.setLayoutParams(params);
        // The whole container is the tap target, so a tap on its margins also counts as a left
        // tap.
        leftContainer.setOnClickListener(new NavigationClickListener());
        if (Build.VERSION.SDK_INT >= 21) {
            int[] attrs = new int[]{android.R.attr.actionBarItemBackground};
            // The theme's actionBarItemBackground supplies the pressed-state background, which
            // only applies on API 21 and up.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
            leftContainer.setBackground(typedArray.getDrawable(0));
        }
        // 自定义 左边ActionBar样式
        if (!TextUtils.isEmpty(leftText)) {
            // Left text takes precedence over the icon. In that case leftImageView stays null, and
            // setLeftIcon only records the resource.
            showLeftText(leftText, leftTextColorRes);
        } else {
            leftImageView = new ImageView(context);
            leftImageView.setImageResource(leftIconRes);
            // 左边支持自定义图标大小
            int defaultMenuIconSize = context.getResources().getDimensionPixelSize(R.dimen.dp_24);
            LayoutParams leftImageViewParams = new LayoutParams(leftIconSize, leftIconSize);
            leftImageViewParams.addRule(CENTER_VERTICAL);
            // Left margin is always dp_10. The right margin is app_padding when the icon is the
            // default dp_24 size and dp_10 otherwise, so a 32dp icon gets dp_10 on both sides.
            leftImageViewParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.dp_10), 0,
                    context.getResources().getDimensionPixelSize(leftIconSize == defaultMenuIconSize ? R.dimen.app_padding : R.dimen.dp_10), 0); // 可设置边距
            leftImageView.setLayoutParams(leftImageViewParams);
            leftImageView.setScaleType(ImageView.ScaleType.FIT_XY); // 设置ImageView的样式
            leftContainer.addView(leftImageView);
        }
        return leftContainer;
    }

    @Override
    public RelativeLayout createRightView(Context context) {
        rightContainer = new RelativeLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        rightContainer.setLayoutParams(params);
        if (Build.VERSION.SDK_INT >= 21) {
            int[] attrs = new int[]{android.R.attr.actionBarItemBackground};
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
            rightContainer.setBackground(typedArray.getDrawable(0));
        }
        // An empty or null right label means the icon form is used, even when rightIconRes is 0.
        if (TextUtils.isEmpty(rightLabel)) {
            // 自定义 右边ActionBar样式
            showRightIcon(rightIconRes);

        } else {
            showRightText(rightLabel, rightTextColorRes);
        }

        return rightContainer;
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            // Attribute indices used below: 9 is the title, 3 the left text and 7 the right label.
            // 10, 4 and 8 are the matching colors, each defaulting to black. 1 is the left icon
            // (default back), 6 the right icon (default 0) and 0 the background (default white). 5
            // is the divider flag (default true) and 2 the left icon size (default dp_24).
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.actionBar, defStyle, 0);
            title = ta.getString(9);
            leftText = ta.getString(3);
            rightLabel = ta.getString(7);
            titleColorRes = ta.getResourceId(10, com.branovo.operator.R.color.black);
            leftTextColorRes = ta.getResourceId(4, com.branovo.operator.R.color.black);
            rightTextColorRes = ta.getResourceId(8, com.branovo.operator.R.color.black);
            leftIconRes = ta.getResourceId(1, com.branovo.operator.R.mipmap.back);
            rightIconRes = ta.getResourceId(6, 0);
            backgroundRes = ta.getResourceId(0, R.color.white);
            showDivider = ta.getBoolean(5, true);
            leftIconSize = ta.getDimensionPixelSize(2, getResources().getDimensionPixelSize(R.dimen.dp_24));
            ta.recycle();
        }
        // The background is applied here, before any child view is created.
        setBackgroundResource(backgroundRes);
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public RelativeLayout getLeftRelativeLayout() {
        return leftContainer;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public RelativeLayout getRightRelativeLayout() {
        return rightContainer;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * This replaces everything in the left container, so it can switch an icon bar to text after
     * construction. It needs leftContainer to exist already.
     */
    public void showLeftText(String leftText, @ColorRes int leftTextColorRes) {
        TextView leftTextView = new TextView(actionBarContext);
        LayoutParams leftTextViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftTextViewParams.setMargins(actionBarContext.getResources().getDimensionPixelSize(R.dimen.app_padding), 0,
                actionBarContext.getResources().getDimensionPixelSize(R.dimen.app_padding), 0);
        leftTextView.setLayoutParams(leftTextViewParams);
        leftTextView.setGravity(Gravity.CENTER_VERTICAL);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftTextView.setTextColor(ContextCompat.getColor(actionBarContext, leftTextColorRes));
        leftTextView.setText(leftText);
        leftContainer.removeAllViews();
        leftContainer.addView(leftTextView);
    }

    /**
     * Uses a fixed dp_24 square centered in the container. It swaps out any right text view and
     * nulls rightTextView, so setRightText stops touching the view that was removed.
     */
    public void showRightIcon(@DrawableRes int rightIconRes) {
        rightImageView = new ImageView(actionBarContext);
        LayoutParams rightImageViewParams = new LayoutParams(actionBarContext.getResources().getDimensionPixelSize(R.dimen.dp_24),
                actionBarContext.getResources().getDimensionPixelSize(R.dimen.dp_24));


        rightImageViewParams.setMargins(actionBarContext.getResources().getDimensionPixelSize(R.dimen.app_padding), 0,
                actionBarContext.getResources().getDimensionPixelSize(R.dimen.app_padding), 0);
        rightImageViewParams.addRule(CENTER_IN_PARENT);
        rightImageView.setLayoutParams(rightImageViewParams);
        rightImageView.setScaleType(ImageView.ScaleType.CENTER);

        // 自定义样式 设置资源
        rightImageView.setImageResource(rightIconRes);
        rightTextView = null;
        rightContainer.removeAllViews();
        rightContainer.addView(rightImageView);
    }

    /**
     * Resolves the string resource, then builds the view through showRightText.
     */
    public void showRightTextRes(@StringRes int rightLabelRes, @ColorRes int rightTextColorRes) {
        String rightLabel = actionBarContext.getString(rightLabelRes);
        showRightText(rightLabel, rightTextColorRes);
    }

    public void showRightText(String rightLabel, @ColorRes int rightTextColorRes) {
        rightTextView = new TextView(actionBarContext);
        LayoutParams rightTextViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightTextViewParams.setMargins(actionBarContext.getResources().getDimensionPixelSize(R.dimen.app_padding), 0,
                actionBarContext.getResources().getDimensionPixelSize(R.dimen.app_padding), 0);
        rightTextView.setLayoutParams(rightTextViewParams);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Colors come from a ColorStateList, so a selector color resource can give the text its
        // own color when setRightTextEnabled(false) disables it.
        ColorStateList colorStateList = getContext().getResources().getColorStateList(rightTextColorRes);
        rightTextView.setTextColor(colorStateList);
        rightTextView.setText(rightLabel);
        // Nulling rightImageView keeps setRightIcon from changing an ImageView that is no longer
        // shown.
        rightImageView = null;
        rightContainer.removeAllViews();
        rightContainer.addView(rightTextView);
    }

    public void hideDivider() {
        if (bottomLine != null) {
            bottomLine.setVisibility(View.GONE);
        }
    }

    public void showDivider() {
        if (bottomLine != null) {
            bottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The delay is in seconds. With throttleFirst and delay 2, taps at 0s, 1s and 2.5s deliver
     * only the 0s and 2.5s taps. A delay of 0 or below passes every tap.
     */
    public void setRightClickListenerDelayed(io.reactivex.functions.Consumer<Object> listener, int delay) {
        if (delay > 0) {
            ViewClicks.clicks(rightContainer).throttleFirst(delay, TimeUnit.SECONDS).subscribe(listener);
        } else {
            ViewClicks.clicks(rightContainer).subscribe(listener);
        }
    }

    public void setTitle(String title) {
        // A color of -1 means keep the current title color. The same sentinel is used by both
        // setTitle overloads.
        setTitleText(title, -1);
    }

    public void setTitle(@StringRes int titleRes) {
        setTitleRes(titleRes, -1);
    }

    public void setTitleRes(@StringRes int res, @ColorRes int colorRes) {
        // titleView is null in subclasses that build their own center view, and then this call
        // does nothing.
        if (titleView != null) {
            titleView.setText(res);
            if (colorRes != -1) {
                titleView.setTextColor(ContextCompat.getColor(actionBarContext, colorRes));
            }
        }
    }

    public void setTitleText(String str, @ColorRes int colorRes) {
        if (titleView != null) {
            titleView.setText(str);
            if (colorRes != -1) {
                titleView.setTextColor(ContextCompat.getColor(actionBarContext, colorRes));
            }
        }
    }

    public void setLeftIcon(@DrawableRes int resId) {
        // The resource is stored even when no left ImageView exists, because it still decides the
        // left tap action.
        leftIconRes = resId;
        if (leftImageView != null) {
            leftImageView.setImageResource(resId);
        }
    }

    public void setRightIcon(@DrawableRes int resId) {
        // When the right part is showing text, rightImageView is null and only the stored resource
        // changes.
        rightIconRes = resId;
        if (rightImageView != null) {
            rightImageView.setImageResource(resId);
        }
    }

    @SuppressLint("CheckResult")
    public void setRightOnClickListener(io.reactivex.functions.Consumer<Object> onClickListener) {
        // A delay of 0 means every tap reaches the consumer.
        setRightClickListenerDelayed(onClickListener, 0);
    }

    public void setRightText(String text) {
        // When the right part is showing an icon, rightTextView is null and only the stored label
        // changes.
        rightLabel = text;
        if (rightTextView != null) {
            rightTextView.setText(text);
        }
    }

    public void setRightTextEnabled(boolean enable) {
        // Nothing happens before the right part is built or after it has been emptied.
        if (rightContainer == null || rightContainer.getChildCount() == 0) {
            return;
        }
        int rightChildCount = rightContainer.getChildCount();
        // Only TextView children change their enabled state. The container is disabled as well, so
        // an icon-only right part is covered through its container.
        for (int i = 0; i < rightChildCount; i++) {
            View childAt = rightContainer.getChildAt(i);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setEnabled(enable);
            }
        }
        rightContainer.setEnabled(enable);
    }

    private class NavigationClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // With the back icon, the view's Context must be an Activity, because the cast fails
            // otherwise.
            if (leftIconRes == com.branovo.operator.R.mipmap.back) {
                Activity activity = (Activity) v.getContext();
                activity.onBackPressed();
            } else if (leftIconRes == com.branovo.operator.R.mipmap.ic_menu) {
                // With the menu icon, it posts an OpenDrawerEvent tagged with the hosting
                // context's class. Any other icon makes a left tap do nothing.
                EventDispatcher.getInstance().postEvent(new DrawerMenuFragment.OpenDrawerEvent(getContext().getClass(), true));
            }
        }
    }
}
