package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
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
    @PrimaryKey
    public long id;
    public String remark;
    public String order;

    public Remark() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getOrder() {
        return realmGet$order();
    }

    public String getJson() {
        return realmGet$order();
    }

    public long getOrderId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    /**
     * Keeps the order in step with its sale entity: the sale entity JSON is stored as the order
     * JSON, which getOrder reads with the order's fields.
     */
    public void updateFromSaleEntity(String saleEntity) {
        realmSet$order(saleEntity);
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

    @Override
    public String realmGet$order() {
        return order;
    }

    @Override
    public void realmSet$order(String order) {
        this.order = order;
    }
}
