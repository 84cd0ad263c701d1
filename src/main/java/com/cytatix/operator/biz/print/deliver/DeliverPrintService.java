/*
 * Background service that prints deliver labels and shows their progress. Each start intent is
 * posted to a HandlerThread as a PrintJobRunnable, so jobs run one at a time, off the main thread,
 * in the order they arrive. PrintManager2 status events arrive through EventBus; each shows a
 * toast for known states and updates a floating PrintFloatView. That view is created and changed
 * only on the main looper. onCreate must run before any start command or event, because it
 * registers with EventBus and builds both handlers; onDestroy unregisters and quits the thread.
 */
package com.cytatix.operator.biz.print.deliver;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import com.jxccp.ui.R;
import com.cytatix.operator.data.BackgroundThreads;
import com.cytatix.operator.data.PrintManager2;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.floatwindow.FloatView;
import com.cytatix.operator.widget.floatwindow.PrintFloatView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class DeliverPrintService extends Service{

    static {
        new Companion(null);
    }

    /**
     * Bound to handlerThread's looper; every PrintJobRunnable runs here.
     */
    public Handler handler;
    public HandlerThread handlerThread;
    /**
     * Bound to the main looper so the float window is only touched on the UI thread.
     */
    public Handler mainHandler;
    /**
     * Created on the first status update, then reused for the life of the service.
     */
    private PrintFloatView floatView;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final void dispatchIntent(Intent intent) {
        // A null intent is dropped and nothing is posted.
        if (intent != null) {
            Handler handler = this.handler;
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
                throw null;
            }
            // The whole intent is handed over, and the runnable reads its print_info extra on the
            // handler thread.
            handler.post(new PrintJobRunnable(intent));
        }
    }

    private final void updateFloatView(final PrintJob.JobStatus jobStatus) {
        Handler handler = this.mainHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainHandler");
            throw null;
        }
        handler.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Built on first use; later updates reuse the same window and only change its
                    // status.
                    if (floatView == null) {
                        DeliverPrintService.this.floatView = new PrintFloatView(DeliverPrintService.this);
                    }
                    FloatView currentView = floatView;
                    if (currentView != null) {
                        currentView.show();
                        PrintFloatView printFloatView = floatView;
                        if (printFloatView != null) {
                            printFloatView.setStatus(jobStatus);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } catch (Exception e) {
                    // Any exception while creating, showing or updating the window becomes the
                    // need_float_window_authority toast, and no status is shown for that event.
                    ToastUtils.showShortToastText(getString(R.string.need_float_window_authority));
                }
            }
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets onPrintEvent receive PrintStatusEvent posts; onDestroy undoes it.
        EventBus.getDefault().register(this);
        HandlerThread startThread = BackgroundThreads.getInstance().startThread(DeliverPrintService.class.getSimpleName());
        Intrinsics.checkExpressionValueIsNotNull(startThread, "ThreadManager.getInstanc…ead(javaClass.simpleName)");
        this.handlerThread = startThread;
        HandlerThread handlerThread2 = this.handlerThread;
        if (handlerThread2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handlerThread");
            throw null;
        }
        // The handler must exist before the first onStartCommand, and Android calls onCreate
        // before that.
        this.handler = new Handler(handlerThread2.getLooper());
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        HandlerThread handlerThread2 = this.handlerThread;
        if (handlerThread2 != null) {
            // quitSafely lets messages that are already due finish, then stops the looper; later
            // posts to handler are not run.
            handlerThread2.quitSafely();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("handlerThread");
            throw null;
        }
    }

    @Subscribe
    public final void onPrintEvent(PrintManager2.PrintStatusEvent printEvent) {
        Intrinsics.checkParameterIsNotNull(printEvent, "printEvent");
        // An event without a job is ignored completely: no toast and no window update.
        if (printEvent.job != null) {
            PrintJob.JobStatus status = printEvent.status;
            if (status != null) {
                // Only these five states produce a toast. Any other status skips the toast but
                // still reaches the window update below.
                switch (status) {
                    case PENDING:
                        ToastUtils.showShortToastRes(R.string.enqueue_print_task);
                        break;
                    case SENDING:
                        ToastUtils.showShortToastRes(R.string.start_print);
                        break;
                    case SEND_FAILED:
                        ToastUtils.showShortToastRes(R.string.print_data_send_failed);
                        break;
                    case CONNECT_FAILED:
                        ToastUtils.showShortToastRes(R.string.connect_printer_failed);
                        break;
                    case PRINTER_NOTFOUND:
                        ToastUtils.showShortToastRes(R.string.need_reconfig_printer);
                        break;
                    default:
                        break;
                }
            }
            PrintJob.JobStatus jobStatus = printEvent.status;
            Intrinsics.checkExpressionValueIsNotNull(jobStatus, "printEvent.status");
            // Every event that carries a job updates the window, whatever its status.
            updateFloatView(jobStatus);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        dispatchIntent(intent);
        // super.onStartCommand supplies the default restart mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
