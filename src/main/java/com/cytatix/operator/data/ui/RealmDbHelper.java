package com.cytatix.operator.data.ui;

import android.content.Context;

import com.cytatix.operator.log.Logger;

import io.realm.RealmQuery;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObject;
import io.realm.Realm;

/**
 * Holds two configs: commConfig, set only by initCommRealm, and corpConfig, rebuilt per company by
 * refreshCorpConfig.
 */
public abstract class RealmDbHelper {
    private RealmConfiguration commConfig;
    private RealmConfiguration corpConfig;

    protected abstract long getCorpId();

    protected abstract RealmMigration getRealmMigration();

    protected abstract int getSchemaVersion();

    // 刷新企业数据库配置
    public void refreshCorpConfig() {
        long corpId = getCorpId();
        // 已经是当前企业的数据库配置则不再重建
        if (corpConfig != null) {
            // Skips rebuilding when getRealmFileName() already equals the name this company would
            // get, e.g. "corp_42" for corpId 42.
            if (corpConfig.getRealmFileName().equals("corp_" + corpId)) {
                return;
            }
        }

        // Runs after the match check, so a corpId of 0 leaves any previous company config in
        // place.
        if (corpId == 0) {
            return;
        }

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name("corp_" + corpId);
        builder.schemaVersion(getSchemaVersion());
        builder.migration(getRealmMigration());
        corpConfig = builder.build();
        Logger.logInfoFormat("DBHelper", "config db %s", corpConfig);
    }


    // 获取Realm实例，1为通用数据库，其余为企业数据库
    private Realm getRealm(int type) {
        // Any type other than 1 selects the company config, not only 2.
        return type == 1 ? Realm.getInstance(commConfig) : Realm.getInstance(corpConfig);
    }

    public Realm getCommRealm() {
        return getRealm(1);
    }

    public Realm getCorpRealm() {
        return getRealm(2);
    }

    public Realm openRealm() {
        return getCorpRealm();
    }

    // 初始化通用数据库
    public void initCommRealm(Context context) {
        Realm.init(context);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name("comm");
        builder.schemaVersion(getSchemaVersion());
        builder.migration(getRealmMigration());
        commConfig = builder.build();
    }


    /**
     * 保存数据,如果存在就更新
     *
     * @param type  1.通用数据库，2.企业数据库
     * @param model 需要插入的对象
     */
    public void saveOrUpdate(int type, RealmObject model) {
        // try-with-resources closes realm on every exit; if copyToRealmOrUpdate throws,
        // commitTransaction() is skipped but realm is still closed.
        try (Realm realm = getRealm(type)) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(model);
            realm.commitTransaction();
        }
    }

    /**
     * 存入企业数据库
     */
    public void saveToCorp(RealmObject model) {
        saveOrUpdate(2, model);
    }

    /**
     * 通过字段搜索对象
     *
     * @param type  1.通用数据库，2.企业数据库
     * @param model 需要搜索对象
     * @param field 需要搜索对字段
     * @param value 需要查询的字段为什么值
     * @param <T>   泛型
     */
    public <T extends RealmObject> T findFirstByString(int type, Class<T> model, String field, String value) {
        T t = null;
        try (Realm realm = getRealm(type)) {
            RealmQuery<T> query = realm.where(model);
            query.equalTo(field, value);
            t = query.findFirst();
            if (t != null) {
                // The value returned is what copyFromRealm produced while realm was still open, not
                // the query result itself.
                t = realm.copyFromRealm(t);
            }
        }
        return t;
    }

    /**
     * 通过字段搜索对象,区别在于 是long类型
     *
     * @param type  1.通用数据库，2.企业数据库
     * @param model 需要搜索对象
     * @param field 需要搜索对字段
     * @param value 需要查询的字段为什么值
     * @param <T>   泛型
     */
    public <T extends RealmObject> T findFirstByLong(int type, Class<T> model, String field, long value) {
        T t = null;
        try (Realm realm = getRealm(type)) {
            RealmQuery<T> query = realm.where(model);
            query.equalTo(field, value);
            t = query.findFirst();
            if (t != null) {
                t = realm.copyFromRealm(t);
            }
        }
        return t;
    }

    public <T extends RealmObject> T findFirst(int type, Class<T> model, String field, long value) {
        return findFirstByLong(type, model, field, value);
    }

    public <T extends RealmObject> T queryFirst(int type, Class<T> model, String field, long value) {
        return findFirstByLong(type, model, field, value);
    }

    /**
     * 复制realObject 出来
     *
     * @param type  1.通用数据库，2.企业数据库
     * @param model 需要复制的对象
     */
    public <T extends RealmObject> T copyFromRealm(int type, T model) {
        T t = null;
        try (Realm realm = getRealm(type)) {
            t = realm.copyFromRealm(model);
        }
        return t;
    }


    /**
     * 删除对象
     *
     * @param type  1.通用数据库，2.企业数据库
     * @param model 删除的对象
     * @param field 需要匹配的字段
     * @param value 字段的值
     */
    public <T extends RealmObject> void deleteFirstByString(int type, Class<T> model, String field, String value) {
        try (Realm realm = getRealm(type)) {
            RealmQuery<T> query = realm.where(model);
            query.equalTo(field, value);
            // Only the first match is removed; with no match, neither beginTransaction() nor
            // commitTransaction() runs.
            T t = query.findFirst();
            if (t != null) {
                realm.beginTransaction();
                t.deleteFromRealm();
                realm.commitTransaction();
            }
        }
    }
}
