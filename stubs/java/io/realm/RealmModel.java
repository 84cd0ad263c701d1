/*
 * Stand-in for Realm (the native Realm cannot run on the JVM): the mark of a class that Realm
 * stores.
 */
package io.realm;

public interface RealmModel {
}
