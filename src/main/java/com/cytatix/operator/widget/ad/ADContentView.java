/*
 * Shows one cart-banner bulletin in the inflated layout_of_ad_content layout, beside an action
 * button and a close icon. The bulletin's position7DisplayWay picks the child display kept as
 * currentAd (1 scrolling text, 2 flipper, anything else plain text), and start, stop and clear are
 * passed on to it. start fetches the bulletin from BulletinManager and hands it to setAD. Hiding
 * with GONE, including through the close icon, tears the child down and forgets the bulletin.
 */
package com.cytatix.operator.widget.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Bulletin;
import com.branovo.operator.R;

/**
 * Desc: 通知公告 7 号位
 */
public class ADContentView extends LinearLayout implements ADDisplay {

    private Bulletin bulletin;
    private LinearLayout contentLayout;
    private TextView buttonView;
    private ImageView cancelView;

    /**
     * The child display added to contentLayout; null until setAD builds one, and null again after
     * removeAd.
     */
    private ADDisplay currentAd;

    public ADContentView(Context context) {
        this(context, null);
    }

    public ADContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ADContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews(context);
    }

    private ADDisplay createTextContent() {
        ADTextView textView = new ADTextView(getContext());
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_73300C));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setMaxLines(1);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private ADDisplay createFlipperContent() {
        return new ADViewFlipper(getContext());
    }

    private ADDisplay createScrollContent() {
        HorizonScrollTextView scrollTextView = new HorizonScrollTextView(getContext());
        scrollTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_73300C));
        scrollTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        scrollTextView.setMaxLines(1);
        scrollTextView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return scrollTextView;
    }

    /**
     * Clears and detaches the child before dropping it, and forgets the bulletin even when no
     * child exists, so the next setAD counts as a new bulletin.
     */
    private void removeAd() {
        if (currentAd != null) {
            currentAd.clear();
            currentAd = null;
            contentLayout.removeAllViews();
        }
        bulletin = null;
    }

    @Override
    public void clear() {
        removeAd();
    }

    /**
     * Called from the constructor, so contentLayout, buttonView and cancelView are set before any
     * setAD call.
     */
    public void inflateViews(Context context) {
        View view = View.inflate(context, R.layout.layout_of_ad_content, this);
        contentLayout = view.findViewById(R.id.fl_content);
        buttonView = view.findViewById(R.id.tv_button);
        cancelView = view.findViewById(R.id.iv_cancel);
        cancelView.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View view) {
        setVisibility(GONE);
        KpApp.getAppComponent().getBulletinManager().saveCartBannerTime();
    }

    @Override
    public int getType() {
        return currentAd == null ? -1 : currentAd.getType();
    }

    /**
     * A display way of 5 gives a plain text view of type 0, which never matches 5, so it is
     * rebuilt whenever another bulletin arrives.
     */
    public ADDisplay createContent(int type) {
        switch (type) {
            case 2:
                return createFlipperContent();
            case 1:
                return createScrollContent();
            default:
                return createTextContent();
        }
    }

    @Override
    public void setAD(Bulletin bulletin) {
        // A missing bulletin or a refusal from shouldShowCartBanner hides the view, and through
        // the setVisibility override this also removes any current child.
        if (bulletin == null || !KpApp.getAppComponent().getBulletinManager().shouldShowCartBanner()) {
            setVisibility(GONE);
            return;
        }

        // Compares references: passing the same object again skips rebuilding and only restarts
        // and shows the current child.
        if (this.bulletin == null || this.bulletin != bulletin) {
            if (this.bulletin != null && currentAd != null) {
                currentAd.stop();
                // The child is kept and only rebound below when its type still matches the display
                // way; otherwise it is removed so a new one is created.
                if (currentAd.getType() != bulletin.position7DisplayWay) {
                    removeAd();
                }
            }

            this.bulletin = bulletin;
            if (currentAd == null) {
                currentAd = createContent(bulletin.position7DisplayWay);
                contentLayout.addView((View) currentAd);
            }

            // The button shows only when position7ButtonStatus is true and the button text is
            // non-empty.
            buttonView.setVisibility(bulletin.position7ButtonStatus && !TextUtils.isEmpty(bulletin.position7ButtonContent) ? VISIBLE : GONE);
            if (!TextUtils.isEmpty(bulletin.position7ButtonContent)) {
                buttonView.setText(bulletin.position7ButtonContent);
            }
            currentAd.setAD(bulletin);
        }
        currentAd.start();
        setVisibility(VISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == GONE && currentAd != null) {
            removeAd();
        }
    }

    @Override
    public void start() {
        Bulletin ad = KpApp.getAppComponent().getBulletinManager().getCartBannerBulletin();
        setAD(ad);
    }

    @Override
    public void stop() {
        if (currentAd != null) {
            currentAd.stop();
        }
    }
}
