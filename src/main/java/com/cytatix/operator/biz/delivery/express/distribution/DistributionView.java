/*
 * Single callback reporting that a distribution save or delete has finished.
 */
package com.cytatix.operator.biz.delivery.express.distribution;

import com.cytatix.operator.base.BaseView;

public interface DistributionView extends BaseView {
    void onDistributionSaved();
}
