/*
 * Stand-in for Realm (the native Realm cannot run on the JVM): a stored object seen by field
 * names, as a migration's transform sees it.
 */
package io.realm;

public class DynamicRealmObject {

    private final RealmModel object;

    DynamicRealmObject(RealmModel object) {
        this.object = object;
    }

    /** Sets the field of this name; a name the object's class does not have is an error. */
    public void set(String fieldName, Object value) {
        InMemoryStore.set(object, InMemoryStore.field(object.getClass(), fieldName), value);
    }
}
