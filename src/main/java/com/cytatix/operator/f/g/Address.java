package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.o1;

/**
 * <p>
 * 地址
 * </p>
 */
public class Address extends RealmObject implements o1 {

    /**
     * code and name are private while remark and alias are public. All four still need the
     * accessors on a managed proxy.
     */
    private long id;

    private String code;
    private String name;
    public String remark;
    public String alias;

    public Address() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public wrappers map as follows: getName/setName to c/d, getCode/setCode to h1/D,
     * getRemark/setRemark to d0/w0, and setAlias to t. Alias has no public getter, only F0.
     */
    public String getName() {
        return c();
    }

    public String getRemark() {
        return d0();
    }

    public String getCode() {
        return h1();
    }

    public void setAlias(String alias) {
        t(alias);
    }

    public void setName(String name) {
        d(name);
    }

    public void setId(long id) {
        a(id);
    }

    public void setRemark(String remark) {
        w0(remark);
    }

    public void setCode(String code) {
        D(code);
    }

    @Override
    public String h1() {
        return code;
    }

    @Override
    public String F0() {
        return alias;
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
    public String c() {
        return name;
    }

    @Override
    public void d(String nameValue) {
        this.name = nameValue;
    }

    @Override
    public String d0() {
        return remark;
    }

    @Override
    public void D(String code) {
        this.code = code;
    }

    @Override
    public void t(String alias) {
        this.alias = alias;
    }

    @Override
    public void w0(String remark) {
        this.remark = remark;
    }
}
