/*
 * On success, serializes the returned print data into the "print_info" extra and starts
 * DeliverPrintService. It then reports success to the wrapped callback. Errors pass through
 * unchanged, and a null callback is skipped.
 */
package com.cytatix.operator.biz.print.deliver;

import android.content.Intent;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.utils.SerializeUtil;

import java.util.List;

/**
 * 获取送货单打印信息后，启动DeliverPrintService打印。
 */
final class PrintInfoCallback implements Callback<List<String>> {
    final Callback callback;

    PrintInfoCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<String> list) {
        // 打印数据交由DeliverPrintService单独处理

        Intent printIntent = new Intent(KpApp.getInstance(), DeliverPrintService.class);
        printIntent.putExtra("print_info", SerializeUtil.serialize(list));
        KpApp.getInstance().startService(printIntent);

        // Success is reported as soon as the service is started, not when printing finishes, and
        // it carries an empty ApiVoidResp.
        if (callback != null) callback.onSuccess(new ApiVoidResp());
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) callback.onError(e);
    }
}
