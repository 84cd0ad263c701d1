package com.cytatix.operator.jobs.settings;

import com.cytatix.operator.host.AppHost;

/** The host, with the API stand-in's corporation given other settings where a test needs them. */
abstract class SettingsHost extends AppHost {

    /** Restarts the API stand-in with its account's corporation given one more value (before signIn). */
    protected void useCorporation(String field, long value) throws Exception {
        useAccount(data -> data.getJSONObject("corporation").put(field, value));
    }
}
