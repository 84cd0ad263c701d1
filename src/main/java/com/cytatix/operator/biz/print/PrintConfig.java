/*
 * Holds one print setting item: its label text with an optional customText override, layout values
 * such as width, copies and alignment, and flags for selection, visibility and enablement. The
 * constructors chain down to the (text, printType) form, which routes its second argument through
 * setPrintMode, so printMode is stored as given and printType is derived from it. clone gives a
 * shallow copy: primitive fields are copied and object fields are shared.
 */
package com.cytatix.operator.biz.print;

import android.text.TextUtils;

import com.cytatix.operator.print.PrintAlignment;

/**
 * description ：打印模块设置项
 */
public class PrintConfig implements Cloneable {
  private String text = "";
  private String customText = ""; //不为空时优先于text
  private int width;
  private int copies;
  private int printMode;
  private int printType = 1;
  /**
   * Tri-state: null means unset, and isEnabled reads null as false.
   */
  public Boolean enabled;
  private String extraText = null;
  private PrintAlignment alignment = PrintAlignment.CENTER;
  private String remark = "";
  private boolean selected;
  private boolean visible = false;

  /**
   * Uses Object.clone; because the class implements Cloneable, the catch is not reached in
   * practice.
   */
  @Override
  public PrintConfig clone() {
    try {
      return (PrintConfig) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The second argument goes to setPrintMode, not straight into printType; e.g. ("Total", 0)
   * yields printMode 0 and printType 0.
   */
  public PrintConfig(String text, int printType) {
    this.text = text;
    this.setPrintMode(printType);
  }

  public PrintConfig(String text, int printType, PrintAlignment alignment) {
    this(text, printType, false);
    this.alignment = alignment;
  }

  public PrintConfig(String text, int printType, PrintAlignment alignment, boolean visible) {
    this(text, printType, false);
    this.alignment = alignment;
    this.visible = visible;
  }

  public PrintConfig(String text, int printType, boolean selected) {
    this(text, printType);
    this.selected = selected;
  }

  public PrintConfig(String text, String extraText, int printType, PrintAlignment alignment) {
    this(text, printType, alignment);
    this.extraText = extraText;
  }

  public PrintConfig(String text, String customText, int printType) {
    this(text, printType);
    this.customText = customText;
  }

  /**
   * Only 0, -1 and 3 change printType (to 0, 2 and 3); any other mode, e.g. 5, leaves printType at
   * its prior value, which is 1 for a fresh object.
   */
  public void setPrintMode(int printMode) {
    this.printMode = printMode;
    // 根据打印模式调整打印类型
    if (printMode == 0) {
      printType = 0;
    } else if (printMode == -1) {
      printType = 2;
    } else if (printMode == 3) {
      printType = 3;
    }
  }

  /**
   * Skips setPrintMode, leaving printMode 0 with printType 1.
   */
  public PrintConfig() {

  }

  public PrintAlignment getAlignment() {
    return alignment;
  }

  public boolean isSelected() {
    return selected;
  }

  public boolean isEnabled() {
    return enabled != null && enabled;
  }

  public boolean isVisible() {
    return visible;
  }

  public int getWidth() {
    return width;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * customText wins when it is non-empty; null or "" falls back to text.
   */
  public String getResolvedText() {
    return TextUtils.isEmpty(customText) ? text : customText;
  }

  public String getExtraText() {
    return extraText;
  }

  public void setExtraText(String extraText) {
    this.extraText = extraText;
  }

  public String getCustomText() {
    return customText;
  }

  public String getText() {
    return text;
  }

  public void setCustomText(String customText) {
    this.customText = customText;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public int getPrintMode() {
    return printMode;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public int getPrintType() {
    return printType;
  }

  public int getCopies() {
    return copies;
  }

  public void setCopies(int copies) {
    this.copies = copies;
  }
}
