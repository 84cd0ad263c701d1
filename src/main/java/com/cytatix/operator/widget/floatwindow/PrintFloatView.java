/*
 * Shows one status line over a dark background, and setStatus drives it. Each call changes the
 * text, cancels any close still pending and, for a finished status, posts a dismiss two seconds
 * later. As a result only the last status decides whether the window closes, and a job that
 * restarts after a failure keeps it open.
 */
package com.cytatix.operator.widget.floatwindow;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.PrintJob;
import com.branovo.operator.R;

/**
 * Floating status of a print job. The window closes by itself shortly after the job ends, so the
 * next job can show it again.
 */
public class PrintFloatView extends FloatView {

    /**
     * Milliseconds a finished status stays on screen before the window closes.
     */
    private static final long CLOSE_DELAY = 2000;

    private final TextView statusText;
    private PrintJob.JobStatus status;
    /**
     * A single instance, so removeCallbacks in setStatus can cancel the close posted earlier.
     */
    private final Runnable closeRunnable = this::dismiss;

    public PrintFloatView(Context context) {
        super(context);
        statusText = new TextView(getContext());
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        statusText.setPadding(padding, padding, padding, padding);
        statusText.setGravity(Gravity.CENTER);
        statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        statusText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_000000_80));
        addView(statusText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public PrintJob.JobStatus getStatus() {
        return status;
    }

    public void setStatus(PrintJob.JobStatus status) {
        this.status = status;
        statusText.setText(statusText(status));
        // Without this, a status that arrives after a failure, such as CONNECTING after
        // SEND_FAILED, would still see the window close under it.
        removeCallbacks(closeRunnable);
        if (isFinished(status)) {
            postDelayed(closeRunnable, CLOSE_DELAY);
        }
    }

    /**
     * The text shown for a status, also used as the title of the print notification.
     */
    public static String statusText(PrintJob.JobStatus status) {
        return KpApp.getAppResources().getString(statusTextRes(status));
    }

    @StringRes
    private static int statusTextRes(PrintJob.JobStatus status) {
        // Both connect failures share one message; any status not named here, the printing steps
        // included, shows the printing text.
        switch (status) {
            case CONNECTING:
                return R.string.now_is_connecting_printer;
            case CONNECTED:
                return R.string.connect_printer_success;
            case CONNECT_FAILED:
            case CLOSE_CONNECT_FAILED:
                return R.string.connect_printer_failed;
            case DISCONNECTED:
                return R.string.disconnect_printer;
            case SEND_FAILED:
                return R.string.print_data_send_failed;
            case RENDER_FAILED:
                return R.string.print_fail_tip;
            case PRINTER_NOTFOUND:
                return R.string.please_connect_printer;
            case COMPLETED:
                return R.string.print_success;
            default:
                return R.string.now_is_printing;
        }
    }

    /**
     * CONNECTED and DISCONNECTED do not count as finished, so after them the window stays until a
     * later status ends the job.
     */
    private static boolean isFinished(PrintJob.JobStatus status) {
        switch (status) {
            case COMPLETED:
            case RENDER_FAILED:
            case CONNECT_FAILED:
            case CLOSE_CONNECT_FAILED:
            case SEND_FAILED:
            case PRINTER_NOTFOUND:
                return true;
            default:
                return false;
        }
    }
}
