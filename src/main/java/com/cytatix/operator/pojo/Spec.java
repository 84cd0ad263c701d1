/*
 * A product spec with its elements, plus a static check that decides whether a list of specs has
 * changed. The pinyin fields are excluded from serialization.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class Spec {

    public long specId;
    public String specName;
    public long corpId;
    public int sysVersion;
    public long sysSequence;
    public boolean uploadImage;


    /**
     * This field is local only: fastjson skips it in both directions and Gson skips it when
     * writing.
     */
    @Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public String allPinYin;

    @Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public String firstPinYin;

    public List<SpecElement> specElements = new ArrayList<>();
    public long productSpecDetailId;


    /**
     * 品类判断规格是否有修改
     *
     * @param oldSpecs 规格旧的
     * @param newSpecs 规格新的
     * @return 是否修改
     */
    public static boolean checkSpecChange(List<Spec> oldSpecs, List<Spec> newSpecs) {
        // Uses the full comparison, which includes the image flag and the elements.
        return checkSpecChange(oldSpecs, newSpecs, true);
    }

    @Override
    public String toString() {
        // Any list or picker that calls toString shows the spec name.
        return specName;
    }

    /**
     * Compares by position, so the same specs in a new order count as a change, and a size
     * mismatch returns true at once. With compareElements, the uploadImage flag, element count,
     * element ids and uris must also match; two null uris count as equal. For example, old [A]
     * against new [A] where one element's uri goes from null to "x" returns true. Both lists must
     * be non-null because size() is called on them.
     */
    public static boolean checkSpecChange(List<Spec> oldSpecs, List<Spec> newSpecs, boolean compareElements) {
        if (oldSpecs.size() != newSpecs.size()){
            return true;
        }
        for (int i = 0; i < oldSpecs.size(); i++) {
            Spec oldSpec = oldSpecs.get(i);
            Spec newSpec = newSpecs.get(i);
            if (oldSpec.specId != newSpec.specId){
                return true;
            }
            if (compareElements){
                if (oldSpec.uploadImage != newSpec.uploadImage || oldSpec.specElements.size() != newSpec.specElements.size()){
                    return true;
                }
                for (int j = 0; j < oldSpec.specElements.size(); j++) {
                    SpecElement oldElement = oldSpec.specElements.get(j);
                    SpecElement newElement = newSpec.specElements.get(j);
                    if (oldElement.elementId != newElement.elementId){
                        return true;
                    }
                    if (oldElement.uri != null || newElement.uri != null) {
                        if (oldElement.uri == null || !oldElement.uri.equals(newElement.uri)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
