/*
 * A selectable item that also exposes the isMutex flag, which CategoryView menus receive.
 */
package com.cytatix.operator.model;

public interface MutexItem extends SelectableItem{

    boolean isMutex();
}
