/*
 * Callbacks BindPresenterImpl uses to report a successful bind or show a bind error.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CloudPrinter;

interface BindView2 extends BaseView {

    void onBindSuccess(CloudPrinter cloudPrinter);

    void showBindError(String errMsg);
}
