package com.cytatix.operator.remote.model.response;

/**
 * Reply of corp/service/check_scan: whether the scanned renewal has been paid.
 */
public class CheckRechargeScanResp {

    public boolean result;

}
