/*
 * Bundles what one print run needs: the target Printer, the PrintTemplate, the OrderInfo being
 * printed and a JobStatus that records how far the run has got. The constructor sets seven fields.
 * createTime, corporationId and jobType keep their initial values, and creatorName and creatorId
 * stay unset until assigned.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.model.OrderInfo;

/**
 * 打印作业
 */
public class PrintJob {

    public Printer printer;
    public PrintTemplate template;
    // 业务自行判断
    public long jobId = 1;
    public long createTime = 5;
    public long corporationId = 7;
    public JobType jobType = JobType.ORDER;
    public JobStatus jobStatus;
    public OrderInfo printObject;
    public boolean isRemote;
    public long taskId;
    public String creatorName;//创建人姓名
    public long creatorId;//创建人Id

    public PrintJob(long jobId, PrintTemplate template, Printer printer, JobStatus jobStatus, OrderInfo printObject, boolean isRemote, long taskId) {
        this.jobId = jobId;
        this.template = template;
        this.printer = printer;
        this.jobStatus = jobStatus;
        this.printObject = printObject;
        this.isRemote = isRemote;
        this.taskId = taskId;
    }

    /**
     * Yields 0 when no print object is attached; otherwise it returns whatever that object's
     * getOrderId returns.
     */
    public long getOrderId() {
        return printObject != null ? printObject.getOrderId() : 0;
    }

    public enum JobType {ORDER, DELIVER_SURFACE}

    public enum JobStatus {
        PENDING,
        RENDERING_WEB,
        RENDERING_BIT,
        RENDER_FAILED,
        CONNECTING,
        CONNECT_FAILED,
        CONNECTED,
        DISCONNECTED,
        SENDING,
        SEND_FAILED,
        PRINTER_NOTFOUND,
        PRINTING,
        COMPLETED,
        RETRY_PRINT,
        CLOSE_CONNECT_FAILED
    }
}
