/*
 * Stand-in for Realm (the native Realm cannot run on the JVM): an open handle on a store kept in
 * memory for the life of the process, one store per configuration name. Queries return the
 * stored objects themselves (managed), copyFromRealm detached copies; writes need a write
 * transaction, and one thread at a time holds it.
 */
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.Collection;

public class Realm implements Closeable {

    static volatile Context applicationContext;

    private final RealmConfiguration configuration;
    private final InMemoryStore store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmConfiguration configuration, InMemoryStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** Must run once before any configuration is built. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
        }
    }

    /**
     * Opens the store of the configuration's name. A store kept at an older schema version is
     * first brought up to the configuration's version by its migration.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        boolean[] created = new boolean[1];
        InMemoryStore store = InMemoryStore.open(configuration.getRealmFileName(),
                configuration.getSchemaVersion(), created);
        if (!created[0]) {
            store.writeLock.lock();
            try {
                long stored = store.schemaVersion;
                long wanted = configuration.getSchemaVersion();
                if (stored > wanted) {
                    throw new IllegalArgumentException("Provided schema version " + wanted
                            + " is less than last set version " + stored + ".");
                }
                if (stored < wanted) {
                    if (configuration.getMigration() == null) {
                        throw new IllegalStateException("Migration is required due to the schema version change from "
                                + stored + " to " + wanted + ", but no migration is set.");
                    }
                    configuration.getMigration().migrate(new DynamicRealm(store), stored, wanted);
                    store.schemaVersion = wanted;
                }
            } finally {
                store.writeLock.unlock();
            }
        }
        return new Realm(configuration, store);
    }

    // ---- transactions ----

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in "
                    + configuration.getRealmFileName());
        }
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        checkOpen();
        return inTransaction;
    }

    // ---- queries and writes ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    /** A new stored object with this primary key value. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWriting();
        return store.create(clazz, primaryKeyValue);
    }

    /**
     * Stores the object, or updates the stored one with the same primary key; returns the stored
     * instance. An object that is already stored here is returned as it is.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWriting();
        checkObject(object);
        if (store.contains(object)) {
            return object;
        }
        if (!InMemoryStore.hasPrimaryKey(object.getClass())) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
        return (E) store.put(object, true);
    }

    /** As copyToRealmOrUpdate, without returning the stored instance. */
    public void insertOrUpdate(RealmModel object) {
        checkWriting();
        checkObject(object);
        if (!store.contains(object)) {
            store.put(object, true);
        }
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkWriting();
        for (RealmModel object : objects) {
            checkObject(object);
            if (!store.contains(object)) {
                store.put(object, true);
            }
        }
    }

    /** A detached copy of a stored object, which stays valid after this Realm is closed. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        checkObject(realmObject);
        if (!store.contains(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        E copy = (E) InMemoryStore.newInstance(realmObject.getClass());
        InMemoryStore.copyFields(realmObject, copy);
        return copy;
    }

    /** Closing ends an open write transaction; the stored data stays. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (inTransaction) {
            inTransaction = false;
            store.writeLock.unlock();
        }
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkWriting() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static void checkObject(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }
}
