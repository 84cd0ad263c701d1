/*
 * Keeps one offline sales cart in memory, indexed by eid in productExtendMap and saved locally
 * after each change, and turns it into orders stored in Realm as a Remark and an Invoice record
 * with finance flows and an operation history. Each public *Async method runs a private worker
 * through schedulerTransformer and reports to a Callback, with most errors routed through the
 * offline error consumer. Cart edits adjust the totals in offlineSaleEntity by deltas, then call
 * notifyCartChanged to post an event and persist. load must run first: it builds the cart on the
 * handler and only then sets ready. Order changes load a RealmOrderCollection, edit its parts and
 * write them back through update.
 */
package com.cytatix.operator.k.presenter;

import android.text.TextUtils;

import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.StringCache;
import com.cytatix.operator.sync.error.OfflineException;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.db.entity.CityRecord;
import com.cytatix.operator.db.entity.CountryRecord;
import com.cytatix.operator.db.entity.DistrictRecord;
import com.cytatix.operator.f.g.Invoice;
import com.cytatix.operator.db.entity.ProvinceRecord;
import com.cytatix.operator.f.g.Remark;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.pojo.BaseConst;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CityEntity;
import com.cytatix.operator.pojo.CountryEntity;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.DistributionInfo;
import com.cytatix.operator.pojo.DistrictEntity;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProvinceEntity;
import com.cytatix.operator.pojo.RealmOrderCollection;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.OfflineRespExt;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.OfflineModifySaleProductPriceReq;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.request.OrderRefundReq;
import com.cytatix.operator.remote.model.response.OfflineOrderExtent;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.n2.ProductComparators;

import com.branovo.operator.R;

import io.realm.RealmQuery;
import io.realm.Realm;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

public class OfflineOrderManager extends BasePresenter {
    /**
     * The working cart, shared by every cart method; reloadCart, loadCart, editOrder,
     * reloadOrderCart and loadCartFromOrder replace it or its list and sale entity as a whole.
     */
    private OfflineShoppingCart cart;
    /**
     * 用于快速从Cart中定位Product
     */
    private Map<String, OfflineProductExtend> productExtendMap = new HashMap<>();
    /**
     * Becomes true only at the end of loadCart, after the cart and the eid map exist, and isReady
     * exposes it; volatile makes the write from the handler thread visible to readers on other
     * threads.
     */
    private volatile boolean ready = false;

    /**
     * Marker events sent through postEvent: CartLoadTask when the cart is replaced,
     * OrderRefreshTask after a stored order changes, CartSaveTask after the cart's lines or totals
     * are edited.
     */
    public static class CartLoadTask {}

    public static class OrderRefreshTask {}

    public static class CartSaveTask {}

    /**
     * Builds the identity of a spec line from its element ids, sorted numerically and joined with
     * commas, so element order does not matter: elements 9 and 2 give "2,9". diffSubOperations
     * matches old and new details of the same product by this key.
     */
    private String detailKey(SaleOrderData.Detail detail) {
        return detail.elements.stream().map(a -> a.elementId).sorted(Long::compare).map(String::valueOf).collect(Collectors.joining(","));
    }

    /**
     * productExtendMap must hold the same lines as cart.productExtends, keyed by eid. Any code
     * that replaces the list or removes several lines at once calls this to rebuild it; single
     * adds, replaces and removes update the map directly instead.
     */
    private void rebuildProductMap() {
        productExtendMap.clear();
        for (OfflineProductExtend p : cart.productExtends) {
            productExtendMap.put(p.eid, p);
        }
    }

    /**
     * Starts an empty cart for the corp's visitor, rebuilds the map from it, clears the cached
     * price filter and posts CartLoadTask, which also saves the empty cart. addOrderInternal and
     * addPaymentAndReload call it after a successful save so the next sale starts empty.
     */
    private void reloadCart() {
        cart = createCart();
        rebuildProductMap();
        clearCartPriceSettings();
        notifyCartChanged(0);
    }

    /**
     * 刷新购物车
     */
    private void recalculateCart() {
        // Recomputes every line and the cart totals from scratch rather than by deltas, used after
        // a stored cart is loaded or an order is turned into a return cart. Quantity is written on
        // the line before calcCost runs, because for single-price products the cost is the product
        // cost times extend.quantity.
        double amount = 0.0;
        double quantity = 0.0;
        double cost = 0.0;
        for (OfflineProductExtend extend : cart.productExtends) {
            SaleOrderData saleProduct = extend.saleProduct;
            Double saleProductAmount = calcAmount(extend);
            // 更新 productExtend
            Double saleProductQuantity = calcQuantity(extend, saleProduct.totalQty);
            extend.quantity = saleProductQuantity;
            extend.amount = saleProductAmount;
            extend.cost = calcCost(extend);
            // 累计
            amount = DoubleUtil.add(saleProductAmount, amount);
            quantity = DoubleUtil.add(saleProductQuantity, quantity);
            cost = DoubleUtil.add(extend.cost, cost);
        }
        // Amount and cost pass through addRound with scale 2; quantity is summed without rounding
        // and productCount is the list size. unitAggregate is not rebuilt here.
        cart.offlineSaleEntity.totalCost = DoubleUtil.addRound(2, 0.0, cost);
        cart.offlineSaleEntity.amount = DoubleUtil.addRound(2, 0.0, amount);
        cart.offlineSaleEntity.quantity = quantity;
        cart.offlineSaleEntity.productCount = cart.productExtends.size();
    }

    private List<Order> loadOrders(int orderType, String search) throws Exception {
        return queryOrders(orderType, search);
    }

    /**
     * Reads every Remark record, parses its JSON into an Order, keeps orders that pass the status
     * filter for orderType and the keyword search, and sorts them by completeStatusTime, newest
     * first. The list is collected before the Realm closes at the end of the block.
     */
    private List<Order> queryOrders(int orderType, String search) {
        try (Realm realm = getRealm()) {
            return realm.where(Remark.class).findAll().stream()
                    .map(this::toOrder)
                    // 过滤状态
                    .filter(o -> matchesStatusFilter(orderType, o))
                    // 接下来过滤关键词，订单号，备注，顾客名称
                    .filter(o -> matchesKeyword(search, o))
                    // 按完成时间降序
                    .sorted((o1, o2) -> Long.compare(o2.completeStatusTime, o1.completeStatusTime))
                    .collect(Collectors.toList());
        }
    }

    private boolean matchesStatusFilter(int orderType, Order o) {
        return matchesStatus(orderType, o);
    }

    /**
     * Makes an empty cart for the session's corp with no sort key and direction 1, then applies
     * the visitor customer without posting an event, since no cart is in place yet. getVisitor
     * must return a customer here, which loadOrCreateCart waits for.
     */
    private OfflineShoppingCart createCart() {
        OfflineShoppingCart cart = new OfflineShoppingCart();
        cart.offlineSaleEntity.corpId = SessionManager.getInstance().getSession().getCorpId();
        cart.offlineSaleEntity.createTime = System.currentTimeMillis();
        cart.offlineSaleEntity.sortKey = "";
        cart.offlineSaleEntity.sortDirection = 1;
        // 应用默认顾客
        applyCustomer(cart, ManagerRegistry.getInstance().getCorpManager().getVisitor(), false);
        return cart;
    }

    /**
     * Pairs the order list with the totals from buildOrderExtent; orderType decides whether debt
     * is summed.
     */
    private OfflineRespExt<List<Order>, OfflineOrderExtent> buildOrderRespExt(int orderType, List<Order> orders) throws Exception {
        return new OfflineRespExt<>(orders, buildOrderExtent(orders, orderType));
    }

    /**
     * The cart is reset only after insertOrder returns; if it throws, reloadCart is not reached
     * and the cart's lines stay in the cart so the user can correct them and try again.
     */
    private Long addOrderInternal(OfflineSaleEntity newOrder, AddSaleOrderReq req) throws Exception {
        long orderId = insertOrder(newOrder, req);
        reloadCart();
        Logger.logInfo("OfflineOrderManager", "add order success orderId: " + orderId);
        return orderId;
    }

