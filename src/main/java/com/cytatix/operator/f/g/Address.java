/*
 * Realm model for an address record keyed by a private long id, with private code and name columns
 * and public remark and alias columns. The constructor attaches the Realm context when the object
 * is a proxy. Its public getters and setters forward to the realmGet$/realmSet$ accessors, which a
 * managed proxy overrides to use the database.
 */
package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_cytatix_operator_f_g_AddressRealmProxyInterface;

/**
 * <p>
 * 地址
 * </p>
 */
public class Address extends RealmObject implements com_cytatix_operator_f_g_AddressRealmProxyInterface {

    /**
     * id is the primary key, so Realm keeps one Address per id; there is no public getId, so reads
     * use realmGet$id.
     */
    @PrimaryKey
    private long id;

    private String code;
    private String name;
    /**
     * remark and alias are public while code and name are private, yet on a managed object only
     * the accessors reach the stored values either way.
     */
    public String remark;
    public String alias;

    public Address() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public wrappers map as follows: getName/setName to realmGet$name/realmSet$name,
     * getCode/setCode to realmGet$code/realmSet$code, getRemark/setRemark to
     * realmGet$remark/realmSet$remark, and setAlias to realmSet$alias. The alias holds the barcode
     * list JSON, which getBarcodes reads through realmGet$alias.
     */
    public String getName() {
        return realmGet$name();
    }

    public String getRemark() {
        return realmGet$remark();
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setAlias(String alias) {
        realmSet$alias(alias);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Writes id through realmSet$id; a new unmanaged Address has id 0 until this is called.
     */
    public void setId(long id) {
        realmSet$id(id);
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    /**
     * Returns the alias string unchanged, with no parsing, or null when alias was never set.
     */
    public String getBarcodes() {
        return realmGet$alias();
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$alias() {
        return alias;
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
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String nameValue) {
        this.name = nameValue;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$alias(String alias) {
        this.alias = alias;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }
}
