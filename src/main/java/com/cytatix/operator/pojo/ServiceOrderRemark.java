/*
 * Records a corp's expiry time and, for each port, its expiry time before and after the service
 * order.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class ServiceOrderRemark {
    public long corpExpireTime;
    public List<PortEntityListBean> portEntityList;

    public static class PortEntityListBean {
        public long portId;
        public int portCode;
        public long beforeExpireTime;
        public long afterExpireTime;
    }

}
