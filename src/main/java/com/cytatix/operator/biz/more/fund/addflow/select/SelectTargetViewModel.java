/*
 * Holds the currently selected TargetClient in LiveData so observers of this ViewModel receive
 * each new selection.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cytatix.operator.pojo.TargetClient;

import kotlin.jvm.internal.Intrinsics;

public final class SelectTargetViewModel extends ViewModel {

  private final MutableLiveData<TargetClient> selectedTarget = new MutableLiveData();

  public final MutableLiveData<TargetClient> getSelectedTarget() {
    return this.selectedTarget;
  }

  public final void setSelectedTarget(TargetClient targetClient) {
    // Null is rejected before storing, and setValue requires the main thread.
    Intrinsics.checkNotNullParameter(targetClient, "targetClient");
    this.selectedTarget.setValue(targetClient);
  }

}
