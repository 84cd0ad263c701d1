/*
 * Login result carrying account, staff and port ids, service URLs, tokens and a staff password,
 * feature and port flags, expiry data and optional tips. customerConfigMap wraps an AppJiaXinInfo
 * in JiaXinInfo under the app field.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.AppJiaXinInfo;

import java.util.Map;

public class LoginResp {

	public long accountId;
	public long staffId;
	public long portId;
	public long expireTime;
	public String apiUrl;
	public String vipUrl;
	public String showSuperRoles;
	public String reportUrl;
	public String superUrl;
	public String token;
	public String staffPassword;
	public String forceMsg;
	public String wechatName;
	public String functionConfig;
	public String openId;
	public int portStatus;
	public int portCode;
	public int scanPort;
	public int functionFlag;
	public boolean vipFlag;
	public int configVersion;
  public JiaXinInfo customerConfigMap;
	public int expireType;
	public String miniCustomUrl;

	/**
	 * Holds the tip key string; it has one entry, OLD_PRINT_TIP.
	 */
	public interface TIPS_TYPE {

		String OLD_PRINT_TIP = "old_print_tip";
	}

	/**
	 * Raw Map with no type parameters, so readers must cast both its keys and its values.
	 */
	public Map tips;

	public long loginTime;
	public int whiteSnStatus;

  public static class JiaXinInfo {

    public AppJiaXinInfo app;
  }

}
