/*
 * Runs one label print job end to end under Robolectric. It saves a bonded SPP printer, queues a
 * job whose data are Base64 lines, and blocks on a latch that the listener's ending callbacks
 * release. Once the job connects, the listener reaches the shadow socket's output sink through two
 * private fields. After the outcome is checked, the test drains that sink and compares it with the
 * two raw byte arrays joined in order.
 */
package app.printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import printer.bluetooth.BluetoothChannel;
import printer.model.PrintData;
import printer.model.PrinterAddress;
import printer.queue.JobListener;
import printer.storage.PrinterInfoStore;

/**
 * A label job goes, as LabelPrintService sends it, through QueuedPrinterManager and
 * BluetoothChannel to the saved Bluetooth printer, which Robolectric's Bluetooth shadows stand in
 * for: the decoded label lines reach the printer's socket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothLabelPrintTest {

    @Test
    public void labelJobReachesThePrinterSocket() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same MAC is bonded on the adapter's device below. The name "LP" saved here is the
        // label the job asks for, so the job finds this printer.
        String mac = "00:11:22:AA:BB:CC";
        PrinterInfoStore.savePrinter(app, new PrinterAddress("LP", mac, PrinterAddress.AddressType.SPP));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Both shadows are set before the job is queued, so the adapter and the device are already
        // in these states when the manager first reaches them.
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice(mac)).setBondState(BluetoothDevice.BOND_BONDED);

        byte[] first = {0x1b, 0x40, 'S', 'K', 'U', '-', '1'};
        // These bytes include 0x00 and 0xff, which are not text, so the final comparison checks
        // the Base64 round trip byte for byte.
        byte[] second = {0x0c, 0x00, (byte) 0xff};
        // NO_WRAP keeps each encoded line free of line breaks, so each line decodes to exactly its
        // source array.
        PrintData job = new PrintData("42", null, Arrays.asList(
                Base64.encodeToString(first, Base64.NO_WRAP), Base64.encodeToString(second, Base64.NO_WRAP)), 1);
        job.setLabel("LP");

        QueuedPrinterManager printer = QueuedPrinterManager.getInstance(app);
        AtomicReference<InputStream> device = new AtomicReference<>();
        AtomicReference<String> outcome = new AtomicReference<>();
        // One count means the first end call releases the wait; any later call only overwrites
        // outcome.
        CountDownLatch finished = new CountDownLatch(1);
        printer.setListener(new JobListener() {
            @Override public void onJobDone(PrintData data) {
                // the job has connected: keep what the printer's socket receives
                device.set(shadowOf(socketOf(printer)).getOutputStreamSink());
            }
            // QueuedPrinterManager reports a printed job through onJobFailed (its mapping)
            @Override public void onJobFailed(PrintData data) { end("printed"); }
            @Override public void onProgress(PrintData data, int error) { end("send failed " + error); }
            @Override public void onDisconnect() { end("connect failed"); }
            @Override public void onStart() { }
            @Override public void onJobQueued(PrintData data) { }
            @Override public void onMessage(String info) { }
            @Override public void onIdle() { }
            @Override public void onCancel() { }

            private void end(String result) {
                outcome.set(result);
                finished.countDown();
            }
        });
        printer.addJob(job);

        // The device reference is set only in onJobDone. If the job ends without that callback,
        // the read loop below fails on a null stream.
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        assertEquals("printed", outcome.get());
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        byte[] buffer = new byte[256];
        // Chunks of up to 256 bytes are copied until the sink reports end of stream (-1).
        for (int n; (n = device.get().read(buffer)) != -1; ) {
            received.write(buffer, 0, n);
        }
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(first);
        expected.write(second);
        // The expected bytes are first then second, 7 + 3 = 10 bytes, in the order the job listed
        // them.
        assertArrayEquals(expected.toByteArray(), received.toByteArray());
    }

    /**
     * Reads the manager's private "printer" field, then that channel's private "socket" field. A
     * renamed or missing field becomes an AssertionError that fails the test, not a silent null.
     */
    private static BluetoothSocket socketOf(QueuedPrinterManager manager) {
        try {
            Field channel = QueuedPrinterManager.class.getDeclaredField("printer");
            channel.setAccessible(true);
            Field socket = BluetoothChannel.class.getDeclaredField("socket");
            socket.setAccessible(true);
            return (BluetoothSocket) socket.get(channel.get(manager));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
