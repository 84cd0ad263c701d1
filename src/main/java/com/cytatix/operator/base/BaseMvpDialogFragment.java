/*
 * Base for dialog fragments built on view binding and a presenter. Dagger injection runs in
 * onAttach, and onCreateView takes its view from the subclass's binding. onActivityCreated then
 * attaches a new presenter and calls initViews, initData and initListeners in that order, so all
 * three can use both the binding and the presenter. The loading dialog, toast helpers and error
 * display mirror the plain fragment base, and onDestroyView dismisses that dialog, destroys the
 * presenter and clears subscriptions.
 */
package com.cytatix.operator.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.log.Logger;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.LoadingDialogs;
import com.branovo.operator.R;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseMvpDialogFragment<U extends ViewBinding, T extends Presenter> extends DialogFragment
    implements BaseView {

    private CompositeDisposable disposables;
    private Dialog loadingDialog;
    protected T presenter;
    /**
     * Assigned in onCreateView from createBinding, before onActivityCreated runs the init hooks.
     */
    protected U binding;

    public BaseMvpDialogFragment() {
        CorpDataUtils.getDataVersion();
        CorpDataUtils.getDecimalPlaces();
    }

    public void showToastMessage(String message) {
        ToastUtils.showShortToastText(message);
    }

    private void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Shows the error as the loading dialog's tip, without making the dialog cancelable.
        showLoadingDialog(errorMessage, false, null);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void hideProgress() {
        toggleDialog(loadingDialog, false);
    }

    /**
     * Shows if asked to and not already showing; dismisses only when asked to hide. Nothing happens
     * once detached, and exceptions are logged.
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

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Super runs first, so the view and binding already exist when the presenter is attached
        // and the hooks run.
        super.onActivityCreated(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        initViews();
        initData();
        initListeners();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Injection always runs here, unlike the plain fragment base, and it runs before
        // super.onAttach so fields are ready for later callbacks.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // createBinding must return a non-null binding, because its root becomes the fragment's
        // view.
        binding = createBinding(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the dialog lets a later showLoadingDialog build a new one for the current
        // activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (presenter != null) {
            // The presenter is destroyed here and recreated in the next onActivityCreated.
            presenter.onDestroy();
        }
        clearDisposables();
    }

    public void showLoadingDialog(String msg, boolean cancelable,
                                  DialogInterface.OnCancelListener cancelListener) {
        // Created once and reused; later calls only replace the tip text, which is hidden for null
        // or empty text. A false cancelable leaves any earlier cancel settings in place.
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

    protected abstract U createBinding(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState);

    protected abstract T createPresenter();

    protected void initViews() {
    }

    protected abstract void initData();

    protected void initListeners() {
    }
}
