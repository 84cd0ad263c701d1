/*
 * Screen shown while offline data loads. It starts the registry's load on an io thread and waits
 * until the registry reports completion. It then opens the offline sale screen on the main thread
 * and closes itself. A failure instead shows the error message as a toast and closes the screen.
 */
package com.cytatix.operator.biz.offline.load;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.k.presenter.ManagerRegistry;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class OfflineDataLoadingActivity extends BaseBizActivity {

  @Inject
  ManagerRegistry dataLoader;
  @Override
  public boolean needsInjection() {
    return true;
  }

  /**
   * Back does nothing, so the user stays here until the load succeeds or fails.
   */
  @Override
  public void onBackPressed() {}

  @Override
  protected void initPage(@Nullable Bundle savedInstanceState) {
    showError("");

    addDisposable(Observable.fromCallable(this::loadData)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onDataLoaded, this::onLoadFailed));
  }

  private Boolean loadData() throws Exception {
    dataLoader.loadAll();

    while (!dataLoader.isLoadComplete()); //等待直到数据加载完毕

    // Reached only once isLoadComplete has reported true. The value is always true and
    // onDataLoaded does not read it.
    return true;
  }

  private void onDataLoaded(Boolean loaded) throws Exception {
    hideProgress();
    startActivity(new Intent(this, OfflineSaleActivity.class));
    // finish removes the loading screen, so going back from the sale screen does not return here.
    finish();
  }

  private void onLoadFailed(Throwable throwable) throws Exception {
    showToast(throwable.getMessage());
    finish();
  }
}
