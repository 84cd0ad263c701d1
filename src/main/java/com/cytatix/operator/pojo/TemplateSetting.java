/*
 * Stores the chosen print template id for each of five slots and maps an int template type to a
 * slot. Types 0 to 4 select t58Id, t80Id, t120Id, t210Id and t241Id. Any other type falls to
 * t241Id in both getTemplateId and setTemplateId, so the two stay symmetric. delete writes 0 into
 * every slot holding a given id.
 */
package com.cytatix.operator.pojo;

/**
 * @describes 保存模板id
 */
public class TemplateSetting {

    /**
     * 小票热敏模板
     */
    public long t58Id;
    /**
     * 小票蓝牙模板
     */
    public long t80Id;
    /**
     * A4横版
     */
    public long t120Id;
    /**
     * A4竖版
     */
    public long t210Id;
    /**
     * A5横版电子
     */
    public long t241Id;
    /**
     * 上次设置的模板是蓝牙还是热敏 0热敏1蓝牙
     */
    public int type;

    /**
     * Every slot is checked, not just the first match, because one id may sit in several slots.
     * For example, delete(7) with t58Id and t80Id both 7 zeroes both.
     */
    public void delete(long id) {
        if (t241Id == id) {
            t241Id = 0;
        }
        if (t120Id == id) {
            t120Id = 0;
        }
        if (t80Id == id) {
            t80Id = 0;
        }
        if (t58Id == id) {
            t58Id = 0;
        }
        if (t210Id == id) {
            t210Id = 0;
        }
    }

    /**
     * Returns true only when t241Id, t120Id, t80Id and t58Id are all non-zero.
     */
    public boolean allSet() {
        if (t241Id != 0 && t120Id != 0 && t80Id != 0 && t58Id != 0) {
            return true;
        }
        return false;
    }

    /**
     * For example, getTemplateId(9) returns t241Id, the same as type 4.
     */
    public long getTemplateId(int templateType) {
        switch (templateType) {
            case 0:
                return t58Id;
            case 1:
                return t80Id;
            case 2:
                return t120Id;
            case 3:
                return t210Id;
            case 4:
                return t241Id;
            default:
                return t241Id;
        }
    }

    /**
     * An out-of-range type overwrites t241Id, the same slot getTemplateId reads for that type.
     */
    public void setTemplateId(int templateType, long templateId) {
        switch (templateType) {
            case 0:
                t58Id = templateId;
                break;
            case 1:
                t80Id = templateId;
                break;
            case 2:
                t120Id = templateId;
                break;
            case 3:
                t210Id = templateId;
                break;
            case 4:
                t241Id = templateId;
                break;
            default:
                t241Id = templateId;
                break;
        }
    }
}
