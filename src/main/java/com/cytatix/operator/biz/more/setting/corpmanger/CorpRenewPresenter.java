/*
 * Renews a company's service in two chained requests. renewService fetches a fee template, builds
 * a single-product order from its first product detail, and passes it to submitOrder. submitOrder
 * posts the order and sends the new order id to the view for payment. Any failure hides progress,
 * and a failed template load or an order failure with an unlisted code closes the page.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class CorpRenewPresenter extends BasePresenter<CorpRenewActivity> {
    private CorporationManager repository;

    @Inject
    CorpRenewPresenter(CorporationManager repository) {
        this.repository = repository;
    }

    /**
     * Posts createReq as it is, either from a caller with a ready request or from renewService's
     * success path. The Long order id goes to payOrder.
     */
    public void submitOrder(AddServiceOrderReq createReq) {

        addDisposable(repository.addServiceOrder(createReq, new Callback<Long>() {

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                ApiException e = ApiException.wrap(t);
                // these error codes are reported to the user, any other closes the page
                if (e.getCode() == 610030 || e.getCode() == 610113) {
                    view.showErrorDialog(e.getMsg());
                } else {
                    view.finish();
                }
            }

            @Override
            public void onSuccess(Long result) {
                view.hideProgress();
                view.payOrder(result);
            }
        }));
    }

    /**
     * staff and corp are read only inside the success callback, so they must still be non-null
     * when it fires. The template must hold at least one product detail, because index 0 is read
     * without a check.
     */
    public void renewService(long templteId, Staff staff, Corporation corp) {
        addDisposable(repository.loadServiceFeeTemplate(templteId, new Callback<ServiceFeeTemplate>() {

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                view.finish();
            }

            @Override
            public void onSuccess(final ServiceFeeTemplate result) {

                AddServiceOrderReq req = new AddServiceOrderReq();
                req.corpId = corp.corpId;
                req.corpName = corp.corpName;
                req.sequence = LocalManager.getInstance().generateId(ModelType.PORT);
                req.staffId = staff.staffId;
                req.corpPhone = corp.getAdminAccount();
                req.staffName = staff.staffName;
                // Total and paid amounts are both the first product's price, which matches the
                // single line below with quantity 1. For example, a price of 300 gives totalAmount
                // 300 and factAmount 300.
                req.templteId = result.productDetails.get(0).templateId;
                req.totalAmount = result.productDetails.get(0).productPrice;
                req.factAmount = result.productDetails.get(0).productPrice;
                // createType is fixed at 1 here. The order built in
                // CorpServicePresenter.loadTemplateAndSubmit leaves it unset.
                req.createType = 1;
                req.products = new ArrayList<>();
                AddServiceOrderReq.ProductsBean productsBean = new AddServiceOrderReq.ProductsBean();
                productsBean.productId = result.productDetails.get(0).productId;
                productsBean.productName = result.productDetails.get(0).productName;
                productsBean.productPrice = result.productDetails.get(0).productPrice;
                productsBean.templteDetailId = result.productDetails.get(0).detailId;
                productsBean.serviceType = result.productDetails.get(0).serviceExecType;
                productsBean.quantity = 1;
                req.products.add(productsBean);
                submitOrder(req);
            }
        }));
    }

}
