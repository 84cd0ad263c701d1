/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.Product2: the accessors of its persisted fields.
 */
package io.realm;

public interface com_cytatix_operator_f_Product2RealmProxyInterface {
    void realmSet$quantity(long quantity);
    void realmSet$version(int version);
    void realmSet$alias(String alias);
    int realmGet$level();
    String realmGet$name();
    String realmGet$alias();
    void realmSet$spec(String spec);
    String realmGet$spec();
    int realmGet$type();
    long realmGet$cost();
    void realmSet$cost(long cost);
    void realmSet$name(String name);
    void realmSet$level(int level);
    long realmGet$updateTime();
    long realmGet$id();
    void realmSet$code(String code);
    void realmSet$createTime(long createTime);
    void realmSet$type(int type);
    void realmSet$status(int status);
    void realmSet$updateTime(long updateTime);
    int realmGet$version();
    void realmSet$id(long id);
    String realmGet$remark();
    void realmSet$remark(String remark);
    long realmGet$quantity();
    long realmGet$sortOrder();
    void realmSet$sortOrder(long sortOrder);
    String realmGet$code();
    long realmGet$createTime();
    int realmGet$flag();
    void realmSet$flag(int flag);
    int realmGet$status();
}
