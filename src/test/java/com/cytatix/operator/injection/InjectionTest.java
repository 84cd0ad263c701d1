/*
 * Checks that screens and a fragment receive their injected members. One test starts the splash
 * screen and reads its private fields by reflection. Another walks each activity declared in the
 * app's manifest and matches it against the factory map inside the app's androidInjector, and it
 * flags @Inject fields on a screen that does not ask for injection. The remaining tests allocate a
 * screen or fragment with Objenesis, run its members injector directly, and check by reflection
 * that a manager field ends up non-null.
 */
package com.cytatix.operator.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.cytatix.operator.base.BaseActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivity;
import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivityMembersInjector;
import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatPresenter;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListPresenter;
import com.cytatix.operator.biz.transfer.product.TransferOrderPlacingFragment;
import com.cytatix.operator.biz.transfer.product.TransferOrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity_MembersInjector;
import com.cytatix.operator.biz.transfer.product.TransferProductPresenter;
import com.cytatix.operator.host.AppHost;

import org.junit.Test;
import org.objenesis.ObjenesisStd;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The Dagger component the app starts with: KpApp, created from the manifest, injects the screens
 * that ask for it through its DispatchingAndroidInjector.
 */
public class InjectionTest extends AppHost {

    @Test
    public void splashIsInjectedWhenItIsCreated() throws Exception {
        SplashActivity splash = launch(SplashActivity.class, new Intent(app, SplashActivity.class));
        assertEquals(KpApp.class, splash.getApplication().getClass());
        // getDeclaredField throws NoSuchFieldException for a renamed field, so a rename fails the
        // test just as a null value does.
        for (String name : new String[]{"apiManager", "appInitializer", "userManager"}) {
            Field field = SplashActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            assertNotNull(name, field.get(splash));
        }
    }

    @Test
    public void everyDeclaredScreenThatAsksForInjectionHasItsInjector() throws Exception {
        // getDeclaredField looks only at the injector's runtime class, not its superclasses. The
        // field is read from the object that androidInjector() returns.
        Field factories = ((Object) ((KpApp) app).androidInjector()).getClass().getDeclaredField("injectorFactories");
        factories.setAccessible(true);
        // The map's keys are matched against manifest class names given as strings, so each key is
        // expected to equal an activity's fully qualified name.
        Map<?, ?> keys = (Map<?, ?>) factories.get(((KpApp) app).androidInjector());
        List<String> missing = new ArrayList<>();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            Class<?> type;
            try {
                // Manifest entries name classes the test classpath may lack; those are skipped
                // instead of failing the test.
                type = Class.forName(info.name);
            } catch (ClassNotFoundException e) {
                continue; // a library screen
            }
            // Abstract activities cannot be instantiated, and only BaseActivity exposes
            // needsInjection.
            if (!BaseActivity.class.isAssignableFrom(type) || Modifier.isAbstract(type.getModifiers())) continue;
            // allocated without its constructor, which may read what injection sets
            BaseActivity screen = (BaseActivity) new ObjenesisStd().newInstance(type);
            // needsInjection runs on an object whose constructor never ran, so its answer must not
            // depend on fields the constructor sets.
            if (screen.needsInjection() && !keys.containsKey(info.name)) missing.add(info.name);
            // @Inject members are set only on a screen that asks for injection
            for (Class<?> c = type; c != BaseActivity.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // One entry is added per @Inject field. A screen with two such fields that
                    // does not ask for injection is listed twice.
                    if (field.isAnnotationPresent(Inject.class) && !screen.needsInjection()) missing.add(info.name + " (never injected)");
                }
            }
        }
        // The message names every offender at once instead of stopping at the first.
        assertTrue("no injector for " + missing, missing.isEmpty());
    }

    @Test
    public void invalidBindWeChatInjectorGivesItsPresenterTheManager() throws Exception {
        // The screen is built without its constructor, and the injector is called directly, so the
        // app's injector map plays no part here.
        InvalidBindWeChatActivity screen = new ObjenesisStd().newInstance(InvalidBindWeChatActivity.class);
        new InvalidBindWeChatActivityMembersInjector().injectMembers(screen);
        Field presenter = InvalidBindWeChatActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        Field manager = InvalidBindWeChatPresenter.class.getDeclaredField("dataManager");
        manager.setAccessible(true);
        // A null presenter makes Field.get throw NullPointerException, which fails the test as an
        // error rather than as an assertion.
        assertNotNull(manager.get(presenter.get(screen)));
    }

    @Test
    public void labelTemplateListInjectorGivesItsPresenterTheManager() throws Exception {
        LabelPrintTemplateListActivity screen = new ObjenesisStd().newInstance(LabelPrintTemplateListActivity.class);
        new LabelPrintTemplateListActivity_MembersInjector().injectMembers(screen);
        Field presenter = LabelPrintTemplateListActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        // The presenter's manager field is named managerProvider, so it is the non-null value of
        // that field that is checked.
        Field manager = LabelPrintTemplateListPresenter.class.getDeclaredField("managerProvider");
        manager.setAccessible(true);
        assertNotNull(manager.get(presenter.get(screen)));
    }

    @Test
    public void transferPlacingInjectorGivesTheFragmentTheManager() throws Exception {
        TransferOrderPlacingFragment fragment = new ObjenesisStd().newInstance(TransferOrderPlacingFragment.class);
        new TransferOrderPlacingFragment_MembersInjector().injectMembers(fragment);
        // The fragment holds the manager itself, with no presenter in between.
        Field manager = TransferOrderPlacingFragment.class.getDeclaredField("transferManager");
        manager.setAccessible(true);
        assertNotNull(manager.get(fragment));
    }

    @Test
    public void transferProductInjectorGivesTheScreenAndItsPresenterTheManager() throws Exception {
        TransferProductDetailActivity screen = new ObjenesisStd().newInstance(TransferProductDetailActivity.class);
        new TransferProductDetailActivity_MembersInjector().injectMembers(screen);
        // This screen gets a repository of its own as well as a presenter, so both are checked
        // after one injectMembers call.
        Field repository = TransferProductDetailActivity.class.getDeclaredField("transferRepository");
        repository.setAccessible(true);
        assertNotNull(repository.get(screen));
        Field presenter = TransferProductDetailActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        Field manager = TransferProductPresenter.class.getDeclaredField("warehouseStore");
        manager.setAccessible(true);
        assertNotNull(manager.get(presenter.get(screen)));
    }
}
