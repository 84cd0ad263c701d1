/*
 * Paged visitor query that adds a record type and a page flag, each taking one of the integer
 * codes in the nested interfaces.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;


public class VisitorPageRequest extends PageRequest {

  public int visitRecordType;

  /**
   * Set to FLAG_LIST (1) or FLAG_SEARCH (2).
   */
  public int pageFlag;

  public interface PageFlag {

    int FLAG_LIST = 1;

    int FLAG_SEARCH = 2;
  }

  public interface VisitRecordType {

    int VISITOR_All = 1;

    int VISITOR_TOURIST = 2;

    int VISITOR_CUSTOMER = 3;
  }
}
