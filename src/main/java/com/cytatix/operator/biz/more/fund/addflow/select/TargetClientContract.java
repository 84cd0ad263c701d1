package com.cytatix.operator.biz.more.fund.addflow.select;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;

public interface TargetClientContract extends Presenter<TargetClientView> {
    /**
     * refresh true restarts from the first page and false loads the next page.
     */
    void loadCustomerPage(boolean refresh, CustomerPageRequest customerPageRequest);

    void loadSupplierPage(boolean refresh, SupplierPageRequest supplierPageRequest);
}
