/*
 * Holds the state of a form field with two inputs: for each input a hint, its current content and
 * an error hint, plus a flag that asks for focus. Hints and error texts come from the constructor
 * or from setters, but no constructor takes the contents; they are set through setContent1 and
 * setContent2.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.model.DualInputField;

public class CommonSelect implements DualInputField {
    String contentHint1;
    String contentHint2;
    String content1;
    String content2;
    String errorHint1;
    String errorHint2;
    boolean requestFocus;

    @Override
    public String getContentHint1() {
        return contentHint1;
    }

    public void setContentHint1(String contentHint1) {
        this.contentHint1 = contentHint1;
    }

    @Override
    public String getContentHint2() {
        return contentHint2;
    }

    public void setContentHint2(String contentHint2) {
        this.contentHint2 = contentHint2;
    }

    @Override
    public String getContent1() {
        return content1;
    }

    /**
     * Writes content1. Despite its name, the parameter never reaches contentHint1.
     */
    @Override
    public void setContent1(String contentHint1) {
        content1 = contentHint1;
    }

    @Override
    public String getContent2() {
        return content2;
    }

    /**
     * Likewise writes content2 and leaves contentHint2 unchanged.
     */
    @Override
    public void setContent2(String contentHint2) {
        this.content2 = contentHint2;
    }

    @Override
    public String getErrorHint1() {
        return errorHint1;
    }

    public void setErrorHint1(String errorHint1) {
        this.errorHint1 = errorHint1;
    }

    @Override
    public String getErrorHint2() {
        return errorHint2;
    }

    public void setErrorHint2(String errorHint2) {
        this.errorHint2 = errorHint2;
    }

    @Override
    public boolean isRequestFocus() {
        return requestFocus;
    }

    @Override
    public void setRequestFocus(boolean requestFocus) {
        this.requestFocus = requestFocus;
    }

    /**
     * Leaves every text null and requestFocus false.
     */
    public CommonSelect() {

    }

    /**
     * Contents stay null and requestFocus stays false until they are set.
     */
    public CommonSelect(String contentHint1, String contentHint2, String errorHint1, String errorHint2) {
        this.contentHint1 = contentHint1;
        this.contentHint2 = contentHint2;
        this.errorHint1 = errorHint1;
        this.errorHint2 = errorHint2;
    }

}
