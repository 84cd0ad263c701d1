/*
 * Stand-in for Realm's RealmObjectProxy (the native Realm cannot run on the JVM): the interface of
 * the generated proxy subclasses. The in-memory store keeps plain model instances, so no object
 * here implements it; the models' constructors test for it.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