    /**
     * 判断单个商品是否低于最低限价
     */
    private boolean isBelowLimitPrice(OfflineProductExtend extend) {
        // 赠品不做限制
        if (extend.saleProduct.isFree()) {
            return false;
        }
        // The check applies only when the corp flag flagBit64 is on. The limit is the limit price,
        // or the cost when the limit is 0, multiplied by priceUnitRatio when the price is set in a
        // unit above index 0. Example: limit 0, cost 2, priceUnitRatio 12 gives 24, so a
        // selectPrice of 20 is below the limit.
        SaleOrderConfig config = CorporationManager.getCorpFlagConfig();
        Product product = extend.product;
        if (config.flagBit64) {
            // Multi-spec-price products are checked per SKU; when the line's product has no SKU
            // list, the product is fetched again from the sync manager with SKUs. A detail whose
            // SKU is not found ends the whole check with false, so later details are not examined.
            if (hasFlag(product.productStatus, Product.ProductStatus.MULTI_SPEC_PRICE)) {
                if (product.productSkuModels == null || product.productSkuModels.isEmpty()) {
                    product = ManagerRegistry.getInstance().getProductSyncManager().getProductById(product.productId, true);
                }
                for (SaleOrderData.Detail detail : extend.saleProduct.details) {
                    ProductSkuModel sku = product.productSkuModels.stream().filter(a -> a.skuId == detail.skuId).findFirst().orElse(null);
                    if (sku == null) {
                        return false;
                    }
                    double limitPrice = sku.limitPrice == 0 ? sku.cost : sku.limitPrice;
                    if (detail.priceUnitIndex > 0) {
                        limitPrice = DoubleUtil.multiply(limitPrice, detail.priceUnitRatio);
                    }
                    if (limitPrice > detail.selectPrice) {
                        return true;
                    }
                }
            } else {
                // 只有一个的 detail
                SaleOrderData.Detail detail = extend.saleProduct.details.get(0);
                double limitPrice = extend.product.productLimitPrice == 0 ? extend.product.productCostPrice : extend.product.productLimitPrice;
                if (detail.priceUnitIndex > 0) {
                    limitPrice = DoubleUtil.multiply(limitPrice, detail.priceUnitRatio);
                }
                if (detail.selectPrice < limitPrice) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 套用顾客
     */
    private void applyCustomer(OfflineShoppingCart cart, Customer customer, boolean handleChanged) {
        // Copies the customer's identity, contact and address fields into the cart header; the
        // default price index comes from the customer and may be replaced by the tag below.
        cart.offlineSaleEntity.customerId = customer.customerEntity.customerId;
        cart.offlineSaleEntity.customerAddress = customer.addressEntity.address;
        cart.offlineSaleEntity.customerCity = customer.addressEntity.city;
        cart.offlineSaleEntity.customerCityId = customer.addressEntity.cityId;
        cart.offlineSaleEntity.customerCompany = customer.customerEntity.companyName;
        cart.offlineSaleEntity.customerCountry = customer.addressEntity.country;
        cart.offlineSaleEntity.customerCountryId = customer.addressEntity.countryId;
        cart.offlineSaleEntity.customerName = customer.customerEntity.customerName;
        cart.offlineSaleEntity.customerDefaultPriceIndex = (int) customer.customerEntity.defaultPriceTpye;
        cart.offlineSaleEntity.customerDistrict = customer.addressEntity.district;
        cart.offlineSaleEntity.customerDistrictId = customer.addressEntity.districtId;
        cart.offlineSaleEntity.customerProvince = customer.addressEntity.province;
        cart.offlineSaleEntity.customerProvinceId = customer.addressEntity.provinceId;
        cart.offlineSaleEntity.customerStatus = customer.customerEntity.customerStatus;
        cart.offlineSaleEntity.customerPhone = customer.customerEntity.customerPhone;
        cart.offlineSaleEntity.customerEmail = customer.customerEntity.customerEmail;
        // 复原价格标签
        cart.offlineSaleEntity.customerTagId = customer.customerEntity.customerTagId;
        // When the customer has a tag, the matching tag's price index replaces the customer
        // default and its price ratio is stored. The ratio is written only when a matching tag is
        // found, so for tag id 0 or an unknown tag the header keeps the ratio it already had.
        if (cart.offlineSaleEntity.customerTagId != 0) {
            for (CustomerTag tag : ManagerRegistry.getInstance().getCorpManager().getCustomerTags()) {
                if (tag.tagId == customer.customerEntity.customerTagId) {
                    cart.offlineSaleEntity.customerTagPriceRatio = tag.priceRatio;
                    cart.offlineSaleEntity.customerDefaultPriceIndex = tag.priceIndex;
                    break;
                }
            }
        }
        // The cached price filter is cleared on every customer change; handleChanged is false from
        // createCart, where the caller decides whether to post an event, and true from
        // applyCustomerToCart.
        clearCartPriceSettings();
        if (handleChanged) {
            notifyCartChanged(0);
        }
    }

    /**
     * 检查所有商品的价格
     */
    VoidResp checkPriceLimits(List<OfflineProductExtend> extends1) throws OfflineException {
        // Stops at the first line below its limit and throws with code -1 and the price limit
        // message; an empty list passes and returns VoidResp.DEFAULT.
        for (OfflineProductExtend e : extends1) {
            if (isBelowLimitPrice(e)) {
                throw newHeaderItem(-1, R.string.price_limit_hint);
            }
        }
        return VoidResp.DEFAULT;
    }

    /**
     * 排序商品
     */
    private void sortProducts() {
        // Sorts twice: first by the default comparator, then by the chosen key and direction.
        // Collections.sort is stable, so lines that tie under the chosen key keep the order from
        // the first pass.
        Collections.sort(cart.productExtends, ProductComparators.extendComparator("", 0));
        Collections.sort(cart.productExtends, ProductComparators.extendComparator(cart.offlineSaleEntity.sortKey, cart.offlineSaleEntity.sortDirection));
    }

    private VoidResp deleteProducts(List<String> eids) throws Exception {
        removeProducts(eids);
        return VoidResp.DEFAULT;
    }

    private List<OfflineProductExtend> filterByCategory(long categoryId, List<OfflineProductExtend> extends1) throws Exception {
        // A category id of 0 returns the given list itself; see filterByCategoryIds for -1 and
        // real ids.
        return filterByCategoryIds(extends1, categoryId);
    }

    private OfflineShoppingCart addOrUpdateProduct(OfflineProductExtend extend) throws OfflineException {
        //如果小于最低限价,不让进入购物车
        if (isBelowLimitPrice(extend)) {
            throw newHeaderItem(-1, R.string.price_limit_hint);
        }

        //如果是高低单位产品,不能出现一正一负的情况
        if (CorpDataUtils.needsAuxiliaryUnit(extend.product)) {
            // For products that need an auxiliary unit, each detail's main and auxiliary
            // quantities must not have opposite signs; a zero on either side passes, so 5 and 0 is
            // allowed while 5 and -1 throws with the auxiliary quantity message.
            for (int i = 0; i < extend.saleProduct.details.size(); i++) {
                OrderDetailSku orderDetailSku = extend.saleProduct.details.get(i);
                double qty = orderDetailSku.quantity;
                double assQty = orderDetailSku.auxiliaryQuantity;
                if (qty > 0 && assQty < 0 || qty < 0 && assQty > 0) {
                    throw newHeaderItem(-1, R.string.input_aux_qty_hint);
                }
            }
        }
        extend.product = SerializeUtil.deepCopy(extend.product);
        // update
        if (extend.eid != null) {
            // 计算金额
            extend.saleProduct.getTotalQty();
            // Amount, quantity and cost are computed in this order because calcCost reads the new
            // extend.quantity for single-price products; updatePriceRange then refreshes min and
            // max selectPrice.
            extend.amount = calcAmount(extend);
            extend.quantity = calcQuantity(extend, extend.saleProduct.totalQty);
            extend.cost = calcCost(extend);
            // 更新修改时间
            extend.saleProduct.modifyTime = System.currentTimeMillis();
            // 更新最大最小售价
            updatePriceRange(extend);
            // 更新
            for (int i = 0; i < cart.productExtends.size(); i++) {
                // Finds the cart line with the same eid, puts the new object into both the map and
                // the list at the same position, and adds the difference between the new and old
                // line to the cart totals. If no line has that eid, nothing is replaced and the
                // totals stay as they were.
                OfflineProductExtend productExtend = cart.productExtends.get(i);
                if (extend.eid.equals(productExtend.eid)) {
                    OfflineProductExtend oldOne = productExtendMap.put(extend.eid, extend);
                    cart.productExtends.set(i, extend);
                    replaceProductTotals(extend, oldOne);
                    break;
                }
            }
            // 清除缓存的ProductSkuModel
            extend.product.productSkuModels = null;
        } else {
            // insert
            if (cart.productExtends.size() == 200) {
                throw newHeaderItem(-1, R.string.offline_shopping_cart_max_product);
            }
            // New lines are refused once the cart holds 200. initProductExtend picks an unused eid
            // and computes the line before it enters the list and map, and the line's totals are
            // then added with productCount raised by one.
            initProductExtend(extend);
            cart.productExtends.add(extend);
            productExtendMap.put(extend.eid, extend);
            applySingleProductTotals(extend, 0);
        }
        // CartSaveTask is posted and a local save is queued on the handler; the method returns the
        // live cart object.
        notifyCartChanged(1);
        return cart;
    }

    /**
     * Copies a stored order into the cart as a new, unsaved order: resetOrderFields clears its id,
     * number, status, payments and tags, so saving it later inserts a new order rather than
     * updating the source. Totals come from the stored sale entity and are not recalculated.
     */
    private VoidResp reloadOrderCart(long orderId) throws OfflineException {
        try (Realm realm = getRealm()) {
            RealmOrderCollection orderCollection = loadOrderCollection(realm, orderId);
            cart.productExtends = orderCollection.getProducts();
            cart.offlineSaleEntity = orderCollection.getSaleEntity();
            // 重置订单数据
            resetOrderFields(cart.offlineSaleEntity);
            rebuildProductMap();
            clearCartPriceSettings();
            notifyCartChanged(0);
            return VoidResp.DEFAULT;
        }
    }

    /**
     * Returns null for an eid that is not in the cart.
     */
    private OfflineProductExtend findProductExtend(String eid) {
        return productExtendMap.get(eid);
    }

    /**
     * Removal goes through the map by eid, so an extend whose eid is not in the cart changes
     * nothing and posts no event; otherwise the line leaves the list and its amount, quantity and
     * cost are subtracted.
     */
    private void removeProductExtend(OfflineProductExtend extend) {
        OfflineProductExtend rmExtend = productExtendMap.remove(extend.eid);
        if (rmExtend != null) {
            cart.productExtends.remove(rmExtend);
            applySingleProductTotals(rmExtend, 1);
            notifyCartChanged(1);
        }
    }

    private VoidResp addProductsInternal(BatchOrderReq req) throws OfflineException {
        List<Long> ids = req.ids;
        // Every id is checked before anything changes: a missing product, a multi-spec product, or
        // a product already in the cart throws with code -1 and leaves the cart untouched.
        if (ids == null) {
            throw newHeaderItem(-1, R.string.invalid_id);
        }
        for (Long id : ids) {
            Product product = ManagerRegistry.getInstance().getProductSyncManager().getProductById(id, false);
            if (product == null) {
                throw newHeaderItem(-1, R.string.invalid_id);
            }
            if (hasFlag(product.productStatus, Product.ProductStatus.MULTI_SPEC)) {
                throw newHeaderItem(-1, R.string.orders_for_multiple_specifications_are_not_allowed);
            }
            if (containsProduct(product.productId)) {
                throw newHeaderItem(-1, R.string.the_product_in_shoppingcart);
            }
        }
        List<Product> products = ManagerRegistry.getInstance().getProductSyncManager().getProducts(ids);
        // The 200-line cap counts the products returned by getProducts. buildProductExtends can
        // still throw for a price below the limit, but both checks happen before the first line is
        // added, so a failed batch adds nothing.
        if (cart.productExtends.size() + products.size() > 200) {
            throw newHeaderItem(-1, R.string.offline_shopping_cart_max_product);
        }
        List<OfflineProductExtend> productExtends = buildProductExtends(req, products);
        // Each new line goes into both the list and the map, then the totals and productCount are
        // raised once for the whole batch.
        for (OfflineProductExtend extend : productExtends) {
            cart.productExtends.add(extend);
            productExtendMap.put(extend.eid, extend);
        }
        // 商品数量在 applyProductTotals 中累加
        applyProductTotals(productExtends, 0);
        notifyCartChanged(1);
        return VoidResp.DEFAULT;
    }

    private VoidResp refreshCartFromOrder(long orderId) throws Exception {
        return loadCartFromOrder(orderId);
    }

    /**
     * Loads a stored order into the cart for editing. Unlike reloadOrderCart, the order id and
     * status stay on the sale entity, so a later updateOrderAsync writes back to the same order.
     */
    private VoidResp editOrder(long orderId) throws OfflineException {
        try (Realm realm = getRealm()) {
            RealmOrderCollection collection = loadOrderCollection(realm, orderId);
            OfflineSaleEntity orderEntity = collection.getSaleEntity();
            // A non-draft order with a negative receivable is refused with code -1 and the cart is
            // left unchanged.
            if (!hasFlag(orderEntity.orderStatus, BaseConst.OrderStatus.ORDER_DRAFT) && orderEntity.receivable < 0) {
                throw newHeaderItem(-1, R.string.return_order_cant_not_edit);
            }
            cart.productExtends = collection.getProducts();
            cart.offlineSaleEntity = collection.getSaleEntity();
            rebuildProductMap();
            clearCartPriceSettings();
            notifyCartChanged(0);
            return VoidResp.DEFAULT;
        }
    }

    private VoidResp addPayment(long storeId, String storeName, long orderId, OrderFinanceReq req) throws Exception {
        return addPaymentInternal(storeId, storeName, orderId, req);
    }

    private VoidResp checkAllPrices() throws Exception {
        return checkPriceLimits(cart.productExtends);
    }

    private VoidResp refundInternal(OrderRefundReq orderInput) throws Exception {
        return refundOrder(orderInput);
    }

    private List<OperationRecord> loadOperationsForOrder(long orderId) throws Exception {
        return loadOperations(orderId);
    }

    private OfflineOrder loadOfflineOrderInternal(long orderId) throws Exception {
        return loadOfflineOrder(orderId);
    }

    private List<FinanceFlow> loadReceiptFlowsInternal(long orderId) throws Exception {
        return loadReceiptFlows(orderId);
    }

    private OfflineShoppingCart reloadCartForEdit() throws Exception {
        reloadCart();
        return cart;
    }

    private VoidResp deleteOrderInternal(long orderId) throws Exception {
        return deleteOrder(orderId);
    }

    private OfflineShoppingCart removeAndReturnCart(OfflineProductExtend extend) throws Exception {
        removeProductExtend(extend);
        return cart;
    }

    private OfflineShoppingCart addOrUpdateProductInternal(OfflineProductExtend extend) throws Exception {
        return addOrUpdateProduct(extend);
    }

    private VoidResp reloadOrderInternal(long orderId) throws Exception {
        return reloadOrderCart(orderId);
    }

    private VoidResp updateRemarkInternal(long orderId, String remark) throws Exception {
        return updateRemark(orderId, remark);
    }

    private VoidResp editOrderInternal(long orderId) throws Exception {
        return editOrder(orderId);
    }

    private VoidResp addProductsBatch(BatchOrderReq req) throws Exception {
        return addProductsInternal(req);
    }

    /**
     * Writes the cart back over the stored order whose id is on orderExtend, then resets the cart;
     * the id returned is the one passed in.
     */
    private Long addPaymentAndReload(OfflineSaleEntity orderExtend, AddSaleOrderReq req) throws Exception {
        updateOrderInternal(orderExtend.orderId, orderExtend, req);
        reloadCart();
        Logger.logInfo("OfflineOrderManager", "update order success orderId: " + orderExtend.orderId);
        return orderExtend.orderId;
    }

    /**
     * Updates only the street address: all region ids are 0, so every region lookup is skipped and
     * all region names end up empty.
     */
    private VoidResp updateAddress(long orderId, String address) throws Exception {
        return updateAddressInternal(orderId, address, 0L, 0L, 0L, 0L);
    }

    private VoidResp updateAddressInternal(long orderId, String customerAddress, long customerCountryId, long customerProvinceId,
            long customerCityId, long customerDistrictId) throws OfflineException {
        try (Realm realm = getRealm()) {
            RealmOrderCollection collection = loadOrderCollection(realm, orderId);
            OfflineSaleEntity orderEntity = collection.getSaleEntity();
            // The before-address text is built from the stored parts; the country name is included
            // only when the new country id equals 17230.
            String beforeAddress = customerCountryId == 17230L
                    ? HashUtils.concat(orderEntity.customerCountry, orderEntity.customerProvince, orderEntity.customerCity,
                    orderEntity.customerDistrict, orderEntity.customerAddress)
                    : HashUtils.concat(orderEntity.customerProvince, orderEntity.customerCity, orderEntity.customerDistrict,
                    orderEntity.customerAddress);
            // All four region names are blanked and the new ids stored. A name is filled again
            // only when its id is non-zero and a matching region record exists, in the language of
            // LocaleUtils.getLocaleCode, so an unknown id leaves that name empty.
            orderEntity.customerCity = "";
            orderEntity.customerDistrict = "";
            orderEntity.customerCountry = "";
            orderEntity.customerProvince = "";
            orderEntity.customerCityId = customerCityId;
            orderEntity.customerCountryId = customerCountryId;
            orderEntity.customerProvinceId = customerProvinceId;
            orderEntity.customerDistrictId = customerDistrictId;
            orderEntity.customerAddress = customerAddress;
            String language = LocaleUtils.getLocaleCode();
            // 按当前语言取地区名称
            if (customerCountryId != 0L) {
                RealmQuery<CountryRecord> query = realm.where(CountryRecord.class);
                query.equalTo("id", customerCountryId);
                CountryRecord country = query.findFirst();
                if (country != null) {
                    orderEntity.customerCountry = parseObject(country.getJson(), CountryEntity.class).getLanguageName(language);
                }
            }
            if (customerProvinceId != 0L) {
                RealmQuery<ProvinceRecord> query = realm.where(ProvinceRecord.class);
                query.equalTo("id", customerProvinceId);
                ProvinceRecord province = query.findFirst();
                if (province != null) {
                    orderEntity.customerProvince = parseObject(province.getJson(), ProvinceEntity.class).getLanguageName(language);
                }
            }
            if (customerCityId != 0L) {
                RealmQuery<CityRecord> query = realm.where(CityRecord.class);
                query.equalTo("id", customerCityId);
                CityRecord city = query.findFirst();
                if (city != null) {
                    orderEntity.customerCity = parseObject(city.getJson(), CityEntity.class).getLanguageName(language);
                }
            }
            if (customerDistrictId != 0L) {
                RealmQuery<DistrictRecord> query = realm.where(DistrictRecord.class);
                query.equalTo("id", customerDistrictId);
                DistrictRecord district = query.findFirst();
                if (district != null) {
                    orderEntity.customerDistrict = parseObject(district.getJson(), DistrictEntity.class).getLanguageName(language);
                }
            }
            // The after-address logged is the street address field alone. The type 14 operation is
            // inserted at index 0, keeping the history newest first; this method posts no
            // OrderRefreshTask.
            String afterAddress = orderEntity.customerAddress;
            OperationRecord operation = createOperationRecord(orderEntity, 14, "");
            OperationRecord.SubOperation subOperation = new OperationRecord.SubOperation();
            subOperation.beforeAddress = beforeAddress;
            subOperation.afterAddress = afterAddress;
            operation.subOperations.add(subOperation);
            List<OperationRecord> operations = collection.getOperations();
            operations.add(0, operation);
            collection.update(RealmOrderCollection.createBuilder()
                    .saleEntity(orderEntity)
                    .operations(operations)
                    .build());
        }
        return VoidResp.DEFAULT;
    }

    /**
     * Stores the remark and prepends a type 12 operation whose content is the new remark text,
     * then posts OrderRefreshTask. A missing order throws invalid_id from loadOrderCollection.
     */
    public VoidResp updateRemark(long orderId, String remark) throws OfflineException {
        try (Realm realm = getRealm()) {
            RealmOrderCollection collection = loadOrderCollection(realm, orderId);
            OfflineSaleEntity orderEntity = collection.getSaleEntity();
            List<OperationRecord> operations = collection.getOperations();
            orderEntity.remark = remark;
            operations.add(0, createOperationRecord(orderEntity, 12, remark));
            collection.update(RealmOrderCollection.createBuilder()
                    .saleEntity(orderEntity)
                    .operations(operations)
                    .build());
            notifyOrderChanged();
            return VoidResp.DEFAULT;
        }
    }

    private List<OperationRecord> loadOperations(long orderId) throws OfflineException {
        try (Realm realm = getRealm()) {
            RealmOrderCollection collection = loadOrderCollection(realm, orderId);
            return collection.getOperations();
        }
    }

    private OfflineOrder loadOfflineOrder(long orderId) throws OfflineException {
        try (Realm realm = getRealm()) {
            return loadOrderCollection(realm, orderId).getOfflineOrder(false);
        }
    }

    /**
     * Only drafts can be deleted; any other order throws can_not_delete and stays stored.
     */
    private VoidResp deleteOrder(long orderId) throws OfflineException {
        try (Realm realm = getRealm()) {
            RealmOrderCollection collection = loadOrderCollection(realm, orderId);
            // 只能删除草稿
            if (hasFlag(collection.getOrder().orderStatus, BaseConst.OrderStatus.ORDER_DRAFT)) {
                collection.delete();
                notifyOrderChanged();
                return VoidResp.DEFAULT;
            } else {
                throw newHeaderItem(-1, R.string.can_not_delete);
            }
        }
    }

    /**
     * 是否存在数量为负的商品
     */
    private boolean hasNegativeQuantity(List<OfflineProductExtend> details) {
        // True as soon as one line has a negative base quantity; insertOrder and
        // updateOrderInternal use it to set orderTag bit 1, which the order list selects with type
        // 4.
        return details.stream().anyMatch(a -> a.quantity < 0);
    }

    /**
     * Prepares the cart and header for saving. Lines whose details all have zero quantity are
     * dropped, and zero-quantity details inside kept lines are removed; an empty result throws.
     * The corp's sales flow type is required. cart.productExtends is replaced by the filtered list
     * and productExtendMap is not rebuilt here.
     */
    private void applyOrderFinance(OfflineSaleEntity orderExtend, AddSaleOrderReq req) throws OfflineException {
        // 只保留有数量的商品
        List<OfflineProductExtend> productExtends = cart.productExtends.stream()
                .filter(a -> a.saleProduct.details.stream().anyMatch(b -> b.quantity != 0))
                .collect(Collectors.toList());
        if (productExtends.size() == 0) {
            throw newHeaderItem(-1, R.string.shopping_cart_have_not_product);
        }
        // 其他收款类型不能为空
        CustomFlowType flowType = ManagerRegistry.getInstance().getCorpManager().getSalesFlowType();
        if (flowType == null) {
            throw newHeaderItem(-1, R.string.no_custom_type);
        }
        productExtends.stream().forEach(o -> o.saleProduct.details = o.saleProduct.details.stream().filter(b -> b.quantity != 0).collect(Collectors.toList()));
        cart.productExtends = productExtends;
        cart.offlineSaleEntity.productCount = productExtends.size();
        // Free quantity is the sum of totalQty over lines whose sale product is free.
        cart.offlineSaleEntity.freeProductQuantity = productExtends.stream().filter(a -> a.saleProduct.isFree()).map(a -> a.saleProduct.totalQty).reduce(0.0, DoubleUtil::add);
        if (orderExtend.orderExtendEntity == null) {
            orderExtend.orderExtendEntity = new DistributionInfo();
        }
        // When req.financeFlow is null, other receivable is 0. discountAmount is the amount minus
        // the receivable for goods: amount 110, receivable 95 and other receivable 5 give a goods
        // receivable of 90 and a discount of 20. Tag bit 32 marks a non-zero other receivable.
        orderExtend.orderExtendEntity.expectedDeliveryTime = req.expectedDeliveryTime;
        orderExtend.orderExtendEntity.otherReceivable = req != null && req.financeFlow != null ? req.financeFlow.otherReceivable : 0;
        orderExtend.orderExtendEntity.batchDeliveryType = req.batchDeliveryType;
        double discountAmount = DoubleUtil.subtract(orderExtend.receivable, orderExtend.orderExtendEntity.otherReceivable);
        orderExtend.discountAmount = DoubleUtil.subtract(orderExtend.amount, discountAmount);
        orderExtend.orderTag = orderExtend.orderExtendEntity.otherReceivable != 0 ? setFlag(orderExtend.orderTag, 32) : clearFlag(orderExtend.orderTag, 32);
        // 遍历所有产品，查看标签
        boolean hasFree = false;
        boolean hasSkuProduct = false;
        // One pass sets tag bit 16 when any line is free and bit 8 when any product has per-SKU
        // prices; each bit is cleared when no line qualifies, so re-saving an edited order drops
        // tags that no longer apply.
        for (OfflineProductExtend extend : cart.productExtends) {
            if (!hasSkuProduct) {
                if (hasFlag(extend.product.productStatus, Product.ProductStatus.MULTI_SPEC_PRICE)) {
                    hasSkuProduct = true;
                }
            }
            if (!hasFree) {
                if (extend.saleProduct.isFree()) {
                    hasFree = true;
                }
            }
        }
        orderExtend.orderTag = hasFree ? setFlag(orderExtend.orderTag, 16) : clearFlag(orderExtend.orderTag, 16);
        orderExtend.orderTag = hasSkuProduct ? setFlag(orderExtend.orderTag, 8) : clearFlag(orderExtend.orderTag, 8);
    }

    /**
     * The ratio spreads the order discount over every line: receivable minus other receivable,
     * divided by amount. It reads the final receivable, so callers run this after all finance
     * changes. Example: receivable 90, other 0, amount 100 give 0.9; selectPrice 12 with
     * priceUnitRatio 12 is 1 per base unit, 0.9 after discount, cost 0.5, quantity 2 at unitRatio
     * 12 is 24 base units, so profit is 0.4 × 24 = 9.6.
     */
    private void calcProfit(OfflineSaleEntity orderExtend, OfflineShoppingCart cart) {
        double otherReceivable = orderExtend.orderExtendEntity != null ? orderExtend.orderExtendEntity.otherReceivable : 0.0;
        // 折扣比例
        double ratio = DoubleUtil.divide(DoubleUtil.subtract(orderExtend.receivable, otherReceivable), orderExtend.amount);
        for (OfflineProductExtend extend1 : cart.productExtends) {
            List<SaleOrderData.Detail> details = extend1.saleProduct.details;
            for (SaleOrderData.Detail detail : details) {
                // 折后单价
                double afterDiscountPrice = DoubleUtil.multiply(DoubleUtil.divide(detail.selectPrice, detail.priceUnitRatio), ratio);
                detail.profit = DoubleUtil.multiply(DoubleUtil.subtract(afterDiscountPrice, detail.cost), DoubleUtil.multiply(detail.quantity, detail.unitRatio));
            }
        }
    }

    /**
     * Keeps the flow of the corp's sales flow type in line with orderExtendEntity.otherReceivable.
     * On insert a flow is added only for a non-zero value, with orderMark 0. Every added or
     * changed flow then gets the pay type from req, customType 1, the flow type name and the new
     * amount.
     */
    private void updateOtherReceivableFlow(List<FinanceFlow> financeFlows, OfflineSaleEntity orderExtend, OrderFinanceReq req, boolean isAdd) {
        // 更新其他收款
        FinanceFlow newOtherReceivableFlow = null;
        CustomFlowType otherReceivableFlowType = ManagerRegistry.getInstance().getCorpManager().getSalesFlowType();
        if (isAdd) {
            if (orderExtend.orderExtendEntity.otherReceivable != 0) {
                newOtherReceivableFlow = createFinanceFlow(req, orderExtend.storeId, orderExtend.storeName, 0, 0, otherReceivableFlowType.flowType);
                financeFlows.add(newOtherReceivableFlow);
            } else {
                // 0数据不用新增
                return;
            }
        } else {
            // On update, if several flows match the type, only the first is used. It is removed
            // when the value became 0, left alone when its amount is unchanged, created with
            // orderMark 1 when missing, or marked with orderMark 1 when the amount changed.
            List<FinanceFlow> otherReceivableFlows = financeFlows.stream().filter(a -> a.flowType == otherReceivableFlowType.flowType).collect(Collectors.toList());
            // 没有其他收款，也没有已有流水
            if (orderExtend.orderExtendEntity.otherReceivable == 0 && otherReceivableFlows.isEmpty()) {
                return;
            }
            FinanceFlow otherReceivableFlow = null;
            if (!otherReceivableFlows.isEmpty()) {
                otherReceivableFlow = otherReceivableFlows.get(0);
            }
            if (orderExtend.orderExtendEntity.otherReceivable == 0) {
                financeFlows.remove(otherReceivableFlow); // 删除的流水
                return;
            }
            if (otherReceivableFlow != null && otherReceivableFlow.amount == orderExtend.orderExtendEntity.otherReceivable) {
                return; // 金额没有变化
            }
            if (otherReceivableFlow == null) {
                otherReceivableFlow = createFinanceFlow(req, orderExtend.storeId, orderExtend.storeName, 0, 1, otherReceivableFlowType.flowType);
                financeFlows.add(otherReceivableFlow);
            } else { // 更新操作
                otherReceivableFlow.orderMark = 1;
            }
            newOtherReceivableFlow = otherReceivableFlow;
        }
        newOtherReceivableFlow.payTypeName = req.payTypeName;
        newOtherReceivableFlow.payTypeId = req.payTypeId;
        newOtherReceivableFlow.customType = 1;
        newOtherReceivableFlow.flowTypeName = otherReceivableFlowType.flowTypeName;
        newOtherReceivableFlow.amount = orderExtend.orderExtendEntity.otherReceivable;
    }

    /**
     * When exactly 500 Invoice records exist, the insert is refused before anything is written.
     * applyOrderFinance runs before any id or number is generated, so an empty cart or missing
     * sales flow type throws without side effects, and the pruned cart lines and tags are what get
     * stored.
     */
    private long insertOrder(OfflineSaleEntity newOrder, AddSaleOrderReq req) throws OfflineException {
        try (Realm realm = getRealm()) {
            if (realm.where(Invoice.class).findAll().size() == 500) {
                throw newHeaderItem(-1, R.string.order_max_num_hint);
            }
            applyOrderFinance(newOrder, req);
            OrderFinanceReq orderFinanceReq = req.financeFlow;
            long orderId = generateOrderId();
            // Drafts get an empty orderNum and a generated draftKey; other orders get a generated
            // orderNum and a null draftKey. Both come from generateOrderNo, so they share one
            // format.
            boolean isDraft = hasFlag(newOrder.orderStatus, BaseConst.OrderStatus.ORDER_DRAFT);
            String orderNo = "";
            if (!isDraft) {
                orderNo = generateOrderNo();
            }
            String draftNo = isDraft ? generateOrderNo() : null;
            RealmOrderCollection collection = new RealmOrderCollection(new Remark(), new Invoice(), realm);
            // 初始化Order
            newOrder.source = 1;
            newOrder.orderId = orderId;
            newOrder.orderNum = orderNo;
            newOrder.draftKey = draftNo;
            newOrder.createTime = System.currentTimeMillis();
            newOrder.modifyTime = System.currentTimeMillis();
            List<FinanceFlow> financeFlows = new ArrayList<>();
            // 记录操作内容
            int operationType = isDraft ? 1 : 2;
            // The first history entry is type 1 with the draft label for a draft and type 2 with
            // the submit label otherwise.
            int strId = isDraft ? R.string.save_draft_order : R.string.submit_order;
            OperationRecord operation = createOperationRecord(newOrder, operationType, getString2(strId));
            List<OperationRecord> operations = new ArrayList<>();
            operations.add(0, operation);
            // Bit 128 of the product setting flag, held in hasWarehouse, decides stock handling:
            // when set, deliveryType is 1; when clear, a missing warehouse id or name is filled
            // from the corp's default warehouse.
            boolean hasWarehouse = hasFlag(ManagerRegistry.getInstance().getCorpManager().getProductSettingRead().getProductFlag(), 128);
            if (hasWarehouse) {
                newOrder.deliveryType = 1;
            }
            // 应用订单标签
            newOrder.orderTag = hasNegativeQuantity(cart.productExtends) ? setFlag(newOrder.orderTag, 1)
                    : clearFlag(newOrder.orderTag, 1);
            // 设置默认仓库
            if (!hasWarehouse) {
                if (newOrder.warehouseId == 0 || TextUtils.isEmpty(newOrder.warehouseName)) {
                    Warehouse warehouse = ManagerRegistry.getInstance().getCorpManager().getDefaultWarehouse();
                    newOrder.warehouseId = warehouse.warehouseId;
                    newOrder.warehouseName = warehouse.warehouseName;
                }
            }
            int deliveryMode = 0;

            // For non-draft orders without bit 128 the order is marked out of stock at once. Any
            // out-of-stock order gets deliveryStatus 2, and with bit 128 also deliveryMode 1,
            // which is stored on the collection.
            if (!isDraft) {
                if (!hasWarehouse) {
                    newOrder.orderStatus = setFlag(newOrder.orderStatus, BaseConst.OrderStatus.ORDER_OUT_STOCK);
                }
                if (hasFlag(newOrder.orderStatus, BaseConst.OrderStatus.ORDER_OUT_STOCK)) {
                    newOrder.deliveryStatus = 2;
                    if (hasWarehouse) {
                        deliveryMode = 1;
                    }
                }
                // 应收和优惠都为0时不生成应收流水
                if (!(newOrder.receivable == 0 && newOrder.discountAmount == 0)) {
                    // A receivable flow (flowType 0, orderMark 0) is added unless receivable and
                    // discount are both 0.
                    financeFlows.add(createFinanceFlow(orderFinanceReq, newOrder.storeId, newOrder.storeName,
                            newOrder.receivable, 0, 0));
                }

                // When a finance request exists, received is set to its amount, and a payment flow
                // (flowType 1) is added only when that amount is non-zero.
                if (orderFinanceReq != null) {
                    newOrder.received = orderFinanceReq.amount;
                    if (orderFinanceReq.amount != 0) {
                        financeFlows.add(createFinanceFlow(orderFinanceReq, newOrder.storeId, newOrder.storeName,
                                orderFinanceReq.amount, 0, 1));
                    }
                }
                updateOtherReceivableFlow(financeFlows, newOrder, req.financeFlow, true);
                // Tag bit 2 marks orders whose received differs from receivable; the order list
                // selects them with type 2.
                newOrder.orderTag = newOrder.received != newOrder.receivable ? setFlag(newOrder.orderTag, 2)
                        : clearFlag(newOrder.orderTag, 2);
            }
            // 计算利润
            calcProfit(newOrder, cart);
            // Both records get the same id, which loadOrderCollection relies on to pair them. The
            // warehouse id is stored on the collection only when bit 128 is set, otherwise 0.
            collection.saleOrder.setId(orderId);
            collection.order.setId(orderId);
            long collectionWarehouseId = hasWarehouse ? newOrder.warehouseId : 0;
            collection.update(RealmOrderCollection.createBuilder()
                    .orderNo(orderNo)
                    .financeFlows(financeFlows)
                    .products(cart.productExtends)
                    .saleEntity(newOrder)
                    .warehouseId(collectionWarehouseId)
                    .operations(operations)
                    .deliveryMode(deliveryMode)
                    .build());
            collection.copyToRealmOrUpdate();
            notifyOrderChanged();
            return orderId;
        }
    }

    /**
     * Rewrites a stored order from the cart. applyOrderFinance runs before the order is loaded, so
     * an empty cart fails without reading the store.
     */
    private void updateOrderInternal(long orderId, OfflineSaleEntity newOrder, AddSaleOrderReq req) throws OfflineException {
        try (Realm realm = getRealm()) {
            applyOrderFinance(newOrder, req);
            OrderFinanceReq orderFinanceReq = req.financeFlow;
            RealmOrderCollection collection = loadOrderCollection(realm, orderId);
            boolean isDraft = hasFlag(newOrder.orderStatus, BaseConst.OrderStatus.ORDER_DRAFT);
            List<OperationRecord> operations = collection.getOperations();
            OperationRecord operation = createOperationRecord(newOrder, 4, getString2(R.string.edit_order));
            // The type 4 history entry gets its sub-operations from diffSubOperations, compared
            // against the stored products before update replaces them.
            operation.subOperations = diffSubOperations(collection.getProducts());
            OfflineSaleEntity oldOrderEntity = collection.getSaleEntity();
            List<FinanceFlow> financeFlows = collection.getFinanceFlows();
            boolean hasWarehouse = hasFlag(ManagerRegistry.getInstance().getCorpManager().getProductSettingRead().getProductFlag(), 128);
            // 应用订单标签
            newOrder.orderTag = hasNegativeQuantity(cart.productExtends) ? setFlag(newOrder.orderTag, 1)
                    : clearFlag(newOrder.orderTag, 1);
            int deliveryMode = collection.getDeliveryMode();
            // 只有非草稿情况下才有可能收款流水会变更
            if (!isDraft) {
                // Stock status is changed only while the stored order has not reached
                // deliveryStatus 2; once it has, deliveryMode keeps the stored value.
                if (oldOrderEntity.deliveryStatus != 2) {
                    // 未出货
                    if (!hasWarehouse) {
                        newOrder.orderStatus = setFlag(newOrder.orderStatus, BaseConst.OrderStatus.ORDER_OUT_STOCK);
                    }
                    if (hasFlag(newOrder.orderStatus, BaseConst.OrderStatus.ORDER_OUT_STOCK)) {
                        newOrder.deliveryStatus = 2;
                        if (hasWarehouse) {
                            deliveryMode = 1;
                        }
                    }
                }
                // A change in receivable adds a flow for the difference with orderMark 1 and
                // flowType 0, plus a type 4 sub-operation with the same amount: old 100 and new 80
                // add -20.
                if (oldOrderEntity.receivable != newOrder.receivable) {
                    double amount = DoubleUtil.subtract(newOrder.receivable, oldOrderEntity.receivable);
                    financeFlows.add(createFinanceFlow(orderFinanceReq, newOrder.storeId, newOrder.storeName,
                            amount, 1, 0));
                    OperationRecord.SubOperation subOperation = new OperationRecord.SubOperation();
                    subOperation.type = 4;
                    subOperation.amount = amount;
                    operation.subOperations.add(subOperation);
                }

                if (orderFinanceReq != null) {
                    if (orderFinanceReq.amount != 0) {
                        financeFlows.add(createFinanceFlow(orderFinanceReq, newOrder.storeId, newOrder.storeName, orderFinanceReq.amount, 1, 1));
                    }

                    // The new payment is added to what the stored order already received rather
                    // than replacing it, so 50 received plus a payment of 30 gives 80.
                    newOrder.received = DoubleUtil.add(oldOrderEntity.received, orderFinanceReq.amount);
                    double oldOtherReceivable = oldOrderEntity.orderExtendEntity == null ? 0.0 : oldOrderEntity.orderExtendEntity.otherReceivable;
                    // When other receivable changes, a type 13 sub-operation records localized
                    // text: a "new" entry with the amount when the old value was 0, otherwise the
                    // old and new amounts, each formatted half-up with 2 decimals.
                    if (oldOtherReceivable != orderFinanceReq.otherReceivable) {
                        CustomFlowType otherReceivableFlowType = ManagerRegistry.getInstance().getCorpManager().getSalesFlowType();
                        OperationRecord.SubOperation subOperation = new OperationRecord.SubOperation();
                        subOperation.type = 13;
                        StringBuilder builder = new StringBuilder();
                        if (oldOtherReceivable == 0.0) {
                            builder.append(
                                    String.format("%s%s", getString2(R.string.newly), String.format(getString2(R.string.fully_formed_bracket_format), otherReceivableFlowType.flowTypeName)));
                            builder.append(NumberFormatUtil.formatHalfUp(Double.valueOf(orderFinanceReq.otherReceivable), 2));
                        } else {
                            builder.append(String.format(getString2(R.string.fully_formed_bracket_format), otherReceivableFlowType.flowTypeName));
                            builder.append(NumberFormatUtil.formatHalfUp(Double.valueOf(oldOtherReceivable), 2));
                            builder.append(
                                    String.format(getString2(R.string.change_to_format), NumberFormatUtil.formatHalfUp(Double.valueOf(orderFinanceReq.otherReceivable), 2)));
                        }
                        subOperation.beforeContent = builder.toString();
                        operation.subOperations.add(subOperation);
                    }
                }
                // 更新或新增其他收款流水
                updateOtherReceivableFlow(financeFlows, newOrder, req.financeFlow, false);
                newOrder.orderTag = newOrder.received != newOrder.receivable ? setFlag(newOrder.orderTag, 2)
                        : clearFlag(newOrder.orderTag, 2);
            }
            operations.add(0, operation);
            newOrder.modifyTime = System.currentTimeMillis();
            // A non-draft order with no number, such as a draft being submitted, receives one
            // here; an order that already has a number keeps it.
            String orderNo = newOrder.orderNum;
            // 生成订单号
            if (!isDraft && TextUtils.isEmpty(orderNo)) {
                orderNo = generateOrderNo();
            }
            newOrder.orderNum = orderNo;
            // 计算利润
            calcProfit(newOrder, cart);
            long collectionWarehouseId = hasWarehouse ? newOrder.warehouseId : 0;
            collection.update(RealmOrderCollection.createBuilder()
                    .operations(operations)
                    .products(cart.productExtends)
                    .saleEntity(newOrder)
                    .financeFlows(financeFlows)
                    .warehouseId(collectionWarehouseId)
                    .deliveryMode(deliveryMode)
                    .orderNo(orderNo)
                    .build());

            notifyOrderChanged();
        }
    }

    /**
     * 执行退款操作
     */
    private VoidResp refundOrder(OrderRefundReq orderRefund) throws OfflineException {
        // Adds a refund as a payment flow (flowType 1) with the negated amount at index 0 and
        // lowers received by the same amount; receivable is unchanged. Example: received 100 and a
        // refund of 30 give 70, and with receivable 100 tag bit 2 becomes set.
        try (Realm realm = getRealm()) {
            RealmOrderCollection collection = loadOrderCollection(realm, orderRefund.orderId);
            OfflineSaleEntity orderEntity = collection.getSaleEntity();
            List<FinanceFlow> financeFlows = collection.getFinanceFlows();
            // 添加退款流水
            OrderFinanceReq financeReq = orderRefund.financeFlow;
            financeFlows.add(0, createFinanceFlow(financeReq, orderRefund.storeId, orderRefund.storeName, DoubleUtil.negate(financeReq.amount), 0,
                    1));
            // 退款流水直接从已收减去
            orderEntity.received = DoubleUtil.add(orderEntity.received, DoubleUtil.negate(orderRefund.financeFlow.amount));
            // 更新标签
            orderEntity.orderTag = orderEntity.received != orderEntity.receivable ? setFlag(orderEntity.orderTag, 2) : clearFlag(orderEntity.orderTag, 2);
            // 保存数据
            collection.update(RealmOrderCollection.createBuilder()
                    .saleEntity(orderEntity)
                    .financeFlows(financeFlows)
                    .build());
            notifyOrderChanged();
            return VoidResp.DEFAULT;
        }
    }

    /**
     * orderType 0 keeps all non-drafts, 1 drafts, 2 orders with tag bit 2, 3 non-drafts with
     * deliveryStatus 0, 4 orders with tag bit 1, 5 orders with deliveryStatus 2; any other value
     * matches nothing.
     */
    private boolean matchesStatus(int orderType, Order order) {
        boolean isDraft = hasFlag(order.orderStatus, BaseConst.OrderStatus.ORDER_DRAFT);
        switch (orderType) {
            case 0:
                return !isDraft;
            case 1:
                return isDraft;
            case 2:
                return hasFlag(order.orderTag, 2);
            case 3:
                return !isDraft && order.deliveryStatus == 0;
            case 4:
                return hasFlag(order.orderTag, 1);
            case 5:
                return order.deliveryStatus == 2;
            default:
                return false;
        }
    }

    private void notifyOrderChanged() {
        postEvent(new OrderRefreshTask());
    }

    /**
     * Type 0 posts CartLoadTask and type 1 CartSaveTask; every call, whatever the type, also
     * queues saveCartLocally on the handler, so the save runs after the current handler work
     * instead of inline.
     */
    private void notifyCartChanged(int type) {
        if (type == 0) {
            postEvent(new CartLoadTask());
        } else if (type == 1) {
            postEvent(new CartSaveTask());
        }
        // 保存购物车到本地
        handler.post(this::saveCartLocally);
    }

    /**
     * Min and max start from the first detail; only multi-spec-price products scan the other
     * details, so other products report the first detail's price for both.
     */
    private void updatePriceRange(OfflineProductExtend extend) {
        double minPrice = extend.saleProduct.details.get(0).selectPrice;
        double maxPrice = extend.saleProduct.details.get(0).selectPrice;
        if (hasFlag(extend.product.productStatus, Product.ProductStatus.MULTI_SPEC_PRICE)) {
            for (SaleOrderData.Detail detail : extend.saleProduct.details) {
                double price = detail.selectPrice;
                if (price < minPrice) {
                    minPrice = price;
                }
                if (price > maxPrice) {
                    maxPrice = price;
                }
            }
        }
        extend.saleProduct.maxPrice = maxPrice;
        extend.saleProduct.minPrice = minPrice;
    }

    /**
     * Sets the same quantity on each listed line, writing it to totalQty and to the first detail
     * only. Unknown eids are skipped. Per-line changes in amount, quantity and cost are summed as
     * deltas and added to the cart totals once; productCount and unitAggregate are left unchanged.
     */
    private void changeQuantitiesInternal(List<String> list, double qty) {
        double amount = 0;
        double quantity = 0;
        double cost = 0;
        for (String eid : list) {
            OfflineProductExtend productExtend = productExtendMap.get(eid);
            if (null != productExtend) {
                double oldAmount = productExtend.amount;
                double oldQuantity = productExtend.quantity;
                double oldCost = productExtend.cost;
                SaleOrderData saleOrderData = productExtend.saleProduct;
                SaleOrderData.Detail detail = saleOrderData.details.get(0);
                // 更新总数
                saleOrderData.totalQty = qty;
                detail.quantity = qty;
                // 计算新金额、数量、成本
                productExtend.amount = calcAmount(productExtend);
                productExtend.quantity = calcQuantity(productExtend, saleOrderData.totalQty);
                productExtend.cost = calcCost(productExtend);
                // 累计增量
                amount = DoubleUtil.add(amount, DoubleUtil.subtract(productExtend.amount, oldAmount));
                quantity = DoubleUtil.add(quantity, DoubleUtil.subtract(productExtend.quantity, oldQuantity));
                cost = DoubleUtil.add(cost, DoubleUtil.subtract(productExtend.cost, oldCost));
            }
        }
        // Amount and cost deltas go through addRound with scale 2; quantity is added without
        // rounding.
        cart.offlineSaleEntity.amount = DoubleUtil.addRound(2, amount, cart.offlineSaleEntity.amount);
        cart.offlineSaleEntity.quantity = DoubleUtil.add(quantity, cart.offlineSaleEntity.quantity);
        cart.offlineSaleEntity.totalCost = DoubleUtil.addRound(2, cost, cart.offlineSaleEntity.totalCost);
        notifyCartChanged(1);

    }

    private boolean matchesKeyword(String search, Order order) {
        return matchesKeywordInternal(search, order);
    }

    /**
     * An empty search matches every order. The term is trimmed and lowercased; order number and
     * customer name are lowercased before the contains test, while the remark is tested as stored,
     * so remark matches are case-sensitive and a null remark never matches.
     */
    private boolean matchesKeywordInternal(String search, Order order) {
        if (TextUtils.isEmpty(search)) {
            return true;
        }
        search = search.trim().toLowerCase();
        return order.orderNum.toLowerCase().contains(search) || order.customerName.toLowerCase().contains(search)
                || order.remark != null && order.remark.contains(search);
    }

    /**
     * Type 2 takes a price from a price type and multiplies it by percent; any other type sets
     * selectPrice to priceReq.price on every detail. Example: a list price of 10 with percent 0.9
     * gives a selectPrice of 9.
     */
    private void modifyPricesInternal(OfflineModifySaleProductPriceReq priceReq) {
        // 记录增量信息
        double changeAmount = 0;
        for (String eid : priceReq.ids) {
            // 通过eid获取商品
            OfflineProductExtend productExtend = productExtendMap.get(eid);
            if (null != productExtend) {
                double oldAmount = productExtend.amount;
                List<SaleOrderData.Detail> details = productExtend.saleProduct.details;
                // For multi-spec-price products the full product is fetched again for each detail,
                // and the SKU price for the detail's unit and price type is used; a detail without
                // a matching SKU or price entry keeps its old price.
                if (hasFlag(productExtend.product.productStatus, Product.ProductStatus.MULTI_SPEC_PRICE)) {
                    for (SaleOrderData.Detail detail : details) {
                        if (priceReq.type == 2) {
                            Product newProduct = ManagerRegistry.getInstance().getProductSyncManager().getProductById(productExtend.product.productId, true);
                            ProductSkuModel skuModel = newProduct.productSkuModels.stream().filter(a -> a.skuId == detail.skuId).findFirst().orElse(null);
                            if (skuModel == null) {
                                continue;
                            }
                            ProductSkuModel.PriceList priceList = skuModel.priceList.stream().filter(a -> a.unitIndex == detail.unitIndex && a.priceTypeId == priceReq.priceTypeId).findFirst().orElse(null);
                            if (priceList == null) {
                                continue;
                            }
                            detail.price = priceList.price;
                            detail.priceTypeId = priceReq.priceTypeId;
                            detail.priceName = priceReq.priceName;
                            detail.selectPrice = DoubleUtil.multiply(priceList.price, priceReq.percent);
                        } else {
                            detail.selectPrice = priceReq.price;
                        }
                    }
                } else {
                    // Other products look up the price once, from the unit of the first detail;
                    // when no entry matches, a new empty Price is used and its values are written
                    // to every detail.
                    double price = 0;
                    String priceName = "";
                    if (priceReq.type == 2) {
                        Product.Unit.Price targetPrice = productExtend.product.unitList.stream()
                                .filter(a -> a.unitIndex == details.get(0).unitIndex)
                                .flatMap(a -> a.priceList.stream())
                                .filter(a -> a.priceTypeId == priceReq.priceTypeId)
                                .findFirst().orElse(new Product.Unit.Price());
                        price = targetPrice.price;
                        priceName = targetPrice.name;
                    }
                    for (SaleOrderData.Detail detail : details) {
                        if (priceReq.type == 2) {
                            detail.price = price;
                            detail.priceTypeId = priceReq.priceTypeId;
                            detail.priceName = priceName;
                            detail.selectPrice = DoubleUtil.multiply(price, priceReq.percent);
                        } else {
                            detail.selectPrice = priceReq.price;
                        }
                    }
                }
                // Only the line amount and the cart amount change; quantity and cost do not depend
                // on the price and stay as they were.
                productExtend.amount = calcAmount(productExtend);
                // 更新最大最小售价
                updatePriceRange(productExtend);
                changeAmount = DoubleUtil.add(changeAmount, DoubleUtil.subtract(productExtend.amount, oldAmount));
            }
        }
        // The summed amount change goes through addRound with scale 2; productCount and
        // unitAggregate are not touched.
        cart.offlineSaleEntity.amount = DoubleUtil.addRound(2, cart.offlineSaleEntity.amount, changeAmount);
        notifyCartChanged(1);
    }

    private VoidResp modifyProductPrices(OfflineModifySaleProductPriceReq priceReq) throws Exception {
        modifyPricesInternal(priceReq);
        return VoidResp.DEFAULT;
    }

    /**
     * All listed lines are checked before any change: one multi-spec line throws and no quantity
     * is altered.
     */
    private VoidResp changeQuantities(List<String> list, double qty) throws Exception {
        for (String eid : list) {
            OfflineProductExtend productExtend = productExtendMap.get(eid);
            if (null != productExtend) {
                boolean hasSpec = hasFlag(productExtend.product.productStatus, Product.ProductStatus.MULTI_SPEC);
                if (hasSpec) {
                    throw newHeaderItem(-1, R.string.orders_for_multiple_specifications_are_not_allowed);
                }
            }
        }

        changeQuantitiesInternal(list, qty);
        return VoidResp.DEFAULT;
    }

    /**
     * Each product becomes one line with a single detail in its default unit, priced from the
     * requested price type. Lines are returned, not added, so the caller decides whether the batch
     * enters the cart.
     */
    private List<OfflineProductExtend> buildProductExtends(BatchOrderReq req, List<Product> products) throws OfflineException {
        List<OfflineProductExtend> productExtends = new ArrayList<>();
        SaleOrderConfig orderConfig = CorporationManager.getCorpFlagConfig();
        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);
            OfflineProductExtend extend = new OfflineProductExtend();
            extend.product = SerializeUtil.deepCopy(product);
            SaleOrderData saleProduct = LocalManager.getInstance().createSaleOrderData();
            saleProduct.productId = product.productId;
            saleProduct.cost = product.productCostPrice;
            saleProduct.totalQty = req.quantity;
            // A missing default unit or price type falls back to a new empty Unit or Price, so the
            // detail gets that object's values instead of failing.
            Product.Unit unit = product.unitList.stream().filter(a -> a.unitIndex == product.productDefaultUnitIndex).findFirst().orElse(new Product.Unit());
            Product.Unit.Price selectedPrice = unit.priceList.stream().filter(a -> a.priceTypeId == req.priceTypeId).findFirst().orElse(new Product.Unit.Price());

            SaleOrderData.Detail detail = new SaleOrderData.Detail();

            // priceType 1 sets selectPrice to the price-type price times percent; any other type
            // uses the fixed req.price.
            if (req.priceType == 1) {   //百分比售价
                detail.selectPrice = DoubleUtil.multiply(selectedPrice.price, req.percent);
            } else {
                detail.selectPrice = req.price;
            }

            //低于最低限价时不能加入购物车
            if (orderConfig.flagBit64) {
                // Same limit rule as isBelowLimitPrice, but scaled by the default unit's ratio
                // when its index is above 0; one line below the limit throws and the whole batch
                // is dropped.
                double limitPrice = product.productLimitPrice == 0 ? product.productCostPrice : product.productLimitPrice;
                if (unit.unitIndex > 0) {
                    limitPrice = DoubleUtil.multiply(limitPrice, unit.unitRatio);
                }
                if (detail.selectPrice < limitPrice) {
                    throw newHeaderItem(-1, R.string.price_limit_hint);
                }
            }

            // A product with SKUs takes the first SKU's id for its single detail.
            if (product.productSkuModels != null && product.productSkuModels.size() > 0) {
                detail.skuId = product.productSkuModels.get(0).skuId;
            }

            detail.priceUnitIndex = product.productDefaultUnitIndex;
            detail.price = selectedPrice.price;
            detail.unitIndex = detail.priceUnitIndex;
            detail.unitName = unit.unitName;
            detail.unitRatio = unit.unitRatio;
            detail.quantity = req.quantity;
            detail.priceTypeId = req.priceTypeId;
            detail.priceUnitRatio = unit.unitRatio;
            detail.priceName = selectedPrice.name;
            detail.elements = new ArrayList<>();
            List<SaleOrderData.Detail> details = new ArrayList<>();
            details.add(detail);
            saleProduct.details = details;
            extend.saleProduct = saleProduct;
            initProductExtend(extend);
            productExtends.add(extend);
        }
        return productExtends;
    }

    /**
     * The eid starts as the product id and gains a suffix while it is already in the map. The
     * counter is appended to the already extended string: for product 42 with "42" and "42_0"
     * taken, the eid becomes "42_0_1".
     */
    private void initProductExtend(OfflineProductExtend extend) {
        int initNumber = 0;
        String initEid = String.valueOf(extend.product.productId);
        // Uniqueness is checked against the map only, so lines added in one batch by
        // buildProductExtends, before any is put in the map, are all checked against the cart as
        // it was.
        while (productExtendMap.get(initEid) != null) {
            initEid = initEid + "_" + initNumber;
            initNumber++;
        }
        extend.eid = initEid;
        extend.saleProduct.productId = extend.product.productId;
        extend.saleProduct.corpId = SessionManager.getInstance().getSession().getCorpId();
        extend.saleProduct.getTotalQty();
        extend.amount = calcAmount(extend);
        extend.quantity = calcQuantity(extend, extend.saleProduct.totalQty);
        extend.cost = calcCost(extend);
        extend.saleProduct.createTime = extend.createTime = System.currentTimeMillis();
        List<Category> categoryList = extend.product.categoryList;
        // The three category sort keys start at Integer.MAX_VALUE and stay there when the product
        // has no category or its first category is not in the synced list; otherwise the level 1,
        // 2 or 3 of that category decides which key gets its categorySort.
        extend.saleProduct.levelCategorySort1 = Integer.MAX_VALUE;
        extend.saleProduct.levelCategorySort2 = Integer.MAX_VALUE;
        extend.saleProduct.levelCategorySort3 = Integer.MAX_VALUE;
        //更新价格区间
        updatePriceRange(extend);
        extend.product.productSkuModels = null;
        // Price range is set before productSkuModels is dropped, and only the product's first
        // category is looked up.
        List<Category> allCategoryList = ManagerRegistry.getInstance().getProductSyncManager().getCategories();
        if (!categoryList.isEmpty()) {
            long categoryId = categoryList.get(0).categoryId;
            Category category = null;
            for (int i = 0; i < allCategoryList.size(); i++) {
                if (categoryId == allCategoryList.get(i).categoryId) {
                    category = allCategoryList.get(i);
                    break;
                }
            }
            if (category == null) {
                return; // 未找到该分类
            }
            int level = category.categoryLevel;
            if (level == 1) {
                extend.saleProduct.levelCategorySort1 = category.categorySort;
            }
            if (level == 2) {
                extend.saleProduct.levelCategorySort2 = category.categorySort;
            }
            if (level == 3) {
                extend.saleProduct.levelCategorySort3 = category.categorySort;
            }
        }
    }

    /**
     * 0 returns the input list itself; -1 keeps products with no category, plus any that list
     * category id -1; any other id keeps products that list that id among their categories.
     */
    private List<OfflineProductExtend> filterByCategoryIds(List<OfflineProductExtend> extends1, long categoryId) {
        if (categoryId == 0) {
            return extends1;
        }
        return extends1.stream().filter(a -> {
            if (categoryId == -1) { //未分类
                if (a.product.categoryList.isEmpty()) {
                    return true;
                }
            }
            return a.product.categoryList.stream().anyMatch(b -> b.categoryId == categoryId);
        }).collect(Collectors.toList());
    }

    /**
     * Each eid is looked up in the map. When the cart edits a stored order (orderId non-zero) and
     * the request holds as many entries as the cart has lines, it throws with code -2, so a stored
     * order cannot be emptied.
     */
    private void removeProducts(List<String> eids) throws OfflineException {
        List<OfflineProductExtend> extends1 = eids.stream().map(this::findProductExtend).collect(Collectors.toList());
        // 已有订单不能删除全部商品
        if (cart.offlineSaleEntity.orderId != 0 && extends1.size() == cart.productExtends.size()) {
            throw newHeaderItem(-2, R.string.can_not_delete_all);
        }
        // The list changes first and the map is rebuilt, then the totals are subtracted, so
        // unitAggregate is built from the remaining lines.
        cart.productExtends.removeAll(extends1);
        rebuildProductMap();
        applyProductTotals(extends1, 1);
        notifyCartChanged(1);
    }

    /**
     * Each detail's quantity is converted into the price unit before being multiplied by
     * selectPrice. With price unit ratio 1 and 2 units of ratio 12, the quantity becomes 24 and
     * price 5 gives 120; going the other way, 24 of ratio 1 priced per unit of ratio 12 becomes 24
     * × 1 / 12 = 2. Units are taken by index from the product's unitList.
     */
    private Double calcAmount(OfflineProductExtend extend) {
        //计算商品的总金额
        double totalAmount = 0.0;
        Product product = extend.product;
        for (SaleOrderData.Detail detail : extend.saleProduct.details) {
            double price = detail.selectPrice;
            double quantity = detail.quantity;
            if (detail.priceUnitIndex != detail.unitIndex) {
                Product.Unit unit = product.unitList.get(detail.unitIndex);
                if (detail.unitIndex > detail.priceUnitIndex) {
                    double ratio = DoubleUtil.divide(unit.unitRatio, product.unitList.get(detail.priceUnitIndex).unitRatio);
                    quantity = DoubleUtil.multiply(quantity, ratio);
                } else {
                    quantity = DoubleUtil.divide(DoubleUtil.multiply(quantity, unit.unitRatio), product.unitList.get(detail.priceUnitIndex).unitRatio);
                }
            }
            totalAmount = DoubleUtil.add(DoubleUtil.multiply(price, quantity), totalAmount);
        }
        return totalAmount;
    }

    /**
     * For multi-spec-price products, cost sums base quantity times each detail's own cost and
     * records the lowest and highest detail cost. Otherwise every detail's cost is overwritten
     * with the product cost and the line cost is that cost times extend.quantity, so
     * extend.quantity must already be current.
     */
    private double calcCost(OfflineProductExtend e) {
        SaleOrderData saleOrderData = e.saleProduct;
        if (hasFlag(e.product.productStatus, Product.ProductStatus.MULTI_SPEC_PRICE)) {
            saleOrderData.minCost = saleOrderData.maxCost = saleOrderData.details.get(0).cost;
            double cost = 0.0;
            for (SaleOrderData.Detail detail : saleOrderData.details) {
                // 基础单位数量 * 成本
                cost += DoubleUtil.multiply(DoubleUtil.multiply(getUnitRatio(e.product, detail.unitIndex), detail.quantity), detail.cost);
                if (saleOrderData.minCost > detail.cost) {
                    saleOrderData.minCost = detail.cost;
                }
                if (saleOrderData.maxCost < detail.cost) {
                    saleOrderData.maxCost = detail.cost;
                }
            }
            return cost;
        }
        saleOrderData.minCost = saleOrderData.maxCost = e.saleProduct.cost;
        // 规格成本统一为商品成本
        for (SaleOrderData.Detail detail : saleOrderData.details) {
            detail.cost = saleOrderData.cost;
        }
        return DoubleUtil.multiply(e.saleProduct.cost, e.quantity);
    }

    private void replaceProductTotals(OfflineProductExtend newEntity, OfflineProductExtend oldEntity) {
        applyProductDelta(Collections.singletonList(newEntity), Collections.singletonList(oldEntity));
    }

    /**
     * Lists are paired by index and must have the same length; differences in amount, quantity and
     * cost are added to the totals and unitAggregate is rebuilt from the current list.
     * productCount is untouched because a replacement keeps the line count.
     */
    private void applyProductDelta(List<OfflineProductExtend> newEntities, List<OfflineProductExtend> oldEntities) {
        double changeAmount = 0.0;
        double changeQuantity = 0.0;
        double changeCost = 0.0;
        for (int i = 0; i < newEntities.size(); i++) {
            changeAmount = DoubleUtil.add(DoubleUtil.subtract(newEntities.get(i).amount, oldEntities.get(i).amount), changeAmount);
            changeQuantity = DoubleUtil.add(DoubleUtil.subtract(newEntities.get(i).quantity, oldEntities.get(i).quantity), changeQuantity);
            changeCost = DoubleUtil.add(DoubleUtil.subtract(newEntities.get(i).cost, oldEntities.get(i).cost), changeCost);
        }
        cart.offlineSaleEntity.amount = DoubleUtil.addRound(2, changeAmount, cart.offlineSaleEntity.amount);
        cart.offlineSaleEntity.quantity = DoubleUtil.add(changeQuantity, cart.offlineSaleEntity.quantity);
        cart.offlineSaleEntity.totalCost = DoubleUtil.addRound(2, changeCost, cart.offlineSaleEntity.totalCost);
        cart.offlineSaleEntity.unitAggregate = buildUnitSummary(cart);
    }

    /**
     * 单个商品的数量更新
     */
    private void applySingleProductTotals(OfflineProductExtend extend, int type) {
        applyProductTotals(Collections.singletonList(extend), type);
    }

    /**
     * Type 0 adds and type 1 subtracts the sums of the given lines and moves productCount by their
     * number; amount and cost go through scale 2 rounding. Any other type changes no totals.
     * Callers change the list first, because unitAggregate is rebuilt from the list as it is at
     * this point.
     */
    private void applyProductTotals(List<OfflineProductExtend> extends1, int type) {
        double totalAmount = 0.0;
        double totalQuantity = 0.0;
        double totalCost = 0.0;
        int count = 0;
        for (OfflineProductExtend e1 : extends1) {
            totalAmount = DoubleUtil.add(e1.amount, totalAmount);
            totalQuantity = DoubleUtil.add(e1.quantity, totalQuantity);
            totalCost = DoubleUtil.add(e1.cost, totalCost);
            count++;
        }
        switch (type) {
            case 0:
                cart.offlineSaleEntity.amount = DoubleUtil.addRound(2, totalAmount, cart.offlineSaleEntity.amount);
                cart.offlineSaleEntity.quantity = DoubleUtil.add(totalQuantity, cart.offlineSaleEntity.quantity);
                cart.offlineSaleEntity.totalCost = DoubleUtil.addRound(2, totalCost, cart.offlineSaleEntity.totalCost);
                cart.offlineSaleEntity.productCount += count;
                break;
            case 1:
                cart.offlineSaleEntity.amount = DoubleUtil.subtractRound(2, cart.offlineSaleEntity.amount, totalAmount);
                cart.offlineSaleEntity.quantity = DoubleUtil.subtract(cart.offlineSaleEntity.quantity, totalQuantity);
                cart.offlineSaleEntity.totalCost = DoubleUtil.subtractRound(2, cart.offlineSaleEntity.totalCost, totalCost);
                cart.offlineSaleEntity.productCount -= count;
                break;
        }
        cart.offlineSaleEntity.unitAggregate = buildUnitSummary(cart);
    }

    /**
     * Converts qty into base units with the ratio of the first detail's unit: 3 in a unit of ratio
     * 12 gives 36. A unit index past the end of unitList gives ratio 0 and so a quantity of 0.
     */
    private Double calcQuantity(OfflineProductExtend e, double qty) {
        SaleOrderData.Detail detail = e.saleProduct.details.get(0);
        return DoubleUtil.multiply(getUnitRatio(e.product, detail.unitIndex), qty);
    }

    private Order toOrder(Remark orderEntity) {
        return parseObject(orderEntity.getJson(), Order.class);
    }

    /**
     * A product's first line uses the bare product id as its eid, so a map hit answers at once;
     * the scan by productId also finds lines whose eid carries a suffix.
     */
    private boolean containsProduct(long productId) {
        if (getProductExtend(String.valueOf(productId)) != null) {
            return true;
        }

        return cart.productExtends.stream().anyMatch(a -> a.saleProduct.productId == productId);
    }

    private double getUnitRatio(Product product, int targetIndex) {
        if (targetIndex >= product.unitList.size()) {
            return 0;
        }
        return product.unitList.get(targetIndex).unitRatio;
    }

    private OfflineOrderExtent buildOrderExtent(List<Order> orders, int orderType) {
        // The stream is sequential, so the combiner is not invoked and a single OfflineOrderExtent
        // accumulates every order.
        return orders.stream().reduce(new OfflineOrderExtent(), (extent, order) -> addToExtent(orderType, extent, order), (a, b) -> null);
    }

    /**
     * Counts orders and sums receivable and quantity. Debt sums receivable minus received, except
     * for orderType 1, where it is set to 0 on each order. Example: receivable 100 with received
     * 60, plus receivable 50 with received 50, give debt 40.
     */
    static OfflineOrderExtent addToExtent(int orderType, OfflineOrderExtent extent, Order order) {
        extent.orderCount++;
        extent.receivable = DoubleUtil.add(order.receivable, extent.receivable);
        extent.quantity = DoubleUtil.add(order.quantity, extent.quantity);
        extent.debt = orderType == 1 ? 0.0 : DoubleUtil.add(DoubleUtil.subtract(order.receivable, order.received), extent.debt);
        return extent;
    }

    /**
     * Draws random ids until none equals the id of an existing Invoice record.
     */
    private long generateOrderId() {
        long orderId = randomId();
        try (Realm realm = getRealm()) {
            while (true) {
                RealmQuery<Invoice> query = realm.where(Invoice.class);
                query.equalTo("id", orderId);
                Invoice orderEntity = query.findFirst();
                if (orderEntity == null) {
                    break;
                }
                orderId = randomId();
            }
        }
        return orderId;
    }

    /**
     * The number is "L", the three staff digits, then the time as yyyyMMddHHmmss. The time has
     * one-second resolution, so a clash rebuilds the same string until the clock reaches the next
     * second.
     */
    private String generateOrderNo() {
        String id = String.valueOf(ManagerRegistry.getInstance().getCorpManager().getCurrentStaff().staffId);
        // 截取后三位
        id = id.substring(id.length() - 3);
        String orderNo = buildOrderNo(id);
        try (Realm realm = getRealm()) {
            while (true) {
                RealmQuery<Invoice> query = realm.where(Invoice.class);
                query.equalTo("orderNo", orderNo);
                Invoice orderEntity = query.findFirst();
                if (orderEntity == null) {
                    break;
                }
                orderNo = buildOrderNo(id);
            }
        }
        return orderNo;
    }

    private String buildOrderNo(String id) {
        String orderTime = DateUtil.formatDate(new Date(System.currentTimeMillis()), "yyyyMMddHHmmss");
        return "L" + id + orderTime;
    }

    /**
     * Loads or creates the cart, recomputes its totals, then rebuilds the eid map; ready is set
     * only after both.
     */
    private void loadCart() {
        cart = loadOrCreateCart();
        recalculateCart();
        rebuildProductMap();
        ready = true;
    }

    /**
     * A cart saved under the scope key is reused as is. Without one, the thread spins until the
     * corp manager has both the visitor and the customer tags, because createCart reads the
     * visitor and applyCustomer may read the tags.
     */
    private OfflineShoppingCart loadOrCreateCart() {
        OfflineShoppingCart offlineShoppingCart = LocalManager.getInstance().getObjectWithScope(
                "local.offline.order.shopping.cart", OfflineShoppingCart.class, false);
        // 尝试获取缓存信息
        if (offlineShoppingCart == null) {
            // 等待默认顾客和顾客标签加载完成
            while (ManagerRegistry.getInstance().getCorpManager().getVisitor() == null
                    || ManagerRegistry.getInstance().getCorpManager().getCustomerTags() == null) {
            }
            return createCart();
        }
        return offlineShoppingCart;
    }

    /**
     * Turns a stored order into a return cart: every positive main and auxiliary quantity is
     * negated and the line totals are summed from the negated values. The order identity is then
     * cleared and all totals recomputed, so saving creates a new order whose negative lines set
     * orderTag bit 1.
     */
    private VoidResp loadCartFromOrder(long rawOrderId) throws OfflineException {
        try (Realm realm = getRealm()) {
            RealmOrderCollection collection = loadOrderCollection(realm, rawOrderId);
            cart.productExtends = collection.getProducts();
            cart.offlineSaleEntity = collection.getSaleEntity();
            for (OfflineProductExtend extend : cart.productExtends) {
                double totalSkuQty = 0;
                double totalAssistQty = 0;
                for (SaleOrderData.Detail detail : extend.saleProduct.details) {
                    // 将正数变为负数
                    if (detail.quantity > 0) {
                        detail.quantity = DoubleUtil.negate(detail.quantity);
                    }
                    if (detail.auxiliaryQuantity > 0) {
                        detail.auxiliaryQuantity = DoubleUtil.negate(detail.auxiliaryQuantity);
                    }

                    totalSkuQty = DoubleUtil.add(detail.quantity, totalSkuQty);
                    totalAssistQty = DoubleUtil.add(detail.auxiliaryQuantity, totalAssistQty);
                }
                extend.saleProduct.totalQty = totalSkuQty;
                extend.saleProduct.totalAuxQty = totalAssistQty;
            }
            resetOrderFields(cart.offlineSaleEntity);
            rebuildProductMap();
            recalculateCart();
            clearCartPriceSettings();
            notifyCartChanged(0);
            return VoidResp.DEFAULT;
        }
    }

    /**
     * Returns only flows with flowType 1, the type this class gives payment and refund flows;
     * receivable and discount flows use flowType 0.
     */
    private List<FinanceFlow> loadReceiptFlows(long orderId) throws OfflineException {
        try (Realm realm = getRealm()) {
            RealmOrderCollection collection = loadOrderCollection(realm, orderId);
            return collection.getFinanceFlows()
                    .stream()
                    .filter(a -> a.flowType == 1)
                    .collect(Collectors.toList());
        }
    }

    private void saveCartLocally() {
        LocalManager.getInstance().saveObjectWithScope("local.offline.order.shopping.cart", cart, false);
    }

    /**
     * Adds a payment flow and raises received by its amount; the discount is first rounded to
     * scale 2. Flows are inserted at index 0, so a discount flow ends up ahead of the payment.
     * Example: receivable 100, payment 95 and discount 5 give received 95 and receivable 95, which
     * clears tag bit 2.
     */
    private VoidResp addPaymentInternal(long storeId, String storeName, long orderId, OrderFinanceReq req) throws OfflineException {
        try (Realm realm = getRealm()) {
            RealmOrderCollection collection = loadOrderCollection(realm, orderId);
            req.discountAmount = DoubleUtil.round(req.discountAmount, 2);
            OfflineSaleEntity orderExtend = collection.getSaleEntity();
            List<FinanceFlow> financeFlows = collection.getFinanceFlows();
            List<OperationRecord> operations = collection.getOperations();
            // 自动生成收款流水
            financeFlows.add(0, createFinanceFlow(req, storeId, storeName, req.amount, 0, 1));
            orderExtend.received = DoubleUtil.add(orderExtend.received, req.amount);
            //先插入一条抹零金额的流水
            if (req.discountAmount != null && req.discountAmount != 0) {
                // A non-zero discount adds a negative flow (flowType 0, orderMark 4), lowers
                // receivable, raises discountAmount and logs a type 13 operation with the amount
                // as text.
                financeFlows.add(0, createFinanceFlow(req, storeId, storeName, DoubleUtil.negate(req.discountAmount), 4, 0));
                orderExtend.receivable = DoubleUtil.subtract(orderExtend.receivable, req.discountAmount);
                orderExtend.discountAmount = DoubleUtil.add(orderExtend.discountAmount, req.discountAmount);
                operations.add(0, createOperationRecord(orderExtend, 13, req.discountAmount + ""));
            }
            orderExtend.orderTag = orderExtend.received != orderExtend.receivable ? setFlag(orderExtend.orderTag, 2) : clearFlag(orderExtend.orderTag, 2);
            collection.update(RealmOrderCollection.createBuilder()
                    .saleEntity(orderExtend)
                    .financeFlows(financeFlows)
                    .operations(operations)
                    .build());
            notifyOrderChanged();
            return VoidResp.DEFAULT;
        }
    }

    /**
     * corpId is set from the cart and then overwritten from the session, so the session's corp id
     * is what gets stored. operationId appends a number from 100 to 999 to the millisecond
     * timestamp.
     */
    private OperationRecord createOperationRecord(OfflineSaleEntity order, int operationType, String operationContent) {
        OperationRecord operation = new OperationRecord();
        Staff staff = ManagerRegistry.getInstance().getCorpManager().getCurrentStaff();
        operation.corpId = cart.offlineSaleEntity.corpId;
        operation.createTime = System.currentTimeMillis();
        operation.operatorId = staff.staffId;
        operation.operatorName = staff.staffName;
        operation.orderId = order.orderId;
        operation.orderNum = order.orderNum;
        operation.orderStatus = order.orderStatus;
        operation.operationType = operationType;
        operation.content = operationContent;
        // 时间戳加三位随机数
        operation.operationId = Long.parseLong(String.valueOf(System.currentTimeMillis()) + (int) ((Math.random() * 9 + 1) * 100));
        operation.corpId = SessionManager.getInstance().getSession().getCorpId();
        return operation;
    }

    private OperationRecord.SubOperation buildSubOperation(SaleOrderData.Detail newDetail, SaleOrderData.Detail oldDetail, OfflineProductExtend extend) {
        return buildSubOperationDetail(newDetail, oldDetail, extend, false);
    }

    /**
     * Returns null when both details are null, or when an edit changes neither quantity nor unit.
     * type is 1 for a plain addition, 3 for an edit or any forced case, and 2 for a plain removal.
     * For an edit the base quantity is the difference: new 3 at ratio 12 minus old 2 at ratio 1
     * gives 34.
     */
    private OperationRecord.SubOperation buildSubOperationDetail(SaleOrderData.Detail newDetail, SaleOrderData.Detail oldDetail, OfflineProductExtend extend, boolean forceNegative) {
        if (newDetail == null && oldDetail == null) {
            return null;
        }
        // 其中一个为空说明是新增和删除直接添加
        boolean isAddition = oldDetail == null;
        boolean isEdit = newDetail != null && oldDetail != null;
        // 2个都不为空，判断数量和单位
        if (isEdit && newDetail.quantity == oldDetail.quantity && newDetail.unitIndex == oldDetail.unitIndex) {
            return null;
        }
        // 开始记录修改型日志
        SaleOrderData.Detail sku1 = isAddition || isEdit ? newDetail : oldDetail;
        OperationRecord.SubOperation operation = new OperationRecord.SubOperation();
        operation.product = extend.product.productName + joinElementNames(sku1.elements);
        operation.unitIndex = sku1.unitIndex;
        //数量变化要减
        operation.baseQuantity = isEdit ? DoubleUtil.subtract(DoubleUtil.multiply(newDetail.quantity, getUnitRatio(extend.product, newDetail.unitIndex)), DoubleUtil.multiply(oldDetail.quantity, getUnitRatio(extend.product, oldDetail.unitIndex))) : DoubleUtil.multiply(sku1.quantity, getUnitRatio(extend.product, operation.unitIndex));
        // 修正为负数
        if (forceNegative && !isEdit && !isAddition) {
            operation.baseQuantity = DoubleUtil.negate(operation.baseQuantity);
        }
        // forceNegative negates the base quantity only for a removal; a forced addition keeps a
        // positive quantity but is typed 3.
        operation.type = isAddition && !forceNegative ? 1 : isEdit || forceNegative ? 3 : 2;
        // Unit names and ratios are copied by position: indexes 1 to 4 fill unit2 to unit5 with
        // name and ratio, while index 0 and any index above 4 write unit1Name only.
        for (int i = 0; i < extend.product.unitList.size(); i++) {
            Product.Unit unit = extend.product.unitList.get(i);
            switch (i) {
                case 1:
                    operation.unit2Name = unit.unitName;
                    operation.unit2Ratio = unit.unitRatio;
                    break;
                case 2:
                    operation.unit3Name = unit.unitName;
                    operation.unit3Ratio = unit.unitRatio;
                    break;
                case 3:
                    operation.unit4Name = unit.unitName;
                    operation.unit4Ratio = unit.unitRatio;
                    break;
                case 4:
                    operation.unit5Name = unit.unitName;
                    operation.unit5Ratio = unit.unitRatio;
                    break;
                default:
                    operation.unit1Name = unit.unitName;
                    break;
            }
        }
        return operation;
    }

    /**
     * Element names are joined without a separator and appended directly to the product name.
     */
    private String joinElementNames(List<Element> elements) {
        return elements.stream().map(a -> a.elementName).collect(Collectors.joining());
    }

    /**
     * 2个购物车的diff
     */
    private List<OperationRecord.SubOperation> diffSubOperations(List<OfflineProductExtend> oldProducts) {
        // Compares the stored products with the cart. Lines are matched by eid and, within a
        // matched line, details by detailKey. Lines new to the cart log each detail as an
        // addition; new details of a kept line are logged as forced additions, changed details as
        // edits, and details missing from a kept line as negative removals. Stored lines absent
        // from the cart log each detail as a plain removal.
        List<OperationRecord.SubOperation> operations = new ArrayList<>();
        Map<String, OfflineProductExtend> mapOrigin = new HashMap<>();
        for (int i = 0; i < oldProducts.size(); i++) {
            OfflineProductExtend o = oldProducts.get(i);
            mapOrigin.put(o.eid, o);
        }
        for (int i = 0; i < cart.productExtends.size(); i++) {
            OfflineProductExtend newExtend = cart.productExtends.get(i);
            // 新增的，均添加
            OfflineProductExtend oldExtend = mapOrigin.get(newExtend.eid);
            if (oldExtend == null) {
                for (int j = 0; j < newExtend.saleProduct.details.size(); j++) {
                    SaleOrderData.Detail newDetail = newExtend.saleProduct.details.get(j);
                    operations.add(buildSubOperation(newDetail, null, newExtend));
                }
            } else { // 不包含 get(eid) 认为是新增的，包含 get(eid) 可能有规格变更
                Map<String, SaleOrderData.Detail> mapDetailOrigin = new HashMap<>();
                for (int j = 0; j < oldExtend.saleProduct.details.size(); j++) {
                    String key = detailKey(oldExtend.saleProduct.details.get(j));
                    // 修正这里的offlineId
                    oldExtend.saleProduct.details.get(j).offlineId = key;
                    // The old detail's offlineId is set to its key, so the removal by offlineId
                    // below deletes exactly the matched entry; this changes the product objects
                    // passed in.
                    mapDetailOrigin.put(key, oldExtend.saleProduct.details.get(j));
                }
                for (int j = 0; j < newExtend.saleProduct.details.size(); j++) {
                    SaleOrderData.Detail newDetail = newExtend.saleProduct.details.get(j);
                    String key = detailKey(newDetail);
                    SaleOrderData.Detail oldDetail = mapDetailOrigin.get(key);
                    if (oldDetail == null) { // 新增规格
                        operations.add(buildSubOperationDetail(newDetail, null, newExtend, true));
                    } else {
                        OperationRecord.SubOperation subOperation = buildSubOperation(newDetail, oldDetail, newExtend);
                        if (subOperation != null) {
                            operations.add(subOperation);
                        }
                        // 比较过的旧规格直接删除
                        mapDetailOrigin.remove(oldDetail.offlineId);
                    }
                }

                for (SaleOrderData.Detail oldDetail : mapDetailOrigin.values()) {
                    // 购物车中已删除的规格，数量记为负数
                    operations.add(buildSubOperationDetail(null, oldDetail, oldExtend, true));
                }
                mapOrigin.remove(oldExtend.eid);
            }
        }
        // 删除的
        for (OfflineProductExtend productExtend : mapOrigin.values()) {
            for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                operations.add(buildSubOperation(null, detail, productExtend));
            }
        }
        return operations;
    }

