package com.cytatix.operator.pojo;

/**
 * Numeric wire codes for model kinds. Codes run 0 to 27 and 1000 to 1008, with no values in
 * between. Each code must appear in three places: the constructor argument, the matching _VALUE
 * constant and a forNumber case. If any of these differ, a conversion silently yields another kind
 * or null.
 */
public enum ModelType {
  /**
   * <code>ACCOUNT = 0;</code>
   */
  ACCOUNT(0),
  /**
   * <code>CORPORATION = 1;</code>
   */
  CORPORATION(1),
  /**
   * <code>DEPARTMENT = 2;</code>
   */
  DEPARTMENT(2),
  /**
   * <code>PRODUCT = 3;</code>
   */
  PRODUCT(3),
  /**
   * <code>CUSTOMER = 4;</code>
   */
  CUSTOMER(4),
  /**
   * <code>ORDER = 5;</code>
   */
  ORDER(5),
  /**
   * <code>STAFF = 6;</code>
   */
  STAFF(6),
  /**
   * <code>AUTHORITY = 7;</code>
   */
  AUTHORITY(7),
  /**
   * <code>TAG = 8;</code>
   */
  TAG(8),
  /**
   * <code>ATTRIBUTE = 9;</code>
   */
  ATTRIBUTE(9),
  /**
   * <code>SPECIFICATIONTABLE = 10;</code>
   */
  SPECIFICATIONTABLE(10),
  /**
   * <code>PORT = 11;</code>
   */
  PORT(11),
  /**
   * <code>PERCHASERECORD = 12;</code>
   */
  PERCHASERECORD(12),
  /**
   * <code>FINANCE = 13;</code>
   */
  FINANCE(13),
  /**
   * <code>STOCKORDER = 14;</code>
   */
  STOCKORDER(14),
  /**
   * <code>PROVIDER = 15;</code>
   */
  PROVIDER(15),
  /**
   * <code>CATALOG = 16;</code>
   */
  CATALOG(16),
  /**
   * <code>DEVICE = 17;</code>
   */
  DEVICE(17),
  /**
   * <code>UNIT = 18;</code>
   */
  UNIT(18),
  /**
   * <code>STATISTIC = 19;</code>
   */
  STATISTIC(19),
  /**
   * <code>STOCKFLOW = 20;</code>
   */
  STOCKFLOW(20),
  /**
   * <code>TEMPLATE = 21;</code>
   */
  TEMPLATE(21),
  /**
   * <code>CORPORATION_TEST = 22;</code>
   */
  CORPORATION_TEST(22),
  /**
   * <code>SEQUENCE = 23;</code>
   */
  SEQUENCE(23),
  /**
   * <code>BALANCE = 24;</code>
   */
  BALANCE(24),
  /**
   * <code>PAY = 25;</code>
   */
  PAY(25),
  /**
   * <code>REQUISITION = 26;</code>
   */
  REQUISITION(26),
  /**
   * <code>BINDRECORD = 27;</code>
   */
  BINDRECORD(27),
  /**
   * <code>STOCK = 1000;</code>
   */
  STOCK(1000),
  /**
   * <code>LASTPRICE = 1001;</code>
   */
  LASTPRICE(1001),
  /**
   * <code>OWN = 1002;</code>
   */
  OWN(1002),
  /**
   * <code>DEBT = 1003;</code>
   */
  DEBT(1003),
  /**
   * <pre>
   *图片更新
   * </pre>
   *
   * <code>PRODUCT_IMAGE = 1004;</code>
   */
  PRODUCT_IMAGE(1004),
  /**
   * <pre>
   *消息通知
   * </pre>
   *
   * <code>NOTICE = 1005;</code>
   */
  NOTICE(1005),
  /**
   * <code>ISSUE = 1006;</code>
   */
  ISSUE(1006),
  /**
   * <code>PRODUCT_VIDEO = 1007;</code>
   */
  PRODUCT_VIDEO(1007),
  /**
   * <code>ORDERDETAIL = 1008;</code>
   */
  ORDERDETAIL(1008),
  /**
   * Holds -1 only so the constant can be built. getNumber throws for it, and forNumber never
   * returns it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>CORPORATION = 1;</code>
   */
  public static final int CORPORATION_VALUE = 1;
  /**
   * <code>DEPARTMENT = 2;</code>
   */
  public static final int DEPARTMENT_VALUE = 2;
  /**
   * <code>PRODUCT = 3;</code>
   */
  public static final int PRODUCT_VALUE = 3;
  /**
   * <code>CUSTOMER = 4;</code>
   */
  public static final int CUSTOMER_VALUE = 4;
  /**
   * <code>ORDER = 5;</code>
   */
  public static final int ORDER_VALUE = 5;
  /**
   * <code>STAFF = 6;</code>
   */
  public static final int STAFF_VALUE = 6;
  /**
   * <code>AUTHORITY = 7;</code>
   */
  public static final int AUTHORITY_VALUE = 7;
  /**
   * <code>TAG = 8;</code>
   */
  public static final int TAG_VALUE = 8;
  /**
   * <code>ATTRIBUTE = 9;</code>
   */
  public static final int ATTRIBUTE_VALUE = 9;
  /**
   * <code>SPECIFICATIONTABLE = 10;</code>
   */
  public static final int SPECIFICATIONTABLE_VALUE = 10;
  /**
   * <code>PORT = 11;</code>
   */
  public static final int PORT_VALUE = 11;
  /**
   * <code>PERCHASERECORD = 12;</code>
   */
  public static final int PERCHASERECORD_VALUE = 12;
  /**
   * <code>FINANCE = 13;</code>
   */
  public static final int FINANCE_VALUE = 13;
  /**
   * <code>STOCKORDER = 14;</code>
   */
  public static final int STOCKORDER_VALUE = 14;
  /**
   * <code>PROVIDER = 15;</code>
   */
  public static final int PROVIDER_VALUE = 15;
  /**
   * <code>CATALOG = 16;</code>
   */
  public static final int CATALOG_VALUE = 16;
  /**
   * <code>DEVICE = 17;</code>
   */
  public static final int DEVICE_VALUE = 17;
  /**
   * <code>UNIT = 18;</code>
   */
  public static final int UNIT_VALUE = 18;
  /**
   * <code>STATISTIC = 19;</code>
   */
  public static final int STATISTIC_VALUE = 19;
  /**
   * <code>STOCKFLOW = 20;</code>
   */
  public static final int STOCKFLOW_VALUE = 20;
  /**
   * <code>TEMPLATE = 21;</code>
   */
  public static final int TEMPLATE_VALUE = 21;
  /**
   * <code>CORPORATION_TEST = 22;</code>
   */
  public static final int CORPORATION_TEST_VALUE = 22;
  /**
   * <code>SEQUENCE = 23;</code>
   */
  public static final int SEQUENCE_VALUE = 23;
  /**
   * <code>BALANCE = 24;</code>
   */
  public static final int BALANCE_VALUE = 24;
  /**
   * <code>PAY = 25;</code>
   */
  public static final int PAY_VALUE = 25;
  /**
   * <code>REQUISITION = 26;</code>
   */
  public static final int REQUISITION_VALUE = 26;
  /**
   * <code>BINDRECORD = 27;</code>
   */
  public static final int BINDRECORD_VALUE = 27;
  /**
   * <code>STOCK = 1000;</code>
   */
  public static final int STOCK_VALUE = 1000;
  /**
   * <code>LASTPRICE = 1001;</code>
   */
  public static final int LASTPRICE_VALUE = 1001;
  /**
   * <code>OWN = 1002;</code>
   */
  public static final int OWN_VALUE = 1002;
  /**
   * <code>DEBT = 1003;</code>
   */
  public static final int DEBT_VALUE = 1003;
  /**
   * <pre>
   *图片更新
   * </pre>
   *
   * <code>PRODUCT_IMAGE = 1004;</code>
   */
  public static final int PRODUCT_IMAGE_VALUE = 1004;
  /**
   * <pre>
   *消息通知
   * </pre>
   *
   * <code>NOTICE = 1005;</code>
   */
  public static final int NOTICE_VALUE = 1005;
  /**
   * <code>ISSUE = 1006;</code>
   */
  public static final int ISSUE_VALUE = 1006;
  /**
   * <code>PRODUCT_VIDEO = 1007;</code>
   */
  public static final int PRODUCT_VIDEO_VALUE = 1007;
  /**
   * <code>ORDERDETAIL = 1008;</code>
   */
  public static final int ORDERDETAIL_VALUE = 1008;

