/*
 * Stand-in for the jxccp customer-service IM SDK (not served; a vendor SDK for a hosted service):
 * the screen that opens a service session. No service is reached here, so it says so, names the
 * customer it was started for, and closes on a tap.
 */
package com.jxccp.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.jxccp.im.chat.common.entity.JXCustomerConfig;
import com.jxccp.im.chat.manager.JXImManager;

public class JXInitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JXCustomerConfig customer = JXImManager.Config.getInstance().getCustomerConfig();
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Customer service is not available (customer "
                + (customer != null ? customer.getCid() : "-") + ", app key "
                + (JXImManager.getInstance().getAppKey() != null ? "set" : "not set") + ")");
        text.setOnClickListener(v -> finish());
        setContentView(text);
    }
}
