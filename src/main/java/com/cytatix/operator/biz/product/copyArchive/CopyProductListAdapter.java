/*
 * Renders one row per copy-archive product, with a selection toggle, image, attributes, the chosen
 * unit and a price scaled by the adapter's ratio. Each holder receives the current ratio and price
 * column when a row is bound, so setRatio and setPriceIndex take effect only after the owner
 * triggers a rebind. Holders read their product back from view tags set in bindProduct. Picking a
 * unit in the popup writes the product's unit index and rebinds every row. Tapping the selection
 * icon flips the product's flag and reports it to the listener.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.databinding.AdapterCopyProductListBinding;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.popwindow.menu.BlackMenuPopup;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;
import com.branovo.operator.R;

import java.util.List;

public class CopyProductListAdapter extends BaseRvAdapter<CopyProductListAdapter.CopyProductListViewHolder> {

    private Activity activity;
    private List<CopyProduct> products;
    /**
     * Set by each inflateItemView and read by the next createViewHolder, so the two calls must
     * stay paired for every holder that is created.
     */
    private AdapterCopyProductListBinding binding;

    private CopyProductListFragment.CopyProductListListener listener;
    /**
     * Holds only the most recently created holder. setListener updates this one, while earlier
     * holders keep the listener they were given at creation.
     */
    private CopyProductListViewHolder holder;

    /**
     * Index into the checked unit's priceList, starting at 0. A row whose unit has no price at
     * this index keeps its price text unchanged.
     */
    private int priceIndex;
    /**
     * A ratio of 1 leaves prices unscaled. Holders take the ratio when they are bound, so setRatio
     * shows once rows are rebound.
     */
    private double ratio = 1;

    /**
     * Decimal places for formatted prices, read once when the adapter is built and passed to every
     * holder.
     */
    private int precision;

    CopyProductListAdapter(Activity activity, List<CopyProduct> products) {
        this.products = products;
        this.activity = activity;
        this.precision = CorpDataUtils.getDataVersion();
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        binding = AdapterCopyProductListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void onBindViewHolder(@NonNull CopyProductListViewHolder holder, int position) {
        // priceIndex and ratio are read at bind time, so a new value shows only once rows are rebound.
        holder.ratio = ratio;
        holder.bindProduct(products.get(position), priceIndex);
    }

    @Override
    protected CopyProductListViewHolder createViewHolder(View view, int viewType) {
        holder = new CopyProductListViewHolder(activity, this, binding, ratio, precision);
        holder.setListener(listener);
        return holder;
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }

    public void setListener(CopyProductListFragment.CopyProductListListener listener) {
        this.listener = listener;
        if (holder != null) {
            holder.setListener(listener);
        }
    }

    public void setPriceIndex(int priceIndex) {
        this.priceIndex = priceIndex;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public static class CopyProductListViewHolder extends BaseViewHolder {
        private final AdapterCopyProductListBinding binding;
        private CopyProductListFragment.CopyProductListListener listener2;
        private CopyProductListAdapter adapter;
        private int precision;
        private double ratio = 1;
        private Activity activity;

        CopyProductListViewHolder(Activity activity, CopyProductListAdapter adapter,
                                  @NonNull AdapterCopyProductListBinding binding, double ratio, int precision) {
            super(binding.getRoot());
            this.activity = activity;
            this.adapter = adapter;
            this.binding = binding;
            this.precision = precision;
            this.ratio = ratio;

            binding.productUnit.setOnClickListener(this::onUnitClick);
            binding.selectIcon.setOnClickListener(this::onSelectClick);
        }

        private void onUnitClick(View view) {
            // The tag holds the product bound last. The menu opens only when there is more than
            // one unit to choose from.
            Product product = (CopyProduct) binding.productUnit.getTag();
            if (product == null) return;

            if (product.unitList.size() > 1) {
                showUnitMenu(binding.productUnit, product.unitList);
            }
        }

        private void onSelectClick(View view) {
            CopyProduct product = ((CopyProduct) binding.productUnit.getTag());
            if (product == null) return;

            // Drawable level 1 marks the product as selected, so the new state is the opposite of
            // what the icon shows now. The level is then set from the product so the icon and data
            // agree.
            product.setSelected(binding.selectIcon.getDrawable().getLevel() != 1);
            binding.selectIcon.getDrawable().setLevel(product.getSelected() ? 1 : 0);

            listener2.onSelectionChanged(product);
        }

        /**
         * Stores the picked unit's index on the product, then rebinds all rows. Rebinding redraws
         * the unit name and looks up the price in the new unit's list.
         */
        private void selectPriceUnit(TextView textView, int index, Product.Unit unit) {
            ((CopyProduct) textView.getTag()).priceUnitIndex = index;
            adapter.notifyDataSetChanged();
        }

        /**
         * Restores the down arrow once the unit menu closes. setCompoundDrawables uses the
         * drawable's own bounds, which is why the bounds are set first.
         */
        private void showArrowDown(TextView textView) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.drop_small_black);
            //设置图片大小
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }

        /**
         * 显示单位选择菜单
         */
        private void showUnitMenu(TextView textView, List<Product.Unit> unitList) {
            ConfigBuilder configBuilder = ConfigBuilder.obtain(activity);
            configBuilder.setArrowSize((int) activity.getResources().getDimension(com.jxccp.ui.R.dimen.dp_3), (int) activity.getResources().getDimension(com.jxccp.ui.R.dimen.dp_12));
            configBuilder.setVerticalGap(1);

            BlackMenuPopup.BlackMenuBuilder builder = configBuilder.createSelector(unitList);
            // Choosing a unit stores its position. Dismissing the menu, whether or not a unit was
            // chosen, swaps the arrow back to pointing down.
            builder.setSelectListener((BlackMenuPopup.MenuSelectListener<Product.Unit>) (position, item) -> selectPriceUnit(textView, position, item));
            builder.setDismissListener(() -> showArrowDown(textView));

            // The arrow points up while the menu is open.
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.up_small_black);
            //设置图片大小
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
            builder.show(binding.productUnit);
        }

        public void bindProduct(CopyProduct product, int priceIndex) {
            // Both clickable views are tagged with the product so their click handlers find the
            // right product after the view is recycled.
            binding.selectIcon.setTag(product);
            binding.selectIcon.getDrawable().setLevel(product.getSelected() ? 1 : 0);

            binding.productUnit.setTag(product);

            binding.title.setText(product.productName);
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", product.getFirstImage(), binding.image);
            binding.productAttr.setText(ProductHelper.joinAttrs(product, "  |  ", false));

            // priceUnitIndex must be a valid index into unitList, otherwise get throws.
            Product.Unit checkedUnit = product.unitList.get(product.priceUnitIndex);

            binding.productUnit.setText(checkedUnit.unitName);
            if (checkedUnit.priceList != null && checkedUnit.priceList.size() > 0) {
                // The price is written only when priceIndex falls inside this unit's list. For
                // example, index 2 against a list of two prices leaves the price view untouched.
                if (priceIndex >= 0 && priceIndex < checkedUnit.priceList.size()) {
                    bindPrice(product, checkedUnit.priceList.get(priceIndex));
                }
            }
            // The drop arrow appears only when the unit can be changed, which matches the check in
            // onUnitClick.
            if (product.unitList.size() > 1) {
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.drop_small_black);
                binding.productUnit.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                binding.productUnit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

        public void setListener(CopyProductListFragment.CopyProductListListener listener) {
            this.listener2 = listener;
        }

        /**
         * A flat price is multiplied by ratio and rounded half up to precision places, so 10 with
         * ratio 1.5 becomes 15 before formatting. A range product lets the price object format its
         * own range using the same ratio and precision.
         */
        public void bindPrice(Product product, Product.Unit.Price price) {
            String text;
            // 0x80: the product's price is shown as a range
            boolean hasRange = (product.productStatus & 0x80L) != 0L;
            if (!hasRange) {
                text = NumberFormatUtil.formatHalfUp(DoubleUtil.multiply(price.price, ratio), precision);
            } else {
                text = price.getPriceRange(ratio, precision);
            }

            binding.price.setText(text);
        }

        @Override
        public int getClickViewId() {
            return R.id.root;
        }
    }
}
