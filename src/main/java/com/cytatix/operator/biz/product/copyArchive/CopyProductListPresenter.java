/*
 * Loads pages of copyable products for the current session's corporation and tracks which page was
 * last shown. loadProducts builds a request from the search text, copy type, upper corporation and
 * optional category. It picks page 1 or the page after currentPage and sends the request through
 * the injected repository. On success the view gets the page plus a flag saying whether it starts
 * the list; currentPage changes only on success.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.request.FastCpProductRequest;
import com.cytatix.operator.remote.model.response.CopyProductExt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CopyProductListPresenter extends BasePresenter<CopyProductListView> implements CopyProductListPresenterContract {
    /**
     * Last page delivered to the view. It is zero until the first success, so a first call with
     * firstPage false still asks for page 1.
     */
    private int currentPage;
    @Inject
    DataManager repository;

    @Inject
    CopyProductListPresenter() {}

    @Override
    public void loadProducts(boolean showLoading, String searchText, int cpType, long upperCorpId, long categoryId, boolean firstPage) {
        int page;
        // Example: with currentPage 3, firstPage false gives page 4; firstPage true gives 1
        // whatever currentPage holds.
        page = firstPage ? 1 : currentPage + 1;
        if (showLoading) {
            view.showError("");
        }

        FastCpProductRequest request = new FastCpProductRequest();
        // The search flag is set only for non-empty text, but the text itself is copied even when
        // it is null or empty.
        if (!TextUtils.isEmpty(searchText)) {
            request.enableSearch = 1;
        }
        request.searchText = searchText;
        request.cpType = cpType;
        request.upperCorpId = upperCorpId;
        request.lowCorpId = SessionManager.getInstance().getSession().getCorpId();
        // A category id of zero or less means no filter (category 0). A positive id turns the
        // filter on with a one-element id list.
        if (categoryId <= 0) {
            request.category = 0;
        } else {
            request.category = 1;
            List<Long> categoryIds = new ArrayList<>();
            categoryIds.add(categoryId);
            request.categoryIds = categoryIds;
        }
        request.pageNum = page;
        // Effectively final copy captured by the callback, which compares it with currentPage when
        // the reply arrives.
        int finalPage = page;
        addDisposable(repository.getProductManager().fastCpProductList(request, new Callback<ApiRespExtPageList<CopyProduct, CopyProductExt>>() {
            @Override
            public void onSuccess(ApiRespExtPageList<CopyProduct, CopyProductExt> resp) {
                view.hideProgress();
                view.onLoadComplete();
                // a later page that has already been delivered is ignored
                if (finalPage != 1 && currentPage == finalPage) {
                    return;
                }
                // Example: page 2 arrives while currentPage is 1, so currentPage becomes 2 and
                // showProducts gets firstPage false. A second reply for page 2 is then dropped by
                // the check above.
                currentPage = finalPage;
                view.showProducts(resp, currentPage == 1);
            }

            @Override
            public void onError(Throwable e) {
                // Failure leaves currentPage unchanged, so the next load asks for the same page
                // again.
                view.hideProgress();
                view.onLoadComplete();
            }
        }));
    }
}
