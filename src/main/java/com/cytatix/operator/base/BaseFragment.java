/*
 * Fragment base that wraps view creation, status bar spacing, the loading dialog, toasts and
 * RxJava cleanup. onCreateView is final: it calls the subclass's createContentView, logs and flags
 * any exception, and binds ButterKnife on success. It then adds a status-bar spacer when
 * setStatusBarAdapted(true) was called earlier, and two sticky main-thread event handlers resize
 * that spacer later. The loading dialog and the subscription container are created on demand and
 * released in onDestroyView. onDestroyView also unbinds the views and closes the statistics page
 * opened in onActivityCreated.
 */
package com.cytatix.operator.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.data.NetworkManager;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.LoadingDialogs;
import com.branovo.operator.R;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc : Fragment基类,需要实现
 * 1. 处理手机状态栏
 * 2. 实现刷新订阅回调
 * 3. 实现加载对话框方法
 * 4.实现toast
 * 5.实现ButterKnife的绑定
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Created lazily by addSubscription and cleared, not discarded, in onDestroyView, so the same
     * container can keep taking subscriptions if the view is recreated.
     */
    private CompositeDisposable compositeDisposable;
    protected int screenWidth = CorpDataUtils.getDataVersion();
    protected int screenHeight = CorpDataUtils.getDecimalPlaces();
    /**
     * Created on the first showLoadingDialog call and reused after that; onDestroyView dismisses
     * and drops it so the next call builds one against the current activity.
     */
    private Dialog loadingDialog;
    /**
     * Read when the view is created and in both sticky event handlers, so setStatusBarAdapted must
     * be called before onCreateView for the spacer to be added at all.
     */
    private boolean statusBarAdapted;
    private View statusBarView;
    private Unbinder unbinder;
    /**
     * Set when createContentView throws; BasePerfectFragment checks it to skip its setup and
     * finish the host activity.
     */
    protected boolean inflateFailed = false;

    public void showToastMessage(String message) {
        ToastUtils.showShortToastText(message);
    }

    private void clearDisposables() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Puts a status-bar spacer at the top of the root. A view with the spacer id already in the
     * layout is reused; otherwise a white view is created and inserted as child 0. Does nothing
     * for a null or non-ViewGroup root, or when the flag is off.
     */
    private void addStatusBarView(View inflatedView) {
        if (statusBarAdapted && inflatedView instanceof ViewGroup) {
            ViewGroup rootView = ((ViewGroup) inflatedView);
            statusBarView = inflatedView.findViewById(R.id.custom_id_title_status_bar);
            if (statusBarView == null) {
                statusBarView = new View(getContext());
                statusBarView.setId(R.id.custom_id_title_status_bar);
                statusBarView.setBackgroundColor(ContextCompat.getColor(getContext(),
                    com.jxccp.ui.R.color.white));

                // Height starts at 0 and is set by setStatusBarHeight and later by the sticky event
                // handlers below.
                LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                statusBarView.setLayoutParams(params);
                rootView.addView(statusBarView, 0);
            }

            // The root is forced visible whenever the spacer is handled, whatever visibility the
            // layout declared.
            rootView.setVisibility(View.VISIBLE);

            ViewUtils.setStatusBarHeight(getContext(), statusBarView);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with onPageEnd in onDestroyView, and both are keyed by the concrete subclass's
        // simple name.
        StatisticsUtils.onPageStart(getContext(), this.getClass().getSimpleName());
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so the injected fields are filled before the
        // framework's attach work and any later callback that uses them.
        if (needsInjection()) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View result;
        // A failing subclass inflate is logged instead of crashing; the flag records it, and the
        // framework's default view is used instead without ButterKnife binding.
        try {
            result = createContentView(inflater, container, savedInstanceState);
        } catch (Exception e) {
            inflateFailed = true;
            Logger.logThrowable(e);
            result = null;
        }
        if (result != null) {
            if (usesButterKnife()) {
                // Only a view produced by createContentView is bound; the unbinder is released in
                // onDestroyView.
                unbinder = ButterKnife.bind(this, result);
            }
        } else {
            result = super.onCreateView(inflater, container, savedInstanceState);
        }
        // Runs on both paths; a null fallback view passes through untouched because the instanceof
        // check fails.
        addStatusBarView(result);

        return result;
    }

    @Override
    public void onDestroyView() {
        // Teardown order is: unbind views, dismiss and drop the loading dialog, clear
        // subscriptions, then report the page end.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        clearDisposables();
        StatisticsUtils.onPageEnd(getContext(), this.getClass().getSimpleName());
    }

    @Override
    public void showError(String errorMessage) {
        // Errors appear as the loading dialog's tip text rather than as a toast, and this call
        // does not make the dialog cancelable.
        showLoadingDialog(errorMessage, false, null);
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void hideProgress() {
        // If no dialog has been created yet, toggleDialog receives null and does nothing.
        toggleDialog(loadingDialog, false);
    }

    protected boolean usesButterKnife() {
        return true;
    }

    protected boolean needsInjection() {
        return false;
    }

    protected void addSubscription(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                           @Nullable Bundle savedInstanceState);

    /**
     * 键盘事件处理
     *
     * @param keyCode 按键对应的 code
     * @param event   按键触发的事件
     */
    public boolean onDispatchKey(int keyCode, KeyEvent event) {
        // Returns false by default; subclasses override it to handle keys dispatched to them.
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void setStatusBarAdapted(boolean adapted) {
        statusBarAdapted = adapted;
    }

    @Override
    public void setStatus(int resId) {
        // Looks up the string resource and routes it through showError, so the text also appears
        // in the loading dialog.
        showError(getString(resId));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNetworkAppTopHintEvent(NetworkManager.NetworkListener event) {
        if (statusBarAdapted) {
            if (statusBarView != null) {
                ViewUtils.setViewHeight(statusBarView,
                    AppConfig.getMode()
                        == 0 ? ViewUtils.getStatusBarHeight(
                        getContext()) : 0);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onServiceOffLineEvent(OfflineCorpManager.FlagHolder flagHolder) {
        if (statusBarAdapted) {
            if (statusBarView != null) {
                ViewUtils.setViewHeight(statusBarView,
                    flagHolder.flag && !AppConfig.isDebug() ? ViewUtils.getStatusBarHeight(
                        getContext()) : 0);
            }
        }
    }

    /**
     * Shows only if asked to and not already showing; a request to hide dismisses. Nothing happens
     * once detached, and exceptions from show or dismiss are logged, not thrown.
     */
    public void toggleDialog(Dialog dialog, boolean isShow) {
        try {
            if (dialog != null && !isDetached()) {
                if (isShow && !dialog.isShowing()) {
                    dialog.show();
                } else if (!isShow) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * The dialog is created once with the first message, and later calls only replace the tip
     * text, hiding it for null or empty text. Passing cancelable false does not undo an earlier
     * true, so the earlier cancel setting and listener stay in place.
     */
    public void showLoadingDialog(String msg, boolean cancelable,
                                  DialogInterface.OnCancelListener cancelListener) {
        if (loadingDialog == null) {
            this.loadingDialog = LoadingDialogs.createLoadingDialog(getActivity(), msg, false);
        }
        TextView tip = loadingDialog.findViewById(R.id.tipTextView);
        tip.setText(msg);
        tip.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        if (cancelable) {
            loadingDialog.setCancelable(true);
            loadingDialog.setOnCancelListener(cancelListener);
        }
        toggleDialog(loadingDialog, true);
    }

    public void showToast(@StringRes int resId) {
        ToastUtils.showShortToastRes(resId);
    }
}
