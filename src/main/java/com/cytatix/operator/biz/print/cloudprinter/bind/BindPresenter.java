package com.cytatix.operator.biz.print.cloudprinter.bind;

import com.cytatix.operator.base.Presenter;

/**
 * Presenter side of the bind screen; BindPresenterImpl implements it.
 */
interface BindPresenter extends Presenter<BindView2> {

    /**
     * 绑定设备，自动分辨打印机种类
     *
     * @param deviceNo      设备号
     * @param checkCode     校验码
     * @param type          绑定类型
     */
    void bindDevice(String deviceNo, String checkCode, int type);
}
