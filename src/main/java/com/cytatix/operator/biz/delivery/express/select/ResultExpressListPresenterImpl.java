/*
 * Frames the given companies with a title row at the top and an "all" row at the end, changing the
 * passed list itself, and then shows it.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.pojo.ExpressInfo;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class ResultExpressListPresenterImpl extends BasePresenter<ResultExpressListView> implements ResultExpressListPresenter {
    @Inject
    ResultExpressListPresenterImpl() {}


    @Override
    public void setExpressList(List<ExpressInfo> list) {
        // A null list shows nothing, and the adapter stays empty.
        if (list == null) {
            return;
        }
        ExpressInfo expressInfo = new ExpressInfo();
        expressInfo.type = 0;
        expressInfo.title = R.string.results_from_this_survey;
        // With three companies the list grows to five entries: the title at index 0, the companies
        // at 1 to 3 and the type 2 row at 4.
        list.add(0, expressInfo);

        ExpressInfo expressInfo2 = new ExpressInfo();
        expressInfo2.type = 2;
        list.add(expressInfo2);

        view.showExpressList(list);
    }
}
