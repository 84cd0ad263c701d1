/*
 * Places a popup with a pointer arrow below an anchor view, keeps it inside the screen's side
 * margins and cuts its height so it does not run past the bottom of the window. The constructor
 * inflates a shared frame that holds the arrow, and inflates the subclass's layout from
 * getContentLayoutId into that frame's fl_content container. It takes colour, arrow size and
 * placement options from a Config. showAsDropDown measures the content, centres it under the
 * anchor, clamps it to the margins, sets the arrow's start margin and caps the height before
 * showing it at absolute coordinates.
 */
package com.cytatix.operator.widget.popwindow.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.widget.TriangleView;
import com.branovo.operator.R;

public abstract class AdaptiveWindowPopupWindow extends PopupWindow {

    private final int verticalGap;
    private final TriangleView arrow;
    private final View contentView;
    /**
     * Positions 0 and 1 centre the arrow, 2 puts it near the start and 3 near the end. Any other
     * value leaves it at a start margin of 0.
     */
    private final int arrowPosition;
    private final int arrowOffset;
    private final int edgeMargin;
    private final Context context;

    public AdaptiveWindowPopupWindow(Config config) {
        super(config.context);
        this.context = config.context;
        this.edgeMargin = config.edgeMargin;
        this.arrowPosition = config.arrowPosition;
        this.arrowOffset = config.arrowOffset;
        this.verticalGap = config.verticalGap;
        contentView = View.inflate(context, R.layout.popupwindow_black_window, null);
        ViewGroup contentViewHolder = contentView.findViewById(R.id.fl_content);
        // getContentLayoutId is called during construction, so an override must return its id
        // without relying on subclass fields.
        View.inflate(context, getContentLayoutId(), contentViewHolder);
        arrow = this.contentView.findViewById(R.id.arrow);
        setAnimationStyle(R.style.black_pop_animation);
        setContentView(contentView);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The arrow size is written into its layout params before the first measure, so the
        // measurement in showAsDropDown already uses it.
        arrow.getLayoutParams().width = config.arrowWidth;
        arrow.getLayoutParams().height = config.arrowHeight;
        arrow.setColor(ContextCompat.getColor(context, config.backgroundColor));
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The content is measured with no size limit, so contentWidth and contentHeight are the
        // size the layout wants.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentWidth = contentView.getMeasuredWidth();
        int contentHeight = contentView.getMeasuredHeight();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Centres the popup under the anchor. Example: an anchor with left edge 100 and width 80,
        // and content 200 wide, gives x = 100 + 40 − 100 = 40.
        int x = location[0] + anchor.getWidth() / 2 - contentWidth / 2;
        int y = location[1] + anchor.getHeight() + verticalGap;

        boolean adjustX = false;
        // Moves the popup left if it would cross the right margin. Example: screen width 1080,
        // margin 45, content 300 and x 900 gives 1200 > 1035, so x becomes 735. adjustX records
        // that the popup is no longer centred on the anchor.
        if (x + contentWidth > ScreenUtil.getAppContextWidth(context) - this.edgeMargin) {
            x = ScreenUtil.getAppContextWidth(context) - contentWidth - edgeMargin;
            adjustX = true;
        }
        // This check runs after the right clamp, so when the content is wider than the screen
        // minus both margins, the left margin wins.
        if (x < edgeMargin) {
            x = this.edgeMargin;
            adjustX = true;
        }
        // The arrow was measured as a child of contentView above, so its measured width is already
        // set.
        int arrowWidth = arrow.getMeasuredWidth();

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) arrow.getLayoutParams();
        //根据arrowPosition计算箭头的起始边距，0和1为居中
        int arrowX = 0;
        switch (arrowPosition) {
            case 0:
            case 1: {
                arrowX = contentWidth / 2 - arrowWidth / 2;
                break;
            }
            case 2: {
                arrowX = arrowWidth / 2;
                break;
            }
            case 3: {
                arrowX = contentWidth - arrowWidth / 2;
                break;
            }
        }
        // The offset is used only for positions other than 0, and only if the moved arrow stays at
        // least half an arrow width inside both edges. Example: content 200 and arrow 20 at
        // position 1 give 90; an offset of 50 gives 140, which is kept, while an offset of 120
        // would give 210 > 190, so the arrow stays at 90.
        if (arrowPosition != 0 && arrowX + arrowOffset >= arrowWidth / 2 && arrowX + arrowOffset <= contentWidth - arrowWidth / 2) {
            arrowX = arrowX + arrowOffset;
        } else if (arrowPosition == 0 && adjustX) {
            // For position 0 with a clamped popup, the arrow is pointed back at the anchor's
            // centre. Example: anchor left edge 900 and width 80, x 735 and arrow 20 give 900 −
            // 735 + 40 − 10 = 195.
            arrowX = location[0] - x + anchor.getWidth() / 2 - arrowWidth / 2;
        }
        layoutParams.setMarginStart(arrowX);

        // location[1] plus the anchor height is the anchor's bottom edge. Example: window height
        // 2000, anchor bottom at 1700, gap 10 and content 400 give 2110 > 2000, so the height
        // becomes 2000 − 1700 − 10 = 290.
        if (contentHeight + y > ScreenUtil.getWindowHeight(context)) {
            //高度超出屏幕了，限制高度，使其正好占据anchor所在View的下方剩余部分
            setHeight(ScreenUtil.getWindowHeight(context) - location[1] - anchor.getHeight() - verticalGap);
        } else {
            // The height is reset on every show because an earlier show may have capped it.
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // showAtLocation with NO_GRAVITY places the popup at the computed x and y, not at the
        // superclass's own drop-down position.
        super.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    @LayoutRes
    protected abstract int getContentLayoutId();

    /**
     * Defaults are the color_000000_90 background, an arrow sized by the dp_10 and dp_5
     * dimensions, the dp_15 edge margin, a gap of 0, arrowPosition 0 (centred, and following the
     * anchor after a clamp) and no offset.
     */
    public static class Config {
        private final Context context;
        @ColorRes
        private int backgroundColor;
        private int verticalGap = 0;
        private int edgeMargin;
        private int arrowPosition;
        private int arrowOffset;
        private int arrowWidth;
        private int arrowHeight;

        public Config(Context context) {
            this.context = context;
            backgroundColor = R.color.color_000000_90;
            arrowWidth = (int) context.getResources().getDimension(com.jxccp.ui.R.dimen.dp_10);
            arrowHeight = (int) context.getResources().getDimension(com.jxccp.ui.R.dimen.dp_5);
            edgeMargin = (int) context.getResources().getDimension(com.jxccp.ui.R.dimen.dp_15);
        }

        public Config setBackgroundColor(@ColorRes int backgroundColor) {
            // A resource id of 0 leaves the current colour unchanged, so passing 0 keeps the
            // default.
            if (backgroundColor == 0) {
                return this;
            }
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Config setArrowSize(int arrowHeight, int arrowWidth) {
            // Height comes before width here. Negative values are raised to 0.
            this.arrowHeight = Math.max(arrowHeight, 0);
            this.arrowWidth = Math.max(arrowWidth, 0);
            return this;
        }

        public Config setVerticalGap(int verticalGap) {
            this.verticalGap = verticalGap;
            return this;
        }

        public Config setArrowPosition(int arrowPosition) {
            this.arrowPosition = arrowPosition;
            return this;
        }

        public Config setEdgeMargin(int edgeMargin) {
            this.edgeMargin = edgeMargin;
            return this;
        }

        public Config setArrowOffset(int arrowOffset) {
            this.arrowOffset = arrowOffset;
            return this;
        }
    }
}
