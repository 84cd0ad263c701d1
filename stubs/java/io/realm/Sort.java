/*
 * Stand-in for Realm (the native Realm cannot run on the JVM): the order of RealmQuery.sort.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
