package com.cytatix.operator.f;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_cytatix_operator_f_Product2RealmProxyInterface;

/**
 * The fields are public, but a managed proxy overrides the accessors. Reads and writes that must
 * reach stored data have to go through the accessor methods, not the fields.
 */
public class Product2 extends RealmObject implements com_cytatix_operator_f_Product2RealmProxyInterface {

    public long id;
    /**
     * 商品名字
     */
    public String name;
    /**
     * 商品别名
     */
    public String alias;

    /**
     * 商品分级
     */
    public int level;
    /**
     * 商品规格
     */
    public String spec;
    public long sortOrder;
    /**
     * 商品类型
     */
    public int type;
    /**
     * 商品状态
     */
    public int status;
    public long cost;

    public String remark;
    public long updateTime; //更新时间
    /**
     * 商品的编号
     */
    public String code;
    public long createTime; //创建时间
    public int version;
    /**
     * 数据标志
     */
    public int flag;
    public long quantity;

    /**
     * Nothing is set here. An unmanaged instance starts with every number at zero and every string
     * null. The injection step runs only for proxy subclasses.
     */
    public Product2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * No setter in this class checks sign, range or overflow. Values such as a negative quantity
     * or cost are stored as given.
     */
    @Override
    public void realmSet$quantity(long quantity) {
        this.quantity = quantity;
    }

    @Override
    public void realmSet$version(int version) {
        this.version = version;
    }

    @Override
    public void realmSet$alias(String alias) {
        this.alias = alias;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$alias() {
        return alias;
    }

    @Override
    public void realmSet$spec(String spec) {
        this.spec = spec;
    }

    @Override
    public String realmGet$spec() {
        return spec;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public long realmGet$cost() {
        return cost;
    }

    @Override
    public void realmSet$cost(long cost) {
        this.cost = cost;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    /**
     * Unlike most models in these packages, the id accessors here are d2 and l1 rather than b and
     * a.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$updateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int realmGet$version() {
        return version;
    }

   @Override
    public void realmSet$id(long id) {
        this.id = id;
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
    public long realmGet$quantity() {
        return quantity;
    }

    @Override
    public long realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public void realmSet$sortOrder(long sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$flag() {
        return flag;
    }

    @Override
    public void realmSet$flag(int flag) {
        this.flag = flag;
    }

    @Override
    public int realmGet$status() {
        return status;
    }
}
