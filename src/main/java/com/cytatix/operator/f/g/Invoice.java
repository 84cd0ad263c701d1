/*
 * Realm model for an invoice keyed by id, holding contact strings, a creation time, a delivery
 * mode, a warehouse id, an order number and four text columns named financeFlows, operations,
 * products and saleEntity. The constructor attaches the Realm context for proxies. Public wrappers
 * exist for the delivery mode, the four text columns and the warehouse id, plus setters only for
 * id and orderNo; the remaining columns are reached through realmGet$/realmSet$, which a managed
 * proxy overrides to use the database.
 */
package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_cytatix_operator_f_g_InvoiceRealmProxyInterface;

public class Invoice extends RealmObject implements com_cytatix_operator_f_g_InvoiceRealmProxyInterface {

    /**
     * id is the primary key, so Realm keeps at most one Invoice per id.
     */
    @PrimaryKey
    public long id;
    public String code;
    /**
     * sortOrder is an int here, while the same-named column on Product2 is a long.
     */
    public int sortOrder;

    /**
     * fax, email, phone and address are plain strings with no format check in this class and no
     * public wrappers.
     */
    public String fax;
    public String email;
    public String phone;
    public String address;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * deliveryMode is an int stored as given; no set of allowed values is enforced here.
     */
    public int deliveryMode;
    /**
     * These four strings are stored as opaque text; this class neither parses nor checks their
     * contents.
     */
    public String financeFlows;
    public String operations;
    public String products;
    public String saleEntity;
    public long warehouseId;
    public String orderNo;

    public Invoice() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * setId has no matching public getter; the key is read through realmGet$id.
     */
    public void setId(long id) {
        realmSet$id(id);
    }

    public int getDeliveryMode() {
        return realmGet$deliveryMode();
    }

    public void setDeliveryMode(int deliveryMode) {
        realmSet$deliveryMode(deliveryMode);
    }

    public String getFinanceFlows() {
        return realmGet$financeFlows();
    }

    public void setFinanceFlows(String financeFlows) {
        realmSet$financeFlows(financeFlows);
    }

    public String getOperations() {
        return realmGet$operations();
    }

    public void setOperations(String operations) {
        realmSet$operations(operations);
    }

    /**
     * Returns the products string as stored, or null if it was never set.
     */
    public String getProducts() {
        return realmGet$products();
    }

    public void setProducts(String products) {
        realmSet$products(products);
    }

    public String getSaleEntity() {
        return realmGet$saleEntity();
    }

    public void setSaleEntity(String saleEntity) {
        realmSet$saleEntity(saleEntity);
    }

    /**
     * warehouseId is held as a bare long; nothing here checks that a matching warehouse record
     * exists.
     */
    public long getWarehouseId() {
        return realmGet$warehouseId();
    }

    public void setWarehouseId(long warehouseId) {
        realmSet$warehouseId(warehouseId);
    }

    /**
     * orderNo has a public setter only; readers use realmGet$orderNo.
     */
    public void setOrderNo(String orderNo) {
        realmSet$orderNo(orderNo);
    }

    /**
     * Accessor names pair by field. For example, sortOrder is read by realmGet$sortOrder and
     * written by realmSet$sortOrder, and createTime is read by realmGet$createTime and written by
     * realmSet$createTime.
     */
    @Override
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$fax() {
        return fax;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$fax(String fax) {
        this.fax = fax;
    }

    @Override
    public int realmGet$deliveryMode() {
        return deliveryMode;
    }

    @Override
    public void realmSet$deliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    @Override
    public String realmGet$financeFlows() {
        return financeFlows;
    }

    @Override
    public void realmSet$financeFlows(String financeFlows) {
        this.financeFlows = financeFlows;
    }

    @Override
    public String realmGet$operations() {
        return operations;
    }

    @Override
    public void realmSet$operations(String operations) {
        this.operations = operations;
    }

    @Override
    public String realmGet$products() {
        return products;
    }

    @Override
    public void realmSet$products(String products) {
        this.products = products;
    }

    @Override
    public String realmGet$saleEntity() {
        return saleEntity;
    }

    /**
     * Target of setSaleEntity; stores the string unchanged.
     */
    @Override
    public void realmSet$saleEntity(String saleEntity) {
        this.saleEntity = saleEntity;
    }

    @Override
    public long realmGet$warehouseId() {
        return warehouseId;
    }

    @Override
    public void realmSet$warehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    @Override
    public String realmGet$orderNo() {
        return orderNo;
    }

    @Override
    public void realmSet$orderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
