/*
 * Request body sending a company's product attribute list, which starts as an empty ArrayList.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.ProAttrEntity;

import java.util.ArrayList;
import java.util.List;

public class CorpCloudProductAttrReq {

    public long corpId;
    public List<ProAttrEntity> attrList = new ArrayList<>();

}
