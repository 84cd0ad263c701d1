/*
 * Stand-in for Realm (the native Realm cannot run on the JVM): the contents of one Realm file,
 * kept in memory for the life of the process. Each model class is a table of its stored
 * instances, keyed by the field marked @PrimaryKey where there is one. Fields are read and written
 * by reflection, by their names, as Realm's queries name them; static, transient and @Ignore
 * fields are not stored.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class InMemoryStore {

    private static final Map<String, InMemoryStore> FILES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new HashMap<>();

    /** One writer at a time, as with a Realm file. */
    final ReentrantLock writeLock = new ReentrantLock();
    long schemaVersion;
    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();

    private InMemoryStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /** The store of this file name; created with the given version when it does not exist yet. */
    static synchronized InMemoryStore open(String fileName, long schemaVersion, boolean[] created) {
        InMemoryStore store = FILES.get(fileName);
        created[0] = store == null;
        if (store == null) {
            store = new InMemoryStore(schemaVersion);
            FILES.put(fileName, store);
        }
        return store;
    }

    private static final class Table {
        final List<RealmModel> rows = new ArrayList<>();
        final Field primaryKey;
        final Map<Object, RealmModel> byKey;

        Table(Class<?> type) {
            primaryKey = primaryKeyField(type);
            byKey = primaryKey == null ? null : new HashMap<Object, RealmModel>();
        }
    }

    private Table table(Class<?> type) {
        Table table = tables.get(type);
        if (table == null) {
            table = new Table(type);
            tables.put(type, table);
        }
        return table;
    }

    // ---- fields ----

    static synchronized Map<String, Field> fields(Class<?> type) {
        Map<String, Field> fields = FIELDS.get(type);
        if (fields == null) {
            fields = new LinkedHashMap<>();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class) || fields.containsKey(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.put(field.getName(), field);
                }
            }
            FIELDS.put(type, fields);
        }
        return fields;
    }

    static Field field(Class<?> type, String name) {
        Field field = fields(type).get(name);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                    + type.getSimpleName() + "'.");
        }
        return field;
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKeyField(Class<?> type) {
        for (Field field : fields(type).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static boolean hasPrimaryKey(Class<?> type) {
        return primaryKeyField(type) != null;
    }

    @SuppressWarnings("unchecked")
    static <E> E newInstance(Class<E> type) {
        try {
            Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create an instance of " + type.getName(), e);
        }
    }

    /**
     * Copies values one level deep, so a field holding another model object or a list keeps the
     * same reference. Linked objects are therefore neither stored in their own tables by put nor
     * detached by copyFromRealm, whereas Realm copies linked objects in both directions.
     */
    static void copyFields(Object from, Object to) {
        for (Field field : fields(from.getClass()).values()) {
            set(to, field, get(from, field));
        }
    }

    // ---- rows ----

    synchronized boolean contains(RealmModel object) {
        if (object instanceof RealmObject) {
            return ((RealmObject) object).store == this;
        }
        Table table = tables.get(object.getClass());
        if (table == null) {
            return false;
        }
        for (RealmModel row : table.rows) {
            if (row == object) {
                return true;
            }
        }
        return false;
    }

    synchronized List<RealmModel> rows(Class<?> type) {
        Table table = tables.get(type);
        return table == null ? new ArrayList<RealmModel>() : new ArrayList<>(table.rows);
    }

    /** The stored instance with this primary key, or null; only for classes that have one. */
    synchronized RealmModel findByKey(Class<?> type, Object key) {
        Table table = table(type);
        return table.byKey == null ? null : table.byKey.get(key);
    }

    /**
     * Stores a copy of an unmanaged object, or updates the stored object of the same primary key
     * with its values. Returns the stored instance.
     */
    synchronized RealmModel put(RealmModel object, boolean update) {
        Table table = table(object.getClass());
        if (table.primaryKey != null) {
            Object key = get(object, table.primaryKey);
            RealmModel existing = table.byKey.get(key);
            if (existing != null) {
                if (!update) {
                    throw new IllegalArgumentException("Primary key value already exists: " + key
                            + " in " + object.getClass().getSimpleName());
                }
                copyFields(object, existing);
                return existing;
            }
        }
        RealmModel stored = newInstance(object.getClass());
        copyFields(object, stored);
        add(table, stored);
        return stored;
    }

    private void add(Table table, RealmModel stored) {
        table.rows.add(stored);
        if (table.byKey != null) {
            table.byKey.put(get(stored, table.primaryKey), stored);
        }
        if (stored instanceof RealmObject) {
            ((RealmObject) stored).store = this;
        }
    }

    /** A new stored object of a class with a primary key, with that key set. */
    synchronized <E extends RealmModel> E create(Class<E> type, Object primaryKeyValue) {
        Table table = table(type);
        if (table.primaryKey == null) {
            throw new IllegalStateException("'" + type.getSimpleName() + "' does not have a primary key defined");
        }
        if (table.byKey.containsKey(primaryKeyValue)) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        E stored = newInstance(type);
        set(stored, table.primaryKey, primaryKeyValue);
        add(table, stored);
        return stored;
    }

    synchronized void delete(RealmModel object) {
        checkWriting();
        Table table = tables.get(object.getClass());
        // An object that is not in its table is ignored without an error, whereas Realm throws
        // when deleteFromRealm is called on an unmanaged object.
        if (table == null || !table.rows.remove(object)) {
            return;
        }
        if (table.byKey != null) {
            table.byKey.remove(get(object, table.primaryKey));
        }
        if (object instanceof RealmObject) {
            ((RealmObject) object).store = null;
        }
    }

    synchronized void deleteAll(String simpleName) {
        for (Map.Entry<Class<?>, Table> entry : tables.entrySet()) {
            if (entry.getKey().getSimpleName().equals(simpleName)) {
                for (RealmModel row : entry.getValue().rows) {
                    if (row instanceof RealmObject) {
                        ((RealmObject) row).store = null;
                    }
                }
                entry.getValue().rows.clear();
                if (entry.getValue().byKey != null) {
                    entry.getValue().byKey.clear();
                }
            }
        }
    }

    synchronized Class<?> tableClass(String simpleName) {
        for (Class<?> type : tables.keySet()) {
            if (type.getSimpleName().equals(simpleName)) {
                return type;
            }
        }
        return null;
    }

    void checkWriting() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException(
                    "Cannot modify managed objects outside of a write transaction.");
        }
    }
}
