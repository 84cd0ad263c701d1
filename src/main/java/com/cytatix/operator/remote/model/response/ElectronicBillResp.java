/*
 * Electronic bill preview links: an HTML page URL and an image URL.
 */
package com.cytatix.operator.remote.model.response;

public class ElectronicBillResp {

  public String orderPreviewHtmlUrl;
  public String orderPreviewImgUrl;
}
