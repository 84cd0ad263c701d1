package com.cytatix.operator.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A district kept for offline use (Realm table RealmDistrict): the region's id and its JSON.
 */
public class DistrictRecord extends RealmObject {

    @PrimaryKey
    private long id;

    private long cityId;

    private String data;

    public String getJson() {
        return data;
    }
}
