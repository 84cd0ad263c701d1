package com.cytatix.operator.biz.more.setting.cloudsetting.watermark;

import com.cytatix.operator.base.BaseView;

public interface WatermarkView extends BaseView {
    /**
     * Called once the watermark text has been saved, so the screen can close.
     */
    void onWatermarkSaved();
}
