/*
 * Lets the user pick which QR code is printed and stores the choice in the corporation setting.
 * initViews shows a hint, fills the list from PrintTemplateManager's codes and reads the stored
 * miniBarcodeType into codeType. Each row of QrCodeSelectAdapter compares its item's type with
 * codeType to place the check mark. A tap goes to saveBarcodeType, which saves the setting
 * asynchronously and closes the page only on success. On error the page stays open and the old
 * mark remains.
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

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintQrCode;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.List;

public class PrintQrCodeActivity extends BaseBizActivity {
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.action_bar)
    SimpleActionBar actionBar;

    /**
     * The stored type of the current choice. A tap does not update it, because a successful save
     * closes the page.
     */
    private int codeType;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_simple_select_list);
        initViews();
    }

    private void initViews() {
        tvInfo.setText(getString(R.string.use_qrcode_in_high_speed_mode));
        tvInfo.setVisibility(View.VISIBLE);
        actionBar.setTitle(R.string.mini_program_code);
        QrCodeSelectAdapter adapter = new QrCodeSelectAdapter(this);
        // Unlike the fixed list in PrintQrCode2Activity, the number and types of options here
        // depend on the template manager.
        List<PrintQrCode> codeList = PrintTemplateManager.getInstance().getQrCodes();

        adapter.addAll(codeList);
        listView.setAdapter(adapter);

        codeType = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpSetting().getMiniBarcodeType();
    }

    class QrCodeSelectAdapter extends ArrayAdapter<PrintQrCode> {

        QrCodeSelectAdapter(Context context) {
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
            // The marker is set both ways on each bind, so a reused row does not keep an earlier
            // item's marker.
            ivSelect.setVisibility(codeType == qrCode.type ? View.VISIBLE : View.GONE);
            view.setOnClickListener(v -> onCodeSelected(qrCode, v));
            return view;
        }

        private void onCodeSelected(PrintQrCode qrCode, View view) {
            StatisticsUtils.reserveHook("Set_Print_MiniappcodeMod");
            saveBarcodeType(qrCode.type);
        }
    }

    private void saveBarcodeType(int barcodeType) {
        showError("");

        // The new type is written onto the fetched setting object before the request is sent. This
        // method reads the setting through DataManager.getInstance(), while initViews reads it
        // through the app component.
        CorporationSetting corporationSetting = DataManager.getInstance().getCorporationManager().getCorporationSetting();
        corporationSetting.miniBarcodeType = barcodeType;
        addDisposable(DataManager.getInstance().getCorporationManager().saveCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
            @Override
            public void onError(Throwable t) {
                // A failure only hides progress: the page stays open and codeType is unchanged.
                hideProgress();
            }

            @Override
            public void onSuccess(CorporationSetting data) {
                hideProgress();
                finish();
            }
        }));
    }
}
