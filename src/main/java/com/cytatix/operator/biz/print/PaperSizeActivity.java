/*
 * Lists five paper widths and ticks the one currently set. Tapping a width saves it as the media
 * size in both the template manager and the app-wide print manager, records a statistics event and
 * closes the screen. currentPaperSize is read once in initPage, and the adapter reads it for every
 * row.
 */
package com.cytatix.operator.biz.print;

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
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.print.PaperSize;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class PaperSizeActivity extends BaseBizActivity {

    @BindView(R.id.listview)
    ListView lvPaperSize;
    @BindView(R.id.action_bar)
    SimpleActionBar actionBar;

    /**
     * Value of the selected PaperSize, compared with paperSize.getValue() to decide which row
     * shows the tick.
     */
    int currentPaperSize;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_simple_select_list);
        ButterKnife.bind(this);

        currentPaperSize = PrintTemplateManager.getInstance().getMediaSize();

        setupViews();
    }


    /**
     * The list order fixes the display order, which is not sorted by width: 58, 80, 120, 241, then
     * 210 mm.
     */
    private List<PaperSize> buildPaperSizes() {
        List<PaperSize> paperSizes = new ArrayList<>();
        paperSizes.add(PaperSize.W58MM);
        paperSizes.add(PaperSize.W80MM);
        paperSizes.add(PaperSize.W120MM);
        paperSizes.add(PaperSize.W241MM);
        paperSizes.add(PaperSize.W210MM);
        return paperSizes;
    }

    private void setupViews() {
        actionBar.setTitle(R.string.paper_width);

        // The adapter is built with a layout resource of 0, because getView always inflates its
        // own row layout.
        ArrayAdapter<PaperSize> adapter = new PaperSizeAdapter(this);
        adapter.addAll(buildPaperSizes());
        lvPaperSize.setAdapter(adapter);
    }

    class PaperSizeAdapter extends ArrayAdapter<PaperSize> {

        public PaperSizeAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final PaperSize paperSize = getItem(position);

            // Recycled rows are reused, so the title, tick and click listener below are reset on
            // every bind. This stops a reused view from keeping a stale selection.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_of_simple_list_select, parent, false);
            }

            TextView tvTitle = convertView.findViewById(R.id.tv_title);
            ImageView ivSelect = convertView.findViewById(R.id.iv_select);

            tvTitle.setText(PrintTemplateManager.getInstance().getReplicaPrefix(PaperSizeActivity.this, paperSize.getValue(), getString(R.string.print_paper)));
            ivSelect.setVisibility(currentPaperSize == paperSize.getValue() ? View.VISIBLE : View.GONE);

            convertView.setOnClickListener(v -> onPaperSelected(paperSize, v));

            return convertView;
        }

        private void onPaperSelected(PaperSize paperSize, View v) {
            // Both stores are updated so the template manager and the print manager agree on the
            // width before the screen closes.
            PrintTemplateManager.getInstance().setMediaSize(paperSize.getValue());
            KpApp.getAppComponent().getDataManager().getPrintManager().setDefaultMediaSize(paperSize.getValue());
            StatisticsUtils.reserveHook("Set_Print_PaperwidthMod");

            finish();
        }
    }
}
