/*
 * Drives the in-stock task screen: loadTask fetches the task, then loadTaskProducts fetches its
 * product rows, and each result is passed to the attached InStockTaskActivity. checkAndCreateTask
 * calls the check endpoint and calls createTask only when every problem list in the result is
 * empty; otherwise it hands the result to the view. deleteTask releases the task lock and closes
 * the screen on success. calculateTotals groups rows by unit name and uses buildQuantityText to
 * build the selected and remaining quantity texts. Sort options and warehouses come from the
 * injected CorporationManager.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.text.TextUtils;
import android.util.Pair;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.pojo.InStockTaskBean;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.CreateInStockTaskReq;
import com.cytatix.operator.remote.model.response.CheckCreateTaskRes;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 控制器，用于加载任务和任务中的商品
 */
public class InStockTaskPresenter extends BasePresenter<InStockTaskActivity> {

    /**
     * Performs every remote call in this presenter: task and product fetches, the creation check,
     * task creation and lock release.
     */
    @Inject
    StockManager taskRepository;
    /**
     * Supplies the product settings read by buildSortOptions and the warehouse list returned by
     * getWarehouses.
     */
    @Inject
    CorporationManager stockDataManager;

    @Inject
    public InStockTaskPresenter() {

    }

    /**
     * 构建商品数量文本显示
     *
     * @param mainUnitInfoMap 分可转换主单位的商品集合
     * @param auxUnitInfoList 分可转换辅单位的商品集合
     * @param mainUnitCount   不可转换主单位的商品数量
     */
    private String buildQuantityText(Map<String, StockPartTaskProductExtend.StockPartProductDto> mainUnitInfoMap,
            Map<String, StockPartTaskProductExtend.StockPartProductDto> auxUnitInfoList,
            double mainUnitCount,
            int decimalPlaces) {
        // The output order is convertible main-unit entries, then the non-convertible total with
        // no unit name, then auxiliary entries. For example, main entries box 2 (index 1) and
        // piece 3 (index 0) with an auxiliary entry kg 1.5 give formatted 2, box, formatted 3,
        // piece, then the kg part in parentheses.
        StringBuilder quantityStringBuilder = new StringBuilder();
        //分可转换主单位的商品
        mainUnitInfoMap.values()
                .stream()
                .sorted(Comparator.comparingDouble((StockPartTaskProductExtend.StockPartProductDto product)
                        -> product.quantityUnitIndex).reversed())
                .forEach(product -> {
                    // Entries are sorted by quantityUnitIndex in descending order, so the
                    // highest-index unit comes first whatever the map's insertion order.
                    quantityStringBuilder.append(NumberFormatUtil.formatHalfUp(product.quantity, decimalPlaces));
                    quantityStringBuilder.append(product.quantityUnitName);
                });
        //不可转换主单位的商品
        if (!NumberUtils.isNearZero(mainUnitCount, decimalPlaces)) {
            // The non-convertible total is appended as a bare number and is left out when it is
            // near zero at decimalPlaces.
            quantityStringBuilder.append(NumberFormatUtil.formatHalfUp(mainUnitCount, decimalPlaces));
        }
        //分可转换辅单位的商品，如果主单位已经有数字了，辅单位需要加括号
        if (!auxUnitInfoList.isEmpty()) {
            // The parentheses appear only when main-unit text was already written; auxiliary
            // entries keep the map's insertion order and are not sorted.
            if (quantityStringBuilder.length() > 0) {
                quantityStringBuilder.append("(");
                auxUnitInfoList.values().stream().forEach((product) -> {
                    quantityStringBuilder.append(NumberFormatUtil.formatHalfUp(product.quantity, decimalPlaces));
                    quantityStringBuilder.append(product.auxiliaryUnitName);
                });
                quantityStringBuilder.append(")");
            } else {
                auxUnitInfoList.values().stream().forEach((product) -> {
                    quantityStringBuilder.append(NumberFormatUtil.formatHalfUp(product.quantity, decimalPlaces));
                    quantityStringBuilder.append(product.auxiliaryUnitName);
                });
            }
        }
        // An empty builder, meaning both maps were empty and the bare count was near zero, yields
        // "0" instead of an empty string.
        return TextUtils.isEmpty(quantityStringBuilder.toString()) ? "0" : quantityStringBuilder.toString();


    }