    /**
     * 时间戳加四位随机数
     */
    private long randomId() {
        // Appends a four-digit number to the millisecond timestamp: Math.random() * 9 + 1 lies in
        // [1, 10), times 1000 and truncated gives 1000 to 9999.
        long orderId;
        String seed = String.valueOf((int) ((Math.random() * 9 + 1) * 1000));
        orderId = Long.parseLong(String.valueOf(System.currentTimeMillis()) + seed);
        return orderId;
    }

    /**
     * A null req gives pay type 0, an empty pay type name and a null remark. Every flow gets a
     * random UUID as financeId and the current staff as follower.
     */
    private FinanceFlow createFinanceFlow(OrderFinanceReq req, long storeId, String storeName, double amount, int orderMark, int flowType) {
        FinanceFlow financeFlow = new FinanceFlow();
        financeFlow.corpId = SessionManager.getInstance().getSession().getCorpId();
        financeFlow.financeId = UUID.randomUUID().toString();
        financeFlow.createTime = System.currentTimeMillis();
        financeFlow.amount = amount;
        financeFlow.flowType = flowType;
        financeFlow.orderMark = orderMark;
        financeFlow.payTypeId = req != null ? req.payTypeId : 0;
        financeFlow.payTypeName = req != null ? req.payTypeName : "";
        financeFlow.storeId = storeId;
        financeFlow.storeName = storeName;
        financeFlow.remark = req != null ? req.remark : null;
        Staff staff = ManagerRegistry.getInstance().getCorpManager().getCurrentStaff();
        financeFlow.followId = staff.staffId;
        financeFlow.followName = staff.staffName;
        return financeFlow;
    }

