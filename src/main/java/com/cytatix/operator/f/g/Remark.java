package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_cytatix_operator_f_g_RemarkRealmProxyInterface;

/**
 * <p>
 * 备注
 * </p>
 */
public class Remark extends RealmObject implements com_cytatix_operator_f_g_RemarkRealmProxyInterface {

    /**
     * The fields are public, but on a managed proxy only realmGet$remark and realmSet$remark read and write the stored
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
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }
}
