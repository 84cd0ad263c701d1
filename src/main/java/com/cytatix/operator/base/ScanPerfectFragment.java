/*
 * Fragment base that inflates a subclass layout, creates and attaches a presenter, then runs the
 * subclass's setup hooks. onDestroyView calls the presenter's onDestroy, so a presenter is active
 * from onActivityCreated to onDestroyView.
 */
package com.cytatix.operator.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public abstract class ScanPerfectFragment<T extends Presenter> extends ScanFragment implements BaseView {

    protected T presenter;
    protected Activity activity;

    @Override
    public void showMessage(String msg) {
        showToastMessage(msg);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!inflateFailed) {
            activity = getActivity();
            presenter = createPresenter();
            if (null != presenter) {
                presenter.attach(this);
            }
            // Views are initialised before listeners and data, so initListeners and initData can
            // rely on them. The presenter is attached before any of these runs.
            this.initViews();
            this.initListeners();
            this.initData();
        } else {
            getActivity().finish();
            showToastMessage("inflate xml error!");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    protected void initViews() {

    }

    protected void initData() {

    }

    protected abstract T createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initListeners();

}
