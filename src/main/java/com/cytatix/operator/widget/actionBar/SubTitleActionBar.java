/*
 * A top bar with a main title and a subtitle stacked in a tappable center block, optionally
 * followed by a drop-down arrow. It reuses SimpleActionBar's left part, right part and divider.
 * Its readAttributes runs the shared attribute parsing first, then reads the theme, arrow flag and
 * subtitle text used by createCenterView. Callers attach one click listener to both the center
 * block and the arrow, and can clear it, hide the arrow or change the texts later.
 */
package com.cytatix.operator.widget.actionBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.StyleableAttrs;
import com.branovo.operator.R;

public class SubTitleActionBar extends SimpleActionBar {
    private TextView mainTitle;
    private TextView subTitleView;
    private String subTitleText;
    /**
     * When true, both titles and the arrow use white resources instead of black and grey.
     */
    private boolean whiteTheme = false;
    private boolean showDropIcon = true;
    /**
     * Null when the arrow is turned off, so every method that touches it checks for null first.
     */
    private ImageView dropImageView;
    private View centerClickView;

    public SubTitleActionBar(Context context) {
        super(context);
    }

    public SubTitleActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createCenterView(Context context) {
        // Inflating into this bar attaches the center layout directly, and the views are then
        // found inside it.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.item_action_bar_center_layout, this);
        centerClickView = layout.findViewById(R.id.ll_center_onclick);
        mainTitle = layout.findViewById(R.id.tv_title);
        subTitleView = layout.findViewById(R.id.tv_sub_title);
        // On API 21 and up, the center block gets the theme's borderless selectable background as
        // press feedback.
        if (Build.VERSION.SDK_INT >= 21) {
            int[] attrs = new int[]{android.R.attr.selectableItemBackgroundBorderless};
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
            centerClickView.setBackground(typedArray.getDrawable(0));
        }
        mainTitle.setTextColor(ContextCompat.getColor(context, whiteTheme ? com.jxccp.ui.R.color.white : R.color.black));
        mainTitle.getPaint().setFakeBoldText(true);
        // The title comes from the attribute SimpleActionBar parsed, and the subtitle from this
        // class's own attribute.
        mainTitle.setText(title);
        subTitleView.setTextColor(ContextCompat.getColor(context, whiteTheme ? com.jxccp.ui.R.color.white : R.color.color_7F7F7F));
        subTitleView.setText(subTitleText);
        if (!showDropIcon) {
            // Clears any compound drawables the layout placed on the main title, so no arrow shows
            // there when the arrow is off.
            mainTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return null;
        } else {
            dropImageView = new ImageView(context);
            dropImageView.setImageResource(whiteTheme ? R.mipmap.drop_big_white : R.mipmap.drop_small_black);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_VERTICAL);
            // The arrow sits just after the center block and is vertically centered, so it trails
            // the titles.
            params.addRule(END_OF, R.id.ll_center_onclick);
            dropImageView.setLayoutParams(params);
            dropImageView.setScaleType(ImageView.ScaleType.CENTER);
            addView(dropImageView);
            // Both branches return null because every view is already attached and init must not
            // add anything.
            return null;
        }
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.readAttributes(context, attrs, defStyle);
        if (attrs != null) {
            // Index 2 is the white theme (default false), index 0 shows the arrow (default true)
            // and index 1 is the subtitle text.
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.SubTitleActionBar, defStyle, 0);
            whiteTheme = ta.getBoolean(2, false);
            showDropIcon = ta.getBoolean(0, true);
            subTitleText = ta.getString(1);
            ta.recycle();
        }
    }

    public void clearCenterClickListeners() {
        if (dropImageView != null) {
            dropImageView.setOnClickListener(null);
        }
        if (centerClickView != null) {
            centerClickView.setOnClickListener(null);
        }
    }

    public boolean isDropImageVisible() {
        return dropImageView != null && dropImageView.getVisibility() == VISIBLE;
    }

    public void setCenterViewOnClickListener(View.OnClickListener onClickListener) {
        // 不显示下拉图标时 dropImageView 为 null
        if (dropImageView != null) {
            dropImageView.setOnClickListener(onClickListener);
        }
        // centerClickView is found during construction, so it exists here once the bar is built.
        centerClickView.setOnClickListener(onClickListener);
    }

    public void setDropImageViewVisibility(int visibility) {
        if (dropImageView != null) {
            dropImageView.setVisibility(visibility);
        }
    }

    public void setSubTitle(String subTitle) {
        if (subTitleView != null) {
            // An empty or null subtitle hides the subtitle view, and the main title keeps its own
            // view.
            subTitleView.setVisibility(TextUtils.isEmpty(subTitle) ? GONE : VISIBLE);
            subTitleView.setText(subTitle);
        }
    }

    @Override
    public void setTitle(String title) {
        // This targets mainTitle because the inherited titleView is never created here. A null
        // title leaves the current text unchanged.
        if (mainTitle != null && title != null) {
            mainTitle.setText(title);
        }
    }
}
