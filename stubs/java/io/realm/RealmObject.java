/*
 * Stand-in for Realm (the native Realm cannot run on the JVM): the base class of stored models.
 * An instance that a Realm returns (query, createObject, copyToRealmOrUpdate) is the stored one;
 * one made with new is not stored until it is copied in.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store this instance is kept in, null while it is unmanaged. */
    transient InMemoryStore store;

    /** Removes this stored instance; needs a write transaction. */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }
}
