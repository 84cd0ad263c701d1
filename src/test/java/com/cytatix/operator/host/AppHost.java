package com.cytatix.operator.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.print.PrintService;
import com.cytatix.operator.remote.base.BaseApiManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.apiserver.ApiServer;

/**
 * The host the app runs in here: Robolectric stands in for the device and its framework, the API
 * server stand-in for the backend. Each test gets a fresh server on this machine, pointed at by
 * the app's own setting (kp.api.base), and the application that the manifest names. Where the
 * framework hands activities the application that Sophix put in place, Robolectric hands them
 * the one it created, so the host hands them the real one, as the framework would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    protected ApiServer server;
    protected Application app;

    @Before
    public void startHost() throws IOException {
        if (Boolean.getBoolean("host.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
            com.tencent.mars.xlog.Xlog.setConsoleLogOpen(true);
        }
        server = ApiServer.start(0);
        System.setProperty(BaseApiManager.LOCAL_BASE_URL, server.baseUrl());
        app = (Application) RuntimeEnvironment.getApplication().getApplicationContext();
        RuntimeEnvironment.application = app;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the print service the app binds to (its own process on a device)
        PrintService printService = Robolectric.buildService(PrintService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PrintService.class),
                printService.onBind(new Intent(app, PrintService.class)));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA);
    }

    @After
    public void stopHost() {
        System.clearProperty(BaseApiManager.LOCAL_BASE_URL);
        server.stop();
    }

    /** Runs the main looper until the condition holds, while background threads do their work. */
    protected static void await(String what, BooleanSupplier condition) {
        await(what, condition, 15000);
    }

    protected static void await(String what, BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // the looper's clock moves on too, so that delayed posts run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Starts an activity as the framework would, up to resumed and visible. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        T activity = controller.get();
        controllers.put(activity, controller);
        return controller.setup().visible().get();
    }

    /** Waits for the activity to start the next screen, and starts it. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        await("a screen after " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            // as on a device, the screen that starts another is paused before the new one is created
            ActivityController<?> previous = controllers.get(from);
            if (previous != null) previous.pause();
            Activity activity = launch(type, next[0]);
            if (previous != null) previous.stop();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Leaves a picture of the activity's window under the build folder's screens/. */
    protected static void screenshot(Activity activity, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getOwnerActivity() == activity || dialog.isShowing() && dialog.getContext() instanceof android.content.ContextWrapper
                    && ((android.content.ContextWrapper) dialog.getContext()).getBaseContext() == activity) {
                View window = dialog.getWindow().getDecorView();
                Canvas canvas = new Canvas(bitmap);
                canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
                window.draw(canvas);
            }
        }
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
