/*
 * Drives the stock order detail screen: each public action calls one StockManager operation,
 * registers the returned handle through addDisposable, and turns the callback into view calls.
 * Most actions call view.showError with an empty string before the request and view.hideProgress
 * when it finishes, and failures of most actions go through handleApiError, which maps server
 * error codes to dialogs. Several successes chain into another request: obsoleteOrder, inStock and
 * showOrderSupplier reload the order, and checkWarehouseAndCopy continues into copyOrder. The
 * product list uses one lazily created PageLoader whose registration is kept in pendingRequest and
 * handed back in onDestroy.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class StockOrderDetailPresenter2 extends BasePresenter<StockOrderDetailView> implements StockOrderDetailPresenter
{
	/**
	 * Package-private so StockOrderDetailPresenterMembersInjector can assign it; it stays null
	 * until that injector runs, so actions that use it depend on injection having happened first.
	 */
	@Inject
	StockManager stockOrderRepository;
	/**
	 * Created on the first loadProducts call and reused afterwards, so the order id given on that
	 * first call is the only one its request carries.
	 */
	private PageLoader<ProductExtend> pager;
	/**
	 * Handle returned by addViewOption, kept only so onDestroy can pass it to removeViewOption.
	 */
	private PageState pendingRequest;

	@Inject
	public StockOrderDetailPresenter2()
	{

	}

	@Override
	public void loadOrder(long orderId)
	{
		view.showError("");
		// Fetches the order with both boolean flags false; a failure closes the page instead of
		// going through handleApiError.
		addDisposable(stockOrderRepository.getStockOrder(orderId, false, false, new Callback<ApiRespExt<StockOrder, SaleOrderExt>>()
		{
			@Override
			public void onSuccess(ApiRespExt<StockOrder, SaleOrderExt> stockOrderApiExt)
			{
				view.hideProgress();
				view.showOrder(stockOrderApiExt.data);
			}

			@Override
			public void onError(Throwable throwable)
			{
				view.hideProgress();
				view.closePage();
			}
		}));
	}

	@Override
	public void checkCanEdit(long orderId)
	{
		view.showError("");
		addDisposable(stockOrderRepository.checkCanEditStockOrder(orderId, new Callback<ValidateResult>()
		{
			@Override
			public void onSuccess(ValidateResult validateResult)
			{
				view.hideProgress();
				// A true result opens the editor directly; otherwise the server's message is
				// passed to showForceEditDialog.
				if (validateResult.result)
				{
					view.startEdit();
				}
				else
				{
					view.showForceEditDialog(validateResult.msg);
				}
			}

			@Override
			public void onError(Throwable throwable)
			{
				view.hideProgress();
				handleApiError(throwable);
			}
		}));
	}

	@Override
	public void startEdit(long orderId)
	{
		view.showError("");
		// On success only progress is hidden and the page is closed.
		addDisposable(stockOrderRepository.startEditStockOrder(orderId, new Callback<StockShoppingCart>()
		{
			@Override
			public void onSuccess(StockShoppingCart stockShoppingCart)
			{
				view.hideProgress();
				view.closePage();
			}

			@Override
			public void onError(Throwable throwable)
			{
				view.hideProgress();
				handleApiError(throwable);
			}
		}));

	}

	@Override
	public void obsoleteOrder(long orderId)
	{
		view.showError("");
		addDisposable(stockOrderRepository.obsoleteStockOrder(orderId, new Callback<VoidResp>()
		{
			@Override
			public void onSuccess(VoidResp voidResp)
			{
				view.hideProgress();
				ToastUtils.showShortToastRes(R.string.order_is_obsoleted);
				// The toast is shown first, then loadOrder refetches the order, and that fetch
				// closes the page if it fails.
				loadOrder(orderId);
			}

			@Override
			public void onError(Throwable throwable)
			{
				view.hideProgress();
				handleApiError(throwable);
			}
		}));
	}

	@Override
	public void checkWarehouseAndCopy(long orderId, String remark, long warehouseId)
	{
		view.showError("");
		// Validates remark and warehouse first and only on success chains into copyOrder, which is
		// why progress is not hidden here but left to copyOrder's callbacks.
		addDisposable(stockOrderRepository.checkWarehouseCopy(remark, warehouseId, new Callback<VoidResp>()
		{
			@Override
			public void onSuccess(VoidResp voidResp)
			{
				copyOrder(orderId);
			}

			@Override
			public void onError(Throwable throwable)
			{
				view.hideProgress();
				handleApiError(throwable);
			}
		}));
	}

	@Override
	public void copyOrder(long orderId)
	{
		view.showError("");
		addDisposable(stockOrderRepository.copyStockOrder(orderId, new Callback<VoidResp>()
		{
			@Override
			public void onSuccess(VoidResp voidResp)
			{
				view.hideProgress();
				ToastUtils.showShortToastRes(R.string.save_succeed);
				// A successful copy calls goBack, unlike the closePage used after editing or
				// returning products.
				view.goBack();
			}

			@Override
			public void onError(Throwable throwable)
			{
				view.hideProgress();
				handleApiError(throwable);
			}
		}));
	}

	@Override
	public void loadPayTypes()
	{
		// Pay types come from the corporation manager reached through the app component, not the
		// injected repository; errors are ignored and the view is not told.
		addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadPayTypes(true, new Callback<List<PayType>>()
		{
			@Override
			public void onSuccess(List<PayType> payTypeList)
			{
				view.showPayTypes(payTypeList);
			}

			@Override
			public void onError(Throwable throwable)
			{

			}
		}));
	}

	@Override
	public void checkCanBatchInStock(long orderId)
	{
		view.showError("");
		addDisposable(stockOrderRepository.checkCanBatchInStock(orderId, new Callback<ValidateResult>()
		{
			@Override
			public void onSuccess(ValidateResult validateResult)
			{
				view.hideProgress();
				view.showValidateResult(validateResult);
			}

			@Override
			public void onError(Throwable throwable)
			{
				view.hideProgress();
				handleApiError(throwable);
			}
		}));
	}

	@Override
	public void loadElectronicBill(long orderId)
	{
		view.showError("");
		// A failure only hides progress; no dialog is shown for this request.
		addDisposable(stockOrderRepository.getElectronicBill(orderId, new Callback<ElectronicBillResp>()
		{
			@Override
			public void onSuccess(ElectronicBillResp electronicBillResp)
			{
				view.hideProgress();
				view.showElectronicBill(electronicBillResp);
			}

			@Override
			public void onError(Throwable throwable)
			{
				view.hideProgress();
			}
		}));
	}

	@Override
	public void loadProducts(long orderId, boolean isLoadMode)
	{
		// The pager and its callback are set up once; later calls skip this block and reuse the
		// request built from the first orderId, whatever orderId they pass.
		if (pager == null)
		{
			pager = stockOrderRepository.getOrderProducts();
			OrderDetailPageRequest request = new OrderDetailPageRequest();
			request.orderId = orderId;
			pendingRequest = pager.addViewOption(request, new Callback<PageState<ProductExtend>>()
			{
				@Override
				public void onSuccess(PageState<ProductExtend> saleOrderItemExtensions)
				{
					view.showProducts(saleOrderItemExtensions.items, saleOrderItemExtensions.hasMore(), saleOrderItemExtensions.total);
				}

				@Override
				public void onError(Throwable throwable)
				{
					view.closePage();
				}
			});
		}

		// isLoadMode true calls refreshTop on the pager; false calls loadNextPage.
		if (isLoadMode)
		{
			addDisposable(pager.refreshTop());
		}
		else
		{
			addDisposable(pager.loadNextPage());
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// pendingRequest is set only in the same block that creates pager, so pager is non-null
		// whenever this branch runs.
		if (pendingRequest != null)
		{
			pager.removeViewOption(pendingRequest);
		}
	}

	public void handleApiError(Throwable throwable)
	{
		// Wraps any throwable as an ApiException so its code can be switched on; 380006 gets a
		// fixed dialog, the next three codes show the server message in a hint dialog, the last
		// two show it in a confirm dialog, and any other code produces no view call, so such
		// failures only hide progress in the callers.
		ApiException e = ApiException.wrap(throwable);
		switch (e.getCode())
		{
			case 380006:
				view.showOrderObsoletedDialog();
				break;
			case 380007:
			case 380008:
			case 380018:
				view.showHintDialog(e.getMsg());
				break;
			case 380036:
			case 380037:
				view.showConfirmDialog(e.getMsg());
				break;
		}
	}

	@Override
	public void checkPurchasePrice(long orderId)
	{
		view.showError("");
		// The first argument is passed as 0L and the order id second; the response is handed to
		// showCheckResult unchanged.
		addDisposable(stockOrderRepository.checkHavePurchasePrice(0L, orderId, new Callback<CheckStockOrderResp>()
		{
			@Override
			public void onSuccess(CheckStockOrderResp resp)
			{
				view.hideProgress();
				view.showCheckResult(resp);
			}

			@Override
			public void onError(Throwable throwable)
			{
				view.hideProgress();
				handleApiError(throwable);
			}
		}));
	}

	@Override
	public void returnProduct(long orderId)
	{
		view.showError("");
		// Like startEdit, success only hides progress and closes the page.
		addDisposable(stockOrderRepository.returnProduct(orderId, new Callback<StockShoppingCart>()
		{
			@Override
			public void onSuccess(StockShoppingCart response)
			{
				view.hideProgress();
				view.closePage();
			}

			@Override
			public void onError(Throwable throwable)
			{
				view.hideProgress();
				handleApiError(throwable);
			}
		}));
	}

	@Override
	public void inStock(long orderId)
	{
		view.showError("");
		addDisposable(stockOrderRepository.inStock(orderId, new Callback<VoidResp>()
		{
			@Override
			public void onSuccess(VoidResp voidResp)
			{
				view.hideProgress();
				// After stock-in the order is reloaded so the view shows its new state.
				loadOrder(orderId);
			}

			@Override
			public void onError(Throwable throwable)
			{
				view.hideProgress();
				handleApiError(throwable);
			}
		}));
	}

	@Override
	public void showOrderSupplier(final StockOrder order, Supplier supplier)
	{
		// A missing order or supplier returns before any status is set or request made.
		if (order == null || supplier == null)
		{
			return;
		}
		// Uses setStatus with a saving message instead of showError; on success hideProgress is
		// not called here, and the reload through loadOrder hides progress in its own callbacks.
		view.setStatus(R.string.saving);
		addDisposable(stockOrderRepository.updateOrderSupplier(order, supplier.supplierId, new Callback<VoidResp>()
		{
			@Override
			public void onSuccess(VoidResp voidResp)
			{
				ToastUtils.showShortToastRes(R.string.add_order_supplier_succeed);
				loadOrder(order.orderId);
			}

			@Override
			public void onError(Throwable throwable)
			{
				view.hideProgress();
			}
		}));
	}

}