    /**
     * An order is a Remark and an Invoice with the same id. A missing Remark throws invalid_id. A
     * Remark without its Invoice is deleted in its own transaction before the same error is
     * thrown, so a half-written order is removed on first access.
     */
    private RealmOrderCollection loadOrderCollection(Realm realm, long id) throws OfflineException {
        RealmQuery<Remark> saleQuery = realm.where(Remark.class);
        saleQuery.equalTo("id", id);
        Remark remark = saleQuery.findFirst();
        if (remark == null) {
            throw newHeaderItem(-1, R.string.invalid_id);
        }

        RealmQuery<Invoice> invoiceQuery = realm.where(Invoice.class);
        invoiceQuery.equalTo("id", id);
        Invoice invoice = invoiceQuery.findFirst();
        if (invoice == null) {
            // 删除不完整的订单数据
            realm.beginTransaction();
            remark.deleteFromRealm();
            realm.commitTransaction();
            throw newHeaderItem(-1, R.string.invalid_id);
        }

        return new RealmOrderCollection(remark, invoice, realm);
    }

    /**
     * Clears what identifies a saved order and its payment, tag and delivery state so the entity
     * can be saved as a new order; customer, products and totals stay, and createTime becomes now.
     */
    private void resetOrderFields(OfflineSaleEntity orderExtend) {
        orderExtend.received = 0;
        orderExtend.orderId = 0;
        orderExtend.orderNum = "";
        orderExtend.orderStatus = 0;
        orderExtend.orderTag = 0;
        orderExtend.createTime = System.currentTimeMillis();
        orderExtend.discountAmount = 0;
        orderExtend.orderId = 0;
        orderExtend.remark = null;
        orderExtend.deliveryRatio = 0;
        orderExtend.deliveryStatus = 0;
        orderExtend.deliveryType = 0;
        orderExtend.draftKey = null;
        orderExtend.printCount = 0;
        orderExtend.unitAggregate = null;
        orderExtend.orderExtendEntity = null;
        orderExtend.freeProductQuantity = 0;
    }

