/*
 * Shows one bulletin in full. The launcher serializes a Bulletin2 into the intent, and initViews
 * restores it and, for type 3, builds a product update notice URL. initData then shows a web page,
 * HTML text or an image. Web pages get a JsBridge named "webview", so page scripts can open
 * product screens or the Wx mini program, and whitelisted URLs also carry session and device
 * parameters. BulletinManager gets a view record when content is shown and a duration record when
 * resources are released, both only for Bulletin instances that are not type 3. initViews must run
 * before initData, which reads the restored bulletin.
 */
package com.cytatix.operator.biz.bulletin.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.biz.DrawerMenuMainActivity;
import com.cytatix.operator.biz.bulletin.BulletinDecorator;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.FileUploadManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.model.Bulletin2;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessageDetailActivity extends BasePerfectActivity<MessageDetailPresenter> {
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.web_fragment)
    FrameLayout webFragment;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @Inject
    MessageDetailPresenter detailPresenter;
    @Inject
    BulletinManager reporter;
    @Inject
    KpOperatorApiManager apiManager;
    @Inject
    CorporationManager shopConfig;
    /**
     * Restored from the intent bytes in initViews; for type 3 its detailUri may be replaced by
     * appendWebParams.
     */
    private Bulletin2 bulletin;
    /**
     * Stays null unless loadDetailUri ran, which is how onBackPressed tells web bulletins from
     * text or image ones.
     */
    private KpWebViewFragment webViewFragment;
    /**
     * Set once content is chosen in initData and subtracted from the current time in
     * releaseResources to get the view duration in milliseconds.
     */
    private long startTime;
    /**
     * Index passed by the launcher, 0 when absent, and forwarded unchanged to both view reports.
     */
    private int position;

    private void loadDetailUri() {
        webFragment.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        // The fragment is looked up in the layout set by initData, so this must run after
        // setContentView.
        webViewFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        // The bridge is added before loadUrl so scripts on the first page can already reach its
        // methods through the name webview.
        webViewFragment.addJsInterface(new JsBridge(), "webview");
        String url = bulletin.getDetailUri();
        // Only whitelisted pages receive the session parameters
        if (apiManager.isInWhiteUrl(url)) {
            // Uri.Builder encodes each value, and any query parameters already on the URL stay
            // ahead of the appended ones.
            url = Uri.parse(url).buildUpon()
                    .appendQueryParameter("api", apiManager.getBaseApiUrl())
                    .appendQueryParameter("token", SessionManager.getInstance().getSession().getToken())
                    .appendQueryParameter("corpId", String.valueOf(SessionManager.getInstance().getSession().getCorpId()))
                    .appendQueryParameter("source", String.valueOf(AppConfig.getInstance().getTargetSdk()))
                    .appendQueryParameter("uuid", SessionManager.getInstance().getDevice().uuid)
                    .appendQueryParameter("staffId", String.valueOf(SessionManager.getInstance().getStaffId()))
                    .appendQueryParameter("language", LocaleUtils.getLocaleCode())
                    .appendQueryParameter("sysVersion", AppConfig.getInstance().getServerUrl())
                    .appendQueryParameter("deviceName", SessionManager.getInstance().getDevice().name)
                    .appendQueryParameter("currency", LocaleUtils.getCurrencySymbol())
                    .build().toString();
        }

        webViewFragment.loadUrl(url);
    }


    /**
     * The bulletin travels as serialized bytes, so it must be something SerializeUtil can
     * round-trip; the position is later sent with each view report.
     */
    public static void startAtPosition(final Context context, final Bulletin2 bulletin, int position) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("title", bulletin.getTitle());
        intent.putExtra("no_action_bar", false);
        intent.putExtra("bulletin", SerializeUtil.serialize(bulletin));
        intent.putExtra("bulletin_position", position);
        context.startActivity(intent);
    }

    /**
     * Opens the detail with position 0.
     */
    public static void start(final Context context, final Bulletin2 bulletin) {
        startAtPosition(context, bulletin, 0);
    }

    @Override
    protected MessageDetailPresenter createPresenter() {
        return detailPresenter;
    }

    @Override
    protected void initViews() {
        // Reads the intent before any view is used; initData depends on bulletin being set here.
        position = getIntent().getIntExtra("bulletin_position", 0);
        bulletin = (Bulletin2) SerializeUtil.deserialize(getIntent().getByteArrayExtra("bulletin"));
        try {
            // An encoding failure shows the message and closes the screen instead of showing an
            // incomplete notice.
            appendWebParams(bulletin);
        } catch (UnsupportedEncodingException e) {
            showToast(e.getMessage());
            finish();
        }
    }

    /**
     * Rewrites only type 3 bulletins; others keep whatever detail URI they came with.
     */
    private void appendWebParams(Bulletin2 bulletin) throws UnsupportedEncodingException {
        // Type 3 bulletins are shown on the product update notice page
        if (bulletin.getType() == 3) {
            // Example: content "a b" is encoded as "a+b" and then becomes "a%20b", while the title
            // is encoded without that replacement; a productFlag of 0x401 gives updateAllow 0 and
            // 0x001 gives 1.
            BulletinDecorator bulletinDecorator = BulletinDecorator.wrap(bulletin);
            // updateAllow is 1 when bit 0x400 of the product flag is clear
            String temp = String.format("&content=%s&productId=%s&batchId=%s&type=%s&title=%s&updateAllow=%s&time=%s"
                    , URLEncoder.encode(bulletinDecorator.getContent(), "UTF-8").replace("+", "%20")
                    , bulletinDecorator.getSuffix(), bulletinDecorator.getPrefix(), bulletinDecorator.getSubType()
                    , URLEncoder.encode(bulletinDecorator.getTitle(), "UTF-8")
                    , (shopConfig.getProductSetting().productFlag & 0x400L) == 0L ? 1 : 0
                    , bulletinDecorator.getTime());

            // The notice page sits under the host returned for the "webview." prefix, and its
            // query string comes from getDlParam applied to the parameters above.
            String url = apiManager.getBaseUrl("webview.")
                    + "deli_product/update_notice.html" + apiManager.getDlParam(temp);

            // The URL is stored only on these two classes; any other Bulletin2 keeps its original
            // detail URI, so initData may then show text or an image instead.
            if (bulletin instanceof Bulletin) {
                ((Bulletin) bulletin).detailUri = url;
            } else if (bulletin instanceof BulletinStaffMsg) {
                ((BulletinStaffMsg) bulletin).detailUri = url;
            }
        }
    }

    private void showContent() {
        tvContent.setVisibility(View.VISIBLE);
        // Content is parsed as HTML, so tags such as <b> become styled text rather than showing
        // literally.
        tvContent.setText(Html.fromHtml(bulletin.getContent()));
    }

    private void showImage() {
        ivImg.setVisibility(View.VISIBLE);
        // detailImage is turned into a full URL by FileUploadManager before Glide loads it
        // asynchronously into the image view.
        Glide.with(this).load(FileUploadManager.getUrl(bulletin.getDetailImage()))
                .into(ivImg);
    }

    @Override
    protected void initData() {
        // Every view access below comes after this layout is set, including the fragment lookup in
        // loadDetailUri.
        setContentView(R.layout.activity_message_detail);
        topBar.setTitle(bulletin.getTitle());
        // A non-empty detail URI wins, then non-empty content, then the image; a bulletin with an
        // empty URI and content "<p>Hi</p>" shows text.
        if (!TextUtils.isEmpty(bulletin.getDetailUri())) {
            loadDetailUri();
        } else if (!TextUtils.isEmpty(bulletin.getContent())) {
            showContent();
        } else {
            showImage();
        }

        // Timing starts after the content is chosen, so the duration covers only the time the
        // screen was showing it.
        startTime = System.currentTimeMillis();
        // Type 3 notices and non-Bulletin messages are not reported; the code is 2 here and 3 in
        // releaseResources.
        if (bulletin instanceof Bulletin && bulletin.getType() != 3) {
            reporter.recordView((Bulletin) bulletin, 2, position);
        }
        // Type 1 bulletins are not marked read here.
        if (bulletin.getType() != 1) {
            reporter.markRead(bulletin);
        }
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        if (bulletin instanceof Bulletin && bulletin.getType() != 3) {
            // Example: a startTime of 10000 and a now of 13500 report a duration of 3500 ms.
            long now = System.currentTimeMillis();
            reporter.recordViewWithDuration((Bulletin) bulletin, 3,
                    position, (now - startTime));
        }
    }

    @Override
    public void onBackPressed() {
        // The web view handles back navigation first when it can go back
        if (webViewFragment != null && !webViewFragment.goBackInWebView()) {
            // Reached when goBackInWebView returns false; when it returns true neither branch runs
            // and the screen stays open.
            super.onBackPressed();
        } else if (webViewFragment == null){
            // Text and image bulletins have no web view, so back closes the screen directly.
            super.onBackPressed();
        }
    }

    @Override
    public boolean needsInjection() {
        // Returns true so the base class fills the injected fields; createPresenter returns
        // detailPresenter, which is null without injection.
        return true;
    }

    private class JsBridge {
        @JavascriptInterface
        public boolean isWXAppInstalled() {
            return WxApiManager.getInstance().isInstalled();
        }

        @JavascriptInterface
        public void openMiniPay(String id, String tab) {
            // Both strings must parse as longs or NumberFormatException is thrown; the list holds
            // id, tab and then the fixed value 20000003, in that order.
            List<Long> pageId = new ArrayList<>();
            pageId.add(Long.parseLong(id));
            pageId.add(Long.parseLong(tab));
            pageId.add(20000003L);
            // The encoded list is handed to the Wx app launcher as the page parameter.
            String param = KpApp.getAppComponent().getDataManager().getCorporationManager().encodeLongList(pageId);
            WxApiManager.getInstance().launchTabbarPage(param);
        }

        @JavascriptInterface
        public void openProductList() {
            List<Activity> activities = new ArrayList<>();
            // Pops activities until DrawerMenuMainActivity is on top or the stack is empty,
            // keeping them so they can be finished after the new screen starts.
            while (ActivityStackManager.getInstance().peekTopActivity() != null
                    && !(ActivityStackManager.getInstance().peekTopActivity() instanceof
                    DrawerMenuMainActivity)) {
                activities.add(ActivityStackManager.getInstance().popActivity());
            }
            // Prefers the activity left on the stack, else the deepest one popped, as the context
            // for starting the list.
            Activity top = ActivityStackManager.getInstance().getLastActivity();
            if (top == null) {
                top = activities.get(activities.size() - 1);
            }
            top.startActivity(new Intent(top, ProductListActivity.class));
            // Finishing comes after startActivity so the launching activity is still alive when it
            // starts the list.
            for (Activity activity : activities) {
                activity.finish();
            }
        }

        @JavascriptInterface
        public void openProductDetail(String productId) {
            // productId must parse as a long; it travels as a Long extra named product_id.
            startActivity(new Intent(MessageDetailActivity.this, ProductDetailActivity.class)
                    .putExtra("product_id", Long.valueOf(productId)));
        }

        @JavascriptInterface
        public void openUpdateProductsPrice(String type, int selfSet, String productIds) {
        }
    }
}
