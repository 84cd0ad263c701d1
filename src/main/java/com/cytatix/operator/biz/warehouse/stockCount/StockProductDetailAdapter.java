/*
 * Drives the list on a stock count detail screen for one product. onCreateViewHolder turns each
 * StockProductItem's view type into one of seven row holders: header, spec tabs, spec tag cloud,
 * spec stock line, single-unit quantities, multi-unit quantities or remark. Quantity and remark
 * fields keep the batch or product they edit in their view tag, and their text watchers write
 * typed values straight into that object, with quantity edits also reported through
 * onQuantityChanged. One NumberKeyboardController is created with the adapter and shared by every
 * holder that has number fields, and its visibility changes are passed on to the host. Holders
 * receive the callback when they are created, so setListener has to run before the list first
 * creates its rows.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.databinding.AdapterStockProductDetailHeaderBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailRemarkBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailSpecBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailTabBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailTagBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailUnitMultiBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailUnitSingleBinding;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventoryProductBatch;
import com.cytatix.operator.pojo.InventoryProductSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BaseMultiRvAdapter;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.cytatix.operator.widget.searchTagView.SearchTagAdapter;
import com.branovo.operator.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockProductDetailAdapter extends BaseMultiRvAdapter<BaseMultiRvAdapter.BaseMultiViewHolder,
        StockProductItem> {
    /**
     * Host activity. Holders use it for string resources, inflation and colours.
     */
    private Activity activity;
    /**
     * Null until setListener is called. Holders copy it in onCreateViewHolder, so a later change
     * only reaches holders created after that call.
     */
    private StockProductDetailCallback listener;
    /**
     * Held by reference, so changes the caller makes to this list show up once the adapter is
     * notified.
     */
    private List<StockProductItem> items;
    /**
     * The one number keyboard shared by all numeric rows. Each holder registers its own fields
     * with it in its constructor.
     */
    private NumberKeyboardController keyboardHelper;
    /**
     * Decimal places used both to format quantities and stock figures and to limit what can be
     * typed into the number fields.
     */
    private int decimals;

    /**
     * The given view goes to the NumberKeyboardController. Its visibility listener is installed
     * once here, so every show or hide of the number keyboard runs onKeyboardToggled.
     */
    StockProductDetailAdapter(Activity activity, View view, List<StockProductItem> items, int decimals) {
        this.activity = activity;
        this.keyboardHelper = new NumberKeyboardController(activity, view);
        this.keyboardHelper.setVisibilityListener(isVisible -> onKeyboardToggled(activity, isVisible));
        this.items = items;
        this.decimals = decimals;
    }

    /**
     * Tells the host about the new visibility when a listener is set, then calls
     * ViewUtils.hideKeyboard on the activity for both showing and hiding.
     */
    private void onKeyboardToggled(Activity activity, boolean isVisible) {
        if (listener != null) {
            listener.onKeyboardVisibility(isVisible);
        }
        ViewUtils.hideKeyboard(activity);
    }

    /**
     * Fills the batch block shared by the single-unit and multi-unit layouts. If the item has no
     * product or no batch it returns at once and leaves those views as the last binding set them.
     */
    private static void bindBatchRow(Context context, StockProductItem item, ViewGroup lyBatchWrap,
                                     TextView tvBatchNo, TextView tvProductionDate, TextView tvExpiryDate, RelativeLayout lyAssistUnit, TextView tvAssistUnit, EditText etAssistUnit,
                                     TextView tvStock, int decimals) {
        InventoryProduct product = item.getProduct();
        if (product == null) {
            return;
        }
        InventoryProductBatch batch = item.getBatch();
        if (batch == null) {
            return;
        }
        List<Product.Unit> units = product.unitList;
        // batchStatus is used as bit flags. The value 2 shows the batch number and the value 4
        // shows the two date lines, so for example batchStatus 6 shows all three and 4 shows only
        // the dates.
        boolean isBatch = (product.batchStatus & 2) != 0;
        if (isBatch) {
            tvBatchNo.setVisibility(View.VISIBLE);
            tvBatchNo.setText(context.getString(R.string.stock_count_batch_no) + (!TextUtils.isEmpty(batch.batchNo)
                    ? batch.batchNo : ""));
        } else {
            tvBatchNo.setVisibility(View.GONE);
        }
        boolean isExpiry = (product.batchStatus & 4) != 0;
        if (isExpiry) {
            tvProductionDate.setVisibility(View.VISIBLE);
            tvExpiryDate.setVisibility(View.VISIBLE);
            // A zero timestamp counts as no date, so the label is shown with an empty value rather
            // than a formatted time of 0. The same applies to the expiry date below.
            String productionDate = batch.manufactureTime != 0 ? DateUtil.formatTime(batch.manufactureTime,
                    "yyyy-MM-dd") : "";
            tvProductionDate.setText(context.getString(R.string.stock_count_production_date) + productionDate);
            String expiryDate = batch.failureTime != 0 ? DateUtil.formatTime(batch.failureTime, "yyyy-MM-dd") :
                    "";
            tvExpiryDate.setText(context.getString(R.string.stock_count_expiry_date) + expiryDate);
        } else {
            tvProductionDate.setVisibility(View.GONE);
            tvExpiryDate.setVisibility(View.GONE);
        }
        // The assist unit editor appears only when the product has a non-empty auxiliary unit
        // name.
        if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
            lyAssistUnit.setVisibility(View.VISIBLE);
            tvAssistUnit.setText(product.auxiliaryUnitName);
            // The tag is set before setText because the holder's watcher reads the tag when
            // setText fires it. That way the formatted value echoed back lands in this batch and
            // not in the batch from the row's previous binding.
            etAssistUnit.setTag(batch);
            Double assistQuantity = batch.auxiliaryUnitQuantity;
            etAssistUnit.setText(assistQuantity != null ? NumberFormatUtil.formatHalfUp(assistQuantity, decimals) : "");
        } else {
            lyAssistUnit.setVisibility(View.GONE);
        }
        // The stock line is shown only for items whose batch index is not 0. The auxiliary stock
        // text goes in as the second format argument and is empty when there is no auxiliary unit.
        if (item.getBatchIndex() != 0) {
            tvStock.setVisibility(View.VISIBLE);
            String assistStockStr = "";
            if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
                assistStockStr = String.format(context.getString(R.string.stock_count_product_assist_stock),
                        NumberFormatUtil.formatHalfUp(batch.auxiliaryRealStock, decimals), product.auxiliaryUnitName);
            }
            tvStock.setText(String.format(context.getString(R.string.stock_count_product_stock), ProductHelper.formatStockByUnits(batch.realStock, units, decimals), assistStockStr));
        } else {
            tvStock.setVisibility(View.GONE);
        }
        // The whole batch block hides only when all four text lines are gone. The assist unit
        // editor is not counted in this check.
        if (tvBatchNo.getVisibility() == View.GONE && tvProductionDate.getVisibility() == View.GONE
                && tvExpiryDate.getVisibility() == View.GONE
                && tvStock.getVisibility() == View.GONE) {
            lyBatchWrap.setVisibility(View.GONE);
        } else {
            lyBatchWrap.setVisibility(View.VISIBLE);
        }
    }

    /**
     * View type 0 is the header, 1 the spec tabs, 2 the spec tag cloud, 3 the spec stock line, 4 a
     * single-unit row, 5 a multi-unit row and 6 the remark. Only the holders with number or text
     * fields receive the shared keyboard, and the spec stock and remark holders get no callback.
     */
    @Override
    public BaseMultiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseMultiViewHolder<StockProductItem> itemViewHolder = null;
        switch (viewType) {
            case 0:
                AdapterStockProductDetailHeaderBinding headerViewBinding =
                        AdapterStockProductDetailHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent
                                , false);
                itemViewHolder = new StockProductDetailHeaderViewHolder(activity, headerViewBinding, listener,
                        decimals);
                break;
            case 1:
                AdapterStockProductDetailTabBinding tabViewBinding =
                        AdapterStockProductDetailTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                                false);
                itemViewHolder = new StockProductDetailTabViewHolder(activity, keyboardHelper, tabViewBinding,
                        listener);
                break;
            case 2:
                AdapterStockProductDetailTagBinding tagViewBinding =
                        AdapterStockProductDetailTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                itemViewHolder = new StockProductDetailTagViewHolder(activity, keyboardHelper, tagViewBinding,
                        listener);
                break;
            case 3:
                AdapterStockProductDetailSpecBinding specViewBinding =
                        AdapterStockProductDetailSpecBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                                false);
                itemViewHolder = new StockProductDetailSpecViewHolder(activity, keyboardHelper, specViewBinding,
                        decimals);
                break;
            case 4:
                AdapterStockProductDetailUnitSingleBinding singleViewBinding =
                        AdapterStockProductDetailUnitSingleBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                                false);
                itemViewHolder = new StockProductDetailUnitSingleViewHolder(activity, keyboardHelper,
                        singleViewBinding, decimals, listener);
                break;
            case 5:
                AdapterStockProductDetailUnitMultiBinding multiViewBinding =
                        AdapterStockProductDetailUnitMultiBinding.inflate(LayoutInflater.from(parent.getContext()),
                                parent, false);
                itemViewHolder = new StockProductDetailUnitMultiViewHolder(activity, keyboardHelper, multiViewBinding
                        , decimals, listener);
                break;
            case 6:
                AdapterStockProductDetailRemarkBinding remarkViewBinding =
                        AdapterStockProductDetailRemarkBinding.inflate(LayoutInflater.from(parent.getContext()),
                                parent, false);
                itemViewHolder = new StockProductDetailRemarkViewHolder(activity, keyboardHelper, remarkViewBinding);
                break;
        }
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseMultiViewHolder holder, int position) {
        // Holders keep no item between binds. They read everything again from the item passed
        // here.
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound or typed.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The item chooses its own layout, and the value has to be one of the types handled in
        // onCreateViewHolder.
        return items.get(position).getItemType();
    }

    /**
     * This has to be called before the list creates its rows, because each holder copies the
     * listener when it is built.
     */
    public void setListener(StockProductDetailCallback listener) {
        this.listener = listener;
    }

    /**
     * Read-only row that shows the spec name, the selected element's name and the SKU's stock,
     * spread across the product's units.
     */
    public static class StockProductDetailSpecViewHolder extends BaseMultiViewHolder<StockProductItem> {

        private Activity activity;
        private AdapterStockProductDetailSpecBinding binding;
        private int decimals;

        StockProductDetailSpecViewHolder(Activity activity, NumberKeyboardController keyboardHelper, @NonNull
                ViewBinding binding, int decimals) {
            super(binding.getRoot());
            this.activity = activity;
            this.decimals = decimals;
            this.binding = (AdapterStockProductDetailSpecBinding) binding;
        }

        @Override
        public void bindItem(StockProductItem item) {
            ProductSkuModel model = item.getSkuModel();
            // The title appears only when the item has a spec model.
            if (model != null) {
                binding.tvSpecTitle.setText(model.specName);
                binding.tvSpecTitle.setVisibility(View.VISIBLE);
            } else {
                binding.tvSpecTitle.setVisibility(View.GONE);
            }
            InventoryProduct product = item.getProduct();
            Element element = item.getElement();
            if (element != null) {
                binding.tvSpec.setText(element.elementName);
            }
            InventoryProductSku sku = item.getSku();
            // Both the product, which supplies the units and the auxiliary unit name, and the SKU,
            // which supplies the stock, are needed. Without either one the stock text is cleared.
            if (product != null && sku != null) {
                String assistStockStr = "";
                if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
                    assistStockStr = String.format(activity.getString(R.string.stock_count_product_assist_stock),
                            NumberFormatUtil.formatHalfUp(sku.auxiliaryRealStock, decimals), product.auxiliaryUnitName);
                }
                binding.tvSpecStock.setText(String.format(activity.getString(R.string.stock_count_product_stock),
                        ProductHelper.formatStockByUnits(sku.realStock, product.unitList, decimals), assistStockStr));
            } else {
                binding.tvSpecStock.setText("");
            }
        }

        @Override
        public int getClickViewId() {
            return R.id.root;
        }
    }

    /**
     * Tag cloud adapter for the elements of one spec. It marks the element whose elementId matches
     * the selected element.
     */
    static class SpecTagAdapter extends SearchTagAdapter<Element> {

        /**
         * Set through setSelectedElement before the adapter is attached to the FlowLayout.
         * isSelected reads it on every getView.
         */
        private Element selectElement;

        SpecTagAdapter(List<Element> data) {
            super(data);
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(FlowLayout parent, int position, final Element element) {
            // A fresh view is inflated on every call. The check image is therefore only ever set
            // on the selected tag, and the others keep the layout's default.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_spec_flow_tag, parent,
                    false);

            TextView tagView = (TextView) view.findViewById(R.id.tv_spec_name);
            ImageView ivCheck = (ImageView) view.findViewById(R.id.iv_selected);

            if (isSelected(position, element)) {
                ivCheck.setImageResource(R.mipmap.label_selected_blue);
            }

            tagView.setText(element.elementName);
            tagView.setClickable(false);
            tagView.setLongClickable(false);
            return view;
        }

        public void setSelectedElement(Element element) {
            this.selectElement = element;
        }


        @Override
        public boolean isSelected(int position, Element element) {
            // Tags are matched by elementId, not by object identity. An element from another list
            // with the same id still counts as selected.
            return selectElement.elementId == element.elementId;
        }

    }

    /**
     * Row that shows a spec's elements as a flow of tags. A tap records the chosen element on the
     * item and reports it to the host.
     */
    public static class StockProductDetailTagViewHolder extends BaseMultiViewHolder<StockProductItem> {

        private SpecTagAdapter tagAdapter;
        private AdapterStockProductDetailTagBinding binding;
        private NumberKeyboardController keyboardHelper;
        private StockProductDetailCallback listener;

        StockProductDetailTagViewHolder(Activity activity, NumberKeyboardController keyboardHelper, @NonNull
                ViewBinding binding, StockProductDetailCallback listener) {
            super(binding.getRoot());
            this.binding = (AdapterStockProductDetailTagBinding) binding;
            this.keyboardHelper = keyboardHelper;
            this.listener = listener;
        }

        /**
         * Hides the shared number keyboard first, so an open quantity edit is closed. It then
         * takes the element from the FlowLayout's adapter at the tapped position, which is the
         * same list given to SpecTagAdapter, and stores it on the item.
         */
        private boolean onTagClicked(StockProductItem item, View view, int position, FlowLayout parent) {
            if (keyboardHelper != null) {
                keyboardHelper.hideKeyboard();
            }
            Element element = (Element) binding.tfSpec2.getAdapter().getItem(position);
            item.setElement(element);
            if (listener != null) {
                listener.onTagSelected(element);
            }
            return false;
        }

        @Override
        public void bindItem(StockProductItem item) {
            ProductSkuModel model = item.getSkuModel();
            if (model != null) {
                binding.tvSpecTitle.setText(model.specName);
                // A new adapter is built on every bind, preselected from the item's current
                // element. The click listener is also replaced, so it always captures the item
                // bound now.
                tagAdapter = new SpecTagAdapter(model.elements);
                tagAdapter.setSelectedElement(item.getElement());
                binding.tfSpec2.setAdapter(tagAdapter);
                binding.tfSpec2.setOnTagClickListener((view, position, parent) -> onTagClicked(item, view, position,
                        parent));

            }
        }

        @Override
        public int getClickViewId() {
            return 0;
        }
    }

    /**
     * Row that lays out a spec's elements as a horizontal set of clickable views, with the current
     * element's text in blue.
     */
    public static class StockProductDetailTabViewHolder extends BaseMultiViewHolder<StockProductItem> {

        private Activity activity;
        private AdapterStockProductDetailTabBinding binding;
        private NumberKeyboardController keyboardHelper;
        private StockProductDetailCallback listener;

        StockProductDetailTabViewHolder(Activity activity, NumberKeyboardController keyboardHelper, @NonNull
                ViewBinding binding, StockProductDetailCallback listener) {
            super(binding.getRoot());
            this.activity = activity;
            this.binding = (AdapterStockProductDetailTabBinding) binding;
            this.keyboardHelper = keyboardHelper;
            this.listener = listener;
        }

        /**
         * elements is the list captured when the row was bound, and position indexes into it.
         */
        private void onTabClicked(List<Element> elements, int position, StockProductItem item, View view) {
            if (keyboardHelper != null) {
                keyboardHelper.hideKeyboard();
            }
            Element element = elements.get(position);
            item.setElement(element);
            if (listener != null) {
                listener.onElementSelected(element);
            }
        }

        @Override
        public void bindItem(StockProductItem item) {
            // This row expects the item to carry a spec model with an element list and a current
            // element. Both are dereferenced without a check.
            List<Element> elements = item.getSkuModel().elements;
            // The container is emptied first so that a recycled row does not gather views from
            // earlier binds. Every element view is therefore newly inflated, and only the current
            // one needs its colour set.
            binding.llSpec3.removeAllViews();

            if (elements.size() > 0) {
                for (int i = 0; i < elements.size(); i++) {
                    Element element = elements.get(i);
                    View container = LayoutInflater.from(activity).inflate(R.layout.item_spec3_view, binding.llSpec3,
                            false);
                    TextView tvSpecQty = container.findViewById(R.id.tv_spec_qty);
                    TextView tvSpecName = container.findViewById(R.id.tv_spec_name);
                    tvSpecQty.setVisibility(View.GONE);
                    tvSpecName.setText(element.elementName);
                    // The current element is found by elementId. Other elements keep the colour
                    // from the layout.
                    if (element.elementId == item.getElement().elementId) {
                        tvSpecName.setTextColor(ContextCompat.getColor(activity, R.color.kpBlue));
                    }
                    binding.llSpec3.addView(container);
                    // The loop counter is copied into a local so the click lambda can capture a
                    // fixed position.
                    int clickPosition = i;
                    container.setOnClickListener(view -> onTabClicked(elements, clickPosition, item, view));
                }
            }
        }

        @Override
        public int getClickViewId() {
            return 0;
        }
    }

    /**
     * Quantity row for a product counted in one unit, with an optional auxiliary unit field filled
     * by bindBatchRow.
     */
    public static class StockProductDetailUnitSingleViewHolder extends BaseMultiViewHolder<StockProductItem> {

        private Activity activity;
        private int decimals;
        private AdapterStockProductDetailUnitSingleBinding binding;
        private final NumberKeyboardController keyboardHelper;
        private StockProductDetailCallback listener;

        StockProductDetailUnitSingleViewHolder(Activity activity, NumberKeyboardController keyboardHelper, @NonNull
                ViewBinding binding, int decimals, StockProductDetailCallback listener) {
            super(binding.getRoot());
            this.activity = activity;
            this.decimals = decimals;
            this.binding = (AdapterStockProductDetailUnitSingleBinding) binding;
            this.listener = listener;
            this.keyboardHelper = keyboardHelper;
            // Both fields are registered with the shared number keyboard once, when the holder is
            // built, because the holder keeps the same EditTexts across rebinds.
            keyboardHelper.bind(this.binding.etAssistUnit, this.binding.etUnit1);
            keyboardHelper.hideKeyboard();

            ViewUtils.setDecimalInputFilter(this.binding.etUnit1, 8, this.decimals);
            this.binding.etUnit1.setOnClickListener(v -> onUnitFocus(v));
            // The watcher is installed once and finds its target batch through the field's tag on
            // every change, so a rebind only needs to retag the field. Empty text stores null, and
            // any other text goes through NumberUtils.parseDouble. A change with no tag, before
            // the first bind, is ignored.
            this.binding.etUnit1.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Object object = StockProductDetailUnitSingleViewHolder.this.binding.etUnit1.getTag();
                    if (object == null) {
                        return;
                    }
                    InventoryProductBatch batch = (InventoryProductBatch) object;
                    String value = s.toString();
                    Double doubleValue = TextUtils.isEmpty(value) ? null : NumberUtils.parseDouble(value);
                    // The batch is updated and onQuantityChanged fires when the stored quantity is
                    // null or the != test against the parsed value passes.
                    if (batch.unit1Quantity == null || batch.unit1Quantity != doubleValue) {
                        batch.unit1Quantity = doubleValue;
                        if (listener != null) {
                            listener.onQuantityChanged();
                        }
                    }
                }
            });

            ViewUtils.setDecimalInputFilter(this.binding.etAssistUnit, 8, decimals);
            this.binding.etAssistUnit.setOnClickListener(v -> onAuxFocus(v));
            // Same tag-driven pattern as the base unit field, but it writes auxiliaryUnitQuantity.
            // The tag here is set by bindBatchRow.
            this.binding.etAssistUnit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Object object = StockProductDetailUnitSingleViewHolder.this.binding.etAssistUnit.getTag();
                    if (object == null) {
                        return;
                    }
                    InventoryProductBatch batch = (InventoryProductBatch) object;
                    String value = s.toString();
                    Double doubleValue = TextUtils.isEmpty(value) ? null : NumberUtils.parseDouble(value);
                    if (batch.auxiliaryUnitQuantity == null || batch.auxiliaryUnitQuantity != doubleValue) {
                        batch.auxiliaryUnitQuantity = doubleValue;
                        if (listener != null) {
                            listener.onQuantityChanged();
                        }
                    }
                }
            });
        }

        /**
         * Tapping selects the whole field, so a newly typed number replaces the old value instead
         * of being added to it. onAuxFocus does the same for the auxiliary field.
         */
        private void onUnitFocus(View v) {
            binding.etUnit1.setSelectAllOnFocus(true);
            binding.etUnit1.selectAll();
        }

        private void onAuxFocus(View v) {
            binding.etAssistUnit.setSelectAllOnFocus(true);
            binding.etAssistUnit.selectAll();
        }

        @Override
        public void bindItem(StockProductItem item) {
            // The batch block, including the auxiliary quantity, is filled first. The base unit
            // name and quantity follow.
            bindBatchRow(activity, item, binding.lyBatchWrap, binding.tvBatchNo, binding.tvProductionDate, binding
                    .tvExpiryDate, binding.lyAssistUnit, binding.tvAssistUnitTitle, binding.etAssistUnit,
                    binding.tvStock, decimals);
            InventoryProduct product = item.getProduct();
            InventoryProductBatch batch = item.getBatch();
            if (product != null) {
                binding.tvUnit1.setText(product.unit1Name);
            }
            if (batch != null) {
                // The tag is set before the text for the same reason as in bindBatchRow: the
                // watcher fired by setText has to see this batch.
                binding.etUnit1.setTag(batch);
                binding.etUnit1.setText(batch.unit1Quantity != null ? NumberFormatUtil.formatHalfUp(batch
                        .unit1Quantity, decimals) : "");
            }
        }

        @Override
        public int getClickViewId() {
            return R.id.root;
        }
    }

    /**
     * Quantity row for a product with several units. It has up to five unit fields, with the
     * fourth and fifth in a second column, plus the auxiliary field.
     */
    public static class StockProductDetailUnitMultiViewHolder extends BaseMultiViewHolder<StockProductItem> {

        private Activity activity;
        private int decimals;
        private AdapterStockProductDetailUnitMultiBinding binding;
        private final NumberKeyboardController keyboardHelper;
        private StockProductDetailCallback listener;
        /**
         * Maps each unit field to the watcher installed for it by the last bindUnitRow. A rebind
         * can then remove that watcher, which holds the previous binding's units list, before
         * adding a new one.
         */
        private final Map<EditText, TextWatcher> unitWatchers = new HashMap<>();

        StockProductDetailUnitMultiViewHolder(Activity activity, NumberKeyboardController keyboardHelper, @NonNull
                ViewBinding binding, int decimals, StockProductDetailCallback listener) {
            super(binding.getRoot());
            this.activity = activity;
            this.decimals = decimals;
            this.binding = (AdapterStockProductDetailUnitMultiBinding) binding;
            this.listener = listener;
            this.keyboardHelper = keyboardHelper;
            // All five unit fields and the auxiliary field are registered with the shared keyboard
            // once. Only the auxiliary field gets its filter and watcher here, because the unit
            // fields are set up on each bind in bindUnitRow.
            this.keyboardHelper.bind(this.binding.etUnit1, this.binding.etUnit2, this.binding.etUnit3, this.binding
                    .etUnit4, this.binding.etUnit5, this.binding.etAssistUnit);
            this.keyboardHelper.hideKeyboard();

            ViewUtils.setDecimalInputFilter(this.binding.etAssistUnit, 8, this.decimals);
            this.binding.etAssistUnit.setOnClickListener(v -> onFocusSelectAll(v));
            this.binding.etAssistUnit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Object object = StockProductDetailUnitMultiViewHolder.this.binding.etAssistUnit.getTag();
                    if (object == null) {
                        return;
                    }
                    InventoryProductBatch batch = (InventoryProductBatch) object;
                    String value = s.toString();
                    Double doubleValue = TextUtils.isEmpty(value) ? null : NumberUtils.parseDouble(value);
                    if (batch.auxiliaryUnitQuantity == null || batch.auxiliaryUnitQuantity != doubleValue) {
                        batch.auxiliaryUnitQuantity = doubleValue;
                        if (listener != null) {
                            listener.onQuantityChanged();
                        }
                    }
                }
            });
        }

        private void onFocusSelectAll(View view) {
            binding.etAssistUnit.setSelectAllOnFocus(true);
            binding.etAssistUnit.selectAll();
        }

        /**
         * Binds one unit field to a unit and a batch. Its watcher turns the field's id back into a
         * quantity number using the units list current at bind time.
         */
        private void bindUnitRow(
                TextView tvUnitName,
                EditText etQty,
                List<Product.Unit> units,
                Product.Unit unit,
                Double quantity,
                InventoryProductBatch batch) {
            tvUnitName.setText(unit.unitName);

            // The previous watcher is taken off before setText and the new one is added only at
            // the end. The formatted value written during binding therefore fires no watcher on
            // this field.
            TextWatcher oldWatcher = unitWatchers.remove(etQty);
            if (oldWatcher != null) {
                etQty.removeTextChangedListener(oldWatcher);
            }

            etQty.setTag(batch);
            etQty.setText(quantity != null ? NumberFormatUtil.formatHalfUp(quantity, decimals) : "");

            // The input filter and click handler are set again on every bind. This is harmless
            // because setting them replaces the earlier ones.
            ViewUtils.setDecimalInputFilter(etQty, 8, decimals);
            etQty.setOnClickListener(v -> {
                etQty.setSelectAllOnFocus(true);
                etQty.selectAll();
            });
            TextWatcher watcher = new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Object object = etQty.getTag();
                    if (object == null) {
                        return;
                    }

                    InventoryProductBatch batch = (InventoryProductBatch) object;
                    String value = s.toString();
                    Double doubleValue = TextUtils.isEmpty(value) ? null : NumberUtils.parseDouble(value);
                    int id = etQty.getId();
                    int index = 0;

                    // The first field holds the largest unit, so the unit number counts down from the list size
                    switch (id) {
                        case R.id.et_unit1:
                            index = units.size() + 0;
                            break;
                        case R.id.et_unit2:
                            index = units.size() - 1;
                            break;
                        case R.id.et_unit3:
                            index = units.size() - 2;
                            break;
                        case R.id.et_unit4:
                            index = units.size() - 3;
                            break;
                        case R.id.et_unit5:
                            index = units.size() - 4;
                            break;
                    }

                    boolean isQuantityChanged = false;

                    // Example with three units: etUnit1 gives 3 and writes unit3Quantity, etUnit2
                    // gives unit2Quantity and etUnit3 gives unit1Quantity. This matches bindItem,
                    // where etUnit1 shows unitIndex 2. etUnit4 would give 0, which matches no
                    // case, so nothing is stored.
                    switch (index) {
                        case 1:
                            if (batch.unit1Quantity == null || batch.unit1Quantity != doubleValue) {
                                batch.unit1Quantity = doubleValue;
                                isQuantityChanged = true;
                            }
                            break;
                        case 2:
                            if (batch.unit2Quantity == null || batch.unit2Quantity != doubleValue) {
                                batch.unit2Quantity = doubleValue;
                                isQuantityChanged = true;
                            }
                            break;
                        case 3:
                            if (batch.unit3Quantity == null || batch.unit3Quantity != doubleValue) {
                                batch.unit3Quantity = doubleValue;
                                isQuantityChanged = true;
                            }
                            break;
                        case 4:
                            if (batch.unit4Quantity == null || batch.unit4Quantity != doubleValue) {
                                batch.unit4Quantity = doubleValue;
                                isQuantityChanged = true;
                            }
                            break;
                        case 5:
                            if (batch.unit5Quantity == null || batch.unit5Quantity != doubleValue) {
                                batch.unit5Quantity = doubleValue;
                                isQuantityChanged = true;
                            }
                            break;
                    }

                    // At most one notification is sent per text change, and only when a stored
                    // quantity was replaced.
                    if (isQuantityChanged && listener != null) {
                        listener.onQuantityChanged();
                    }
                }
            };
            unitWatchers.put(etQty, watcher);
            etQty.addTextChangedListener(watcher);
        }

        @Override
        public void bindItem(StockProductItem item) {
            // The row's root view is made focusable and takes focus before the unit fields are
            // rebound below.
            binding.getRoot().setFocusable(true);
            binding.getRoot().setFocusableInTouchMode(true);
            binding.getRoot().requestFocus();
            binding.getRoot().requestFocusFromTouch();

            // Every bind starts from a hidden state. Rows 1 to 3 collapse, while rows 4 and 5 are
            // only made invisible so the second column keeps its layout space once it is shown.
            binding.lyUnit1Wrap.setVisibility(View.GONE);
            binding.lyUnit2Wrap.setVisibility(View.GONE);
            binding.lyUnit3Wrap.setVisibility(View.GONE);
            binding.lyUnit4Wrap.setVisibility(View.INVISIBLE);
            binding.lyUnit5Wrap.setVisibility(View.INVISIBLE);
            binding.lyUnitCol2Wrap.setVisibility(View.GONE);
            bindBatchRow(activity, item, binding.lyBatchWrap, binding.tvBatchNo, binding.tvProductionDate, binding
                    .tvExpiryDate, binding.lyAssistUnit, binding.tvAssistUnitTitle, binding.etAssistUnit, binding
                    .tvStock, decimals);
            InventoryProduct product = item.getProduct();
            InventoryProductBatch batch = item.getBatch();
            // The batch block is already filled by this point. Without a product, a batch or a
            // unit list, all unit rows stay hidden.
            if (product == null || batch == null) {
                return;
            }
            List<Product.Unit> units = product.unitList;
            if (units == null) {
                return;
            }
            // The second column appears only for more than three units. For example, four units
            // use etUnit1 to etUnit4, with etUnit4 in that column.
            if (units.size() > 3) {
                binding.lyUnitCol2Wrap.setVisibility(View.VISIBLE);
            }
            if (units != null && units.size() > 0) {
                // The outer loop walks unit indexes from the highest down to 0, and the inner loop
                // finds the unit carrying that index. The list order does not matter, but a unit
                // whose unitIndex is not in the range 0 to size minus 1 is never shown.
                for (int i = units.size() - 1; i >= 0; i--) {
                    for (Product.Unit unit : units) {
                        if (unit.unitIndex != i) {
                            continue;
                        }

                        Double quantity = null;

                        // A unitIndex of 0 to 4 selects unit1Quantity to unit5Quantity, so the
                        // quantity field number is always unitIndex plus 1.
                        if (unit.unitIndex == 0) {
                            quantity = batch.unit1Quantity;
                        } else if (unit.unitIndex == 1) {
                            quantity = batch.unit2Quantity;
                        } else if (unit.unitIndex == 2) {
                            quantity = batch.unit3Quantity;
                        } else if (unit.unitIndex == 3) {
                            quantity = batch.unit4Quantity;
                        } else if (unit.unitIndex == 4) {
                            quantity = batch.unit5Quantity;
                        }
                        // The highest unit index goes in the first field. With four units,
                        // unitIndex 3 gives 0 (etUnit1) and unitIndex 0 gives 3 (etUnit4).
                        int index = units.size() - unit.unitIndex - 1;
                        if (index == 0) {
                            bindUnitRow(binding.tvUnit1, binding.etUnit1, units, unit, quantity, batch);
                            binding.lyUnit1Wrap.setVisibility(View.VISIBLE);
                        } else if (index == 1) {
                            bindUnitRow(binding.tvUnit2, binding.etUnit2, units, unit, quantity, batch);
                            binding.lyUnit2Wrap.setVisibility(View.VISIBLE);
                        } else if (index == 2) {
                            bindUnitRow(binding.tvUnit3, binding.etUnit3, units, unit, quantity, batch);
                            binding.lyUnit3Wrap.setVisibility(View.VISIBLE);
                        } else if (index == 3) {
                            bindUnitRow(binding.tvUnit4, binding.etUnit4, units, unit, quantity, batch);
                            binding.lyUnit4Wrap.setVisibility(View.VISIBLE);
                        } else if (index == 4) {
                            bindUnitRow(binding.tvUnit5, binding.etUnit5, units, unit, quantity, batch);
                            binding.lyUnit5Wrap.setVisibility(View.VISIBLE);
                        }
                        // Only the first unit with the index being looked for is bound, so a
                        // duplicate unitIndex is skipped.
                        break;
                    }
                }
            }
        }

        @Override
        public int getClickViewId() {
            return R.id.root;
        }
    }

    /**
     * Free-text remark row whose edits are written straight into the product's remark field.
     */
    public static class StockProductDetailRemarkViewHolder extends BaseMultiViewHolder<StockProductItem> {

        private AdapterStockProductDetailRemarkBinding binding;
        private final NumberKeyboardController keyboardHelper;

        StockProductDetailRemarkViewHolder(Activity activity, NumberKeyboardController keyboardHelper, @NonNull
                ViewBinding binding) {
            super(binding.getRoot());
            this.binding = (AdapterStockProductDetailRemarkBinding) binding;
            this.keyboardHelper = keyboardHelper;
            // The watcher writes into the product held in the field's tag. The host is not
            // notified of remark changes.
            this.binding.etRemark.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Object object = StockProductDetailRemarkViewHolder.this.binding.etRemark.getTag();
                    if (object == null) {
                        return;
                    }
                    InventoryProduct product = (InventoryProduct) object;
                    product.remark = s.toString();
                }
            });
            // Any focus change on the remark field, gained or lost, hides the shared number
            // keyboard.
            this.binding.etRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    StockProductDetailRemarkViewHolder.this.keyboardHelper.hideKeyboard();
                }
            });
        }

        @Override
        public void bindItem(StockProductItem item) {
            InventoryProduct product = item.getProduct();
            // The tag is set before the text, so the setText echo writes into this product. A null
            // product leaves the tag null, and the watcher then ignores the cleared text.
            binding.etRemark.setTag(product);
            binding.etRemark.setText(product != null ? product.remark : "");
        }

        @Override
        public int getClickViewId() {
            return R.id.root;
        }
    }

    /**
     * Product summary row showing the name, image, attributes and total stock, with an optional
     * close icon and a stock-flow link.
     */
    public static class StockProductDetailHeaderViewHolder extends BaseMultiViewHolder<StockProductItem> {

        private Activity activity;
        private int decimals;
        private AdapterStockProductDetailHeaderBinding binding;
        private StockProductDetailCallback listener;

        StockProductDetailHeaderViewHolder(Activity activity, @NonNull ViewBinding binding,
                                           StockProductDetailCallback listener, int decimals) {
            super(binding.getRoot());
            this.activity = activity;
            this.decimals = decimals;
            this.listener = listener;
            this.binding = (AdapterStockProductDetailHeaderBinding) binding;

            // Whether the close icon is shown is decided once, when the holder is built. A
            // listener set later, or a later change to canEditHeader, does not affect this holder.
            if (listener != null && listener.canEditHeader()) {
                this.binding.ivClose.setOnClickListener(v -> onMoreClick(v));
            } else {
                this.binding.ivClose.setVisibility(View.GONE);
            }
            this.binding.tvStockFlow.setOnClickListener(v -> onProductClick(v));
        }

        /**
         * Only wired up when a listener existed, so listener is not null here.
         */
        private void onMoreClick(View v) {
            listener.onHeaderClick();
        }

        /**
         * The product comes from the tag that bindItem sets. A tap before any bind passes null to
         * the host.
         */
        private void onProductClick(View view) {
            InventoryProduct product = (InventoryProduct) view.getTag();

            if (listener != null) {
                listener.onProductSelected(product);
            }
        }

        @Override
        public void bindItem(StockProductItem item) {
            InventoryProduct product = item.getProduct();
            if (product == null) {
                return;
            }
            binding.tvTitle.setText(product.productName);
            // The image is loaded through the app's ImageLoader into the row's image view,
            // replacing the previous product's image when the row is recycled.
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", product.productImg,
                    binding.ivImage);
            binding.tvProductAttr.setText(ProductHelper.joinInventoryAttrs(product, "  |  "));
            // The main stock uses a fixed 2 decimal places, while the auxiliary stock below uses
            // the adapter's decimals.
            binding.tvStock.setText(ProductHelper.formatStockByUnits(product.realStock, product.unitList, 2));
            String assistStockStr = "";
            if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
                assistStockStr = String.format(activity.getString(R.string.stock_count_product_assist_stock),
                        NumberFormatUtil.formatHalfUp(product.auxiliaryRealStock, decimals), product.auxiliaryUnitName);
            }
            binding.tvStockAssist.setText(assistStockStr);
            // Stores the product so onProductClick can give it to the host.
            binding.tvStockFlow.setTag(product);

        }

        @Override
        public int getClickViewId() {
            return R.id.root;
        }
    }

    /**
     * Callbacks from the stock count detail rows to the host.
     */
    public interface StockProductDetailCallback {

        /**
         * Called from the header's stock-flow link with the product that row was bound to.
         */
        void onProductSelected(InventoryProduct product);

        /**
         * Called after a spec tab is tapped and the item's element has already been updated.
         */
        void onElementSelected(Element element);

        /**
         * Called after a tag in the flow layout is tapped and the item's element has already been
         * updated.
         */
        void onTagSelected(Element element);

        /**
         * Called by every quantity watcher after it has written a new value into the batch. Remark
         * edits do not trigger it.
         */
        void onQuantityChanged();

        /**
         * Called from the header's close icon, which is only wired when canEditHeader returned
         * true.
         */
        void onHeaderClick();

        /**
         * Checked once for each header holder, when it is built, to decide whether the close icon
         * is shown.
         */
        boolean canEditHeader();

        /**
         * Receives every visibility change of the shared number keyboard.
         */
        void onKeyboardVisibility(boolean isVisibility);
    }
}
