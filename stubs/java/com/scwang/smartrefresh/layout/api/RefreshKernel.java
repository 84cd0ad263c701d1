/*
 * Stand-in for SmartRefreshLayout 1.x (not served): the layout as its header and footer see it
 * (they are handed it in onInitialized and ask nothing of it here).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
