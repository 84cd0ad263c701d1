/*
 * Base activity that fixes the order every screen starts up in. The final onCreate runs optional
 * Dagger injection before the framework's onCreate. It may then send the user to SplashActivity or
 * close a duplicate splash, locks most screens to portrait, and only then calls the subclass's
 * initPage. The setContentView overloads route through helpers that bind ButterKnife and then set
 * up the status and navigation bars with ImmersionBar. RxJava disposables are collected while the
 * screen lives, and the final onDestroy disposes them, calls the releaseResources hook and unbinds
 * ButterKnife.
 */
package com.cytatix.operator.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.jxccp.ui.R;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.product.add.TableFullActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailMultiSpecActivity;
import com.cytatix.operator.common.imagepicker.PhotoActivity;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ViewUtils;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

@SuppressLint("Registered")
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate right after super.onCreate, so it is null only before that point.
     */
    protected Activity activity;
    /**
     * Stays null until a setContentView path that calls initImmersionBar has run, and
     * updateStatusBar does nothing before then.
     */
    protected ImmersionBar immersionBar;
    /**
     * Holds the binding from the most recent setContentView call that bound ButterKnife; onDestroy
     * unbinds it.
     */
    private Unbinder unbinder;
    /**
     * Created lazily by addDisposable, so it stays null on screens that never add a disposable.
     */
    private CompositeDisposable disposables;

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is intentionally not saved.
    }

    /**
     * 状态栏
     *
     * @param lightModeStatusBar 状态栏字体是为深色还是浅色
     * @param color              状态栏颜色
     */
    private void initImmersionBar(boolean lightModeStatusBar, @ColorRes int color) {
        // The navigation bar is always white with dark icons, and status bar options are layered
        // on afterwards; init() must come last because it applies everything configured before it.
        immersionBar = ImmersionBar.with(this);
        immersionBar.navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true);

        setupStatusBar(immersionBar, lightModeStatusBar, color);

        immersionBar.init();
    }

    /**
     * Uses instanceof, so subclasses of the six listed screens are also left free to rotate; every
     * other activity gets true.
     */
    private boolean shouldLockOrientation(BaseActivity activity) {
        boolean shouldLock = !((activity instanceof SplashActivity));
        shouldLock = shouldLock && !((activity instanceof PhotoActivity));
        shouldLock = shouldLock && !((activity instanceof PrintEntryActivity));
        shouldLock = shouldLock && !((activity instanceof BindCorporationActivity));
        shouldLock = shouldLock && !((activity instanceof CopyProductDetailMultiSpecActivity));
        shouldLock = shouldLock && !((activity instanceof UploadOrderActivity));

        return shouldLock;
    }

    /**
     * View-binding subclasses return false so setContentView skips ButterKnife.bind.
     */
    protected boolean shouldBindButterKnife() {
        return true;
    }

    private void injectIfNeeded() {
        if (needsInjection()) {
            AndroidInjection.inject(this);
        }
    }

    /**
     * When true, injection runs before super.onCreate, so injected fields are ready for the
     * framework's restore and for initPage.
     */
    public boolean needsInjection() {
        return false;
    }

    /**
     * Called last in onCreate, and only when neither the forced-update redirect nor the
     * duplicate-splash finish has returned early.
     */
    protected abstract void initPage(@Nullable Bundle savedInstanceState);

    /**
     * A null disposable is ignored; the composite is created on the first non-null one.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            if (disposables == null) {
                disposables = new CompositeDisposable();
            }
            disposables.add(disposable);
        }
    }

    /**
     * 设置状态栏
     *
     * @param statusBar StatusBar
     */
    protected void setupStatusBar(ImmersionBar statusBar, boolean lightModeStatusBar,
                                  @ColorRes int color) {
        // In light mode the content fits below the system bars, uses the given colour and gets
        // dark status bar text at full alpha.
        if (lightModeStatusBar) {
            statusBar.fitsSystemWindows(true).statusBarColor(color).supportActionBar(false);
            statusBar.statusBarDarkFont(true, 1.0f);
        }

        // This runs after the light-mode block, so on POS devices the status bar is always black
        // with light text, whatever lightModeStatusBar says.
        if (DeviceModelUtils.DeviceChecker.isPosDevice()) {
            statusBar.statusBarDarkFont(false, 1.0f)
                    .statusBarColor(com.branovo.operator.R.color.black);
        }
    }

    public ImmersionBar getImmersionBar() {
        return immersionBar;
    }

    public void setContentViewWithBar(@LayoutRes int layoutResId, boolean lightModeStatusBar) {
        setContentViewWithBarColor(layoutResId, lightModeStatusBar, R.color.white);
    }

    /**
     * @param layoutResId        layout
     * @param lightModeStatusBar 状态栏字体是为深色还是浅色
     * @param color              状态栏颜色
     */
    public void setContentViewWithBarColor(@LayoutRes int layoutResId, boolean lightModeStatusBar, @ColorRes int color) {
        // The layout must be in place before ButterKnife.bind, because binding looks views up in
        // the inflated hierarchy.
        super.setContentView(layoutResId);

        if (shouldBindButterKnife()) {
            unbinder = ButterKnife.bind(this);
        }

        initImmersionBar(lightModeStatusBar, color);
    }

    public void setContentViewViewWithBar(View contentView, boolean lightModeStatusBar, @ColorRes int color) {
        super.setContentView(contentView);

        if (shouldBindButterKnife()) {
            unbinder = ButterKnife.bind(this);
        }

        initImmersionBar(lightModeStatusBar, color);
    }

    /**
     * 状态栏相关
     *
     * @param lightModeStatusBar 状态栏字体是为深色还是浅色
     * @param color              状态栏颜色
     */
    public void updateStatusBar(boolean lightModeStatusBar, @ColorRes int color, float statusBarAlpha) {
        // Changes font darkness, alpha and colour on the existing bar without rebuilding the
        // navigation bar settings.
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(lightModeStatusBar, statusBarAlpha)
                    .statusBarColor(color)
                    .init();
        }
    }

    public void showKeyboardDelayed(EditText editText) {
        // The keyboard opens 200 ms later on the main thread; the disposable is registered so the
        // pending call is cancelled when onDestroy disposes the composite.
        addDisposable(EventDispatcher.getInstance()
                .scheduleMainDelayed(() -> ViewUtils.showKeyboard(editText), 200L));
    }

    public void disposeSubscriptions() {
        if (disposables != null) {
            // The composite is disposed but kept, so any disposable added to it later is disposed
            // straight away, as RxJava's CompositeDisposable does.
            disposables.dispose();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale-adjusted context is handed to super, so resources and strings of this
        // activity resolve in the app's chosen language.
        Context context = LocaleUtils.applyLocale(newBase);
        super.attachBaseContext(context);
    }

    @Override
    public void onBackPressed() {
        ViewUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before super.onCreate (see needsInjection).
        injectIfNeeded();

        super.onCreate(savedInstanceState);

        activity = this;

        // While a forced update is being shown, every screen except the splash relaunches the
        // splash and returns, so initPage never runs for it.
        if (KpApp.forceUpdateShown && !(this instanceof SplashActivity)) {
            SplashActivity.start(this);
            return;
        }

        // A splash that is not the root of its task finishes itself instead of starting a second
        // launch flow on top of existing screens.
        if (this instanceof SplashActivity && !isTaskRoot()) {
            finish();
            return;
        }

        if (shouldLockOrientation(this)) {
            // TableFullActivity is excluded here, even though shouldLockOrientation returns true
            // for it, so it keeps its own orientation.
            if (!(this instanceof TableFullActivity)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        initPage(savedInstanceState);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();

        // While a forced update is shown, all cleanup below is skipped: keyboard hiding, disposal,
        // releaseResources and unbinding.
        if (KpApp.forceUpdateShown) {
            return;
        }

        ViewUtils.hideKeyboard(this);

        disposeSubscriptions();
        releaseResources();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Called from onDestroy after disposables are disposed and before ButterKnife is unbound.
     */
    protected void releaseResources() {
        // Do nothing.
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtils.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsUtils.onResume(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        // The plain layout overload defaults to dark status bar text on a white bar.
        setContentViewWithBarColor(layoutResId, true, R.color.white);
    }

    @Override
    public void setContentView(View view) {
        setContentViewViewWithBar(view, true, R.color.white);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // This overload binds ButterKnife but does not set up ImmersionBar, so immersionBar keeps
        // whatever value it had before.
        super.setContentView(view, layoutParams);

        if (shouldBindButterKnife()) {
            unbinder = ButterKnife.bind(this);
        }
    }
}
