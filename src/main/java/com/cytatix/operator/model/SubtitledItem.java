/*
 * Read-only pair of a title and a subtitle, shown by SimpleListSubtitleAdapter.
 */
package com.cytatix.operator.model;

public interface SubtitledItem {

    String getTitle();

    String getSubtitle();
}
