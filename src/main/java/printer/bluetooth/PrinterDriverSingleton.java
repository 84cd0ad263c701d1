/*
 * Keeps one process-wide PrinterDriver and forwards every call unchanged to the BluetoothPrinter
 * it wraps. getInstance creates it lazily with double-checked locking. The volatile field lets
 * other threads see a fully built instance, and the inner null check under the lock lets only one
 * construction happen.
 */
package printer.bluetooth;

import android.content.Context;
import android.graphics.Bitmap;

import printer.model.PrintData;

public class PrinterDriverSingleton implements PrinterDriver {
    private static volatile PrinterDriverSingleton instance;
    private PrinterDriver driver;

    private PrinterDriverSingleton(Context context, DriverCallback callback) {
        driver = new BluetoothPrinter(context, callback);
    }

    /**
     * Only the first call's context and callback are used. Once the instance exists, later
     * arguments are ignored.
     */
    public static PrinterDriverSingleton getInstance(Context context, DriverCallback callback) {
        if (instance == null) {
            // The lock is the BluetoothPrinter class object, so other code synchronizing on that
            // class contends with this first creation.
            synchronized (BluetoothPrinter.class) {
                if (instance == null) {
                    instance = new PrinterDriverSingleton(context, callback);
                }
            }
        }
        return instance;
    }

    @Override
    public void setPrintArea(double x, double y, int widthLimit, int heightLimit) {
        driver.setPrintArea(x, y, widthLimit, heightLimit);
    }

    @Override
    public boolean sendText(String text) {
        return driver.sendText(text);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, double x, double y, double targetWidth, double targetHeight, int threshold) {
        driver.drawBitmap(bitmap, x, y, targetWidth, targetHeight, threshold);
    }

    @Override
    public void close() {
        driver.close();
    }

    @Override
    public void startJob() {
        driver.startJob();
    }

    @Override
    public boolean isReady() {
        return driver.isReady();
    }

    @Override
    public void finishJob() {
        driver.finishJob();
    }

    @Override
    public boolean isBusy() {
        return driver.isBusy();
    }

    @Override
    public boolean printData(PrintData printData, PrintCallback callback) {
        return driver.printData(printData, callback);
    }
}
