/*
 * Stand-in for AndroidPicker (not served): a confirm popup whose centre holds wheels, with the
 * look of those wheels.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import cn.qqtheme.framework.popup.ConfirmPopup;
import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker extends ConfirmPopup<View> {

    protected int textSize = 16;
    protected int textColorNormal = 0xff999999;
    protected int textColorFocus = 0xff0288ce;
    protected float lineSpaceMultiplier = 2f;
    protected int offset = 3;
    protected boolean cycleDisable = true;
    protected boolean useWeight;
    protected WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();

    public WheelPicker(Activity activity) {
        super(activity);
    }

    /** In sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** The colour of the selected item. */
    public void setTextColor(int textColor) {
        this.textColorFocus = textColor;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        this.lineSpaceMultiplier = multiplier;
    }

    /** How many items show above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** Whether the wheels share the width equally. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** null hides the divider lines. */
    public void setDividerConfig(WheelView.DividerConfig config) {
        this.dividerConfig = config;
    }

    protected WheelView createWheelView() {
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSize);
        wheel.setTextColor(textColorNormal, textColorFocus);
        wheel.setLineSpaceMultiplier(lineSpaceMultiplier);
        wheel.setOffset(offset);
        wheel.setCycleDisable(cycleDisable);
        wheel.setDividerConfig(dividerConfig);
        return wheel;
    }
}
