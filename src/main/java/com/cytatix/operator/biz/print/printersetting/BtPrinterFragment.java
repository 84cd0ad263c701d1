/*
 * Bluetooth printer picker page that lists discovered devices and starts pairing when an unbonded
 * device is tapped. Once a device is bonded it is handled according to the intent's printer type.
 * Type 0 saves it as the default printer, 1 saves it as a label printer address and starts
 * LabelPrintService, and 2 saves it through setDeliverLocalPrinter. The listener registered in
 * onStart and removed in onStop feeds found devices to the adapter and updates pairingDevice and
 * pairedDevices, which the adapter reads to label each row. refreshDevices restarts discovery only
 * after location permission is recorded as granted.
 */
package com.cytatix.operator.biz.print.printersetting;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import printer.model.PrinterAddress;
import printer.storage.PrinterInfoStore;
import printer.image.StringMatcher;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.LazyFragment;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.branovo.operator.R;

import java.util.List;
import java.util.Objects;

public class BtPrinterFragment extends LazyFragment {
    @BindView(R.id.lv_printers) ListView lvPrinters;
    @BindView(R.id.tv_connected_device) TextView tvConnectedDevice;

    /**
     * Holds the device currently in BOND_BONDING and is null otherwise. The adapter uses it to
     * mark that row as pairing.
     */
    private BluetoothDevice pairingDevice;
    /**
     * Snapshot of the bonded devices, reloaded on load and after each completed bond. Rows with a
     * matching address get the paired label.
     */
    private List<BluetoothDevice> pairedDevices;

    private BtDeviceAdapter deviceAdapter;
    /**
     * Read from the activity intent's setting_printer_type in initData, and decides which save
     * path dispatchDeviceSelected takes.
     */
    private int printerType;

    private PrintManager.BluetoothHelper btHelper = PrintManager.BluetoothHelper.getInstance();

    PrintManager.BluetoothScanListener btListener = new PrintManager.EmptyBluetoothListener() {
        @Override
        public void onAdapterEnabled(boolean enable) {
            // Discovery starts here when the adapter is switched on after requestEnable. Switching
            // it off does nothing.
            if (enable) {
                btHelper.startDiscovery();
            }
        }

        @Override
        public void onDeviceFound(BluetoothDevice device) {
            deviceAdapter.add(device);
        }

        @Override
        public void onBondStateChanged(BluetoothDevice device) {
            // Every bond change redraws the list so the row labels match the new state. Only a
            // completed bond selects the device.
            switch (device.getBondState()) {
                case BluetoothDevice.BOND_NONE:
                    pairingDevice = null;
                    deviceAdapter.notifyDataSetChanged();
                    break;
                case BluetoothDevice.BOND_BONDING:
                    // 正在配对
                    pairingDevice = device;
                    deviceAdapter.notifyDataSetChanged();
                    break;
                case BluetoothDevice.BOND_BONDED:
                    // 配对结束
                    pairingDevice = null;
                    pairedDevices = btHelper.getBondedDevices();
                    deviceAdapter.notifyDataSetChanged();
                    dispatchDeviceSelected(device);
                    break;
            }
        }

        @Override
        public void onDiscoveryStarted() {
            showToastMessage(getString(R.string.scan_nearby_device));
        }
    };

    @Override
    protected void initViews() {

    }

    @Override
    public void initData() {
        // A missing extra defaults to 0, and PrintDeviceActivity reads the same key.
        // requireNonNull throws if the fragment has no activity.
        printerType = Objects.requireNonNull(getActivity()).getIntent().getIntExtra("setting_printer_type", 0);
        // Shows the stored printer for this type, or the unconnected text when none is stored.
        // Types other than 0 to 2 leave the text unchanged.
        switch (printerType) {
            case 0:
                Printer printer = getPrintRepository().getPrinterByType(1);
                if (printer == null) {
                    tvConnectedDevice.setText(R.string.ununited);
                } else {
                    tvConnectedDevice.setText(printer.name);
                }
                break;
            case 1:
                PrinterAddress printerAddress = PrinterInfoStore.loadPrinter(getActivity());
                if (printerAddress == null) {
                    tvConnectedDevice.setText(R.string.ununited);
                } else {
                    tvConnectedDevice.setText(printerAddress.shownName);
                }
                break;
            case 2:
                printer = getPrintRepository().getLocalDeliverPrinter(1);
                if (printer == null) {
                    tvConnectedDevice.setText(R.string.ununited);
                } else {
                    tvConnectedDevice.setText(printer.name);
                }
                break;
        }

        deviceAdapter = new BtDeviceAdapter(getActivity());
        lvPrinters.setAdapter(deviceAdapter);
        lvPrinters.setOnItemClickListener((parent, view, position, id)
                -> onDeviceItemClick(parent, view, position, id));
    }

    @Override
    protected void loadData() {
        // The bonded list is loaded before discovery so rows added by onDeviceFound can show the
        // paired label straight away.
        pairedDevices = btHelper.getBondedDevices();

        if (btHelper.isEnabled()) {
            btHelper.startDiscovery();
        } else {
            // While the adapter is off, discovery waits for onAdapterEnabled(true).
            btHelper.requestEnable(getActivity());
        }
    }

