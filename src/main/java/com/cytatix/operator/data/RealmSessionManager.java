/*
 * Per-session Realm database helper: a lazily created singleton that supplies RealmDbHelper with
 * the current session's corp id, schema version 8 and a migration. The migration upgrades a stored
 * schema one version at a time. Each block applies when v equals its starting version and then
 * bumps v, so a database at version 3 runs the 3, 4, 5, 6 and 7 steps in that order and ends at 8.
 * Earlier steps add session fields, and later ones build the offline data tables and their sync
 * bookkeeping.
 */
package com.cytatix.operator.data;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import com.cytatix.operator.data.ui.RealmDbHelper;

public class RealmSessionManager extends RealmDbHelper {
    /**
     * Created on the first getInstance call; the second null check under the class lock stops two
     * racing threads from both constructing it.
     */
    private static RealmSessionManager instance;

    private RealmSessionManager() {
    }

    public static RealmSessionManager getInstance() {
        if (instance == null) {
            synchronized (RealmSessionManager.class) {
                if (instance == null) {
                    instance = new RealmSessionManager();
                }
            }
        }
        return instance;
    }

    @Override
    protected long getCorpId() {
        // Read from SessionManager on each call, so it follows whichever session is current.
        return SessionManager.getInstance().getSession().getCorpId();
    }

    @Override
    protected int getSchemaVersion() {
        // A raise here goes with a new block in SessionMigration that starts at the previous
        // number.
        return 8;
    }

    @Override
    protected RealmMigration getRealmMigration() {
        return new SessionMigration();
    }

    private class SessionMigration implements RealmMigration {
        @Override
        public void migrate(DynamicRealm realm, long v, long v2) {
            RealmSchema schema = realm.getSchema();
            if (v == 1) {
                schema.get("RealmSessionExt").addField("corpName", String.class);
                v++;
            }
            if (v == 2) {
                schema.get("RealmSessionExt").addField("portStatus", Integer.TYPE);
                v++;
            }
            if (v == 3) {
                schema.get("RealmSessionExt").addField("expireTime", Long.TYPE);
                schema.get("RealmSessionExt").addField("expireType", Integer.TYPE);
                v++;
            }
            if (v == 4) {
                // RealmCustomer and RealmStaff are dropped when present and created again below
                // with only id and data, so the rows they held are discarded.
                if (schema.get("RealmCustomer") != null) {
                    schema.remove("RealmCustomer");
                }
                if (schema.get("RealmStaff") != null) {
                    schema.remove("RealmStaff");
                }
                schema.get("RealmSessionExt").addField("whiteSnStatus", Integer.TYPE);
                // These tables store each record as a string in data, keyed by a long primary key.
                schema.create("RealmLocalProduct").addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY).addField("data", String.class).addField("spec", String.class);
                schema.create("RealmCategory").addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY).addField("data", String.class);
                schema.create("RealmCustomer").addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY).addField("data", String.class);
                // RealmLastData keeps, for each entity kind, the last modify time, the last id and
                // a first-sync flag.
                schema.create("RealmLastData").addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY).addField("corpModifyTime", Long.TYPE).addField("corpLastId", Long.TYPE).addField("staffModifyTime", Long.TYPE).addField("staffLastId", Long.TYPE).addField("storeModifyTime", Long.TYPE).addField("storeLastId", Long.TYPE).addField("warehouseModifyTime", Long.TYPE).addField("warehouseLastId", Long.TYPE).addField("customerModifyTime", Long.TYPE).addField("customerLastId", Long.TYPE).addField("productModifyTime", Long.TYPE).addField("productLastId", Long.TYPE).addField("categoryModifyTime", Long.TYPE).addField("categoryLastId", Long.TYPE).addField("corpFirstSync", Boolean.TYPE).addField("staffFirsSync", Boolean.TYPE).addField("storeFirsSync", Boolean.TYPE).addField("warehouseFirsSync", Boolean.TYPE).addField("customerFirsSync", Boolean.TYPE).addField("productFirsSync", Boolean.TYPE).addField("categoryFirsSync", Boolean.TYPE);
                schema.create("RealmStaff").addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY).addField("data", String.class);
                schema.create("RealmStore").addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY).addField("data", String.class);
                schema.create("RealmWarehouse").addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY).addField("data", String.class);
                schema.create("RealmOrder").addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY).addField("order", String.class);
                schema.create("RealmSaleOrder").addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY).addField("deliveryMode", Integer.TYPE).addField("financeFlows", String.class).addField("operations", String.class).addField("products", String.class).addField("saleEntity", String.class).addField("warehouseId", Long.TYPE).addField("orderNo", String.class);
                v++;
            }
            if (v == 5) {
                // Adds sync bookkeeping for customer tags and the four region levels; the region
                // levels also get a version number.
                schema.get("RealmLastData").addField("customerTagFirsSync", Boolean.TYPE).addField("customerTagLastId", Long.TYPE).addField("customerTagModifyTime", Long.TYPE).addField("countryFirsSync", Boolean.TYPE).addField("countryLastId", Long.TYPE).addField("countryVersion", Integer.TYPE).addField("provinceFirsSync", Boolean.TYPE).addField("provinceLastId", Long.TYPE).addField("provinceVersion", Integer.TYPE).addField("cityFirsSync", Boolean.TYPE).addField("cityLastId", Long.TYPE).addField("cityVersion", Integer.TYPE).addField("districtFirsSync", Boolean.TYPE).addField("districtLastId", Long.TYPE).addField("districtVersion", Integer.TYPE).transform(realmObject -> {
                    // Existing rows have to sync the new tables from scratch.
                    realmObject.set("districtFirsSync", true);
                    realmObject.set("cityFirsSync", true);
                    realmObject.set("provinceFirsSync", true);
                    realmObject.set("countryFirsSync", true);
                    realmObject.set("customerTagFirsSync", true);
                });
                schema.create("RealmCountry").addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY).addField("data", String.class);
                // Province, city and district rows keep their parent's id next to the data so rows
                // can be selected by parent.
                schema.create("RealmProvince").addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY).addField("countryId", Long.TYPE).addField("data", String.class);
                schema.create("RealmCity").addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY).addField("provinceId", Long.TYPE).addField("data", String.class);
                schema.create("RealmDistrict").addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY).addField("cityId", Long.TYPE).addField("data", String.class);
                schema.create("RealmCustomerTag").addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY).addField("data", String.class);
                v++;
            }
            if (v == 6) {
                schema.get("RealmLocalProduct").addField("skuModels", String.class);
                // RealmOfflineVersion holds boolean upgrade flags; this step creates it with one
                // flag, and the next step adds another.
                schema.create("RealmOfflineVersion").addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY).addField("upgrade743", Boolean.TYPE);
                v++;
            }
            if (v == 7) {
                // Final step, taking the schema to version 8; a later version would add its block
                // after this one.
                schema.get("RealmLocalProduct").addField("barcodeList", String.class);
                schema.get("RealmOfflineVersion").addField("upgrade750", Boolean.TYPE);
            }
        }
    }
}
