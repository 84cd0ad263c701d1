/*
 * Banner builds its pager and dot row in the constructor, and setData fills both from a copied
 * list. Each page comes from the holder, so setImageHolder must come before setData, since a new
 * adapter calls the holder for every page it makes. A page-change listener keeps the dots in step
 * with swipes and with automatic turns alike. Automatic turning is a self-reposting runnable that
 * runs only while playing is true, and startAutoPlay sets playing from autoPlay, so
 * setAutoPlay(true) has to come first. Detaching from the window ends the chain.
 */
package com.cytatix.operator.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.widget.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of images with a row of dots that can turn its pages by itself. The holder makes each
 * page's view and shows an item in it; a tap on a page reports that page's item.
 */
public class Banner extends FrameLayout {

    private final BannerViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<Object> data = new ArrayList<>();
    private ImageHolder imageHolder;
    private OnBannerClickListener onBannerClickListener;
    /**
     * Milliseconds between automatic turns, read each time the runnable is posted, so a change
     * applies from the next turn.
     */
    private int delayTime = 2000;
    private boolean autoPlay;
    /**
     * True only between a startAutoPlay that found autoPlay set and the next stopAutoPlay or
     * detach; nextPage checks it before every turn.
     */
    private boolean playing;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // The runnable reposts itself only while this holds, so stopping, or a list of fewer
            // than two items, ends the chain at its next run.
            if (playing && data.size() > 1) {
                // Wraps from the last page back to the first: with 3 items, page 2 goes to (2 + 1)
                // % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size());
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(6);
        addView(indicatorLayout, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * Makes the page views of a banner and shows an item in one.
     */
    public interface ImageHolder<T> {
        View createView(Context context);

        void updateUI(Context context, View view, T data);
    }

    public interface OnBannerClickListener {
        void onBannerClick(Object data);
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setImageHolder(ImageHolder<?> imageHolder) {
        this.imageHolder = imageHolder;
    }

    /**
     * 0 puts the dots at the left, 1 in the centre and 2 at the right.
     */
    public void setIndicatorGravity(int gravity) {
        LayoutParams lp = (LayoutParams) indicatorLayout.getLayoutParams();
        // Any value other than 0 or 2, not only 1, centres the dots.
        int horizontal = gravity == 0 ? Gravity.START : gravity == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        lp.gravity = Gravity.BOTTOM | horizontal;
        indicatorLayout.setLayoutParams(lp);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
    }

    /**
     * Only records the wish; the pages turn between startAutoPlay and stopAutoPlay.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // A fresh adapter makes the pager build every page again from the new list rather than
        // reuse views made for old items.
        viewPager.setAdapter(new BannerAdapter());
        indicatorLayout.removeAllViews();
        // One dot a page; a single page shows none.
        for (int i = 0; data.size() > 1 && i < data.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotLp.leftMargin = dp(3);
            dotLp.rightMargin = dp(3);
            indicatorLayout.addView(dot, dotLp);
        }
        // Highlights the first dot; with no dots the loop in updateIndicator does nothing.
        updateIndicator(0);
    }

    public void startAutoPlay() {
        // Clearing any pending turn first keeps repeated starts from queuing two runnables that
        // would turn pages twice as often.
        removeCallbacks(nextPage);
        playing = autoPlay;
        if (playing) {
            postDelayed(nextPage, delayTime);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain so no turn stays posted on a view that has left the window.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            // The current page's dot is opaque white and the rest are white at half alpha.
            indicatorLayout.getChildAt(i).setBackgroundColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels and drops the fraction: at density 2.0, dp(6) is 12 px; at 1.5,
        // dp(3) is 4 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own view, as instantiateItem returns the view it
            // added.
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = imageHolder.createView(container.getContext());
            imageHolder.updateUI(container.getContext(), view, data.get(position));
            // Captured per page so a tap reports the item this page was built for.
            Object item = data.get(position);
            view.setOnClickListener(v -> {
                if (onBannerClickListener != null) {
                    onBannerClickListener.onBannerClick(item);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view instantiateItem returned, so removing it takes the page out
            // of the pager.
            container.removeView((View) object);
        }
    }
}
