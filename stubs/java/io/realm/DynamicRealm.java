/*
 * Stand-in for Realm (the native Realm cannot run on the JVM): the store as a migration sees it,
 * by class names.
 */
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(InMemoryStore store) {
        this.schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
