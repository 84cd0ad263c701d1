/*
 * Lists one editable ratio per price setting item, with each row typed through the shared number
 * keyboard. A text watcher on every row reads the item from the input's tag. It writes the parsed
 * value to the item and, by the item's ratio key, into the item's request, so the request is
 * current whenever it is saved. bind sets the tag before the text, so the watcher fired by setText
 * updates the newly bound item.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytatix.operator.databinding.AdapterCopyProductPriceSettingBinding;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;

import java.util.List;

public class CopyProductPriceSettingAdapter extends BaseRvAdapter<CopyProductPriceSettingAdapter.CopyProductPriceSettingHolder> {
    private final Activity activity;
    private List<CopyProductPriceSettingItem> items;
    /**
     * Set by each inflateItemView and read by the next createViewHolder, so the two calls must
     * stay paired.
     */
    private AdapterCopyProductPriceSettingBinding binding;
    private final NumberKeyboardController keyboard;

    CopyProductPriceSettingAdapter(Activity activity, NumberKeyboardController keyboard, List<CopyProductPriceSettingItem> items) {
        this.activity = activity;
        this.items = items;
        this.keyboard = keyboard;
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        binding = AdapterCopyProductPriceSettingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void onBindViewHolder(@NonNull CopyProductPriceSettingHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    protected CopyProductPriceSettingHolder createViewHolder(View view, int viewType) {
        // Every row formats its value to one decimal place.
        return new CopyProductPriceSettingHolder(activity, keyboard, binding, 1);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class CopyProductPriceSettingHolder extends BaseViewHolder {
        private final AdapterCopyProductPriceSettingBinding binding;
        private final NumberKeyboardController keyboard;
        private int precision;

        CopyProductPriceSettingHolder(Activity activity, NumberKeyboardController keyboard, @NonNull AdapterCopyProductPriceSettingBinding binding, int precision) {
            super(binding.getRoot());
            this.binding = binding;
            this.precision = precision;
            this.keyboard = keyboard;

            // Each new holder attaches its input to the shared keyboard and then hides the
            // keyboard.
            keyboard.bind(binding.costInput);
            keyboard.hideKeyboard();

            binding.costInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Object tag = binding.costInput.getTag();
                    if (tag != null) {
                        CopyProductPriceSettingItem item = (CopyProductPriceSettingItem) tag;
                        // Cleared text becomes null, which removes the ratio from the item and the
                        // request rather than setting it to 0.
                        Double value = TextUtils.isEmpty(s.toString()) ? null : NumberUtils.parseDouble(s.toString());
                        item.setValue(value);
                        item.getRequest().setValueByKey(item.getRatioKey(), value);
                    }
                }
            });
        }

        public void bind(CopyProductPriceSettingItem item) {
            binding.title.setText(item.getName());

            binding.costInput.setTag(item);
            // setText fires the watcher, so the item and request receive the value parsed back
            // from the one-decimal text rather than the value stored before binding.
            binding.costInput.setText(item.getValue() != null ? NumberFormatUtil.formatHalfUp(item.getValue(), precision) : "");
        }

        @Override
        public int getClickViewId() {
            return 0;
        }
    }
}
