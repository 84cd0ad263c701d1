/*
 * Statistics status plus task money; status takes a StatisticStatus code from 0 to 3.
 */
package com.cytatix.operator.remote.model.response;


public class MinProgramStatistResp {

  public int status;
  public double taskMoney;

  public interface StatisticStatus {

    int no_order = 0;
    int no_bind = 1;
    int no_attention = 2;
    int have_money = 3;
  }
}
