package com.cytatix.operator.base;

/**
 * Presenter side of the IView pairs: a Presenter with nothing added, so an activity typed on it can
 * extend BasePerfectActivity.
 */
public interface IPresenter<V extends IView> extends Presenter<V> {
}