    /**
     * Tapping an unbonded device starts pairing, and selection then follows from
     * onBondStateChanged. A bonded device is selected at once, and a device that is still bonding
     * is ignored.
     */
    private void onDeviceItemClick(AdapterView parent, View view, int position, long id) {
        BluetoothDevice device = deviceAdapter.getItem(position);
        if (device != null) {
            // 点击列表项进行配对
            if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                btHelper.createBond(device);
            } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                dispatchDeviceSelected(device);
            }
        }
    }

    private void saveReceiptPrinter(BluetoothDevice device) {
        tvConnectedDevice.setText(device.getName());

        // Names containing kuaipi get paper type 4 and all others get 2, so "kuaipi-A" gives 4,
        // "Printer-B" gives 2, and a null name gives 2.
        boolean is75mm = device.getName() != null && device.getName().contains("kuaipi");
        Printer curr = getPrintRepository().getDefaultPrinter();
        // Keeps the mode of the current default printer when it is also type 1, and uses 0
        // otherwise.
        int usageRole = curr != null && curr.type == 1
                ? curr.mode
                : 0;
        int paperType = is75mm ? 4 : 2;
        Printer printer = new Printer(1, device.getName(),
                usageRole, device.getAddress(), 0, paperType);
        getPrintRepository().setDefaultPrinter(printer);
    }

    private void saveSppPrinter(BluetoothDevice device) {
        tvConnectedDevice.setText(device.getName());

        boolean is75mm = device.getName() != null && device.getName().contains("kuaipi");
        int paperType = is75mm ? 4 : 2;

        // The local delivery printer is always saved with 1 as its third argument, whatever
        // printer was set before.
        Printer printer = new Printer(1, device.getName(),
                1, device.getAddress(), 0, paperType);
        getPrintRepository().setDeliverLocalPrinter(printer);
    }

    private void connectLabelPrinter(BluetoothDevice device) {
        // 只连接标签打印设备
        if (StringMatcher.matchesAnyMarker(device.getName())) {
            tvConnectedDevice.setText(device.getName());
            PrinterAddress printerAddress = new PrinterAddress(device.getName(), device.getAddress(),
                    PrinterAddress.AddressType.SPP);
            // The address is saved before the service is started with handle_type 0.
            PrinterInfoStore.savePrinter(getActivity(), printerAddress);
            Intent intent = new Intent(getActivity(), LabelPrintService.class);
            Bundle bundle = new Bundle();
            bundle.putInt("handle_type", 0);
            intent.putExtras(bundle);
            getActivity().startService(intent);
        } else {
            showToast(R.string.bluetooth_device_error);
        }
    }

    private void dispatchDeviceSelected(BluetoothDevice device) {
        // Printer types outside 0 to 2 select nothing.
        switch (printerType) {
            case 0:
                saveReceiptPrinter(device);
                break;
            case 1:
                connectLabelPrinter(device);
                break;
            case 2:
                saveSppPrinter(device);
                break;
        }
    }

    /**
     * Cached result of the location permission check. Once true it is not checked again here, and
     * the activity also sets it through setPermissionGranted.
     */
    private boolean permissionGranted;

    /**
     * Permissions that are already held only set the flag without refreshing. A grant from the
     * dialog also refreshes the list, and a denial leaves the flag false so the next refresh asks
     * again.
     */
    public void requestLocationPermission(FragmentActivity activity) {
        // 打开蓝牙发现需要定位权限
        if (!permissionGranted) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            } else {
                addSubscription(new PermissionDialogHelper() {
                    @Override
                    public void onGranted() {
                        permissionGranted = true;
                        refreshDevices();
                    }

                    @Override
                    public void onDenied() {
                    }
                }.requestAppSettingsPermission(activity, R.string.request_bluetooth_permission,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION));
            }
        }
    }

    public void setPermissionGranted(boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
    }

    public void refreshDevices() {
        // Any running discovery is cancelled and the list emptied before restarting, so the list
        // shows only devices found in the new scan.
        if (permissionGranted) {
            btHelper.cancelDiscovery();
            deviceAdapter.clear();
            btHelper.startDiscovery();
        } else {
            requestLocationPermission(getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The listener lives from onStart to onStop. Discovery is also cancelled in onStop, so
        // scanning does not continue while the page is stopped.
        btHelper.registerListener(getActivity(), btListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        btHelper.unregisterListener(getActivity());
        btHelper.cancelDiscovery();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bt_printer;
    }

    public PrintManager getPrintRepository() {
        // Both branches of the debug check return the same print manager from the app component.
        return AppConfig.isDebug() ? KpApp.getAppComponent().getDataManager().getPrintManager() :
                KpApp.getAppComponent().getDataManager().getPrintManager();
    }

    /**
     * Row adapter over the discovered devices. A row's state text comes from pairedDevices and
     * then pairingDevice, and the pairing label wins because it is applied last.
     */
    class BtDeviceAdapter extends ArrayAdapter<BluetoothDevice> {

        public BtDeviceAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BluetoothDevice device = getItem(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_bt_device,
                        parent, false);
            }

            TextView tvName = (TextView) convertView.findViewById(R.id.tv_device_name);
            TextView tvState = (TextView) convertView.findViewById(com.jxccp.ui.R.id.tv_state);

            // Devices with a null or empty name are shown as NoName.
            String name = TextUtils.isEmpty(device.getName()) ? "NoName" : device.getName();
            tvName.setText(name);
            // The state is hidden first because rows are reused, so a recycled view could
            // otherwise keep another device's label.
            tvState.setVisibility(View.GONE);
            if (pairedDevices != null) {
                for (BluetoothDevice paired : pairedDevices) {
                    if (device.getAddress().equals(paired.getAddress())) {
                        tvState.setText(getString(R.string.paired_device));
                        tvState.setVisibility(View.VISIBLE);
                    }
                }
            }

            if (pairingDevice != null) {
                if (device.getAddress().equals(pairingDevice.getAddress())) {
                    tvState.setText(R.string.pairing_device);
                    tvState.setVisibility(View.VISIBLE);
                }
            }

            return convertView;
        }
    }
}
