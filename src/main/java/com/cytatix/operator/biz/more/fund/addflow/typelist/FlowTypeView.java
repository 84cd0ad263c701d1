/*
 * Callbacks FlowTypePresenter uses to hand results back to the screen: loaded lists, delete
 * confirmation, the result code and refresh signals.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomFlowType;

import java.util.List;

public interface FlowTypeView extends BaseView {


  void showFlowTypes(List<CustomFlowType> flowTypeList);


  void finishSelf();

  void confirmDelete(CustomFlowType customFlowType);

  void setResult(int resultCode);

  void onAllocationUpdated();

  void onFlowTypeDeleted(CustomFlowType customFlowType);

}
