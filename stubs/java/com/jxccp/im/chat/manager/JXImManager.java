/*
 * Stand-in for the jxccp customer-service IM SDK (not served; a vendor SDK for a hosted service):
 * keeps the app key and the customer settings that a service session would open with.
 */
package com.jxccp.im.chat.manager;

import android.content.Context;

import com.jxccp.im.chat.common.entity.JXCustomerConfig;

public class JXImManager {

    private static final JXImManager INSTANCE = new JXImManager();

    private String appKey;

    public static JXImManager getInstance() {
        return INSTANCE;
    }

    /** The context is the SDK's for its connection, which is not made here. */
    public void init(Context context, String appKey) {
        this.appKey = appKey;
    }

    /** The SDK's own debug log; there is no service here to log. */
    public void setDebugMode(boolean debugMode) {
    }

    public String getAppKey() {
        return appKey;
    }

    public static class Config {

        private static final Config INSTANCE = new Config();

        private JXCustomerConfig customerConfig;

        public static Config getInstance() {
            return INSTANCE;
        }

        public void setCustomerConfig(JXCustomerConfig customerConfig) {
            this.customerConfig = customerConfig;
        }

        public JXCustomerConfig getCustomerConfig() {
            return customerConfig;
        }
    }
}