  /**
   * <code>ACCOUNT = 0;</code>
   */
  public static final int ACCOUNT_VALUE = 0;
  /**
   * Returns the wire code passed to the constructor. UNRECOGNIZED has no real code, so asking for
   * its number throws IllegalArgumentException instead of returning -1.
   */
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static ModelType valueOf(int value) {
    // Deprecated alias with exactly the same result as forNumber, including null for unknown
    // codes.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ModelType forNumber(int value) {
    // Converts a wire code back to its constant. Unknown codes, including -1 and anything from 28
    // to 999, give null rather than UNRECOGNIZED, so callers must handle null themselves.
    switch (value) {
      case 0:
        return ACCOUNT;
      case 1:
        return CORPORATION;
      case 2:
        return DEPARTMENT;
      case 3:
        return PRODUCT;
      case 4:
        return CUSTOMER;
      case 5:
        return ORDER;
      case 6:
        return STAFF;
      case 7:
        return AUTHORITY;
      case 8:
        return TAG;
      case 9:
        return ATTRIBUTE;
      case 10:
        return SPECIFICATIONTABLE;
      case 11:
        return PORT;
      case 12:
        return PERCHASERECORD;
      case 13:
        return FINANCE;
      case 14:
        return STOCKORDER;
      case 15:
        return PROVIDER;
      case 16:
        return CATALOG;
      case 17:
        return DEVICE;
      case 18:
        return UNIT;
      case 19:
        return STATISTIC;
      case 20:
        return STOCKFLOW;
      case 21:
        return TEMPLATE;
      case 22:
        return CORPORATION_TEST;
      case 23:
        return SEQUENCE;
      case 24:
        return BALANCE;
      case 25:
        return PAY;
      case 26:
        return REQUISITION;
      case 27:
        return BINDRECORD;
      // The second range starts at 1000. A new code in either range needs its own case here, or it
      // maps to null.
      case 1000:
        return STOCK;
      case 1001:
        return LASTPRICE;
      case 1002:
        return OWN;
      case 1003:
        return DEBT;
      case 1004:
        return PRODUCT_IMAGE;
      case 1005:
        return NOTICE;
      case 1006:
        return ISSUE;
      case 1007:
        return PRODUCT_VIDEO;
      case 1008:
        return ORDERDETAIL;
      // Codes with no case, negative values and out-of-range values all fall through to here and
      // return null.
      default:
        return null;
    }
  }


  /**
   * Wire code fixed at construction. It never changes and stays unique across all constants.
   */
  private final int value;

  private ModelType(int value) {
    this.value = value;
  }
}
