/*
 * Lists printers found by a network scan and lets the user pick one, storing the choice through
 * PrintManager according to the printer type passed in the activity intent. initViews gets the
 * PrintManager and starts a scan when either stored printer type is 2. initData reads the current
 * selection, fills the connected-device label and attaches PrinterAdapter to the list. Scan
 * results come back through a Callback and showPrinters pushes them into the adapter and closes
 * the loading dialog; a failure opens a dialog whose confirm button scans again. selectedPrinter
 * is shared by the click handler and the adapter, and the destroyed flag keeps late callbacks away
 * from the views.
 */
package com.cytatix.operator.biz.print.printersetting;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.LazyFragment;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WifiPrinterFragment extends LazyFragment {

    @BindView(R.id.tv_connected_device)
    TextView tvConnectedDevice;
    @BindView(R.id.lv_printers)
    ListView lvPrinters;

    private PrintManager printerService;

    private int printerType;
    /**
     * Set in onDestroy and read in the scan callbacks; volatile so the write is seen whatever
     * thread the callbacks run on.
     */
    private volatile boolean destroyed = false;
    /**
     * Read by PrinterAdapter.getView to mark the chosen row; null means no row is marked.
     */
    private Printer selectedPrinter;
    private PrinterAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_printer;
    }

    @Override
    protected void loadData() {
        // printerService is set in initViews, which LazyFragment calls before initData and this.
    }

    @Override
    public void initData() {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        // Defaults to 0 when the extra is missing; only types 0 and 2 load a current selection
        // below, any other type leaves selectedPrinter null and the label empty.
        printerType = activity.getIntent().getIntExtra("setting_printer_type", 0);
        switch (printerType) {

            case 2:
                selectedPrinter = printerService.getLocalDeliverPrinter(2);
                break;

            case 0:
                selectedPrinter = printerService.getPrinterByType(2);
                break;

            default:
                break;
        }
        if (selectedPrinter == null) {
            tvConnectedDevice.setText("");
        } else {
            tvConnectedDevice.setText(selectedPrinter.addr + ":" + selectedPrinter.port);
        }

        adapter = new PrinterAdapter(getContext());

        lvPrinters.setAdapter(adapter);
        // Needs printerService already set, since the click handler stores the selection through
        // it.
        lvPrinters.setOnItemClickListener((parent, view, position, id) -> onPrinterItemClick(parent, view, position, id));
    }

    /**
     * A row with an empty address is the placeholder added by showPrinters and is ignored. Type 1
     * clears the selection, shows a toast and returns before the label is touched. Types other
     * than 0, 1 and 2 keep the new selection on screen without storing it anywhere.
     */
    private void onPrinterItemClick(AdapterView<?> parent, View view, int position, long id) {
        Printer printer = adapter.getItem(position);
        if (TextUtils.isEmpty(printer.addr)) {
            return;
        }
        selectedPrinter = adapter.getItem(position);
        switch (printerType) {

            case 0:
                printerService.setDefaultPrinter(selectedPrinter);
                break;
            case 1:
                selectedPrinter = null;
                showToast(R.string.label_printer_cant_support_wifi);
                return;
            case 2:
                printerService.setDeliverLocalPrinter(selectedPrinter);
                break;
            default:
                break;

        }
        tvConnectedDevice.setText(selectedPrinter.addr + ":" + selectedPrinter.port);
        // Re-runs getView for the visible rows so the selected mark moves to the clicked printer.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        printerService = createPrinterService();
        // Only this check starts a scan on entry; otherwise the list stays empty until
        // rescanPrinters is called.
        if (printerService.getDefaultPrinterType() == 2 || printerService.getDeliverLocalPrintType() == 2) {
            scanPrinters(true);
        }
    }

    /**
     * Both branches return the PrintManager held by the app component's data manager.
     */
    public PrintManager createPrinterService(){
        if(!AppConfig.isDebug()) {
            return KpApp.getAppComponent().getDataManager().getPrintManager();
        } else {
            return KpApp.getAppComponent().getDataManager().getPrintManager();
        }
    }
    /**
     * Cancelling the loading dialog stops the search and leaves the single placeholder row in the
     * list.
     */
    private void onScanDialogCancel(DialogInterface dialog) {
        printerService.stopSearching();
        showPrinters(new ArrayList<>());
    }

    /**
     * Always asks for a refreshed scan, the same as the automatic scan in initViews.
     */
    public void rescanPrinters() {
        scanPrinters(true);
    }

    /**
     * refresh is true for the entry scan and rescanPrinters, false for the retry from the error
     * dialog. The loading dialog is cancelable and its cancel path stops the search.
     */
    private void scanPrinters(boolean refresh) {
        showLoadingDialog(getString(R.string.scan_nearby_device), true, dialog -> onScanDialogCancel(dialog));
        printerService.loadPrinters(refresh, new Callback<List<Printer>>() {

            @Override
            public void onError(Throwable error) {
                if (!destroyed) {
                    showScanError();
                }
            }

            @Override
            public void onSuccess(List<Printer> printers) {
                if (!destroyed) {
                    showPrinters(printers);
                }
            }
        });
    }

    /**
     * Closes the loading dialog and shows the placeholder row before the error dialog, so the list
     * is never left with stale results behind it. Confirm retries with refresh false; cancel does
     * nothing.
     */
    private void showScanError() {
        hideProgress();

        showPrinters(new ArrayList<>());

        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.scan_printer_error));
        builder.setContent(getString(R.string.scan_printer_error1));

        TwoButtonDialog dialog = builder.build(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View child) {
                scanPrinters(false);
            }

            @Override
            public void onCancel(View child) {

            }
        });
        dialog.show();
    }

    /**
     * Passes 0 as the layout because getView inflates adapter_item_wifi_device itself and never
     * uses the superclass's default row.
     */
    private class PrinterAdapter extends ArrayAdapter<Printer> {

        public PrinterAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Printer printer = getItem(position);
            // Recycled rows are reused as is; every field is set again below, so no value from a
            // previous row survives.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_wifi_device, parent, false);
            }

            ImageView ivSelected = convertView.findViewById(R.id.iv_selected);
            TextView tvIpAddr = convertView.findViewById(R.id.tv_ip_addr);
            tvIpAddr.setText(TextUtils.isEmpty(printer.addr) ? getString(R.string.no_find_network_printer) : printer.addr + ":" + printer.port);

            // Matches on address and port rather than object identity, so a printer from a new
            // scan is still marked when it equals the stored selection.
            if (selectedPrinter != null && printer.addr.equals(selectedPrinter.addr) && printer.port == selectedPrinter.port) {
                ivSelected.setVisibility(View.VISIBLE);
            } else {
                ivSelected.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before stopping the search, so any callback arriving afterwards is dropped by the
        // destroyed checks.
        destroyed = true;
        printerService.stopSearching();
    }

    /**
     * A null list leaves the adapter unchanged but still closes the loading dialog.
     */
    private void showPrinters(List<Printer> printers) {
        if(printers != null) {
            // an empty result is shown as a single placeholder row
            if (printers.size() == 0) {
                // Clearing first makes the placeholder replace any earlier rows instead of being
                // appended.
                Printer tempPrinter = new Printer("");
                adapter.clear();
                adapter.add(tempPrinter);
            } else {
                adapter.clear();
                adapter.addAll(printers);
            }
        }
        hideProgress();
    }
}
