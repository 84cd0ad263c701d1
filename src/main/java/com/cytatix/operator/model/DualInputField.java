/*
 * Describes a form field with two text inputs, each with its own hint, error hint and content,
 * plus a flag that requests focus.
 */
package com.cytatix.operator.model;

public interface DualInputField {

    String getContentHint1();

    String getContentHint2();

    String getErrorHint1();

    String getErrorHint2();

    String getContent1();

    String getContent2();

    void setContent1(String content1);

    void setContent2(String content2);

    boolean isRequestFocus();

    void setRequestFocus(boolean requestFocus);
}
