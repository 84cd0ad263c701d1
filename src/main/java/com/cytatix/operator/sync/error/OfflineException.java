/*
 * Exception that carries a numeric code and its own copy of the message; wrap turns any Throwable
 * into one.
 */
package com.cytatix.operator.sync.error;

public class OfflineException extends Exception {
  private int code;
  private String message;

  public OfflineException(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public static OfflineException wrap(Throwable throwable) {
    OfflineException exception;
    // An OfflineException is returned as is; anything else gets code 1000 and its message, or a
    // fixed text when that message is null.
    if (throwable instanceof OfflineException) {
      exception = (OfflineException) throwable;
    } else {
      String msg =
          (throwable.getMessage() == null) ? "OfflineException: UNKNOWN" : throwable.getMessage();
      exception = new OfflineException(1000, msg, throwable);
    }

    return exception;
  }

  public int getCode() {
    return code;
  }

  /**
   * Returns the stored message for both constructors.
   */
  public String getErrorMessage() {
    return message;
  }

  public OfflineException(int code, String message, Throwable e) {
    super(message);
    this.code = code;
    this.message = message;
  }
}
