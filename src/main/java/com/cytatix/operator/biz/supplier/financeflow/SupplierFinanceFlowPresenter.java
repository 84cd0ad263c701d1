/*
 * Presenter contract for loading supplier finance flow pages, bound to SupplierFinanceFlowView as
 * its view type.
 */
package com.cytatix.operator.biz.supplier.financeflow;

import com.cytatix.operator.base.IPresenter;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;

public interface SupplierFinanceFlowPresenter extends IPresenter<SupplierFinanceFlowView> {
    void requestPage(boolean showProgress, FinanceFlowPageRequest request);
}
