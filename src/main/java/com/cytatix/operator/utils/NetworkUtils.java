/*
 * Reports connectivity through the system ConnectivityManager, which it reaches through the
 * application context from AppConfig. It probes reachability by running the shell ping command.
 * The two connectivity methods only read the current active network. ping blocks the calling
 * thread while the child process runs.
 */
package com.cytatix.operator.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class NetworkUtils {

    /**
     * 获取当前的网络，不可用返回null
     */
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) AppConfig.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Stays null both when the service is unavailable and when no network is active.
        NetworkInfo networkInfo = null;
        if (manager != null) {
            networkInfo = manager.getActiveNetworkInfo();
        }

        return networkInfo;
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppConfig.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isConnected = false;
        if (manager != null) {
            NetworkInfo network = manager.getActiveNetworkInfo();
            if (network != null) {
                isConnected = network.isConnected();
            }
        }

        return isConnected;
    }


    /**
     * ping网络
     *
     * @param timeOut ping打开的超时时间，单位s
     */
    public static boolean ping(int count, int timeOut, String host) {
        if (host == null || host.length() <= 0) {
            // A null or empty host falls back to a fixed address.
            host = "223.5.5.5";
        }
        // -c sets how many echo requests are sent and -W how long to wait for each reply, in
        // seconds.
        String[] cmd = {"ping", "-c", String.valueOf(count), "-W", String.valueOf(timeOut), host};
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        try {
            process = runtime.exec(cmd);
            InputStream is = process.getInputStream();
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            // Output is drained before waitFor so the child process cannot stall on a full output
            // pipe.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            int exitValue = process.waitFor();
            if (exitValue == 0) {
                return true;
            } else {
                // A non-zero exit still counts as reachable when some replies arrived, as with 1
                // of 4 lost, because only the phrase for total loss fails this check.
                return sb.indexOf("100% packet loss") == -1;
            }
        } catch (IOException | InterruptedException e) {
            Logger.logThrowable(e);
            return false;
        } finally {
            if (process != null) {
                // The process is destroyed on every path, including the returns inside the try
                // block.
                process.destroy();
            }
            runtime.gc();
        }
    }
}
