/*
 * Shows the product attributes built by the presenter in an editable list and saves them from the
 * top bar's right button. initViews fills attrItems from
 * ProductAttrSettingPresenter.buildAttrItems and hands that list to an EditAttrAdapter. The save
 * click reads the adapter's data back, rejects any empty value and passes the attributes to
 * saveAttrs. When the presenter reports success through onSaveSuccess, the activity returns
 * RESULT_OK to its caller and closes.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.databinding.ActivityProductAttrSettingBinding;
import com.cytatix.operator.pojo.AttrItemBean;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.branovo.operator.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ProductAttrSettingActivity extends BaseMvpBindingActivity<ActivityProductAttrSettingBinding, ProductAttrSettingPresenter> implements ProductAttrSettingView {
    private EditAttrAdapter adapter;
    /**
     * Filled once in initViews and passed as-is to EditAttrAdapter.
     */
    private final List<AttrItemBean> attrItems = new ArrayList();
    @Inject
    public CorporationManager corporationManager;
    @Inject
    public ProductAttrSettingPresenter productAttrSettingPresenter;
    public static final Navigator navigator = new Navigator();

    public final ProductAttrSettingPresenter getPresenter() {
        return this.productAttrSettingPresenter;
    }

    @Override
    protected ProductAttrSettingPresenter createPresenter() {
        // Returns the field set by the injector, so it is null until injection has run.
        return this.productAttrSettingPresenter;
    }

    @Override
    public void onSaveSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initListeners() {
        // Save handler: collects every attribute in the adapter's current order into a new list,
        // and stops the whole save at the first empty value.
        this.binding.topBar.setRightOnClickListener(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                List<ProductSetting.Attr> list = new ArrayList<>();
                // Items without an attr, such as the type-2 row that buildAttrItems inserts after
                // the built-in attributes, are skipped rather than sent.
                for (AttrItemBean bean : adapter.getData()) {
                    ProductSetting.Attr attr = bean.attr;
                    if (attr != null) {
                        // Saving is refused while any attribute value is empty.
                        if (attr.attrKeyValue.length() == 0) {
                            ProductAttrSettingActivity.this.showToastRes(R.string.attr_is_null);
                            return;
                        }
                        list.add(bean.attr);
                    }
                }
                // Reached only when no value was empty; success comes back later through
                // onSaveSuccess.
                ProductAttrSettingActivity.this.getPresenter().saveAttrs(list);
            }
        });
    }

    @Override
    protected void initViews() {
        List<AttrItemBean> list = this.attrItems;
        // Holds the enabled built-in attributes first, then an optional null-attr row, then the
        // custom ones, in the order buildAttrItems produced.
        list.addAll(this.productAttrSettingPresenter.buildAttrItems());
        RecyclerView recyclerView = this.binding.listView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.listView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        List<AttrItemBean> list2 = this.attrItems;
        EditAttrAdapter editAttrAdapter = new EditAttrAdapter(list2, this.corporationManager);
        this.adapter = editAttrAdapter;
        editAttrAdapter.bindToRecyclerView(this.binding.listView);
    }

    @Override
    protected ActivityProductAttrSettingBinding createBinding() {
        ActivityProductAttrSettingBinding inflate = ActivityProductAttrSettingBinding.inflate(getLayoutInflater());
        return inflate;
    }

    public static final class Navigator {
        /**
         * The only instance is the static navigator field, and newIntent delegates to it.
         */
        private Navigator() {
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, ProductAttrSettingActivity.class);
        }
    }

    public static final Intent newIntent(Context context) {
        return navigator.createIntent(context);
    }
}
