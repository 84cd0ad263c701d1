/*
 * Remote print job linking a task id to an order id and order type; the constructor sets those
 * three and leaves time at 0.
 */
package com.cytatix.operator.pojo;

public class RemotePrintTask {

    public RemotePrintTask(long taskId, long orderId, int orderType) {
        this.taskId = taskId;
        this.orderId = orderId;
        this.orderType = orderType;
    }

    public long taskId;
    public long orderId;
    public int orderType;
    public long time;
}
