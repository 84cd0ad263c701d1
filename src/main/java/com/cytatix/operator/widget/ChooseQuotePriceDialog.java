/*
 * Shows a bottom-anchored list of quote prices and lets the user pick one, which marks it as the
 * single selected entry and closes the dialog. The constructor fixes the window gravity and
 * content view. onCreate then wires the list, the title, the close icon and the blank area. A row
 * tap rewrites the select flags on the same list instance that was handed to the adapter, reports
 * the choice to the optional listener, refreshes the list and dismisses.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.setting.customersetting.ChooseQuotePriceAdapter;
import com.cytatix.operator.pojo.QuotePrice;
import com.branovo.operator.R;

import java.util.List;

/**
 * 选择报价标签对话框
 */
public class ChooseQuotePriceDialog extends BaseDialog {

    /**
     * The caller's list; select flags on its items are changed in place by onPriceItemClick.
     */
    private List<QuotePrice> prices;

    private String title;

    private OnPriceSelectedListener listener;

    private ChooseQuotePriceAdapter adapter;

    /**
     * Null until a row is tapped; afterwards it holds the last chosen price.
     */
    private QuotePrice selectedPrice;

    private Context context;

    public ChooseQuotePriceDialog(Context context, List<QuotePrice> prices,
        int themeResId) {
        // Falls back to the choose_Default_price string resource as the title.
        this(context, prices, context.getString(R.string.choose_Default_price), themeResId);
    }

    public ChooseQuotePriceDialog(Context context, List<QuotePrice> prices, String title,
        int themeResId) {
        super(context, themeResId);

        // The window exists once the superclass constructor returns, so gravity can be set here,
        // before onCreate runs.
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_bottom_recyclerview);
        setCancelable(true);
        this.prices = prices;
        this.title = title;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setHasFixedSize(true);
        rvContent.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_padding_15dp, true));
        adapter = new ChooseQuotePriceAdapter(prices);
        adapter.setOnItemClickListener(
                (adapter, view, position) -> onPriceItemClick(adapter, view, position));
        rvContent.setAdapter(adapter);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);

        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> onCloseClick(v));

        // Tapping the blank area outside the list dismisses the dialog the same way the close icon
        // does.
        findViewById(R.id.v_empty).setOnClickListener(v -> onEmptyClick(v));
    }

    private void onPriceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears every other flag so at most one price is selected. For example, with three prices
        // and position 1, the flags become false, true, false and selectedPrice is prices.get(1).
        for (int i = 0; i < prices.size(); i++) {
            QuotePrice price = prices.get(i);
            if (i == position) {
                price.select = true;
                selectedPrice = price;
            } else {
                price.select = false;
            }
            prices.set(i, price);
        }
        // The listener is optional and is called before the list refresh and the dismiss.
        if (listener != null) {
            listener.onPriceSelected(position, selectedPrice);
        }

        // The field is used explicitly because the parameter named adapter shadows it.
        this.adapter.notifyDataSetChanged();
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onEmptyClick(View v) {
        dismiss();
    }

    public void setOnPriceSelectedListener(OnPriceSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPriceSelectedListener {
        void onPriceSelected(int position, QuotePrice price);
    }
}