    /**
     * Runs through schedulerTransformer; a missing order or other OfflineException reaches the
     * callback through the offline error consumer.
     */
    public io.reactivex.disposables.Disposable updateAddressAsync(long orderId, String address, long countryId, long provinceId, long cityId, long districtId, Callback<VoidResp> callback) {
        return io.reactivex.Observable.fromCallable(() -> updateAddressInternal(orderId, address, countryId, provinceId, cityId, districtId)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * Passes 0 for every region id, so all region names are cleared.
     */
    public io.reactivex.disposables.Disposable updateAddressAsync(long orderId, String address, Callback<VoidResp> callback) {
        return updateAddressAsync(orderId, address, 0, 0, 0, 0, callback);
    }

    /**
     * 按单位汇总商品数量
     */
    public String buildUnitSummary(OfflineShoppingCart cart) {
        //单位名称 - 汇总
        Map<String, SaleOrderData.Detail> mapDetail = new HashMap<>();
        // Sums line quantities (totalQty) by the unit name of each line's first detail and writes
        // each group as quantity then name, highest unit index first. Lines without a unit name
        // are summed into one trailing entry. Example: 5 of "box" at index 1 and 12 of "pcs" at
        // index 0 give "5box12pcs".
        SaleOrderData.Detail summary = null;
        for (OfflineProductExtend offlineProductExtend : cart.productExtends) {
            SaleOrderData saleOrderData = offlineProductExtend.saleProduct;
            SaleOrderData.Detail detail = saleOrderData.details.get(0);
            String unitName = detail.unitName;
            // 没有单位名称的商品合并统计
            if (TextUtils.isEmpty(unitName)) {
                if (summary == null) {
                    summary = new SaleOrderData.Detail();
                    summary.quantity = saleOrderData.totalQty;
                    summary.unitName = unitName;
                    summary.unitIndex = detail.unitIndex;
                } else {
                    summary.quantity = DoubleUtil.add(summary.quantity, saleOrderData.totalQty);
                }
                continue;
            }
            SaleOrderData.Detail tmp = mapDetail.get(unitName);
            if (tmp == null) {
                tmp = SerializeUtil.deepCopy(detail);
                tmp.quantity = saleOrderData.totalQty;
                mapDetail.put(unitName, tmp);
            } else {
                tmp.quantity = DoubleUtil.add(tmp.quantity, saleOrderData.totalQty);
                // 设置最高单位，下次用于降序排序
                if (detail.unitIndex > tmp.unitIndex) {
                    tmp.unitIndex = detail.unitIndex;
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        // Quantities are rounded half-up to the corp's quantity precision and trailing zeros are
        // stripped, so 2.50 at precision 2 prints "2.5".
        int scale = ManagerRegistry.getInstance().getCorpManager().getQualityPrecision();
        mapDetail.values().stream()
                .sorted(Comparator.comparingDouble((SaleOrderData.Detail a) -> a.unitIndex).reversed())
                .forEach(a -> {
                    sb.append(BigDecimal.valueOf(a.quantity).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
                    sb.append(a.unitName);
                });
        if (summary != null) {
            sb.append(BigDecimal.valueOf(summary.quantity).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            sb.append(summary.unitName);
        }
        String unitSummary = sb.toString();
        // The text is cut to its first 1000 characters.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(unitSummary) && unitSummary.length() > 1000) {
            unitSummary = unitSummary.substring(0, 1000);
        }
        return unitSummary;
    }

    public io.reactivex.disposables.Disposable refundOrderAsync(OrderRefundReq orderInput, Callback<VoidResp> callback) {
        return io.reactivex.Observable.fromCallable(() -> refundInternal(orderInput)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateRemarkAsync(long orderId, String remark, Callback<VoidResp> callback) {
        return io.reactivex.Observable.fromCallable(() -> updateRemarkInternal(orderId, remark)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * Moves printCount up or down by one and logs a type 17 operation with the device name and
     * sub-type 11 for an increase or 12 for a decrease. A missing order is ignored, and no event
     * is posted.
     */
    public void updatePrintCount(long orderId, boolean isAdd) {
        try (Realm realm = getRealm()) {
            RealmOrderCollection collection = loadOrderCollection(realm, orderId);
            OfflineSaleEntity orderEntity = collection.getSaleEntity();
            if (isAdd) {
                orderEntity.printCount++;
            } else {
                orderEntity.printCount--;
            }
            OperationRecord operation = createOperationRecord(orderEntity, 17, getString2(R.string.print_sale_order));
            OperationRecord.SubOperation subOperation = new OperationRecord.SubOperation();
            subOperation.content = SessionManager.getInstance().getDevice().name;
            subOperation.type = isAdd ? 11 : 12;
            operation.subOperations.add(subOperation);
            List<OperationRecord> operations = collection.getOperations();
            operations.add(0, operation);
            collection.update(RealmOrderCollection.createBuilder()
                    .saleEntity(orderEntity)
                    .operations(operations)
                    .build());
        } catch (OfflineException ignored) {
            // 订单不存在时不记录
        }
    }

    /**
     * Resets the cart and passes the new empty cart to the callback.
     */
    public io.reactivex.disposables.Disposable reloadCartAsync(Callback<OfflineShoppingCart> onComplete) {
        return io.reactivex.Observable.fromCallable(() -> reloadCartForEdit()).compose(schedulerTransformer()).subscribe(onComplete::onSuccess, SimpleErrorConsumer.createOfflineConsumer(onComplete));
    }

    public io.reactivex.disposables.Disposable refreshCartFromOrderAsync(long orderId, Callback<VoidResp> callback) {
        return io.reactivex.Observable.fromCallable(() -> refreshCartFromOrder(orderId)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * Runs on the caller's thread and posts CartLoadTask, which also saves the cart.
     */
    public void applyCustomerToCart(Customer customer) {
        applyCustomer(cart, customer, true);
    }

    public io.reactivex.disposables.Disposable checkAllPricesAsync(Callback<VoidResp> onComplete) {
        return io.reactivex.Observable.fromCallable(() -> checkAllPrices()).compose(schedulerTransformer()).subscribe(onComplete::onSuccess, SimpleErrorConsumer.createOfflineConsumer(onComplete));
    }

    /**
     * 购物车改变清空筛选的价格信息
     */
    public void clearCartPriceSettings() {
        // Empties the three cached cart price filter keys; reloads, order loads and customer
        // changes all call this.
        StringCache.getInstance().put("shoppingCartPriceIndex", "", false);
        StringCache.getInstance().put("shoppingCartPriceTagId", "", false);
        StringCache.getInstance().put("shoppingCartPriceTagRatio", "", false);
    }

    public io.reactivex.disposables.Disposable addOrUpdateProductAsync(OfflineProductExtend extend, Callback<OfflineShoppingCart> callback) {
        return io.reactivex.Observable.fromCallable(() -> addOrUpdateProductInternal(extend)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    public io.reactivex.disposables.Disposable reloadOrderAsync(long orderId, Callback<VoidResp> callback) {
        return io.reactivex.Observable.fromCallable(() -> reloadOrderInternal(orderId)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateOrderAsync(OfflineSaleEntity saleEntity, AddSaleOrderReq req, Callback<Long> callback) {
        Logger.logInfo("OfflineOrderManager", "update order");
        return io.reactivex.Observable.fromCallable(() -> addPaymentAndReload(saleEntity, req)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * Sorts the list in place; the eid map needs no rebuild because keys do not depend on
     * position.
     */
    public void setSortOrder(String sortKey, int sortDirection) {
        cart.offlineSaleEntity.sortKey = sortKey;
        cart.offlineSaleEntity.sortDirection = sortDirection;
        sortProducts();
        notifyCartChanged(1);
    }

    @Override
    public void load() {
        super.load();
        // loadCart is queued on the handler, so isReady stays false until it has run.
        handler.post(this::loadCart);
    }

    public io.reactivex.disposables.Disposable deleteOrderAsync(long orderId, Callback<VoidResp> callback) {
        return io.reactivex.Observable.fromCallable(() -> deleteOrderInternal(orderId)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    public io.reactivex.disposables.Disposable removeAndReturnCartAsync(OfflineProductExtend extend, Callback<OfflineShoppingCart> callback) {
        return io.reactivex.Observable.fromCallable(() -> removeAndReturnCart(extend)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    public io.reactivex.disposables.Disposable editOrderAsync(long orderId, Callback<VoidResp> callback) {
        return io.reactivex.Observable.fromCallable(() -> editOrderInternal(orderId)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    public io.reactivex.disposables.Disposable loadOperationsAsync(long orderId, Callback<List<OperationRecord>> callback) {
        return io.reactivex.Observable.fromCallable(() -> loadOperationsForOrder(orderId)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    public io.reactivex.disposables.Disposable addOrderAsync(OfflineSaleEntity newOrder, AddSaleOrderReq req, Callback<Long> callback) {
        Logger.logInfo("OfflineOrderManager", "add order");
        return io.reactivex.Observable.fromCallable(() -> addOrderInternal(newOrder, req)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadOfflineOrderAsync(long orderId, Callback<OfflineOrder> callback) {
        return io.reactivex.Observable.fromCallable(() -> loadOfflineOrderInternal(orderId)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadReceiptFlowsAsync(long orderId, Callback<List<FinanceFlow>> callback) {
        return io.reactivex.Observable.fromCallable(() -> loadReceiptFlowsInternal(orderId)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    public io.reactivex.disposables.Disposable deleteProductsAsync(List<String> eids, Callback<VoidResp> callback) {
        return io.reactivex.Observable.fromCallable(() -> deleteProducts(eids)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    public io.reactivex.disposables.Disposable queryOrdersAsync(int orderType, String search, Callback<OfflineRespExt<List<Order>, OfflineOrderExtent>> callback) {
        // The order totals are built inside map, so they are computed wherever
        // schedulerTransformer runs the query.
        return io.reactivex.Observable.fromCallable(() -> loadOrders(orderType, search)).map(a -> buildOrderRespExt(orderType, a)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    public io.reactivex.disposables.Disposable modifyProductPricesAsync(OfflineModifySaleProductPriceReq priceReq, Callback<VoidResp> callback) {
        return io.reactivex.Observable.fromCallable(() -> modifyProductPrices(priceReq)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    public io.reactivex.disposables.Disposable changeQuantitiesAsync(List<String> list, double qty, Callback<VoidResp> callback) {
        return io.reactivex.Observable.fromCallable(() -> changeQuantities(list, qty)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    public io.reactivex.disposables.Disposable addProductsBatchAsync(BatchOrderReq req, Callback<VoidResp> callback) {
        return io.reactivex.Observable.fromCallable(() -> addProductsBatch(req)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * Returns null for an unknown eid.
     */
    public OfflineProductExtend getProductExtend(String eid) {
        return productExtendMap.get(eid);
    }

    public OfflineShoppingCart getCart() {
        return cart;
    }

    /**
     * Emits the cart object held at call time; errors go to callback.onError directly rather than
     * through the offline error consumer.
     */
    public io.reactivex.disposables.Disposable getCartAsync(Callback<OfflineShoppingCart> callback) {
        return io.reactivex.Observable.just(cart).compose(schedulerTransformer()).subscribe(callback::onSuccess, callback::onError);
    }

    public io.reactivex.disposables.Disposable addPaymentAsync(long storeId, String storeName, long orderId, OrderFinanceReq req, Callback<VoidResp> callback) {
        return io.reactivex.Observable.fromCallable(() -> addPayment(storeId, storeName, orderId, req)).compose(schedulerTransformer()).subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    public io.reactivex.disposables.Disposable filterByCategoryAsync(String search, long id, Callback<List<OfflineProductExtend>> callback) {
        // Takes the list held at call time, applies the category rule of filterByCategoryIds, then
        // keeps products whose name contains the search text, case-sensitive; with a non-empty
        // search, products without a name are dropped.
        return io.reactivex.Observable.just(cart.productExtends).map(a -> filterByCategory(id, a)).flatMapIterable(a -> a).filter(a -> TextUtils.isEmpty(search) || (a.product.productName != null && a.product.productName.contains(search))).compose(schedulerTransformer()).toList().subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    // 位标记操作
    private boolean hasFlag(long value, int flag) {
        // The int flag is widened to long before the bit test, so a value with several flags set
        // passes when any of the flag's bits is set.
        return (value & flag) != 0L;
    }

    private long setFlag(long value, int flag) {
        return value | flag;
    }

    private long clearFlag(long value, int flag) {
        // ~flag is an int that widens with sign extension, so for a positive flag every upper bit
        // of the mask stays set and only the flag's bits are cleared: clearFlag(7, 2) gives 5.
        return value & ~flag;
    }

}
