/*
 * A single-choice list that edits either the font size or the font type stored in
 * PrintTemplateManager, chosen by the boolean extra "font_type". setupList fills in five size
 * labels or two typeface labels. Each row shows a check mark when its position equals the stored
 * value, and a tap stores that position and closes the screen. The label's index is the stored
 * value, so the label order must not change.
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

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.Arrays;

/**
 * 字体大小选择
 */
public class FontSizeActivity extends BaseBizActivity {

    @BindView(R.id.action_bar)
    SimpleActionBar simpleTextActionBar;
    @BindView(R.id.listview)
    ListView lvFontSize;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * false means size mode. initPage sets it before setupList and the adapter read it.
     */
    boolean isFontSettings = false;

    private void setupList() {
        simpleTextActionBar.setTitle(getString(isFontSettings ? R.string.font_settings : R.string.font_size));

        // The info line is shown in both modes.
        tvInfo.setText(getString(R.string.effective_in_image_mode));
        tvInfo.setVisibility(View.VISIBLE);
        FontAdapter adapter = new FontAdapter(this);
        lvFontSize.setAdapter(adapter);
        if (!isFontSettings) {
            // Positions 0 to 4 map to small through oversized, and the position itself is the
            // stored size.
            adapter.addAll(Arrays.asList(getString(R.string.small), getString(R.string.medium), getString(R.string.large),
                    getString(R.string.extra_large), getString(R.string.oversized)));
        } else {
            adapter.addAll(Arrays.asList(getString(R.string.song_typeface), getString(R.string.boldface)));
        }
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_simple_select_list);
        isFontSettings = getIntent().getBooleanExtra("font_type", false);
        setupList();
    }

    class FontAdapter extends ArrayAdapter<String> {

        public FontAdapter(Context context) {
            // Resource id 0 is passed because getView inflates its own row layout instead of using
            // the ArrayAdapter default.
            super(context, 0);
        }

        /**
         * Stores the zero-based position; for example, tapping the third size label stores 2. The
         * screen then finishes without setting a result code.
         */
        private void onOptionClicked(int position, View v) {
            if (!isFontSettings) {
                PrintTemplateManager.getInstance().setFontSize(position);
            }else {
                PrintTemplateManager.getInstance().setFontType(position);
            }
            finish();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_of_simple_list_select, parent, false);
            }

            TextView text1 = convertView.findViewById(R.id.tv_title);
            ImageView ivSelect = convertView.findViewById(R.id.iv_select);
            text1.setText(getItem(position));
            // The stored value is read on every bind, so only the matching row shows its mark. A
            // stored value outside the list range marks no row.
            int check = !isFontSettings ? PrintTemplateManager.getInstance().getFontSize() : PrintTemplateManager.getInstance().getFontType();
            ivSelect.setVisibility(check == position ? View.VISIBLE : View.GONE);

            // A new listener is set on every bind with the current position, so a recycled row
            // never keeps the position of its earlier item.
            convertView.setOnClickListener(v -> onOptionClicked(position, v));
            return convertView;
        }
    }
}
