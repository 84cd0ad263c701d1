/*
 * A presenter with no behaviour beyond BasePresenter, created for the print settings screen
 * through its @Inject constructor.
 */
package com.cytatix.operator.biz.print.deliver;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.base.Presenter;

import javax.inject.Inject;

public final class DeliverPrintSettingPresenter extends BasePresenter<BaseView> implements Presenter<BaseView> {
    @Inject
    public DeliverPrintSettingPresenter() {

    }
}
