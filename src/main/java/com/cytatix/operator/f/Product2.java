package com.cytatix.operator.f;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.u0;

/**
 * The fields are public, but a managed proxy overrides the accessors. Reads and writes that must
 * reach stored data have to go through the accessor methods, not the fields.
 */
public class Product2 extends RealmObject implements u0 {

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
    public void B(long quantity) {
        this.quantity = quantity;
    }

    @Override
    public void C0(int version) {
        this.version = version;
    }

    @Override
    public void C1(String alias) {
        this.alias = alias;
    }

    @Override
    public int H1() {
        return level;
    }

    @Override
    public String I() {
        return name;
    }

    @Override
    public String K1() {
        return alias;
    }

    @Override
    public void L(String spec) {
        this.spec = spec;
    }

    @Override
    public String M0() {
        return spec;
    }

    @Override
    public int Q1() {
        return type;
    }

    @Override
    public long R0() {
        return cost;
    }

    @Override
    public void S0(long cost) {
        this.cost = cost;
    }

    @Override
    public void V0(String name) {
        this.name = name;
    }

    @Override
    public void Y1(int level) {
        this.level = level;
    }

    @Override
    public long b0() {
        return updateTime;
    }

    /**
     * Unlike most models in these packages, the id accessors here are d2 and l1 rather than b and
     * a.
     */
    @Override
    public long d2() {
        return id;
    }

    @Override
    public void e0(String code) {
        this.code = code;
    }

    @Override
    public void f1(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void g1(int type) {
        this.type = type;
    }

    @Override
    public void i0(int status) {
        this.status = status;
    }

    @Override
    public void i1(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int k1() {
        return version;
    }

   @Override
    public void l1(long id) {
        this.id = id;
    }

    @Override
    public String m() {
        return remark;
    }

    @Override
    public void m1(String remark) {
        this.remark = remark;
    }

    @Override
    public long n() {
        return quantity;
    }

    @Override
    public long o() {
        return sortOrder;
    }

    @Override
    public void o0(long sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String p0() {
        return code;
    }

    @Override
    public long s0() {
        return createTime;
    }

    @Override
    public int t0() {
        return flag;
    }

    @Override
    public void t1(int flag) {
        this.flag = flag;
    }

    @Override
    public int y() {
        return status;
    }
}
