package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_cytatix_operator_f_g_InvoiceRealmProxyInterface;

/**
 * The fields are public, but a managed proxy only reflects stored data through the accessors. No
 * setter checks the format of phone, email, fax or address.
 */
public class Invoice extends RealmObject implements com_cytatix_operator_f_g_InvoiceRealmProxyInterface {

    public long id;
    public String code;
    /**
     * sortOrder is an int here, while Product2 stores it as a long.
     */
    public int sortOrder;

    public String fax;
    public String email;
    public String phone;
    public String address;
    /**
     * 创建时间
     */
    public long createTime;

    public Invoice() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Accessor names do not pair by letter. For example, sortOrder is read by F1 and written by
     * I1, and createTime is read by H0 and written by u0.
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
}
