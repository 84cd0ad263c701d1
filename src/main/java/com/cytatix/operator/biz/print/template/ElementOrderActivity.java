/*
 * Shows a two-row choice between default and reverse element order for print templates, and saves
 * the tapped row's index as the element order. The adapter marks the row whose index equals the
 * stored order, and a tap stores the new index through the PrintTemplateManager singleton and
 * closes the page.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.Arrays;

public class ElementOrderActivity extends BaseBizActivity {

    @BindView(R.id.action_bar)
    SimpleActionBar simpleTextActionBar;
    @BindView(R.id.listview)
    ListView lvFontSize;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_simple_select_list);
        // Binding has to come after setContentView, because the bound views are looked up in the
        // layout that call inflates.
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        simpleTextActionBar.setTitle(R.string.element_order);

        ArrayAdapter<String> adapter = new OrderAdapter(this);
        lvFontSize.setAdapter(adapter);
        // Row position is the stored value, so default order is 0 and reverse order is 1; the
        // order of this list therefore has to match what the manager expects.
        adapter.addAll(Arrays.asList(getString(R.string.default_order), getString(R.string.reverse_order)));
    }

    class OrderAdapter extends ArrayAdapter<String> {

        public OrderAdapter(Context context) {
            // The resource id is 0 because getView inflates its own row layout and never uses the
            // adapter's default view.
            super(context, 0);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_of_simple_list_select, parent, false);
            }
            TextView tvTitle = ((TextView) convertView.findViewById(R.id.tv_title));
            ImageView ivSelect = ((ImageView) convertView.findViewById(R.id.iv_select));
            tvTitle.setText(getItem(position));
            // The check icon shows only on the row matching the stored order; for example, a
            // stored value of 1 marks the reverse-order row.
            ivSelect.setVisibility(PrintTemplateManager.getInstance().getElementOrder() == position ? View.VISIBLE : View.GONE);
            // The listener is set again on every bind, because a recycled row view still holds the
            // listener for its old position.
            convertView.setOnClickListener(v -> onItemClick(position, v));
            return convertView;
        }

        private void onItemClick(int position, View v) {
            PrintTemplateManager.getInstance().setElementOrder(position);
            finish();
        }
    }
}
