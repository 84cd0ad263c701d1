package com.cytatix.operator.biz.print.deliver;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.Presenter;

import javax.inject.Inject;

public final class DeliverPrintSettingPresenter extends BasePresenter<Object> implements Presenter {
    @Inject
    public DeliverPrintSettingPresenter() {

    }
}
