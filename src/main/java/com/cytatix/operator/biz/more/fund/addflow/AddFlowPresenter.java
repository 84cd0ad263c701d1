/*
 * Presenter contract for the add-flow screen, tied to AddFlowView, exposing flow-type loading for
 * one type value.
 */
package com.cytatix.operator.biz.more.fund.addflow;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CustomFlowType;

/**
 * 自定义收支类型增加
 */
public interface AddFlowPresenter extends Presenter<AddFlowView> {

  void loadFlowTypes(@CustomFlowType.TypeValue int type);
}
