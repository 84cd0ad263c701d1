package com.cytatix.operator.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A city kept for offline use (Realm table RealmCity): the region's id and its JSON.
 */
public class CityRecord extends RealmObject {

    @PrimaryKey
    private long id;

    private long provinceId;

    private String data;

    public String getJson() {
        return data;
    }
}
