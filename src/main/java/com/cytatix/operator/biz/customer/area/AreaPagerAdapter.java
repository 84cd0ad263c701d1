/*
 * Supplies a ViewPager with an ordered list of page views that can grow and shrink, each paired
 * with a tab title stored at the same index in a parallel list. Pages are appended with a
 * placeholder title, renamed once a choice is made, and trimmed from a given point onward. Every
 * mutation calls notifyDataSetChanged so the pager and any linked tabs refresh. getItemPosition
 * reports views no longer in the list as POSITION_NONE, so the pager drops them on refresh instead
 * of keeping stale pages.
 */
package com.cytatix.operator.biz.customer.area;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

class AreaPagerAdapter extends PagerAdapter {

    /**
     * Parallel lists: index i of pageTitles always labels index i of pageViews, so every add,
     * remove or trim touches both lists.
     */
    private List<View> pageViews = new ArrayList<>();
    private List<String> pageTitles = new ArrayList<>();

    public AreaPagerAdapter() {
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page view itself, because instantiateItem returns the view rather than
        // a separate key.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return pageViews == null ? 0 : pageViews.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = pageViews.indexOf(object);
        return index == -1 ? POSITION_NONE : index;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Views are reused from the list, not inflated here, so a page is added to the container
        // on each instantiation and destroyItem must remove it first.
        View view = pageViews.get(position);
        container.addView(view);
        return view;
    }

    public void addPage(View pageView) {
        this.pageViews.add(pageView);
        // A new page starts with the please-choose string as its title until setPageTitle replaces
        // it.
        this.pageTitles.add(pageView.getResources().getString(R.string.please_choose));
        this.notifyDataSetChanged();
    }

    public void setPageTitle(int pageIndex, String title) {
        this.pageTitles.set(pageIndex, title);
        this.notifyDataSetChanged();
    }

    public int indexOfPage(View pageView) {
        return this.pageViews.indexOf(pageView);
    }

    public void removePage(int position) {
        this.pageViews.remove(position);
        this.pageTitles.remove(position);
        this.notifyDataSetChanged();
    }

    public void resetPageAt(int position) {
        // Positions past the end are ignored; for example, resetPageAt(3) with 3 pages does
        // nothing.
        if(position >= this.pageViews.size()) return;
        // The page at position is kept but its title goes back to the placeholder; with 4 pages,
        // resetPageAt(1) keeps pages 0 and 1 and removes pages 2 and 3.
        this.pageTitles.set(position, this.pageViews.get(position).getResources().getString
                (R.string.please_choose));
        // drop every page after the reset one
        while (this.pageViews.size() > position + 1) {
            this.pageViews.remove(position + 1);
            this.pageTitles.remove(position + 1);
        }
        this.notifyDataSetChanged();
    }

    public int getPageCount() {
        return pageViews == null? 0 : pageViews.size();
    }
}
