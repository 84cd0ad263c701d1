/*
 * Two-level list for the copy setting. The outer adapter shows each section either as a title
 * header (view type 0) or as a nested two-column grid of toggle items (view type 1), chosen by the
 * section's item type. Neither adapter copies its list: the outer one reads the caller's list, and
 * each grid holder refills its own list from the bound section. Tapping an item's icon flips its
 * drawable level between 0 and 1 and writes the new state into the item and its setting.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.databinding.AdapterCopyProductSettingHeaderBinding;
import com.cytatix.operator.databinding.AdapterCopyProductSettingItemsBinding;
import com.cytatix.operator.databinding.AdapterCopyProductSettingItemsSubBinding;
import com.cytatix.operator.widget.BaseMultiRvAdapter;
import com.cytatix.operator.widget.BaseRvAdapter;

import java.util.ArrayList;
import java.util.List;

public class CopyProductSettingAdapter extends BaseMultiRvAdapter<BaseMultiRvAdapter.BaseMultiViewHolder, CopyProductSection> {

    private final Context context;

    CopyProductSettingAdapter(Context context, List<CopyProductSection> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The same list object the caller passed in, so the caller's changes appear after
     * notifyDataSetChanged.
     */
    private List<CopyProductSection> items;

    @Override
    public BaseMultiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view types 0 and 1 get a holder; the type comes from getItemType of the section at
        // that position.
        BaseMultiViewHolder<CopyProductSection> viewHolder = null;
        switch (viewType) {
            // header section
            case 0:
                AdapterCopyProductSettingHeaderBinding headerBinding = AdapterCopyProductSettingHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new CopyProductSettingHeaderViewHolder(headerBinding);
                break;
            // section with setting items
            case 1:
                AdapterCopyProductSettingItemsBinding settingBinding = AdapterCopyProductSettingItemsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new CopyProductSettingItemsViewHolder(context, settingBinding);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseMultiViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the section's own item type, so the switch in onCreateViewHolder has to
        // cover every value a section reports.
        return items.get(position).getItemType();
    }

    public static class CopyProductSettingHeaderViewHolder extends BaseMultiViewHolder<CopyProductSection> {
        private final AdapterCopyProductSettingHeaderBinding binding;

        CopyProductSettingHeaderViewHolder(@NonNull AdapterCopyProductSettingHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        @Override
        public void bindItem(CopyProductSection item) {
            binding.title.setText(item.title);
        }

        @Override
        public int getClickViewId() {
            return 0;
        }
    }

    public static class CopyProductSettingItemsViewHolder extends BaseMultiViewHolder<CopyProductSection> {
        private SettingItemsAdapter adapter;
        private List<CopySettingItem> items = new ArrayList<>();

        private AdapterCopyProductSettingItemsBinding binding;

        CopyProductSettingItemsViewHolder(Context context, @NonNull ViewBinding binding) {
            super(binding.getRoot());
            this.binding = (AdapterCopyProductSettingItemsBinding) binding;
            // The inner adapter is made once per holder and keeps a reference to items, so
            // bindItem refills that list instead of replacing it.
            adapter = new SettingItemsAdapter(items);
            this.binding.settingItems.setLayoutManager(new GridLayoutManager(context, 2));
            this.binding.settingItems.setAdapter(adapter);
        }

        @Override
        public void bindItem(CopyProductSection item) {
            // Example: rebinding a recycled holder from a five-item section to a three-item
            // section drops the old five and shows the three.
            items.clear();
            items.addAll(item.getChildren());
            this.adapter.notifyDataSetChanged();
        }

        @Override
        public int getClickViewId() {
            return 0;
        }
    }


    static class SettingItemsAdapter extends BaseRvAdapter<SettingItemsAdapter.SettingItemsViewHolder> {
        private List<CopySettingItem> items;
        /**
         * Holds the binding from the latest inflateItemView. createViewHolder ignores its view
         * argument and wraps this field, so it relies on being called right after the matching
         * inflate.
         */
        private AdapterCopyProductSettingItemsSubBinding binding;

        SettingItemsAdapter(List<CopySettingItem> items) {
            this.items = items;
        }

        @Override
        protected View inflateItemView(ViewGroup parent, int viewType) {
            binding = AdapterCopyProductSettingItemsSubBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return binding.getRoot();
        }

        @Override
        public void onBindViewHolder(@NonNull SettingItemsViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        protected SettingItemsViewHolder createViewHolder(View view, int viewType) {
            return new SettingItemsViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        public static class SettingItemsViewHolder extends BaseRvAdapter.BaseViewHolder {
            private final AdapterCopyProductSettingItemsSubBinding binding;

            public SettingItemsViewHolder(AdapterCopyProductSettingItemsSubBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // Only the icon toggles the item, not the whole row.
                binding.selectIcon.setOnClickListener(this::onItemClick);
            }

            private void onItemClick(View view) {
                // The tag is set in bind, so a click acts on the item this holder currently shows.
                CopySettingItem item = (CopySettingItem) binding.selectIcon.getTag();
                // The current state is read from the drawable level: level 1 becomes 0, and any
                // other level, such as 0, becomes 1.
                int level = binding.selectIcon.getDrawable().getLevel();
                int select = level == 1 ? 0 : 1;
                item.enabled = select;
                item.setting.setValueByKey(item.key, select);
                // The level is set from enabled so the icon matches the stored value.
                binding.selectIcon.getDrawable().setLevel(item.enabled);
            }

            @Override
            public int getClickViewId() {
                return 0;
            }

            public void bind(CopySettingItem item) {
                binding.selectIcon.setTag(item);
                // The level mirrors enabled and is set on every bind, because a recycled holder's
                // drawable still carries the previous item's level.
                binding.selectIcon.getDrawable().setLevel(item.enabled);
                binding.productAttr.setText(item.title);
                // A hint shows in parentheses, so a hint of abc appears as (abc); a null or empty
                // hint hides the remark view.
                if (!TextUtils.isEmpty(item.hint)) {
                    binding.productAttrRemark.setVisibility(View.VISIBLE);
                    binding.productAttrRemark.setText(String.format("(%s)", item.hint));
                } else  {
                    binding.productAttrRemark.setVisibility(View.GONE);
                }
            }
        }
    }
}
