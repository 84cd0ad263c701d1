/*
 * Stand-in for SmartTable (not served): a column of a table, with its title and the name of the field it shows of
 * each row object (a dotted name reaches into nested objects).
 */
package com.bin.david.form.data.column;

import java.lang.reflect.Field;

public class Column<T> {

    private final String columnName;
    private final String fieldName;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    /**
     * Whether equal neighbouring cells of this column are shown as one merged cell. The stand-in
     * ignores it and draws every cell as it is.
     */
    public void setAutoMerge(boolean autoMerge) {
    }

    /**
     * Whether this column stays in place while the table scrolls sideways. The stand-in ignores it
     * and draws every column as it is.
     */
    public void setFixed(boolean fixed) {
    }

    /** The text of this column for a row object: its field's value, or "" when there is none. */
    public String format(Object row) {
        Object value = row;
        for (String name : fieldName.split("\\.")) {
            if (value == null) {
                break;
            }
            value = read(value, name);
        }
        return value == null ? "" : String.valueOf(value);
    }

    private static Object read(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + object.getClass().getName());
    }
}
