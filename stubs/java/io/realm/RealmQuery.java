/*
 * Stand-in for Realm (the native Realm cannot run on the JVM): conditions on the stored objects
 * of one class, matched on their field values by field name, and the order of the results.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Holds each condition as a Java predicate over field values read by reflection and tests them in
 * findAll, whereas Realm evaluates queries in its native core.
 */
public class RealmQuery<E> {

    private interface Condition {
        boolean matches(Object row);
    }

    private final InMemoryStore store;
    private final Class<?> clazz;
    private final List<Condition> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(InMemoryStore store, Class<?> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEquals(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEquals(fieldName, value);
    }

    private RealmQuery<E> addEquals(String fieldName, Object value) {
        final Field field = InMemoryStore.field(clazz, fieldName);
        conditions.add(row -> sameValue(InMemoryStore.get(row, field), value));
        return this;
    }

    /** Matches objects whose field holds one of the values. */
    public RealmQuery<E> in(String fieldName, Long[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        final Field field = InMemoryStore.field(clazz, fieldName);
        final List<Long> list = Arrays.asList(values);
        conditions.add(row -> {
            Object stored = InMemoryStore.get(row, field);
            for (Long value : list) {
                if (sameValue(stored, value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    /** Orders the results by the field; null values come first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        final Field field = InMemoryStore.field(clazz, fieldName);
        Comparator<Object> comparator = (a, b) -> {
            Object x = InMemoryStore.get(a, field);
            Object y = InMemoryStore.get(b, field);
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            return ((Comparable) x).compareTo(y);
        };
        order = sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<Object> rows = new ArrayList<>();
        for (RealmModel row : store.rows(clazz)) {
            if (matches(row)) {
                rows.add(row);
            }
        }
        if (order != null) {
            rows.sort(order);
        }
        return new RealmResults<>(store, (List<E>) rows);
    }

    /** The first match, or null. */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(Object row) {
        for (Condition condition : conditions) {
            if (!condition.matches(row)) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameValue(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return Objects.equals(stored, value);
    }
}
