package com.cytatix.operator.jobs.settings;

import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.remote.base.BaseApiManager;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stub.apiserver.ApiServer;

/** The host, with the API stand-in's corporation given other settings where a test needs them. */
abstract class SettingsHost extends AppHost {

    /** Restarts the API stand-in with its account's corporation given one more value (before signIn). */
    protected void useCorporation(String field, long value) throws Exception {
        useAccount(data -> data.getJSONObject("corporation").put(field, value));
    }

    /** Restarts the API stand-in with its account file changed (before signIn). */
    protected void useAccount(Change change) throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(ApiServer.DEFAULT_ACCOUNT_FILE)),
                StandardCharsets.UTF_8));
        change.apply(data);
        Path file = Files.createTempFile("account", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = ApiServer.start(0, file);
        System.setProperty(BaseApiManager.LOCAL_BASE_URL, server.baseUrl());
    }

    interface Change {
        void apply(JSONObject data) throws Exception;
    }
}
