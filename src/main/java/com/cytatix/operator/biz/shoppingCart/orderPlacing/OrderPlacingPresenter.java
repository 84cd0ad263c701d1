/*
 * Presenter behind the order-placing screen. It loads a product from the catalogue or from the
 * cart, looks one up by barcode, saves or deletes a cart line, and builds the warehouse list with
 * per-warehouse stock labels. Each network call first sets a status on the attached view,
 * registers the returned subscription through addDisposable, and reports back through view
 * callbacks such as onProductChanged, onProductLoaded, onSaveResult or onSaveCancelled. The four
 * managers are field-injected, so the methods need injection done and a view attached before they
 * run.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class OrderPlacingPresenter extends BasePresenter<OrderPlacingActivity> {
    @Inject ProductManager productManager;
    @Inject OrderManager orderManager;
    @Inject CorporationManager corporationManager;
    /**
     * Used only by getWarehouses, where it decides whether locked stock is subtracted from the
     * figures shown.
     */
    @Inject ModuleChecker moduleChecker;

    @Inject
    public OrderPlacingPresenter() {
    }

    /**
     * 加载商品
     * @param fromCart 是否是购物车中的商品
     */
    public void loadProduct(long productId, boolean fromCart) {
        view.setStatus(R.string.loading);
        // fromCart picks the source. false reads the catalogue product and delivers a Product to
        // onProductChanged; true refreshes the cart line and delivers a ProductExtend to
        // onProductLoaded. In both branches a null result or any error goes to onSaveCancelled.
        if (!fromCart) {
            addDisposable(productManager.getProduct(productId, new Callback<Product>() {
                @Override public void onSuccess(Product result) {
                    if (result == null) {
                        view.onSaveCancelled();
                    } else {
                        view.onProductChanged(result);
                    }
                }

                @Override public void onError(Throwable error) {
                    ApiException wrap = ApiException.wrap(error);
                    // Only an error whose message equals this exact text gets the extra
                    // product-changed toast; every error still cancels on the next step.
                    if (wrap.getMsg().equals("Index: 1, Size: 1")) {
                        ToastUtils.showShortToastRes(R.string.product_info_change);
                    }
                    view.onSaveCancelled();
                }
            }));
        } else {
            addDisposable(orderManager.refreshCartProduct(productId, new Callback<ProductExtend>() {
                @Override public void onSuccess(ProductExtend result) {
                    if (result == null) {
                        view.onSaveCancelled();
                    } else {
                        view.onProductLoaded(result);
                    }
                }

                @Override public void onError(Throwable error) {
                    view.onSaveCancelled();
                }
            }));
        }
    }

    /**
     * 根据条码查询商品
     *
     * @param barCode 条码
     */
    public void loadProductByCode(final String barCode) {
        view.setStatus(R.string.loading);
        addDisposable(
                productManager.searchByBarcode(barCode, 1, new Callback<ProductExtend>() {
                    @Override public void onSuccess(ProductExtend result) {
                        view.hideProgress();
                        // The barcode that was searched travels with the result into
                        // onProductSaved.
                        view.onProductSaved(result, barCode);
                    }

                    @Override public void onError(Throwable error) {
                        view.showLoading();
                        view.hideProgress();
                    }
                }));
    }

    /**
     * Returns the warehouse choices for this product. When isDepartmentFlag2Set is off, the
     * filtered list comes back as it is. When it is on, each warehouse's name is rewritten to
     * carry its summed stock, and an extra entry with id 0 is put first. quantityInfo supplies
     * that first entry's figures: index 0 with index 1, and index 2 with index 3 for the auxiliary
     * unit. decimalQuantity is passed through to both formatters.
     */
    public List<Warehouse> getWarehouses(ProductExtend productExtend, double[] quantityInfo, int decimalQuantity) {
        List<Warehouse> warehouses = corporationManager.getWarehousesFiltered(true);
        if (corporationManager.isDepartmentFlag2Set()) {
            boolean auxiliaryFlag = CorpDataUtils.needsAuxiliaryUnit(productExtend.product);
            // When this flag is set, every figure shown is stock minus its locked part and each
            // name gets the "available" suffix; otherwise raw stock is shown.
            boolean isStockFlag1Set = moduleChecker.isAvailableStockFlag1Set();
            Warehouse allWarehouse = new Warehouse();
            // Id 0 marks the all-warehouses entry. Its figures come from quantityInfo, not from
            // the SKU loop below.
            allWarehouse.warehouseId = 0;
            String allWarehouseName = AppConfig.getInstance().getContext().getString(com.jxccp.ui.R.string.all_warehouse);
            String availableStr = "";
            if (isStockFlag1Set) {
                availableStr = AppConfig.getInstance().getContext().getString(R.string.available);
                allWarehouseName = String.format("%s(%s)", allWarehouseName, availableStr);
            }
            String auxiliaryStock = "";
            if (auxiliaryFlag) {
                // Example: quantityInfo[2] = 12 and quantityInfo[3] = 2 shows 10 auxiliary units
                // with the flag set, 12 without. The main figure below uses indexes 0 and 1 the
                // same way.
                double tenantAuxiliaryStockValue = isStockFlag1Set ? quantityInfo[2] - quantityInfo[3] : quantityInfo[2];
                auxiliaryStock = String.format("(%s%s)", NumberFormatUtil.formatHalfUp(tenantAuxiliaryStockValue, decimalQuantity),
                        productExtend.product.auxiliaryUnitName);
            }
            // Label shape is the name, a colon and two spaces, the formatted main stock, then the
            // bracketed auxiliary amount or nothing, e.g. "<all name>(<available>):
            // <stock>(10<unit>)".
            allWarehouse.warehouseName = String.format("%s:  %s%s", allWarehouseName,
                    ProductHelper.formatStock(isStockFlag1Set ? quantityInfo[0] - quantityInfo[1] : quantityInfo[0],
                            productExtend.product, decimalQuantity),
                    auxiliaryStock);
            // 各仓库库存
            for (Warehouse warehouse : warehouses) {
                // Reset for each warehouse: auxiliaryStock still holds the all-warehouses text
                // from above, and the sums must start from zero.
                auxiliaryStock = "";
                double stockValue = 0;
                double lockStockValue = 0;
                double auxiliaryStockValue = 0;
                double lockAuxiliaryStockValue = 0;
                // Sums this warehouse's stock across all SKU models of the product. Example: two
                // SKUs each listing warehouse 3 with stock 5 and lockStock 1 give stockValue 10
                // and lockStockValue 2. With the available flag set, that shows as 8.
                for (ProductSkuModel model : productExtend.product.productSkuModels) {
                    for (ProductSkuModel.Stocks stocks : model.stocks) {
                        if (warehouse.warehouseId == stocks.warehouseId) {
                            stockValue = DoubleUtil.add(stockValue, stocks.stock);
                            lockStockValue = DoubleUtil.add(lockStockValue, stocks.lockStock);
                            if (auxiliaryFlag) {
                                auxiliaryStockValue = DoubleUtil.add(auxiliaryStockValue, stocks.auxiliaryStock);
                                lockAuxiliaryStockValue = DoubleUtil.add(lockAuxiliaryStockValue, stocks.lockAuxiliaryStock);
                            }
                            // Only the first stocks entry with this warehouse id in each SKU model
                            // is added; later entries for the same warehouse in that model are not
                            // read.
                            break;
                        }
                    }
                }
                // The bare name is read here, before warehouseName is overwritten with the label
                // at the end of this iteration.
                String warehouseName = warehouse.warehouseName;
                if (isStockFlag1Set) {
                    warehouseName = String.format("%s(%s)", warehouseName, availableStr);
                }
                // Locked auxiliary stock is subtracted only inside this branch, so it never
                // changes the main stock figure.
                if (auxiliaryFlag) {
                    if (isStockFlag1Set) {
                        auxiliaryStockValue -= lockAuxiliaryStockValue;
                    }
                    auxiliaryStock = String.format("(%s%s)", NumberFormatUtil.formatHalfUp(auxiliaryStockValue, decimalQuantity),
                            productExtend.product.auxiliaryUnitName);
                }
                if (isStockFlag1Set) {
                    stockValue -= lockStockValue;
                }
                // warehouseStock keeps the number (available or raw, per the flag).
                // warehouseNameOriginal keeps the bare name, because warehouseName is replaced by
                // the display label on the following line.
                warehouse.warehouseStock = stockValue;
                warehouse.warehouseNameOriginal = warehouse.warehouseName;
                warehouse.warehouseName = String.format("%s:  %s%s", warehouseName, ProductHelper.formatStock(stockValue, productExtend.product,
                        decimalQuantity), auxiliaryStock);
            }
            // Inserted after the loop, so the id-0 entry is not given a per-warehouse label of its
            // own.
            warehouses.add(0, allWarehouse); // 开单界面显示“全部仓库”选项
        }
        return warehouses;
    }

    public void saveProduct(ProductExtend productExtend, ProductExtend originExtend, String productRemark) {
        view.setStatus(R.string.saving);
        // conflictStatus is cleared on the outgoing line before updateCartProduct sends it.
        productExtend.saleProduct.conflictStatus = 0;
        addDisposable(orderManager.updateCartProduct(productExtend, new Callback<UpdateOrderProductResp>() {
            @Override public void onSuccess(UpdateOrderProductResp result) {
                // false tells onSaveResult this was a save; deleteCartProduct passes true. The
                // original extend and the remark go back to the view as they were received.
                view.onSaveResult(false, originExtend, productRemark);
            }

            @Override public void onError(Throwable error) {
                view.showLoading();
                view.onSaveFailed();
            }
        }));
    }

    public void deleteCartProduct(ProductExtend productExtend) {
        view.setStatus(R.string.saving);
        // Deletion is by saleProductId, so productExtend.saleProduct must be set.
        addDisposable(orderManager.deleteCartProduct(productExtend.saleProduct.saleProductId, new Callback<UpdateOrderProductResp>() {
            @Override public void onSuccess(UpdateOrderProductResp result) {
                view.onSaveResult(true, null, null);
            }

            @Override public void onError(Throwable error) {
                view.hideProgress();
                ApiException exception = ApiException.wrap(error);
                // Only this one error code opens a dialog with the server message; any other
                // failure just hides the progress.
                if (exception.getCode() == 210111) {
                    view.showErrorDialog(exception.getMsg());
                }
            }
        }));
    }

    public void deleteProduct(long productId) {
        addDisposable(productManager.deleteProduct(productId, new Callback<VoidResp>() {
            @Override public void onSuccess(VoidResp result) {

            }

            @Override public void onError(Throwable error) {

            }
        }));
    }

    public void saveProductRemark(String productRemark) {
        // Adds the remark to the local recent list under a fixed key; the false argument is passed
        // to addRecent unchanged.
        LocalManager.getInstance().addRecent("local.order.placing.productRemark", productRemark, false);
    }
}
