package com.cytatix.operator.pojo;

/**
 * Carries one LoginCheckCorpExecResBean.
 */
public class CorpServiceErrorRes {

    public LoginCheckCorpExecResBean loginCheckCorpExecRes;

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class LoginCheckCorpExecResBean {

        public ServiceFee checkCorpExecRes;
        public Corporation corporationEntity;
        public String staffName;
        public long staffId;
        public String adminPhone;
        public String token;

    }
}
