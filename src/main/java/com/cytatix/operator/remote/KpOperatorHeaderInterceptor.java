/*
 * Fills the base interceptor's header fields from the current session and derives a 32-bit request
 * id base from the device uuid and the staff id. When the staff id is 0, the previous base is
 * kept.
 */
package com.cytatix.operator.remote;

import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.remote.base.BaseHeaderInterceptor;

public class KpOperatorHeaderInterceptor extends BaseHeaderInterceptor {
    public KpOperatorHeaderInterceptor() {
        super(SessionManager.getInstance().getDevice().uuid);
    }

    @Override
    public void config() {

        configVersion = SessionManager.getInstance().getConfigVersionString();
        token = SessionManager.getInstance().getSession().getToken();
        corporationId = SessionManager.getInstance().getSession().getCorpId();
        if (SessionManager.getInstance().getSession().getStaffId() != 0) {
            // 请求id基数：uuid后4位作高16位，员工id后4位作低16位
            String staffIdString = SessionManager.getInstance().getSession().getStaffId() + "";
            String staffIdLow = (staffIdString).substring(staffIdString.length() > 4 ? staffIdString.length() - 4 : 0);
            // Requires a uuid whose last four characters are hex digits; staff id 123456 gives
            // "3456", read as 0x3456, and a uuid ending in a1b2 gives 0xA1B2 shifted left 16 bits,
            // so the base is 0xA1B23456.
            String uuidLow = uuid.substring(uuid.length() - 4);
            long requestIdUuid = (Long.parseLong(uuidLow, 16) & 0xFFFF) << 16;
            long requestIdStaff = Long.parseLong(staffIdLow, 16) & 0xFFFF;
            requestIdBase = requestIdUuid | requestIdStaff;
        }
    }

    @Override
    public void config(String languageCode, String token, String uuid, long corporationId) {
        this.token = token;
        this.uuid = uuid;
        this.language = languageCode;
        this.corporationId = corporationId;
    }
}
