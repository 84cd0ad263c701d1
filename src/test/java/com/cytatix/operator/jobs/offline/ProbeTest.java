package com.cytatix.operator.jobs.offline;

import com.cytatix.operator.host.AppHost;

import org.junit.Test;

public class ProbeTest extends AppHost {
    @Test
    public void probe() throws Exception {
        signIn();
    }
}
