package com.cytatix.operator.jobs.offline;

import static com.cytatix.operator.jobs.offline.OfflineSaleJobTest.clickItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.branovo.operator.R;
import com.cytatix.operator.FakeService;
import com.cytatix.operator.KeepAliveService;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.SaleActivity;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.contract.ContractListActivity;
import com.cytatix.operator.biz.bulletin.contract.ContractWebActivity;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity;
import com.cytatix.operator.biz.more.setting.help.HelpCenterWebViewActivity;
import com.cytatix.operator.biz.more.vip.VipWebViewActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.receiver.KpPushReceiver;
import com.cytatix.operator.utils.MoneyVoiceHelper;
import com.cytatix.operator.utils.SoundPlayer;
import com.jxccp.ui.view.JXInitActivity;
import com.tencent.android.tpush.XGPushTextMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The home screen's other work, as the app joins it: the message center with its
 * bulletins and contracts, the web modules on the stand-in's plain pages, the customer-service
 * chat (its stand-in says it is unavailable), and the background work (push, money voice, the
 * keep-alive service).
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SystemJobsTest extends AppHost {

    /** Unread counts, a bulletin read from its list, and a contract opened on the agent pages. */
    @Test
    public void bulletinsAndContracts() throws Exception {
        signIn();
        Activity home = home();
        await("the unread dot", () -> home.findViewById(R.id.v_msg_count).isShown());
        screenshot(home, "messages-00-home");
        click(home, R.id.iv_msg);
        Activity center = follow(home);
        assertEquals(MessageActivity.class, center.getClass());
        TextView system = center.findViewById(R.id.tv_system_count);
        TextView contracts = center.findViewById(R.id.tv_contract_count);
        await("the unread counts", () -> system.isShown() && "1".contentEquals(system.getText())
                && contracts.isShown() && "1".contentEquals(contracts.getText()));
        screenshot(center, "messages-01-center");

        click(center, R.id.ll_system_bulletin);
        Activity list = follow(center);
        assertEquals(MessageListActivity.class, list.getClass());
        await("the bulletin in the list", () -> shows(list.getWindow().getDecorView(), "Service maintenance"));
        clickItem(list, "Service maintenance");
        Activity detail = follow(list);
        assertEquals(MessageDetailActivity.class, detail.getClass());
        assertTrue(((TextView) detail.findViewById(R.id.tv_content)).getText().toString()
                .startsWith("The service is maintained on Sunday"));
        screenshot(detail, "messages-02-detail");

        // opened, it is read on the server: the center counts no unread system bulletin
        Activity again = launch(MessageActivity.class, new Intent(app, MessageActivity.class));
        TextView againSystem = again.findViewById(R.id.tv_system_count);
        TextView againContracts = again.findViewById(R.id.tv_contract_count);
        await("the counts after reading", () -> againContracts.isShown() && !againSystem.isShown());

        click(again, R.id.ll_contract);
        Activity contractList = follow(again);
        assertEquals(ContractListActivity.class, contractList.getClass());
        await("the contract in the list", () -> shows(contractList.getWindow().getDecorView(), "Service agreement"));
        assertTrue(shows(contractList.getWindow().getDecorView(), "Valid until"));
        clickItem(contractList, "Service agreement");
        Activity contract = follow(contractList);
        assertEquals(ContractWebActivity.class, contract.getClass());
        String url = shadowOf((WebView) contract.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "agent./#/niche/elecContractDetail?type=5"));
        assertTrue(url, url.endsWith("&orderId=70001"));
    }

    /** A bulletin page's link to the product list opens it, with no drawer screen below. */
    @Test
    public void bulletinPageOpensTheProductList() throws Exception {
        signIn();
        Bulletin bulletin = new Bulletin();
        bulletin.type = Bulletin.Type.FUNCTION;
        bulletin.title = "New products";
        bulletin.detailUri = server.baseUrl() + "webview./home/new_products.html";
        Activity home = home();
        MessageDetailActivity.start(home, bulletin);
        Activity detail = follow(home);
        WebView web = detail.findViewById(R.id.web_view);
        Object bridge = shadowOf(web).getJavascriptInterface("webview");
        Method open = bridge.getClass().getMethod("openProductList");
        open.setAccessible(true);
        open.invoke(bridge);
        Intent[] next = new Intent[1];
        await("the product list", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ProductListActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** A list's mark-all-read marks every message of its type read, no other type; the activity list has no such action. */
    @Test
    public void markAllReadRule() throws Exception {
        signIn();
        Activity system = launch(MessageListActivity.class, new Intent(app, MessageListActivity.class).putExtra("msg_type", 0));
        String allRead = system.getString(R.string.all_have_been_read);
        await("the bulletin in the list", () -> shows(system.getWindow().getDecorView(), "Service maintenance"));
        ((View) showing(system.getWindow().getDecorView(), allRead).getParent()).performClick();
        await("the list marked read", () -> system.getString(R.string.save_succeed).equals(ShadowToast.getTextOfLatestToast()));

        Activity center = launch(MessageActivity.class, new Intent(app, MessageActivity.class));
        TextView systemCount = center.findViewById(R.id.tv_system_count);
        TextView contracts = center.findViewById(R.id.tv_contract_count);
        await("the counts after marking", () -> contracts.isShown() && "1".contentEquals(contracts.getText()));
        assertFalse(systemCount.isShown());

        Activity activities = launch(MessageListActivity.class, new Intent(app, MessageListActivity.class).putExtra("msg_type", 1));
        assertFalse(shows(activities.getWindow().getDecorView(), allRead));
    }

    /** The VIP and help pages open from the home screen on the stand-in's pages, with the session. */
    @Test
    public void webModules() throws Exception {
        signIn();
        String token = SessionManager.getInstance().getSession().getToken();
        Activity home = home();
        click(home, R.id.iv_vip);
        Activity vip = follow(home);
        assertEquals(VipWebViewActivity.class, vip.getClass());
        String vipUrl = loadedUrl(vip);
        assertTrue(vipUrl, vipUrl.startsWith(server.baseUrl() + "webview./vip/?api="));
        assertTrue(vipUrl, vipUrl.contains("&token=" + token + "&corpId=20001&"));
        assertTrue(page(vipUrl).contains("<h2>"));
        screenshot(vip, "web-01-vip");

        click(home, R.id.sj_help_center);
        Activity help = follow(home);
        assertEquals(HelpCenterWebViewActivity.class, help.getClass());
        String helpUrl = loadedUrl(help);
        assertTrue(helpUrl, helpUrl.startsWith(server.baseUrl() + "www./app_help/?"));
        assertTrue(helpUrl, helpUrl.endsWith("&corpId=20001"));
        assertTrue(page(helpUrl).contains("<h2>Help</h2>"));
    }

    /** The contact item opens the chat for the signed-in staff; the stand-in says it is unavailable. */
    @Test
    public void customerServiceChat() throws Exception {
        signIn();
        Activity home = home();
        click(home, R.id.sj_contact_customer_service);
        Activity chat = follow(home);
        assertEquals(JXInitActivity.class, chat.getClass());
        long staffId = KpApp.getAppComponent().getSessionManager().getStaffId();
        assertTrue(shows(chat.getWindow().getDecorView(), "customer " + staffId + ","));
        screenshot(chat, "chat-01-unavailable");
    }

    /**
     * With spoken receipts on (the staff's voice setting), a pushed receipt of 12.5 is
     * spoken as the receipt head, ten, two, dot, five, yuan; the keep-alive service that data
     * loading starts stays in the foreground with notification 111 and starts its fake partner.
     */
    @Test
    public void pushedReceiptIsSpokenAndTheAppKeptAlive() throws Exception {
        signIn();
        CorporationManager corp = KpApp.getAppComponent().getDataManager().getCorporationManager();
        int voice = corp.getStaffConfig().voiceBroadcast;
        AppHost.<StaffConfig>call("the voice setting", cb -> corp.updateStaffConfig(voice | 32, cb));
        SoundPool pool = soundPool();
        shadowOf(pool).clearPlayed();

        push("{\"type\":32,\"t\":" + System.currentTimeMillis() + ",\"data\":{\"money\":\"12.5\"}}");
        await("the amount spoken", () -> shadowOf(pool).wasResourcePlayed(R.raw.yuan));
        for (int sound : new int[]{R.raw.successful_receipt, R.raw.shi, R.raw.two, R.raw.dot, R.raw.five}) {
            assertTrue(shadowOf(pool).wasResourcePlayed(sound));
        }
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.one));   // 12 is read "ten two"

        ServiceController<KeepAliveService> keepAlive = Robolectric.buildService(KeepAliveService.class,
                new Intent(app, KeepAliveService.class)).create().startCommand(0, 1);
        assertEquals(111, shadowOf(keepAlive.get()).getLastForegroundNotificationId());
        assertTrue(shadowOf(app).getAllStartedServices().stream()
                .anyMatch(started -> FakeService.class.getName().equals(started.getComponent().getClassName())));
    }

    /**
     * The rules a pushed receipt passes: not spoken with the voice setting off, nor when older than
     * the last message, nor while the device is offline (the receiver drops pushes then).
     */
    @Test
    public void pushedReceiptRules() throws Exception {
        signIn();
        CorporationManager corp = KpApp.getAppComponent().getDataManager().getCorporationManager();
        int voice = corp.getStaffConfig().voiceBroadcast;
        SoundPool pool = soundPool();
        long t = System.currentTimeMillis();

        AppHost.<StaffConfig>call("the voice setting off", cb -> corp.updateStaffConfig(voice & ~32, cb));
        shadowOf(pool).clearPlayed();
        push("{\"type\":32,\"t\":" + t + ",\"data\":{\"money\":\"7\"}}");
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.successful_receipt));

        AppHost.<StaffConfig>call("the voice setting on", cb -> corp.updateStaffConfig(voice | 32, cb));
        push("{\"type\":32,\"t\":" + (t + 2000) + ",\"data\":{\"money\":\"8\"}}");
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.successful_receipt));
        await("the amount spoken", () -> shadowOf(pool).wasResourcePlayed(R.raw.yuan));
        shadowOf(pool).clearPlayed();
        push("{\"type\":32,\"t\":" + (t + 1000) + ",\"data\":{\"money\":\"9\"}}");
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.successful_receipt));

        LocalManager.getInstance().saveObject("local.offline.model", Boolean.TRUE);
        push("{\"type\":32,\"t\":" + (t + 3000) + ",\"data\":{\"money\":\"9\"}}");
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.successful_receipt));
        LocalManager.getInstance().saveObject("local.offline.model", Boolean.FALSE);
    }

    /** How amounts are read: groups of ten thousand, zeros inside a group, thousands separators, bad input. */
    @Test
    public void amountsAreReadInWords() throws Exception {
        SoundPool pool = soundPool();
        speak(pool, "100000000");   // 1 yi yuan: an empty wan group is not read
        assertPlayed(pool, R.raw.one, R.raw.yi);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.wan) || shadowOf(pool).wasResourcePlayed(R.raw.zero));
        speak(pool, "4,001");       // 4 qian 0 1: the zeros inside are read once
        assertPlayed(pool, R.raw.four, R.raw.qian, R.raw.one);
        assertEquals(1, shadowOf(pool).getResourcePlaybacks(R.raw.zero).size());
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.bai));
        shadowOf(pool).clearPlayed();
        MoneyVoiceHelper.speakAmount("05");   // a leading zero is no amount
        MoneyVoiceHelper.speakAmount("1e3");
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.successful_receipt));
    }

    private static void speak(SoundPool pool, String amount) {
        shadowOf(pool).clearPlayed();
        MoneyVoiceHelper.speakAmount(amount);
        await("the amount spoken", () -> shadowOf(pool).wasResourcePlayed(R.raw.yuan));
    }

    private static void assertPlayed(SoundPool pool, int... sounds) {
        for (int sound : sounds) {
            assertTrue(shadowOf(pool).wasResourcePlayed(sound));
        }
    }

    /** A message as the push service hands it to the app's receiver. */
    static void push(String customContent) throws Exception {
        Constructor<XGPushTextMessage> message = XGPushTextMessage.class.getDeclaredConstructor(String.class, String.class);
        message.setAccessible(true);
        new KpPushReceiver().onTextMessage(KpApp.getInstance(), message.newInstance("", customContent));
    }

    /** The sound pool the app's player speaks through. */
    static SoundPool soundPool() throws Exception {
        Field pool = SoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return (SoundPool) pool.get(SoundPlayer.getInstance());
    }

    /** The main screen, as data loading opens it, with its home tab shown. */
    private Activity home() {
        Activity home = launch(SaleActivity.class, new Intent(app, SaleActivity.class));
        await("the home tab", () -> home.findViewById(R.id.iv_msg) != null && home.findViewById(R.id.iv_msg).isShown());
        return home;
    }

    private static String loadedUrl(Activity activity) {
        String[] url = new String[1];
        await("a page loading", () -> {
            WebView web = findWebView(activity.getWindow().getDecorView());
            return web != null && (url[0] = shadowOf(web).getLastLoadedUrl()) != null;
        });
        return url[0];
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What the page's host serves at the url (what the web view would show). */
    private static String page(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
