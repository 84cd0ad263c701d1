/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.g.Invoice: the accessors of its persisted fields.
 */
package io.realm;

/**
 * Declares a realmGet$ and realmSet$ accessor pair for each of fifteen Invoice fields, typed int,
 * long or String.
 */
public interface com_cytatix_operator_f_g_InvoiceRealmProxyInterface {
    int realmGet$sortOrder();
    long realmGet$createTime();
    void realmSet$sortOrder(int sortOrder);
    String realmGet$address();
    String realmGet$code();
    void realmSet$phone(String phone);
    void realmSet$email(String email);
    void realmSet$id(long id);
    long realmGet$id();
    String realmGet$fax();
    String realmGet$phone();
    void realmSet$code(String code);
    String realmGet$email();
    void realmSet$createTime(long createTime);
    void realmSet$address(String address);
    void realmSet$fax(String fax);
    int realmGet$deliveryMode();
    void realmSet$deliveryMode(int deliveryMode);
    String realmGet$financeFlows();
    void realmSet$financeFlows(String financeFlows);
    String realmGet$operations();
    void realmSet$operations(String operations);
    String realmGet$products();
    void realmSet$products(String products);
    String realmGet$saleEntity();
    void realmSet$saleEntity(String saleEntity);
    long realmGet$warehouseId();
    void realmSet$warehouseId(long warehouseId);
    String realmGet$orderNo();
    void realmSet$orderNo(String orderNo);
}
