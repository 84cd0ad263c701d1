/*
 * Stand-in for Realm (the native Realm cannot run on the JVM): the classes of a store, by their
 * simple names, as a migration changes them. The stored objects are instances of the app's model
 * classes, so their fields are those of the classes; adding a field only records it.
 */
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final InMemoryStore store;
    private final Map<String, RealmObjectSchema> created = new HashMap<>();

    RealmSchema(InMemoryStore store) {
        this.store = store;
    }

    /** The class of this name, or null when the store has none. */
    public RealmObjectSchema get(String className) {
        RealmObjectSchema schema = created.get(className);
        if (schema != null) {
            return schema;
        }
        Class<?> type = store.tableClass(className);
        return type == null ? null : new RealmObjectSchema(store, className);
    }

    public RealmObjectSchema create(String className) {
        if (get(className) != null) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(store, className);
        created.put(className, schema);
        return schema;
    }

    /** Drops the class and every stored object of it. */
    public void remove(String className) {
        if (get(className) == null) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
        created.remove(className);
        store.deleteAll(className);
    }
}
