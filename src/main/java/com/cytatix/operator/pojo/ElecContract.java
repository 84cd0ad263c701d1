/*
 * Holds an electronic contract's id, title, expiry time and status code, where status takes one of
 * the nine ElecContractStatus values.
 */
package com.cytatix.operator.pojo;

public class ElecContract {
    public long contractId;
    public String contractTitle;
    public int status;
    public long expireTime;


    /**
     * Codes run from 1 to 9; the rejection codes 7, 8 and 9 each pair with the waiting state 1, 2
     * or 3 that they end.
     */
    public interface ElecContractStatus {
        /**
         * 待审核
         */
        int WAIT_CHECK = 1;


        /**
         * 待客户确认
         */
        int WAIT_CUSTOMER_CONFIRM = 2;


        /**
         * 待企业确认
         */
        int WAIT_COMPANY_CONFIRM = 3;


        /**
         * 生效中
         */
        int TAKE_EFFECT = 4;


        /**
         * 已终止
         */
        int STOP_CONTRACT = 5;


        /**
         * 已到期
         */
        int OUT_TIME = 6;


        /**
         * 主管已拒绝(待审核时拒绝)
         */
        int LEADER_REJECT = 7;


        /**
         * 客户已拒绝(待客户确认时拒绝)
         */
        int CUSTOMER_REJECT = 8;
        /**
         * 企业已拒绝(待企业确认时拒绝)
         */
        int COMPANY_REJECT = 9;
    }
}
