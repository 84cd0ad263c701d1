/*
 * Shows three fixed QR-code print choices, marks the caller's current one and returns the tapped
 * choice as the activity result. setupViews fills the adapter and reads the "CodeType" extra into
 * codeType. QrCodeTypeAdapter compares each row's type with that field to place the check mark,
 * and a tap hands the type to selectCode, which sets the result and leaves the page.
 */
package com.cytatix.operator.biz.print;

import android.content.Context;
import android.content.Intent;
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
import com.cytatix.operator.pojo.PrintQrCode;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class PrintQrCode2Activity extends BaseBizActivity {
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.action_bar)
    SimpleActionBar actionBar;

    /**
     * Type of the current choice. It is 3 when the caller sends no "CodeType" extra, so the
     * dont_print row is marked by default.
     */
    private int codeType;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_simple_select_list);
        setupViews();
    }

    private void setupViews() {
        actionBar.setTitle(R.string.mini_program_code);
        QrCodeTypeAdapter adapter = new QrCodeTypeAdapter(this);
        List<PrintQrCode> codeList = new ArrayList<>();
        // The offered types are 0, 2 and 3, so an incoming extra of 1 or any other value leaves no
        // row marked.
        codeList.add(new PrintQrCode(0, getString(R.string.print_cloud_qrcode)));
        codeList.add(new PrintQrCode(2, getString(R.string.print_order_qrcode)));
        codeList.add(new PrintQrCode(3, getString(R.string.dont_print)));

        adapter.addAll(codeList);
        listView.setAdapter(adapter);

        codeType = getIntent().getIntExtra("CodeType", 3);
    }

    class QrCodeTypeAdapter extends ArrayAdapter<PrintQrCode> {

        QrCodeTypeAdapter(Context context) {
            // The resource id is 0 because getView inflates its own row layout.
            super(context, 0);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            PrintQrCode qrCode = getItem(position);
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_of_simple_list_select, parent, false);
            }
            TextView tvTitle = view.findViewById(R.id.tv_title);
            ImageView ivSelect = view.findViewById(R.id.iv_select);

            tvTitle.setText(qrCode.name);
            // The marker is set in both directions on every bind, so a recycled row does not keep
            // an earlier item's marker.
            ivSelect.setVisibility(codeType == qrCode.type ? View.VISIBLE : View.GONE);
            view.setOnClickListener(v -> selectCode(qrCode, v));
            return view;
        }

        // Returns the chosen code type to the caller
        private void selectCode(PrintQrCode qrCode, View view) {
            StatisticsUtils.reserveHook("Set_Print_MiniappcodeMod");
            Intent intent = new Intent();
            intent.putExtra("CodeType", qrCode.type);
            // The result is set before onBackPressed so that it is attached when the page closes.
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }
}
