package com.cytatix.operator.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A country kept for offline use (Realm table RealmCountry): the region's id and its JSON.
 */
public class CountryRecord extends RealmObject {

    @PrimaryKey
    private long id;

    private String data;

    public String getJson() {
        return data;
    }
}
