package com.cytatix.operator.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A province kept for offline use (Realm table RealmProvince): the region's id and its JSON.
 */
public class ProvinceRecord extends RealmObject {

    @PrimaryKey
    private long id;

    private long countryId;

    private String data;

    public String getJson() {
        return data;
    }
}
