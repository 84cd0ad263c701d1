package com.cytatix.operator.base;

/**
 * View side of the IPresenter pairs: a BaseView with nothing added, so a presenter typed on it can
 * extend BasePresenter.
 */
public interface IView extends BaseView {
}
