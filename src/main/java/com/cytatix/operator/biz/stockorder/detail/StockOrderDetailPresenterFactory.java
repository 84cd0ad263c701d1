/*
 * Provides StockOrderDetailPresenter2 instances: get delegates to newInstance, which returns a new
 * presenter whose repository is not yet injected.
 */
package com.cytatix.operator.biz.stockorder.detail;

import javax.inject.Provider;

public final class StockOrderDetailPresenterFactory implements Provider<StockOrderDetailPresenter2>
{

	@Override
	public StockOrderDetailPresenter2 get()
	{
		return newInstance();
	}

	public static StockOrderDetailPresenter2 newInstance()
	{
		return new StockOrderDetailPresenter2();
	}
}
