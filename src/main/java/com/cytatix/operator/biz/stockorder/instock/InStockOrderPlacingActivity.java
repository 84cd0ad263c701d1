/*
 * Drives the screen for entering one product's in-stock quantity on a stock task. It has two pages
 * in a pager: page 0 is the entry fragment and page 1 is a product detail fragment. createIntent
 * packs the task DTO and the warehouse id. onPreInit unpacks them into a ProductExtend and keeps
 * the product id. initViews builds both fragments and asks the presenter to load the product,
 * which comes back through onProductLoaded. That method refreshes the header and bottom bar and
 * passes the product on to both fragments. Saving, by button or by the enter key on POS devices,
 * goes through the entry fragment's submitResult.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.base.ScanPerfectActivity;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.branovo.operator.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class InStockOrderPlacingActivity extends ScanPerfectActivity<InStockOrderPlacingPresenter> {

    @Inject InStockOrderPlacingPresenter presenter;
    @Inject ModuleChecker helper;
    @Inject CorporationManager stockRepository;

    @BindView(R.id.order_placing_actionbar) CommonTabActionBar orderPlacingActionbar;
    @BindView(R.id.pd_view) ProductDetailView productDetailView;
    @BindView(R.id.view_pager) CustomScrollViewPager viewPager;
    @BindView(R.id.ll_bottom) LinearLayout llBottom;
    @BindView(R.id.tv_total_stock) TextView tvTotalStock;
    @BindView(R.id.tv_save) TextView tvSave;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;

    /**
     * Taken from the DTO in onPreInit and reused for every reload, both at start-up and on each
     * ProductIdEvent.
     */
    private long productId;
    /**
     * Holds the task DTO from the intent and, once loaded, the product; the same instance is
     * handed to the entry fragment in onProductLoaded.
     */
    private ProductExtend productExtend;
    private InStockOrderPlacingFragment inStockFragment;
    private StockProductDetailFragment productDetailFragment;

    /**
     * True while the detail page is showing; it hides the bottom bar and stops the enter key from
     * submitting.
     */
    private boolean isTabOneSelected;

    /**
     * The DTO travels as a serialized byte array under "stockPartProductDto", and onPreInit must
     * read back the same two keys.
     */
    public static Intent createIntent(Context context, StockPartTaskProductExtend.StockPartProductDto stockPartProductDto, long warehouseId) {
        Intent intent = new Intent(context, InStockOrderPlacingActivity.class);
        intent.putExtra("warehouseId", warehouseId);
        intent.putExtra("stockPartProductDto", SerializeUtil.serialize(stockPartProductDto));
        return intent;
    }

    /**
     * Needs productExtend.product to be set, so it runs only after onProductLoaded assigns it.
     * Products without spec details show the total text; with specs the text is hidden and the
     * save button takes the full row at 44dp high.
     */
    private void updateSaveButtonLayout() {
        if (productExtend.product.specDetailList.isEmpty()) {
            tvTotalStock.setVisibility(View.VISIBLE);
        } else {
            tvTotalStock.setVisibility(View.GONE);
            tvSave.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_44), 1));
        }
    }

    /**
     * Builds the label followed by the quantities. For example, 3 in the main unit and 36 in the
     * auxiliary unit gives "label 3box(36piece)", only 36 auxiliary gives "label 36piece", and
     * neither gives "label 0".
     */
    public void updateTotalStockText() {
        StringBuilder content = new StringBuilder();
        content.append(getString(R.string.this_time_in_stock_number));

        // A quantity counts as present only if it is not near zero at the quantity precision, so
        // rounding residue is treated as zero.
        boolean hasSmallest = !NumberUtils.isNearZero(productExtend.stockPartProductDto.getUseQuantity(),
                getQuantityPrecision());
        // The auxiliary amount is shown only when the product needs an auxiliary unit, whatever
        // the stored aux quantity is.
        boolean hasAux = CorpDataUtils.needsAuxiliaryUnit(productExtend.product)
                && !NumberUtils.isNearZero(productExtend.stockPartProductDto.getUseAuxQuantity(),
                getQuantityPrecision());
        if (hasSmallest) {
            content.append(NumberFormatUtil.formatHalfUp(productExtend.stockPartProductDto.getUseQuantity(),
                    getQuantityPrecision()));
            content.append(productExtend.stockPartProductDto.quantityUnitName);
        }
        // With both amounts present the auxiliary one goes in brackets; the final branch covers
        // only the case where neither is present.
        if (hasAux && hasSmallest) {
            content.append("(").append(NumberFormatUtil.formatHalfUp(productExtend.stockPartProductDto.getUseAuxQuantity(),
                    getQuantityPrecision()));
            content.append(productExtend.stockPartProductDto.auxiliaryUnitName);
            content.append(")");
        } else if (hasAux) {
            content.append(NumberFormatUtil.formatHalfUp(productExtend.stockPartProductDto.getUseAuxQuantity(),
                    getQuantityPrecision()));
            content.append(productExtend.stockPartProductDto.auxiliaryUnitName);
        } else if (!hasSmallest) {
            content.append("0");
        }
        tvTotalStock.setText(content.toString());
    }

    public void onProductLoaded(Product product) {
        // A null result ends the screen after a toast, because every later step reads product
        // fields.
        if (product == null) {
            showToastRes(R.string.null_product);
            finish();
            return;
        }
        productExtend.product = product;
        productDetailView.bindProduct(product, 5, getPricePrecision(), getQuantityPrecision());
        updateSaveButtonLayout();
        updateTotalStockText();


        //同步数据
        productDetailFragment.setProduct(SerializeUtil.deepCopy(product));
        inStockFragment.bindProduct(productExtend);
    }

    @Override protected void onPreInit() {
        // A missing warehouse id falls back to 0; the id is written onto the DTO so that
        // everything holding the DTO sees it.
        long warehouseId = getIntent().getLongExtra("warehouseId", 0);
        StockPartTaskProductExtend.StockPartProductDto stockPartProductDto =
                (StockPartTaskProductExtend.StockPartProductDto) SerializeUtil.deserialize(getIntent().getByteArrayExtra("stockPartProductDto"));
        productExtend = new ProductExtend();
        productExtend.stockPartProductDto = stockPartProductDto;
        productExtend.stockPartProductDto.warehouseId = warehouseId;
        productId = productExtend.stockPartProductDto.productId;
    }

    @Override protected void onPostInit() {

        // Tab taps drive the pager here, and onPageSelected below drives the tab back, which keeps
        // the two in step. Choosing tab 1 expands the app bar first so the detail page opens fully
        // visible.
        orderPlacingActionbar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override public void onTabSelect(int index) {
                if (index == 1) {
                    appBarLayout.setExpanded(true);
                }
                viewPager.setCurrentItem(index);
            }

            @Override public void onTabReselect(int index) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                orderPlacingActionbar.setCurrentTab(position);
                // The flag and the bottom bar are set only here, so they follow whichever page is
                // current.
                isTabOneSelected = position == 1;
                llBottom.setVisibility(isTabOneSelected ? View.GONE : View.VISIBLE);
            }

            @Override public void onPageScrollStateChanged(int position) {

            }
        });
    }

    @OnClick({R.id.tv_save}) public void onViewClicked(View view) {
        // The isFinishing check stops a save from being submitted while the screen is closing.
        if (view.getId() == R.id.tv_save && !isFinishing()) {
            inStockFragment.submitResult();
        }
    }

    @Override public boolean needsInjection() {
        return true;
    }

    @Override protected void initViews() {
        setContentView(R.layout.activity_in_stock_orderplacing);
        orderPlacingActionbar.setTitlesRes(getString(R.string.in_stock), getString(R.string.detail));

        // Both fragments must exist before the adapter is set, because getItem returns these
        // fields.
        inStockFragment = new InStockOrderPlacingFragment();


        productDetailFragment = new StockProductDetailFragment();
        // Swiping is off, so pages change only through the tabs.
        viewPager.setScrollable(false);
        viewPager.setAdapter(new InStockPagerAdapter(getSupportFragmentManager()));
        // On first build the flag is still false, so the right part of the action bar starts
        // hidden.
        orderPlacingActionbar.getRightRelativeLayout().setVisibility(isTabOneSelected ? View.VISIBLE : View.GONE);
        // The load is requested last because onProductLoaded touches views and both fragments.
        presenter.loadProduct(productId);
    }

    @Override protected InStockOrderPlacingPresenter createPresenter() {
        return presenter;
    }

    /**
     * Back never closes the screen directly; only Confirm in the dialog finishes it, and Cancel
     * leaves it open.
     */
    @Override public void onBackPressed() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.cancel_this_in_stock));
        TwoButtonDialog buttonDialog = builder.build(activity);
        buttonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override public void onConfirm(View view) {
                finish();
            }

            @Override public void onCancel(View view) {
            }
        });
        buttonDialog.show();
    }

    /**
     * On non-POS devices all keys go to the default handler. On POS devices the enter key is
     * always consumed, but it submits only while the entry page is showing.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!DeviceModelUtils.DeviceChecker.isPosDevice()) {
            return super.onKeyDown(keyCode, event);
        }
        if (KeyUtils.isEnterKey(keyCode)) {
            if (!isTabOneSelected) {
                inStockFragment.submitResult();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Any ProductIdEvent reloads this screen's product; the event's contents are not checked.
     */
    @Subscribe public void onProductStockUpdate(ProductManager.ProductIdEvent event) {
        this.presenter.loadProduct(productId);
    }


    /**
     * Has exactly two pages and always returns the two fragments built in initViews rather than
     * new ones. Page titles are empty.
     */
    private class InStockPagerAdapter extends FragmentPagerAdapter {

        InStockPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public Fragment getItem(int position) {
            if (position == 0) {
                return inStockFragment;
            } else {
                return productDetailFragment;
            }
        }

        @Override public int getCount() {
            return 2;
        }

        @Override public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
