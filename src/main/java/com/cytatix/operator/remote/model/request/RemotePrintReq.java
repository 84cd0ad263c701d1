package com.cytatix.operator.remote.model.request;

/**
 * systemType defaults to 0, Android, and printModel to 0, PrintModel.REMOTE. orderId and orderType
 * are only stored as print records.
 */
public class RemotePrintReq {
  public long corpId;
  /**
   * 模版ID
   */
  public long templateId;
  /**
   * 网络传输 html流
   */
  public String printHtml;
  /**
   * 指定设备打印
   */
  public long deviceId;
  /**
   * 单据id，服务器记录打印记录，仅保存
   */
  public long orderId;
  /**
   * 订单的类型Id，服务器记录打印记录，仅保存
   */
  public int orderType;

  /**
   * 指定打印人打印
   */
  public long taskSenderId;

  /**
   * 系统类型，0 安卓，1 ios，2 windows，3 工作台
   * 上报调用打印设备的系统类型，用于打印费用统计
   */
  public int systemType = 0;

  /**
   * <p>
   * 打印模式 用于后台区分那些走的服务器端，哪些走的本地，便于统计
   * 当前是新接口，只有，仅保持，远程打印，所以只有2种打印模式
   * 0：远程打印模式、1:云打印
   * </p>
   */
  public int printModel = 0;

  public interface PrintModel {
    int REMOTE = 0;
    int CLOUD = 1;
  }
}