    /**
     * Five fixed options come first: time, remaining quantity, purchase price, product name and
     * category. One option follows for each enabled product attribute except volume and weight.
     * Only the time option is created with the third argument true and sort type 1. The time,
     * remaining and purchase price options receive setFlag(true); the others do not.
     */
    public List<SortableItem> buildSortOptions() {
        List<SortableItem> sortOptions = new ArrayList<>();
        //默认排序项：时间
        final SortableOptionItem time = new SortableOptionItem(KpApp.getApp().getString(R.string.select_product_time), "createTime", true);
        time.setSortType(1);
        time.setFlag(true);
        sortOptions.add(time);
        //剩余库存
        final SortableOptionItem remainStock = new SortableOptionItem(KpApp.getApp().getString(R.string.no_in_stock_number), "remainQuantity", false);
        remainStock.setFlag(true);
        sortOptions.add(remainStock);
        //采购价
        final SortableOptionItem purchasingPrice = new SortableOptionItem(KpApp.getApp().getString(R.string.purchasing_price), "purchasePrice", false);
        purchasingPrice.setFlag(true);
        sortOptions.add(purchasingPrice);
        //商品名
        final SortableOptionItem productName = new SortableOptionItem(KpApp.getApp().getString(R.string.product_name_), "productName", false);
        sortOptions.add(productName);
        //分类
        final SortableOptionItem category = new SortableOptionItem(KpApp.getApp().getString(R.string.classify), "categorySort", false);
        sortOptions.add(category);
        //商品属性
        ProductSetting productSetting = stockDataManager.getProductSetting();
        List<ProductSetting.Attr> attrList = productSetting.attrList;
        for (ProductSetting.Attr attr : attrList) {
            // attrStatus is tested first, so attrKey is only dereferenced for enabled attributes.
            if (attr.attrStatus && !attr.attrKey.equals("productVolume")
                    && !attr.attrKey.equals("productWeight")) {
                String result = attr.attrKeyValue;
                // For productNo the label comes from a string resource instead of the attribute's
                // attrKeyValue.
                if (attr.attrKey.equals("productNo")) {
                    result = AppConfig.getInstance().getResources().getString(R.string.product_number);
                }

                final SortableOptionItem selectableItem = new SortableOptionItem(result, attr.attrKey, false);
                sortOptions.add(selectableItem);
            }
        }
        return sortOptions;
    }

