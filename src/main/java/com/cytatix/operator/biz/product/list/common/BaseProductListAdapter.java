/*
 * Shows a product selection list whose rows are set up and bound by product view holders. The
 * constructor picks the row layout from the display flags and reads the scales. Each full bind
 * passes the flags, event handler, keyword, scales and swipe listener to the holder. Payload
 * updates only refresh the item's extended data.
 */
package com.cytatix.operator.biz.product.list.common;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.List;

/**
 * 商品选择列表
 */
public class BaseProductListAdapter extends BaseQuickAdapter<ProductExtend, BaseProductViewHolder> {
    private final ProductListPresenter eventHandler;
    private final boolean showCheckbox;
    private final boolean showAddButton;
    private final int viewMode;
    private int priceScale;
    private int quantityScale;
    private SwipeMenuLayout.OnSlideListener swipeListener;
    private String keyword;

    BaseProductListAdapter(ProductListPresenter eventHandler, boolean showCheckbox, boolean showAddButton, int viewMode) {
        // The add-button layout wins over the checkbox layout, and the default layout is used only
        // when both flags are off.
        super(showAddButton? R.layout.adapter_productlist_item2 : (showCheckbox? R.layout.adapter_productlist_item3 : R.layout.adapter_productlist_item));
        this.showCheckbox = showCheckbox;
        this.showAddButton = showAddButton;
        this.viewMode = viewMode;
        priceScale = KpApp.getAppComponent().getDataManager().getCorporationManager().getPriceScale();
        quantityScale = KpApp.getAppComponent().getDataManager().getCorporationManager().getQuantityScale();
        this.eventHandler = eventHandler;
    }

    @Override
    protected void convert(BaseProductViewHolder holder, ProductExtend productExtend) {
        holder.setup(this, eventHandler, showCheckbox,showAddButton, viewMode);
        holder.bindData(productExtend, keyword, priceScale, quantityScale);
        holder.setSwipeListener(swipeListener);
    }

    @Override
    protected void convertPayloads(@NonNull BaseProductViewHolder holder, ProductExtend item, @NonNull List<Object> payloads) {
        // Any payload triggers only `bindExtend`, which skips the full rebind from `convert`.
        holder.bindExtend(item);
    }

    public final void refreshItem(int position, Object payload) {
        // Data positions exclude headers, so the header count is added. For example, with one
        // header, item 0 is adapter position 1.
        notifyItemChanged(position + getHeaderLayoutCount(), payload);
    }

    public void setSwipeListener(SwipeMenuLayout.OnSlideListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    /**
     * New scales apply only to rows bound after this call, and rows already shown stay as they are
     * until they rebind.
     */
    public void setScales(int priceScale, int quantityScale) {
        this.quantityScale = quantityScale;
        this.priceScale = priceScale;
    }

    /**
     * The keyword is passed to holders only on their next full bind.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
