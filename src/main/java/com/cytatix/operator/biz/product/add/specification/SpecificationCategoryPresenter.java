/*
 * Loads the corporation's spec list through the app component's corporation manager and passes it
 * to the view. Before that, it fills each spec's allPinYin and firstPinYin with the upper-cased
 * results of NameAbbrUtils.decode and getInitials on its spec name. On error only the progress
 * indicator is hidden, and the view's list is left as it was.
 */
package com.cytatix.operator.biz.product.add.specification;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.utils.NameAbbrUtils;

import java.util.List;

public class SpecificationCategoryPresenter extends BasePresenter<SpecificationCategoryActivity> {

    public void loadSpecs() {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getCorporationManager().loadSpecList(new Callback<List<Spec>>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(List<Spec> list) {
                for (Spec spec : list) {
                    spec.allPinYin = NameAbbrUtils.decode(spec.specName).toUpperCase();
                    spec.firstPinYin = NameAbbrUtils.getInitials(spec.specName).toUpperCase();
                }
                view.hideProgress();
                view.setSpecList(list);
            }
        }));
    }
}
