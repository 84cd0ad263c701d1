/*
 * Declares saving and deleting one distribution record, each passed as a whole DistributionInfo.
 */
package com.cytatix.operator.biz.delivery.express.distribution;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.DistributionInfo;

public interface DistributionPresenter extends Presenter<DistributionView> {
    void deleteDistribution(DistributionInfo distributionInfo);

    void saveDistribution(DistributionInfo distributionInfo);
}
