/*
 * Walks the app's first start as a user would, with every wait turning the main looper. It
 * launches, agrees in the terms dialog, logs in by phone with the account file's phone and code,
 * then passes the corporation and data-loading screens to the main screen. follow waits for the
 * intent the previous screen started and launches it, and expect asserts its class and captures
 * it. The test then dismisses the first-start guide and checks the drawer's layout, and that the
 * product list opens with no guide over it.
 */
package com.cytatix.operator.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.hubert.guide.core.GuideLayout;
import com.branovo.operator.R;
import com.cytatix.operator.biz.SaleActivity;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.login.wechat.WeChatLoginActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import stub.apiserver.ApiServer;

/**
 * The start (jobs 1 and 2): from the launcher through the terms dialog, login with the API
 * stand-in's account, the corporation and data loading, to the main screen. It leaves a screenshot
 * of each screen it passes under the build folder's screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppHost {

    @Test
    public void launcherReachesTheMainScreen() throws Exception {
        // This is the account file the server was started with, so its phone, code and corporation
        // name match what the server answers.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(ApiServer.DEFAULT_ACCOUNT_FILE)),
                StandardCharsets.UTF_8));

        Activity splash = launch(SplashActivity.class, new Intent(app, SplashActivity.class));
        screenshot(splash, "01-splash-terms");
        // The terms dialog is the latest one shown. Agreeing is what lets the splash start the
        // next screen that follow waits for.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();

        Activity chooseLogin = expect(ChooseLoginActivity.class, follow(splash), "02-choose-login");
        // without WeChat on the device, its button opens the WeChat login page
        click(chooseLogin, R.id.tv_we_chat);
        // Finishing this page brings the test back to the login choice. Its intent was already
        // taken by follow, so the next follow sees only the phone login's intent.
        expect(WeChatLoginActivity.class, follow(chooseLogin), "02-wechat-login").finish();
        click(chooseLogin, R.id.tv_phone_or_email_login);

        Activity phoneLogin = expect(PhoneLoginActivity.class, follow(chooseLogin), "03-phone-login");
        assertNotNull(withText(phoneLogin.getWindow().getDecorView(), phoneLogin.getString(R.string.phone_or_email_login)));
        type(phoneLogin, R.id.et_account, data.getJSONObject("account").getString("phone"));
        click(phoneLogin, R.id.tv_get_check_code);
        String send = phoneLogin.getString(R.string.send_sms_code);
        // The button's text leaving send_sms_code is the test's only sign that the code request
        // was answered.
        await("the code sent", () -> !send.equals(text(phoneLogin, R.id.tv_get_check_code)));
        type(phoneLogin, R.id.et_check_code, data.getJSONObject("account").getString("verifyCode"));
        click(phoneLogin, R.id.iv_agree);
        // The test waits instead of asserting, since the button's enabled state is checked only
        // after the looper runs.
        await("the login button", () -> phoneLogin.findViewById(R.id.btn_bind).isEnabled());
        screenshot(phoneLogin, "04-phone-login-filled");
        click(phoneLogin, R.id.btn_bind);

        // Each follow waits up to 15 seconds for the screen before to start the next one, so a
        // stalled login step fails here with a timeout naming that screen.
        Activity bind = expect(BindCorporationActivity.class, follow(phoneLogin), "05-bind-corporation");
        Activity corpLogin = expect(HaveCorporationLoginActivity.class, follow(bind), "06-corporation-login");
        Activity loading = expect(DataLoadingActivity.class, follow(corpLogin), "07-data-loading");
        Activity main = expect(SaleActivity.class, follow(loading), "08-main");

        String corpName = data.getJSONObject("corporation").getString("corpName");
        // The corporation name from the account file appearing shows that the main screen shows
        // data the server sent, not just its layout.
        await("the corporation on the main screen", () -> withText(main.getWindow().getDecorView(), corpName) != null);
        screenshot(main, "08-main");

        // the first start lays the drawer's guide over the main screen; its Skip, on the screen,
        // takes it off, closes the drawer it opened and the later guides (the product list's)
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        String skip = main.getString(R.string.guide_jump);
        await("the drawer's guide", () -> withText(main.getWindow().getDecorView(), skip) != null);
        screenshot(main, "08-main-guide");
        int[] at = new int[2];
        withText(main.getWindow().getDecorView(), skip).getLocationInWindow(at);
        // An x position below zero or past the drawer's width would put Skip off screen, where a
        // user could not tap it.
        assertTrue("Skip lies on the screen", at[0] >= 0 && at[0] < drawer.getWidth());
        tap(withText(main.getWindow().getDecorView(), skip));
        assertNull(withText(main.getWindow().getDecorView(), skip));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // after a tab switch, the drawer still shows its items
        click(main, R.id.order_radio_button);
        drawer.openDrawer(GravityCompat.START);
        // Moving the looper clock a second lets the drawer's opening finish before the screenshot
        // and the bounds read below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(main, "09-drawer");
        View menu = main.findViewById(R.id.drawer_menu_fragment);
        View role = menu.findViewById(R.id.tv_staff_role);
        View service = menu.findViewById(R.id.iv_service);
        // Passes when the role ends left of the icon or starts below it. For example, role right
        // 300 with icon left 320 passes, and any overlap in both directions fails.
        assertTrue("the role clear of the service icon", role.getRight() <= service.getLeft() || role.getTop() >= service.getBottom());
        assertTrue(main.findViewById(R.id.tv_product).isShown());
        awaitCorporationData(); // the product list reads the staff's warehouses, which the ticker's reload clears a while
        click(main, R.id.tv_product);
        Activity products = follow(main);
        assertEquals(ProductListActivity.class, products.getClass());
        ViewGroup decor = (ViewGroup) products.getWindow().getDecorView();
        // A GuideLayout as the decor's last child would mean a guide lies over the list, which
        // Skip should have cancelled.
        assertFalse(decor.getChildAt(decor.getChildCount() - 1) instanceof GuideLayout);
    }

    /**
     * Returns the activity unchanged so that a check and its screenshot chain into the next
     * follow.
     */
    private static Activity expect(Class<? extends Activity> type, Activity activity, String screen) {
        assertEquals(type, activity.getClass());
        screenshot(activity, screen);
        return activity;
    }
}
