/*
 * Callbacks the add-flow presenter uses to return flow types, pay types, load errors and save
 * results; progress and error display come through BaseView.
 */
package com.cytatix.operator.biz.more.fund.addflow;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.PayType;

import java.util.List;

/**
 * 自定义收支类型增加
 */
public interface AddFlowView extends BaseView {

  void showLoadError();

  void onSaveSucceeded();

  void showFlowTypes(List<CustomFlowType> flowTypeList);

  void showPayTypes(List<PayType> payTypes);

  void onSettingSaved();
}
