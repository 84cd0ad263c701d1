/*
 * Paged request for copying products between the companies given by lowCorpId and upperCorpId. It
 * carries category filters, include and exclude id lists, and eight optional price ratios that two
 * methods read and write by name.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class FastCpBatchCpProductRequest extends PageRequest {

    public long category;
    public int total;
    public long lowCorpId;
    /**
     * Defaults to -1, while lowCorpId defaults to 0.
     */
    public long upperCorpId = -1;
    public int region;
    /**
     * The ratios are boxed, so null can mean that no ratio is given.
     */
    public Double costRatio;
    public Double salePriceRatio;
    public Double price1Ratio;
    public Double price2Ratio;
    public Double price3Ratio;
    public Double price4Ratio;
    public Double price5Ratio;
    public Double price6Ratio;
    public List<Long> excludeIds;
    public List<Long> includeIds;
    /**
     * Categories can be sent as full objects here or as plain ids in categoryIds further down.
     */
    public List<Category> categoryList;
    public int numPrecision; // 数量精度（默认0为整数）
    public int ratioStatus;
    public int cpType; // 批量复制：1（所有商品，不传也是1），2（指定商品，excludeIds存不复制商品的ID）
    public boolean excludeStats; // 复制时是否排除停用的商品
    public List<Long> categoryIds;
    public int havecategory;
    public int enableSearch;

    /**
     * Matches the key case-insensitively against the eight ratio names in order and returns that
     * field. An unknown or null key returns null, since equalsIgnoreCase(null) is false. For
     * example, "PRICE3RATIO" returns price3Ratio.
     */
    public Double getValueByKey(String key) {
        if ("costRatio".equalsIgnoreCase(key)) {
            return costRatio;
        } else if ("salePriceRatio".equalsIgnoreCase(key)) {
            return salePriceRatio;
        } else if ("price1Ratio".equalsIgnoreCase(key)) {
            return price1Ratio;
        } else if ("price2Ratio".equalsIgnoreCase(key)) {
            return price2Ratio;
        } else if ("price3Ratio".equalsIgnoreCase(key)) {
            return price3Ratio;
        } else if ("price4Ratio".equalsIgnoreCase(key)) {
            return price4Ratio;
        } else if ("price5Ratio".equalsIgnoreCase(key)) {
            return price5Ratio;
        } else if ("price6Ratio".equalsIgnoreCase(key)) {
            return price6Ratio;
        }
        return null;
    }

    /**
     * Uses the same case-insensitive name match. After the call the matched field holds value,
     * null included, and an unknown or null key changes nothing. For example,
     * setValueByKey("costratio", 1.2) leaves costRatio at 1.2.
     */
    public void setValueByKey(String key, Double value) {
        if ("costRatio".equalsIgnoreCase(key)) {
            if(costRatio == null || costRatio != value){
                costRatio = value;
            }
        } else if ("salePriceRatio".equalsIgnoreCase(key)) {
            if(salePriceRatio == null || salePriceRatio != value){
                salePriceRatio = value;
            }
        } else if ("price1Ratio".equalsIgnoreCase(key)) {
            if(price1Ratio == null || price1Ratio != value){
                price1Ratio = value;
            }
        } else if ("price2Ratio".equalsIgnoreCase(key)) {
            if(price2Ratio == null || price2Ratio != value){
                price2Ratio = value;
            }
        } else if ("price3Ratio".equalsIgnoreCase(key)) {
            if(price3Ratio == null || price3Ratio != value){
                price3Ratio = value;
            }
        } else if ("price4Ratio".equalsIgnoreCase(key)) {
            if(price4Ratio == null || price4Ratio != value){
                price4Ratio = value;
            }
        } else if ("price5Ratio".equalsIgnoreCase(key)) {
            if(price5Ratio == null || price5Ratio != value){
                price5Ratio = value;
            }
        } else if ("price6Ratio".equalsIgnoreCase(key)) {
            if(price6Ratio == null || price6Ratio != value){
                price6Ratio = value;
            }
        }
    }
}
