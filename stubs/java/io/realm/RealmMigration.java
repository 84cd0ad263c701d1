/*
 * Stand-in for Realm (the native Realm cannot run on the JVM): brings a stored schema from an
 * older version to the one of the configuration.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
