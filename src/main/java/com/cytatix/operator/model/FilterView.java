/*
 * Contract for a view that takes a keyword, toggles searching and clears its filters.
 */
package com.cytatix.operator.model;

public interface FilterView {

    void setKeyword(String content);

    void setSearching(boolean searching);

    void clear();
}
