package com.cytatix.operator.remote.model.response;

/**
 * Mini-program identity for a company.
 */
public class CustomCloudInfo {

  public String miniOriginalId;
  public String miniName;
  public long miniCustomId;
  public long corpId;
  public String corpName;
  public String miniAppId;
  public String miniLogo;
  public String miniDigest;
}
