package com.cytatix.operator.jobs.stock;

import com.cytatix.operator.host.AppHost;

import org.junit.Test;

public class StockInJobTest extends AppHost {
    @Test
    public void probe() throws Exception {
        signIn();
    }
}
