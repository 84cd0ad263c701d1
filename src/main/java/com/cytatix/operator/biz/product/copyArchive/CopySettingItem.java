/*
 * One toggle in the setting list. enabled holds 0 or 1 as written by the adapter and activity, and
 * key names the value in setting.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.remote.model.response.CpProductSettingEntity;

public class CopySettingItem {
    public String hint;
    public String title;
    public int enabled;
    public String key;
    public CpProductSettingEntity setting;
}
