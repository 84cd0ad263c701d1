/*
 * Stand-in for SmartRefreshLayout 1.x (not served): the view shown above the content while the
 * user pulls down and while a refresh runs.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
