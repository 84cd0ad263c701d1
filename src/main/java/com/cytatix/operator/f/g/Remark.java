package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.s1;

/**
 * <p>
 * 备注
 * </p>
 */
public class Remark extends RealmObject implements s1 {

    /**
     * The fields are public, but on a managed proxy only r0 and v read and write the stored
     * remark.
     */
    public long id;
    public String remark;

    public Remark() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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
    public String r0() {
        return remark;
    }

    @Override
    public void v(String remark) {
        this.remark = remark;
    }
}