    /**
     * 提交单据（检查单据商品数量或批次等数据）
     * 若检测通过，则提交创建单据请求；否则弹出弹框提醒
     */
    public void checkAndCreateTask(CreateInStockTaskReq req) {
        view.showError("");
        // Progress is hidden on every path except a check that finds no problems; in that case
        // createTask's callbacks hide it, so the indicator stays up across both requests.
        addDisposable(taskRepository.checkCreateInStockTask(req, new Callback<CheckCreateTaskRes>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(CheckCreateTaskRes checkCreateTaskRes) {
                // All five detail lists are dereferenced and must be non-null. A single non-empty
                // list stops creation and passes both the check result and the unchanged request
                // to handleCheckResult.
                if (checkCreateTaskRes.auxiliaryCloseDetails.isEmpty()
                        && checkCreateTaskRes.unitDifferenceDetails.isEmpty()
                        && checkCreateTaskRes.batchManageCloseDetails.isEmpty()
                        && checkCreateTaskRes.outOfStockDetails.isEmpty()
                        && checkCreateTaskRes.overRemainStockDetails.isEmpty()) {
                    createTask(req);
                } else {
                    view.hideProgress();
                    //弹窗提示
                    view.handleCheckResult(checkCreateTaskRes, req);
                }
            }
        }));
    }


    /**
     * Sends the creation request directly without the check. On success the id from the response
     * is handed to goToWarehousing.
     */
    public void createTask(CreateInStockTaskReq req) {
        view.showError("");
        addDisposable(taskRepository.createInStockTask(req, new Callback<CommonResponse>() {
            @Override
            public void onError(Throwable e) {
                // A failure only hides progress; the screen stays open.
                view.hideProgress();
            }

            @Override
            public void onSuccess(CommonResponse response) {
                view.hideProgress();
                view.goToWarehousing(response.id);
            }
        }));
    }

    /**
     * 先请求任务数据
     */
    public void loadTask(final long taskId, final String orderBy, final int sortType) {
        view.showError("");
        addDisposable(taskRepository.getInStockTask(taskId, new Callback<InStockTaskBean>() {
            @Override
            public void onError(Throwable e) {
                // A failed task fetch closes the screen.
                view.hideProgress();
                view.finish();
            }

            @Override
            public void onSuccess(InStockTaskBean data) {
                // The product request starts only after the task arrives and before onTaskLoaded
                // runs. Progress is left showing here and is hidden by the product request's
                // callbacks.
                loadTaskProducts(taskId, orderBy, sortType);
                view.onTaskLoaded(data);
            }
        }));
    }

    /**
     * 加载任务商品
     */
    public void loadTaskProducts(long taskId, String orderBy, int sortType) {
        // orderBy and sortType go to the repository unchanged. Because the method is public, it
        // can be called on its own to reload rows in a new order without refetching the task.
        view.showError("");
        addDisposable(taskRepository.getInStockTaskProducts(taskId, orderBy, sortType,
                new Callback<List<StockPartTaskProductExtend>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any failure closes the screen, as a failed task fetch does.
                        view.hideProgress();
                        view.finish();
                    }

                    @Override
                    public void onSuccess(List<StockPartTaskProductExtend> stockPartTaskExtends) {
                        view.hideProgress();
                        view.onProductsLoaded(stockPartTaskExtends);
                    }
                }));
    }


    /**
     * 计算当前已选商品待入库商品总数、剩余待入库商品总数
     */
    public Pair<String, String> calculateTotals(List<StockPartTaskProductExtend> productExtends) {
        // Each row can add to four figures: selected main amount (getUseQuantity), selected
        // auxiliary amount (getUseAuxQuantity), remaining main amount (productRemainQuantity minus
        // the selected amount) and remaining auxiliary amount. Main amounts are grouped by
        // quantityUnitName, or summed into a bare count when that name is empty. Amounts near zero
        // at decimalPlaces are skipped. For example, rows (box, use 2, remain 5) and (box, use 1,
        // remain 1) give selected box 3 and remaining box 3, because the second row's remainder of
        // 0 is skipped.
        int decimalPlaces = CorpDataUtils.getDecimalPlaces();
        //分可转换主单位的商品
        Map<String, StockPartTaskProductExtend.StockPartProductDto> inputProductsWithMainUnit = new LinkedHashMap<>();
        //分可转换辅单位的商品
        Map<String, StockPartTaskProductExtend.StockPartProductDto> inputProductsWithAuxUnit = new LinkedHashMap<>();
        //剩余待入库分可转化主单位的商品
        Map<String, StockPartTaskProductExtend.StockPartProductDto> remainProductsWithMainUnit = new LinkedHashMap<>();
        //剩余待入库分可转化辅单位的商品
        Map<String, StockPartTaskProductExtend.StockPartProductDto> remainProductsWithAuxUnit = new LinkedHashMap<>();
        //已选商品待入库不可转换主单位的总数
        double mainUnitCount = 0;
        //剩余待入库的不可转换主单位的总数
        double remainMainUnitCount = 0;
        //将数据重新分配到4个map中
        for (StockPartTaskProductExtend productExtend : productExtends) {
            // Every row must carry a non-null partProduct.
            final StockPartTaskProductExtend.StockPartProductDto product = productExtend.partProduct;
            //累加不可转换主单位的商品数量
            if (TextUtils.isEmpty(product.quantityUnitName) &&
                    !NumberUtils.isNearZero(product.getUseQuantity(), decimalPlaces)) {
                // Rows with an empty unit name have nothing to group by, so their amounts are
                // summed into one number across all products.
                mainUnitCount = DoubleUtil.add(mainUnitCount, product.getUseQuantity());
            } else if (!NumberUtils.isNearZero(product.getUseQuantity(), decimalPlaces)) {
                //分可转换主单位的商品数量
                StockPartTaskProductExtend.StockPartProductDto productWithMainUnit = inputProductsWithMainUnit.get(product.quantityUnitName);
                if (productWithMainUnit == null) {
                    // The aggregate for a unit starts from SerializeUtil.deepCopy of the first row
                    // with that unit, and its quantity field is overwritten with the selected
                    // amount. Later rows with the same unit add to it.
                    productWithMainUnit = SerializeUtil.deepCopy(product);
                    productWithMainUnit.quantity = productWithMainUnit.getUseQuantity();
                    inputProductsWithMainUnit.put(product.quantityUnitName, productWithMainUnit);
                } else {
                    productWithMainUnit.quantity = DoubleUtil.add(productWithMainUnit.quantity, product.getUseQuantity());
                    // Keeps the highest quantityUnitIndex seen for this unit, which
                    // buildQuantityText uses to order the units.
                    if (product.quantityUnitIndex > productWithMainUnit.quantityUnitIndex) {
                        productWithMainUnit.quantityUnitIndex = product.quantityUnitIndex;
                    }
                }
            }

            //分可转换辅单位的商品数量
            if (!NumberUtils.isNearZero(product.getUseAuxQuantity(), decimalPlaces)) {
                // Auxiliary amounts have no empty-name branch: they are always keyed by
                // auxiliaryUnitName, so rows with the same auxiliary name value share one entry.
                StockPartTaskProductExtend.StockPartProductDto productWithAuxUnit = inputProductsWithAuxUnit.get(product.auxiliaryUnitName);
                if (productWithAuxUnit == null) {
                    productWithAuxUnit = SerializeUtil.deepCopy(product);
                    // The copy's quantity is replaced with the auxiliary amount, so this entry
                    // carries only the auxiliary figure.
                    productWithAuxUnit.quantity = product.getUseAuxQuantity();
                    inputProductsWithAuxUnit.put(product.auxiliaryUnitName, productWithAuxUnit);
                } else {
                    productWithAuxUnit.quantity = DoubleUtil.add(productWithAuxUnit.quantity, product.getUseAuxQuantity());
                }
            }
            //累计剩余待入库不可转换主单位的商品数量
            if (TextUtils.isEmpty(product.quantityUnitName) &&
                    !NumberUtils.isNearZero(product.productRemainQuantity - product.getUseQuantity(), decimalPlaces)) {
                // The remaining amount is productRemainQuantity minus the selected amount; for
                // example, remain 10 with 4 selected adds 6.
                remainMainUnitCount = DoubleUtil.add(remainMainUnitCount,
                        product.productRemainQuantity - product.getUseQuantity());
            } else if (!NumberUtils.isNearZero(product.productRemainQuantity - product.getUseQuantity(), decimalPlaces)) {
                //剩余待入库分可转换主单位的商品数量
                StockPartTaskProductExtend.StockPartProductDto productWithMainUnit = remainProductsWithMainUnit.get(product.quantityUnitName);
                if (productWithMainUnit == null) {
                    productWithMainUnit = SerializeUtil.deepCopy(product);
                    // The aggregate is seeded with this row's remaining amount, and later rows
                    // with the same unit add theirs.
                    productWithMainUnit.quantity = product.productRemainQuantity - productWithMainUnit.getUseQuantity();
                    remainProductsWithMainUnit.put(product.quantityUnitName, productWithMainUnit);
                } else {
                    productWithMainUnit.quantity = DoubleUtil.add(productWithMainUnit.quantity,
                            product.productRemainQuantity - product.getUseQuantity());
                    // As for the selected map, the highest quantityUnitIndex seen is kept for
                    // sorting.
                    if (product.quantityUnitIndex > productWithMainUnit.quantityUnitIndex) {
                        productWithMainUnit.quantityUnitIndex = product.quantityUnitIndex;
                    }
                }
            }

            //剩余待入库分可转换辅单位的商品数量
            if (!NumberUtils.isNearZero(product.productRemainAuxiliaryQuantity - product.getUseAuxQuantity(), decimalPlaces)) {
                StockPartTaskProductExtend.StockPartProductDto productWithAuxUnit = remainProductsWithAuxUnit.get(product.auxiliaryUnitName);
                if (productWithAuxUnit == null) {
                    productWithAuxUnit = SerializeUtil.deepCopy(product);
                    productWithAuxUnit.quantity = product.productRemainAuxiliaryQuantity - product.getUseAuxQuantity();
                    remainProductsWithAuxUnit.put(product.auxiliaryUnitName, productWithAuxUnit);
                } else {
                    productWithAuxUnit.quantity = DoubleUtil.add(productWithAuxUnit.quantity,
                            product.productRemainAuxiliaryQuantity - product.getUseAuxQuantity());
                }
            }
        }
        //拼接文本
        String inputTotal = buildQuantityText(inputProductsWithMainUnit, inputProductsWithAuxUnit, mainUnitCount, decimalPlaces);
        String remainTotal = buildQuantityText(remainProductsWithMainUnit, remainProductsWithAuxUnit, remainMainUnitCount, decimalPlaces);
        // The first value is the selected total and the second is the remaining total.
        return new Pair<>(inputTotal, remainTotal);
    }


    /**
     * 获取仓库列表
     */
    public List<Warehouse> getWarehouses() {
        // Two filtering steps are applied: getWarehousesFiltered(true), then
        // filterWarehousesByStatus with status value 4.
        List<Warehouse> warehouseList = stockDataManager.getWarehousesFiltered(true);
        return stockDataManager.filterWarehousesByStatus(warehouseList, 4);
    }

    /**
     * 放弃任务
     *
     * @param taskId 任务id
     */
    public void deleteTask(long taskId) {
        view.showError("");
        // Calls releaseTaskLock for the task. On success the screen closes; on failure only
        // progress is hidden and the screen stays open.
        addDisposable(taskRepository.releaseTaskLock(taskId, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                view.hideProgress();
                view.finish();
            }
        }));
    }
}
