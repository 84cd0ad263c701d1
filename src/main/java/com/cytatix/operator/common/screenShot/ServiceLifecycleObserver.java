/*
 * Ties the popup to the activity it is shown over. PopupController adds this observer to the bound
 * activity's lifecycle, and when that activity is destroyed the observer calls release, which
 * dismisses the popup and drops the activity reference.
 */
package com.cytatix.operator.common.screenShot;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import javax.inject.Inject;

public class ServiceLifecycleObserver implements LifecycleObserver {

    private PopupController popupController;

    @Inject
    ServiceLifecycleObserver(PopupController popupController) {
        this.popupController = popupController;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        popupController.release();
    }
}
