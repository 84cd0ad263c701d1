/*
 * Hosts two printer-setup pages, network and Bluetooth, in a ViewPager driven by a segment tab
 * bar. The entry type in setting_printer_type decides where the starting printer type comes from.
 * Entry 0 uses the stored default type, entry 2 the local delivery type, and any other entry the
 * SELECT_PRINTER_TYPE_KEY extra. Selecting a tab maps position 0 to type 2 and position 1 to type
 * 1, and entry 0 saves that choice as the default. Showing the Bluetooth page asks for location
 * permission, and the action bar's right button rescans whichever page is showing.
 */
package com.cytatix.operator.biz.print.printersetting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class PrintDeviceActivity extends BaseBizActivity {

    @BindView(R.id.simple_actionbar) SimpleActionBar simpleTextActionBar;
    @BindView(R.id.tab_layout) SegmentTabLayout segmentTabLayout;
    @BindView(R.id.view_pager) ViewPager viewPager;

    private int entryType;

    private int printerType;
    private String[] tabTitles;

    public static String SELECT_PRINTER_TYPE_KEY = "sel_printer_type_key";

    BtPrinterFragment btFragment;
    WifiPrinterFragment wifiFragment;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_print_device);

        Intent intent = getIntent();
        entryType = intent.getIntExtra("setting_printer_type", 0);

        // Defaults to 2 when the extra is absent, which keeps the network page as the start page.
        printerType = intent.getIntExtra(SELECT_PRINTER_TYPE_KEY, 2);
        if (entryType == 0) {
            printerType = getPrintRepository().getDefaultPrinterType();
        }
        if (entryType == 2) {
            printerType = getPrintRepository().getDeliverLocalPrintType();
        }

        tabTitles = new String[]{getString(R.string.network), getString(R.string.bluetooth)};

        setupTabsAndPager();

    }

    private void setupTabsAndPager() {
        simpleTextActionBar.setRightOnClickListener(o -> onRightClick(o));

        // The pager adapter returns these two instances, the network fragment at position 0 and
        // the Bluetooth fragment at 1, and refreshCurrentFragment calls them directly.
        btFragment = new BtPrinterFragment();
        wifiFragment = new WifiPrinterFragment();
        segmentTabLayout.setTabData(tabTitles);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                // Tab 0 (network) maps to printer type 2 and tab 1 (Bluetooth) to type 1. Only
                // entry type 0 saves the choice.
                printerType = (position == 0) ? 2 : 1;
                if (entryType == 0) {
                    getPrintRepository().setDefaultPrinterType(printerType);
                }
                //上报统计数据
                StatisticsUtils.reserveHook("Set_Print_PrinterMod");
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                segmentTabLayout.setCurrentTab(position);
                // The permission request for the Bluetooth page runs 200 ms after the page change.
                segmentTabLayout.postDelayed(() -> {
                    if (position == 1) {
                        // 切换到蓝牙tab请求蓝牙定位权限
                        if (btFragment != null) {
                            btFragment.requestLocationPermission(PrintDeviceActivity.this);
                        }
                    }
                }, 200);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        viewPager.setAdapter(new PrinterPagerAdapter(getSupportFragmentManager()));

        // The current permission state is passed to the fragment, so refreshDevices skips the
        // prompt when both location permissions are already held.
        boolean permissionGranted = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        btFragment.setPermissionGranted(permissionGranted);

        // Only type 1 opens the Bluetooth page. The page listener is already attached, so this
        // also triggers that page's permission request.
        if (printerType == 1) {
            viewPager.setCurrentItem(1);
        }
    }

    private void onRightClick(Object o) throws Exception {
        refreshCurrentFragment();
    }

    private void refreshCurrentFragment() {
        if (viewPager.getCurrentItem() == 0) {
            wifiFragment.rescanPrinters();
        } else {
            btFragment.refreshDevices();
        }
    }

    public PrintManager getPrintRepository() {
        // Both branches of the debug check return the same print manager from the app component.
        return AppConfig.isDebug() ? KpApp.getAppComponent().getDataManager().getPrintManager() :
                KpApp.getAppComponent().getDataManager().getPrintManager();
    }

    private class PrinterPagerAdapter extends FragmentPagerAdapter {

        public PrinterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? wifiFragment : btFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The titles follow page order, with network at 0 and Bluetooth at 1.
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
