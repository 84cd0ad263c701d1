/*
 * Pairs the two Realm records kept for one offline order, a Remark row and an Invoice row that
 * share the same id, and handles them as a unit. The Invoice keeps most order parts as JSON
 * strings: update serialises the non-null parts of a Data object with fastjson and writes them in,
 * while the getters parse them back into objects on each call. update, delete and
 * copyToRealmOrUpdate join a transaction already open on the Realm and otherwise open and commit
 * their own. getOfflineOrder assembles the parsed parts into one OfflineOrder.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.JSON;

import com.cytatix.operator.f.g.Invoice;
import com.cytatix.operator.f.g.Remark;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

public class RealmOrderCollection {
    public Remark order;
    public Invoice saleOrder;
    /**
     * Every query, write and transaction here goes through this instance, so it must be open and
     * used on the thread that owns it, as Realm requires.
     */
    public Realm realm;

    public RealmOrderCollection(
            Remark order,
            Invoice saleOrder,
            Realm realm
    ) {
        this.order = order;
        this.saleOrder = saleOrder;
        this.realm = realm;
    }

    /**
     * findFirst returns null when no row matches, so either record can be null and later calls on
     * it would throw NullPointerException.
     */
    public RealmOrderCollection(long orderId, Realm realm) {
        this(findOrder(orderId, realm), findSaleOrder(orderId, realm), realm);
    }

    /**
     * Both lookups match the field "id" against the same orderId.
     */
    private static Remark findOrder(long orderId, Realm realm) {
        RealmQuery<Remark> query = realm.where(Remark.class);
        query.equalTo("id", orderId);
        return query.findFirst();
    }

    private static Invoice findSaleOrder(long orderId, Realm realm) {
        RealmQuery<Invoice> query = realm.where(Invoice.class);
        query.equalTo("id", orderId);
        return query.findFirst();
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    private <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    private <T> List<T> parseArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    private String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * Each part is written only when its Data field is non-null, so a Data built with only orderNo
     * changes only the order number; lists and the sale entity are stored as fastjson strings.
     * Must run inside a transaction.
     */
    private void updateInTransaction(Data data) {
        if (data.deliveryMode != null)
            saleOrder.setDeliveryMode(data.deliveryMode);
        if (data.financeFlows != null)
            saleOrder.setFinanceFlows(toJson(data.financeFlows));
        if (data.warehouseId != null)
            saleOrder.setWarehouseId(data.warehouseId);
        if (data.operations != null)
            saleOrder.setOperations(toJson(data.operations));
        if (data.products != null)
            saleOrder.setProducts(toJson(data.products));
        // The sale entity is stored first because the order refresh below reads it back from
        // saleOrder; reversing the two lines would refresh the order from the old value.
        if (data.saleEntity != null) {
            saleOrder.setSaleEntity(toJson(data.saleEntity));

            // 用新的销售单数据同步更新 order
            order.updateFromSaleEntity(saleOrder.getSaleEntity());
        }
        if (data.orderNo != null) {
            saleOrder.setOrderNo(data.orderNo);
        }
    }

    /**
     * realm.beginTransaction() and realm.commitTransaction() run only when realm.isInTransaction() returned false, so they always pair: both
     * run or neither. update, delete and copyToRealmOrUpdate share this pattern.
     */
    public void update(Data data) {
        // An exception from updateInTransaction leaves before commitTransaction, with any
        // transaction opened here still open.
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction)
            realm.beginTransaction();
        updateInTransaction(data);
        if (!isInTransaction)
            realm.commitTransaction();
    }

    /**
     * Deletes both rows; after deleteFromRealm the two objects are no longer valid and must not be
     * read.
     */
    public void delete() {
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction)
            realm.beginTransaction();
        order.deleteFromRealm();
        saleOrder.deleteFromRealm();
        if (!isInTransaction)
            realm.commitTransaction();
    }

    /**
     * insertOrUpdate writes each record, replacing an existing row with the same primary key.
     */
    public void copyToRealmOrUpdate() {
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction)
            realm.beginTransaction();
        realm.insertOrUpdate(order);
        realm.insertOrUpdate(saleOrder);
        if (!isInTransaction)
            realm.commitTransaction();
    }

    /**
     * Each getter parses the stored string again on every call and returns a new object, so
     * changes to it are saved only when passed back through update.
     */
    public Order getOrder() {
        return parseObject(order.getOrder(), Order.class);
    }

    public OfflineSaleEntity getSaleEntity() {
        return parseObject(saleOrder.getSaleEntity(), OfflineSaleEntity.class);
    }

    public int getDeliveryMode() {
        return saleOrder.getDeliveryMode();
    }

    public List<FinanceFlow> getFinanceFlows() {
        return parseArray(saleOrder.getFinanceFlows(), FinanceFlow.class);
    }

    public long getWarehouseId() {
        return saleOrder.getWarehouseId();
    }

    public List<OperationRecord> getOperations() {
        return parseArray(saleOrder.getOperations(), OperationRecord.class);
    }

    public List<OfflineProductExtend> getProducts() {
        return parseArray(saleOrder.getProducts(), OfflineProductExtend.class);
    }

    /**
     * Defaults to clearing the status bit described below.
     */
    public OfflineOrder getOfflineOrder() {
        return getOfflineOrder(true);
    }

    /**
     * saleEntity is parsed from the Remark's order JSON, not from the Invoice's sale entity. With
     * subOperatingStatus true, the bit with value 4 in orderStatus is cleared, e.g. status 6
     * (binary 110) becomes 2 and status 3 stays 3.
     */
    public OfflineOrder getOfflineOrder(boolean subOperatingStatus) {
        OfflineOrder saleOfflineOrder = new OfflineOrder();
        saleOfflineOrder.financeFlows = getFinanceFlows();
        saleOfflineOrder.operations = getOperations();
        saleOfflineOrder.products = getProducts();
        saleOfflineOrder.saleEntity = getOrder();
        if (subOperatingStatus) {
            // 清除状态位 4
            saleOfflineOrder.saleEntity.orderStatus &= ~4;
        }
        saleOfflineOrder.warehouseId = getWarehouseId();
        saleOfflineOrder.deliveryMode = getDeliveryMode();

        return saleOfflineOrder;
    }

    /**
     * Collects optional parts; any setter not called leaves its field null, which update reads as
     * leave unchanged. warehouseId and deliveryMode are boxed as Long and Integer so that null can
     * mean unset.
     */
    public static class Builder {
        private List<FinanceFlow> financeFlows;
        private Long warehouseId;
        private List<OperationRecord> operations;
        private OfflineSaleEntity saleEntity;
        private List<OfflineProductExtend> products;
        private Integer deliveryMode;
        private String orderNo;

        public Builder financeFlows(List<FinanceFlow> financeFlows) {
            this.financeFlows = financeFlows;
            return this;
        }

        public Builder warehouseId(long warehouseId) {
            this.warehouseId = warehouseId;
            return this;
        }

        public Builder operations(List<OperationRecord> operations) {
            this.operations = operations;
            return this;
        }

        public Builder saleEntity(OfflineSaleEntity saleEntity) {
            this.saleEntity = saleEntity;
            return this;
        }

        public Builder products(List<OfflineProductExtend> products) {
            this.products = products;
            return this;
        }

        public Builder deliveryMode(int deliveryMode) {
            this.deliveryMode = deliveryMode;
            return this;
        }

        public Builder orderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public Data build() {
            return new Data(this);
        }
    }

    /**
     * The constructor copies the builder's fields once, so builder calls made after build do not
     * reach an existing Data; the private fields are read by updateInTransaction in the enclosing
     * class.
     */
    public static class Data {
        private List<FinanceFlow> financeFlows;
        private Long warehouseId;
        private List<OperationRecord> operations;
        private OfflineSaleEntity saleEntity;
        private List<OfflineProductExtend> products;
        private Integer deliveryMode;
        public String orderNo;

        public Data(Builder builder) {
            financeFlows = builder.financeFlows;
            warehouseId = builder.warehouseId;
            operations = builder.operations;
            saleEntity = builder.saleEntity;
            products = builder.products;
            deliveryMode = builder.deliveryMode;
            orderNo = builder.orderNo;
        }
    }
}
