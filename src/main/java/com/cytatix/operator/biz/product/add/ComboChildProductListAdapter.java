/*
 * Shows the sub-products of a combo product in a list, using one of two row layouts for the whole
 * list, chosen by the constructor's viewType. Product rows let the user change a quantity with an
 * AddSubView or delete the row from a swipe menu. Both actions go to the ProductManager from the
 * injected provider, and a delete also removes the row from the adapter's own data. Info rows are
 * read-only and show name, spec and formatted quantity. The updating flag, set from outside,
 * blocks both actions while a combo update is in progress.
 */
package com.cytatix.operator.biz.product.add;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * 搭配子商品列表适配器
 */

public class ComboChildProductListAdapter extends BaseQuickAdapter<SubProduct, BaseViewHolder> {

    /**
     * Returned for every position, so all rows share one layout; the ordinal of ItemType.other (1)
     * selects info rows and any other value selects product rows.
     */
    private final int viewType;
    /**
     * Number of fraction digits used both to configure the AddSubView and to format every
     * displayed quantity.
     */
    private final int decimalPlaces;

    /**
     * Filled by the injection call at the end of the constructor; get() is called on each quantity
     * change or delete, so it must not be used before construction finishes.
     */
    @Inject
    Provider<ProductManager> managerProvider;

    /**
     * While true, quantity changes are rolled back on screen and deletes are ignored, each with a
     * toast.
     */
    private boolean updating; // 标记当前是否在更新搭配商品

    public void setUpdating(boolean updating) {
        this.updating = updating;
    }

    public enum ItemType {
        product, other
    }

    /**
     * Layout id 0 and no initial data are passed because onCreateViewHolder inflates its own
     * layouts; the injector call must stay here so managerProvider is set before any row is bound.
     */
    public ComboChildProductListAdapter(int digNum,int viewType) {
        super(0, null);
        decimalPlaces = digNum;
        this.viewType = viewType;
        KpApp.getAppComponent().getViewInjector().inject(this);
    }

    /**
     * Position is ignored, so the list can never mix product rows and info rows.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Layout and holder class are picked by the same test, so a ComboInfoHolder always gets
        // adapter_combo_productlist_item2 and a ProductItemHolder always gets the other layout.
        View view = layoutInflater.inflate(viewType == ItemType.other.ordinal() ? R.layout.adapter_combo_productlist_item2 : R.layout.adapter_combo_productlist_item, parent, false);
        if (viewType == ItemType.other.ordinal()) {
            return new ComboInfoHolder(view);
        } else {
            return new ProductItemHolder(view);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SubProduct item) {
        // Only the two holder types from onCreateViewHolder reach here, so anything that is not a
        // ProductItemHolder is cast to ComboInfoHolder.
        if (holder instanceof ProductItemHolder) {
            ((ProductItemHolder) holder).bindProduct(item);
        } else {
            ((ComboInfoHolder) holder).bindInfo(item);
        }
    }

    class ProductItemHolder extends BaseViewHolder {

        public ProductItemHolder(View itemView) {
            super(itemView);
        }

        public void bindProduct(SubProduct item) {
            // 商品名称
            setText(R.id.tv_title, item.productName);
            // Spec values are joined with single spaces, e.g. ["Red", "L"] becomes "Red L".
            setText(R.id.tv_spec_name, TextUtils.join(" ", item.elements));
            // 单位
            setText(R.id.tv_unit_name, String.format("%s:  %s", itemView.getContext().getString(R.string.unit), item.unitName));
            String productImage = item.getFirstImage();
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", productImage, (ImageView) getView(R.id.iv_image));
            View delView = getView(R.id.tv_del);
            // Listeners are set again on every bind, so each one acts on the item currently shown
            // by this recycled holder.
            delView.setOnClickListener(v -> deleteItem(item, v));
            AddSubView mAddSubView = getView(R.id.add_sub_view);
            mAddSubView.setQtyConfig(CorporationManager.getCorpFlagConfig().quantityFlag, decimalPlaces, false, false);
            // The stored quantity is formatted to decimalPlaces digits before it is shown.
            mAddSubView.setText(NumberFormatUtil.formatHalfUp(item.quantity, decimalPlaces));
            mAddSubView.setListener(v -> changeQuantity(mAddSubView, item, v));
        }

        private void changeQuantity(AddSubView mAddSubView, SubProduct data, double value) {
            if (updating) {
                ToastUtils.showShortToastRes(R.string.update_combo_child_product_error);
                // Puts the stored quantity back into the view so the rejected edit does not stay
                // on screen.
                mAddSubView.setText(NumberFormatUtil.formatHalfUp(data.quantity, decimalPlaces));
                return;
            }
            // A zero quantity goes through the delete button's click, so it follows the same path
            // as a manual delete, including the updating check.
            if (value == 0) { // 改变为了0，直接删除
                getView(R.id.tv_del).performClick();
            } else {  // 更新数量
                // The manager is updated by skuId, then the view shows the new value formatted to
                // decimalPlaces.
                managerProvider.get().updateSubProductQuantity(data.skuId, value);
                mAddSubView.setText(NumberFormatUtil.formatHalfUp(value, decimalPlaces));
            }
        }

        private void deleteItem(SubProduct data, View view) {
            ((SwipeMenuLayout) getView(R.id.swipe_layout)).closeMenu();
            if (updating) {
                ToastUtils.showShortToastRes(R.string.update_combo_child_product_error);
                return;
            }
            // The manager entry is removed first, then the row at this holder's current position,
            // then the whole list is redrawn.
            managerProvider.get().removeSubProduct(data.skuId);
            getData().remove(getAdapterPosition());
            notifyDataSetChanged();
        }
    }

    class ComboInfoHolder extends BaseViewHolder {

        public ComboInfoHolder(View itemView) {
            super(itemView);
        }

        private void bindInfo(SubProduct item) {
            setText(R.id.tv_product_name, item.productName);
            String specName = TextUtils.join(" ", item.elements);
            setText(R.id.tv_spec_name, specName);
            // setGone with a false flag hides the spec line, so an item with no elements shows no
            // empty spec row.
            setGone(R.id.tv_spec_name, !TextUtils.isEmpty(specName));
            // E.g. quantity 3 with 0 decimal places and unit "box" shows "x 3box", with no space
            // before the unit.
            setText(R.id.tv_unit_name, String.format("x %s%s", NumberFormatUtil.formatHalfUp(item.quantity, decimalPlaces), item.unitName));
        }
    }
}
