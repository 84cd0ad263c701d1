/*
 * Response carrying a single code id string.
 */
package com.cytatix.operator.remote.model.response;

public class FlowerCodeIdResp{


    public String codeId;

}
