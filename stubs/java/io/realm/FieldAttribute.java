/*
 * Stand-in for Realm (the native Realm cannot run on the JVM): what a field added in a migration
 * is (RealmObjectSchema.addField).
 */
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
