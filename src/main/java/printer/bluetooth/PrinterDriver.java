/*
 * Drawing, text and job operations of a printer driver, with one callback type for a single print
 * call and one for the driver as a whole.
 */
package printer.bluetooth;

import android.graphics.Bitmap;

import printer.model.PrintData;

public interface PrinterDriver {
    void setPrintArea(double x, double y, int widthLimit, int heightLimit);
    boolean sendText(String text);
    void drawBitmap(Bitmap bitmap, double x, double y, double targetWidth, double targetHeight, int threshold);
    void close();
    void startJob();
    boolean isReady();
    void finishJob();
    boolean isBusy();
    boolean printData(PrintData printData, PrintCallback callback);

    /**
     * Reports the outcome of one printData call.
     */
    interface PrintCallback {
        void onComplete();
        void onFail();
        void onProgress(int status);
    }

    /**
     * PrinterDriverSingleton hands this to the driver when it builds it.
     */
    interface DriverCallback {
        void onStart();
        void onError();
        void onFinish();
        void onStatus(int status);
        void onPageDone(PrintData printData, int index);
    }
}
