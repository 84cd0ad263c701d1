/*
 * Tracks the device's network state in one shared NetworkStatus and posts a NetworkStatusEvent
 * through EventDispatcher when connectivity changes. The constructor registers a broadcast
 * receiver on the application context, so the first getInstance call is what starts monitoring.
 * The receiver fills in the connection type and, for Wi-Fi, the SSID and DHCP addresses before
 * posting. getStatus returns that same live object, which the receiver keeps changing.
 */
package com.cytatix.operator.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.utils.NetworkUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NetworkManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile NetworkManager instance;

    private final ScheduledExecutorService scheduler;
    private Context context;
    private WifiManager wifiManager;
    private NetworkStatus status;
    private NetworkChangedReceiver receiver;

    private NetworkManager() {
        scheduler = Executors.newScheduledThreadPool(1);
        context = AppConfig.getInstance().getContext();
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        status = new NetworkStatus();

        registerReceiver2();

        scheduler.scheduleAtFixedRate(() -> {

        }, 300, 60, TimeUnit.SECONDS);
    }

    private String formatIp(int ip) {
        return String.format("%d.%d.%d.%d", (ip & 0xff), (ip >> 8 & 0xff), (ip >> 16 & 0xff), (ip >> 24 & 0xff));
    }

    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }

        return instance;
    }

    public void start() {
    }

    /**
     * Called only from the receiver, and only after the active network's type name is "WIFI". It
     * overwrites the shared status fields in place.
     */
    private void refreshWifiStatus() {
        WifiInfo info = wifiManager.getConnectionInfo();
        status.ssid = info.getSSID();
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        status.ipAddress = formatIp(dhcpInfo.ipAddress);
        status.gateway = formatIp(dhcpInfo.gateway);
        status.netmask = formatIp(dhcpInfo.netmask);
        Logger.logInfoFormat("NetworkManager", "getWiFiStatus %s %s %s %s", status.ssid, status.ipAddress, status.gateway, status.netmask);
    }

    private void registerReceiver2() {
        receiver = new NetworkChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // The filter also matches the Wi-Fi state and network state actions, but onReceive ignores
        // every action except CONNECTIVITY_ACTION.
        AppConfig.getInstance().getContext().registerReceiver(receiver, intentFilter);
    }

    public static class NetworkListener {

    }

    public static class NetworkCallback {

    }

    public static class IpAddressHolder {

        public IpAddressHolder(int value) {
            this.value = value;
        }

        public int value;
    }

    public NetworkStatus getStatus() {
        return status;
    }

    class NetworkChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                return;
            }
            NetworkInfo available = NetworkUtils.getActiveNetworkInfo();
            if (available != null) {
                Logger.logInfoFormat("NetworkManager", "NetworkChangedReceiver %s %s", available.getState(), available.getTypeName());
                // Only the CONNECTED state updates status and posts an event. Any other state
                // leaves status unchanged and posts nothing.
                if (available.getState() == NetworkInfo.State.CONNECTED) {
                    status.connected = true;
                    status.typeName = available.getTypeName();
                    // The comparison is case-sensitive and exact, so only "WIFI" triggers a
                    // refresh of the SSID and addresses.
                    if (status.typeName.equals("WIFI")) {
                        refreshWifiStatus();
                    }
                    EventDispatcher.getInstance().postEvent(new NetworkStatusEvent(status));
                }
            } else {
                Logger.logInfo("NetworkManager", "NetworkChangedReceiver unavailable");
                // With no active network only connected changes. typeName, ssid and the addresses
                // keep their last values.
                status.connected = false;
                EventDispatcher.getInstance().postEvent(new NetworkStatusEvent(status));
            }
        }
    }

    public class NetworkStatusEvent {

        public NetworkStatusEvent(NetworkStatus networkStatus) {

        }
    }

    public class NetworkStatus {

        /**
         * These defaults stay in place until the first Wi-Fi refresh replaces them.
         */
        public NetworkStatus() {
            typeName = "";
            ssid = "";
            ipAddress = "127.0.0.1";
            gateway = "127.0.0.1";
            netmask = "255.255.255.0";
        }

        public boolean connected;
        public String typeName;
        public String ssid;
        public String ipAddress;
        public String gateway;
        public String netmask;
    }
}
