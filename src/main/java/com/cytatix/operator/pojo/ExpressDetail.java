/*
 * Holds an express tracking reply: return code, flag, mail number, carrier names, status,
 * candidate carriers, and a list of trace entries with context and time strings.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class ExpressDetail {

    /**
     * The snake-case name lets Gson match the ret_code JSON key without any renaming.
     */
    public int ret_code;
    public boolean flag;
    public String mailNo;
    public String expSpellName;
    public long update;
    public int status;
    public String id;
    public String tel;
    public List<PossibleExpListBean> possibleExpList;
    public String expTextName;

    public List<DataBean> data;
    public String updateStr;

    public static class PossibleExpListBean {
        public String expName;
        public String simpleName;
    }

    public static class DataBean {
        public String context;
        public String time;
        public String timestamp;

    }
}
