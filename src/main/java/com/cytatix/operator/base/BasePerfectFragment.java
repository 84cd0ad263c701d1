/*
 * Layout-id fragment base with a presenter. createContentView inflates getLayoutId(), and once the
 * activity is created it attaches a presenter and runs initViews, initData and initListeners. If
 * inflation failed, it instead finishes the host activity and shows a toast. The presenter is
 * destroyed with the view.
 */
package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * desc : Fragment基类
 */
public abstract class BasePerfectFragment<T extends Presenter> extends BaseFragment implements BaseView {

    protected T presenter;

    protected FragmentActivity hostActivity;

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public final View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                        @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the framework adds the returned view
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // inflateFailed is set by BaseFragment.onCreateView when inflating the layout throws.
        if (!inflateFailed) {
            hostActivity = getActivity();
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attach(this);
            }
            initViews();
            initData();
            initListeners();
        } else {
            getActivity().finish();
            showToastMessage("inflate xml error!");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    protected abstract void initViews();

    protected void initListeners() {
    }

    protected abstract void initData();

    protected abstract int getLayoutId();

    protected abstract T createPresenter();
}
