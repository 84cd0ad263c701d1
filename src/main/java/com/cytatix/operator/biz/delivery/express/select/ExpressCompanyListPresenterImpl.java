/*
 * Loads express companies for the picker. Paged search goes through the repository's express
 * PageLoader, and a separate query fetches the commonly used companies and converts them to
 * ExpressInfo. The constructor registers a callback with the pager together with pageRequest.
 * searchExpress writes the search text into pageRequest and asks the pager for the first or the
 * next page, and each result reaches the view through that callback. onDestroy removes the
 * registration.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.annimon.stream.Stream;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

import javax.inject.Inject;

public class ExpressCompanyListPresenterImpl extends BasePresenter<ExpressCompanyListView> implements
    ExpressCompanyListPresenter {

  private OrderManager repository;
  private PageLoader<ExpressInfo> pager;
  private PageState<ExpressInfo> pageListener;
  /**
   * The pager receives this object at registration, so searchExpress changes the query by setting
   * searchText on it rather than passing the text in.
   */
  private PageRequest pageRequest = new PageRequest();

  @Inject
  ExpressCompanyListPresenterImpl(OrderManager repository) {
    this.repository = repository;
    this.pager = repository.getExpressPager();
    // The returned PageState is kept so onError can re-show the items already held and onDestroy
    // can unregister it.
    this.pageListener = pager.addViewOption(pageRequest,
        new Callback<PageState<ExpressInfo>>() {
          @Override
          public void onSuccess(PageState<ExpressInfo> data) {
            view.showExpressList(data.items, data.hasMore());
          }

          @Override
          public void onError(Throwable e) {
            // Re-show the pages already held so the view ends its loading state.
            view.showExpressList(pageListener.items, pageListener.hasMore());
          }
        });
  }

  /**
   * 将list集合类型为OrderExpressInfo的集合转换成ExpressInfo的列表
   */
  public List<ExpressInfo> convertToExpressInfos(List<OrderExpressInfo> list) {
    // A null list gives null, which showCommonlyUsedExpress treats like an empty list and so
    // creates no dialog.
    if (list == null) {
      return null;
    }
    // Only name, logo, phone, id and simple name are copied from each OrderExpressInfo.
    return Stream.of(list).map(orderExpressInfo -> {
      ExpressInfo expressInfo = new ExpressInfo();
      expressInfo.expName = orderExpressInfo.expressName;
      expressInfo.imgUrl = orderExpressInfo.expressLogo;
      expressInfo.phone = orderExpressInfo.expressPhone;
      expressInfo.id = orderExpressInfo.expressId;
      expressInfo.simpleName = orderExpressInfo.expressSimpleName;
      return expressInfo;
    }).toList();
  }

  @Override
  public void loadCommonlyUsed() {
    addDisposable(repository.queryCommonExpress(new Callback<ApiRespList<OrderExpressInfo>>() {
      @Override
      public void onSuccess(ApiRespList<OrderExpressInfo> expressInfoApiRespList) {
        view.showCommonlyUsedExpress(convertToExpressInfos(expressInfoApiRespList.data));
      }

      @Override
      public void onError(Throwable e) {

      }
    }));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregistering stops pager results from reaching the view after destroy.
    pager.removeViewOption(pageListener);
  }

  @Override
  public void searchExpress(boolean loadNext, String expName) {
    pageRequest.searchText = expName;
    // true appends the next page of the current query; false reloads from the first page with the
    // new text.
    addDisposable(loadNext ? pager.loadNextPage() : pager.refreshTop());
  }

}
