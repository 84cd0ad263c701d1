/*
 * Defers loadData until the fragment has both set up its views and become visible to the user,
 * whichever happens last. onActivityCreated runs initViews and initData and then marks the view as
 * created. setUserVisibleHint records visibility. Both then call lazyLoad, so the first load runs
 * exactly when the second condition becomes true.
 */
package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public abstract class LazyFragment extends BaseFragment {
    protected boolean dataLoaded;     //数据是否已经加载过了，避免重复加载
    protected boolean viewCreated;    //View是否已经创建过了，避免重复创建
    protected boolean userVisible;    //用户是否可见，避免未出现loadData

    public void lazyLoad() {
        tryLoad(false);
    }

    /**
     * Passing true forces a reload after the first load. For example, once the fragment is visible
     * and created with data already loaded, tryLoad(false) does nothing while tryLoad(true) calls
     * loadData again.
     */
    public void tryLoad(boolean updateContent) {
        if (userVisible && viewCreated) {
            if (!dataLoaded || updateContent) {
                loadData();
                dataLoaded = true;
            }
        }
    }

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        getActivity();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initData();
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is also recorded as false when the fragment is hidden, so a later lazyLoad
        // does not load while it is out of view.
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract int getLayoutId();

    protected abstract void loadData();

}
