/*
 * Deprecated presenter for StatisticActivity that supplies fixed option lists and loads rank
 * categories. getDateOptions and getStatisticItems build fresh lists on each call from string
 * resources read through view, so view must be attached before either is called.
 */
package com.cytatix.operator.biz.statistic;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.RankProductCategory;
import com.cytatix.operator.utils.DatePickerUtil;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class StatisticPresenter extends BasePresenter<StatisticActivity> {

    public List<DatePickerUtil.DateOption> getDateOptions() {
        List<DatePickerUtil.DateOption> options = new ArrayList<>();
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.today), false, 2));
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.last_day), false, 3));
        // This month is the only option built with true as its flag; the trailing numbers go to
        // DateOption as given.
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.this_month), true, 4));
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.season), false, 6));
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.this_year), false, 8));
        return options;
    }

    public void loadRankCategories(){
        // On success the loaded categories go to the activity through setCategories; on error
        // nothing happens, so the view keeps whatever categories it already had.
        addDisposable(KpApp.getAppComponent().getDataManager().getStatisticManager().loadRankCategoryList(new Callback<List<RankProductCategory.Category>>() {
            @Override
            public void onSuccess(List<RankProductCategory.Category> data) {
                ((StatisticActivity) view).setCategories(data);
            }

            @Override
            public void onError(Throwable error) {

            }
        }));
    }


    public List<SelectableItem> getStatisticItems() {
        List<SelectableItem> items = new ArrayList<>();
        // Each item pairs a localized title with a fixed key string and starts unselected.
        items.add(new StatisticItem(view.getString(R.string.sale_number), "selectDeliverQuantity", false));
        items.add(new StatisticItem(view.getString(R.string.sale_amount), "receivable", false));
        items.add(new StatisticItem(view.getString(R.string.profit), "profit", false));
        items.add(new StatisticItem(view.getString(R.string.order_count), "orderCount", false));
        return items;
    }
}
