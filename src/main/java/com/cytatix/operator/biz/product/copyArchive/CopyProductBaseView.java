/*
 * Marker contract: a presenter type bound to CopyProductDetailView that adds no methods.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.Presenter;

public interface CopyProductBaseView extends Presenter<CopyProductDetailView>{
}
