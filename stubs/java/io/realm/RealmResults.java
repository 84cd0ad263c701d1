/*
 * Stand-in for Realm (the native Realm cannot run on the JVM): the objects a RealmQuery found, in
 * its order.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final InMemoryStore store;
    private final List<E> rows;

    RealmResults(InMemoryStore store, List<E> rows) {
        this.store = store;
        this.rows = new ArrayList<>(rows);
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Removes every object of these results from the store; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : rows) {
            store.delete((RealmModel) row);
        }
        rows.clear();
        return true;
    }
}
