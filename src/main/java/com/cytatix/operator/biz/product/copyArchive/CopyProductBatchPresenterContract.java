/*
 * Operations the batch presenter offers its view. Both take the same request type: one sends a
 * batch copy and the other a batch update.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;

public interface CopyProductBatchPresenterContract extends Presenter<CopyProductBatchView> {
    void batchCopy(FastCpBatchCpProductRequest request);

    void batchUpdate(FastCpBatchCpProductRequest request);
}
