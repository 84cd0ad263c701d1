/*
 * View callbacks for the raw string replies of batch copy and batch update.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BaseView;

public interface CopyProductBatchView extends BaseView {
    void showCopyResult(String message);
    void showUpdateResult(String message);
}
