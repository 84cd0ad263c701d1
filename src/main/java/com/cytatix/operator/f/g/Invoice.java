package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.w1;

/**
 * The fields are public, but a managed proxy only reflects stored data through the accessors. No
 * setter checks the format of phone, email, fax or address.
 */
public class Invoice extends RealmObject implements w1 {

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
    public int F1() {
        return sortOrder;
    }

    @Override
    public long H0() {
        return createTime;
    }

    @Override
    public void I1(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String K0() {
        return address;
    }

    @Override
    public String N0() {
        return code;
    }

    @Override
    public void O1(String phone) {
        this.phone = phone;
    }

    @Override
    public void X1(String email) {
        this.email = email;
    }

    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public String e1() {
        return fax;
    }

    @Override
    public String g() {
        return phone;
    }

    @Override
    public void h(String code) {
        this.code = code;
    }

    @Override
    public String j1() {
        return email;
    }

    @Override
    public void u0(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void y0(String address) {
        this.address = address;
    }

    @Override
    public void y1(String fax) {
        this.fax = fax;
    }
}
