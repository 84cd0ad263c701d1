/*
 * Drives a Bluetooth printer over an RFCOMM socket, using the inherited printer, job and context.
 * connect2 must run first: it finds the bonded device whose address equals printer.addr and opens
 * the socket, falling back to a reflective channel-1 socket if that fails. send writes every
 * packet of context.data once per copy, and writeBlocks picks the pacing for each packet from the
 * media size, job type, printer name and packet size. close shuts the socket only for some job and
 * media combinations, so in other cases the connection stays open after the job.
 */
package com.cytatix.operator.print;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;
import android.util.Log;

import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.PrintManager2;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.pojo.Printer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * 蓝牙打印机
 */
public class BluetoothPrinter extends PrintManager2.PrintDriver {

    /**
     * Set by connect2 from the bonded devices; the reflective fallback also calls through it.
     */
    private BluetoothDevice device;
    /**
     * Opened by connect2 and written only by send.
     */
    private BluetoothSocket socket;

    public BluetoothPrinter(Printer printer) {
        super(printer);
    }

    /**
     * Each of the three model checks matches a substring of printer.name and returns false for a
     * null or empty name.
     */
    private boolean isHdt334a() {
        return !TextUtils.isEmpty(printer.name) && printer.name.contains("HDT334A");
    }

    private boolean isPt5xDevice() {
        return !TextUtils.isEmpty(printer.name) && (printer.name.contains("PT-51DC") || printer.name.contains("PT-54DC") || printer.name.contains("PT-50DC"));
    }

    private boolean isCsDevice() {
        return !TextUtils.isEmpty(printer.name) && (printer.name.contains("CS4") || printer.name.contains("CC4_") || printer.name.contains("KP02-01"));
    }

    /**
     * Only consulted in writeBlocks for packets of at least 1,000,000 bytes, where it selects
     * writeLargePackets.
     */
    private boolean needsChunkedWrite() {
        return isCsDevice() || isHdt334a();
    }

    /**
     * Writes 500-byte slices with a 1.5 s pause after each one, the last included; a 4,200-byte
     * buffer gives eight 500-byte slices and one of 200, about 13.5 s in all.
     */
    private void writeChunked(OutputStream out, byte[] buffer) throws IOException, InterruptedException {
        int offset = 0;
        while (offset < buffer.length) {
            int chunk = Math.min(500, buffer.length - offset);
            out.write(buffer, offset, chunk);
            offset += chunk;
            Thread.sleep(1500);
        }
    }

    /**
     * The checks run in a fixed order and the first match wins, so a job with media size 3 or 4
     * uses 432-byte blocks even on a PT-5x or CS printer.
     */
    private void writeBlocks(OutputStream out, byte[] buffer) throws IOException, InterruptedException {
        Logger.logInfo("PrintManager", "--->每行数据包总大小" + buffer.length);

        // Example: 1,000 bytes go out as 432, 432 and 136, with a pause after each block.
        if (job.jobType != PrintJob.JobType.DELIVER_SURFACE
                && (job.template.getMediaSize() == 4 || job.template.getMediaSize() == 3)) {
            final int blockSize = 432;
            int offset = 0;
            while (offset < buffer.length) {
                int chunk = Math.min(blockSize, buffer.length - offset);
                out.write(buffer, offset, chunk);
                offset += chunk;
                // The pause is 50 ms only when the job printer's speed is 4 and this printer's
                // mode is 1; otherwise it is 120 ms.
                final int sleepTime = (job.printer.speed == 4 && printer.mode == 1) ? 50 : 120;
                Thread.sleep(sleepTime);
            }
            return;
        }

        // PT-5x printers with packets of 4,000 bytes or more use the 500-byte slicing.
        if (buffer.length >= (4 * 1000) && isPt5xDevice()) {
            writeChunked(out, buffer);
            return;
        }

        if (buffer.length >= 1000 * 1000 && needsChunkedWrite()) {
            writeLargePackets(out, buffer);
            return;
        }

        // Any packet that no rule above catches is written whole, followed by a 50 ms pause.
        out.write(buffer);
        Thread.sleep(50);
    }

    private void writeLargePackets(OutputStream output, byte[] data) throws IOException, InterruptedException {
        int currentIndex = 0;
        while (currentIndex < data.length) {
            // Packets are 150,000 bytes while the offset is below 3,600,000 and 100,000 after
            // that; 1,200,000 bytes give eight packets and about 16 s of pauses.
            long packetSize = (currentIndex < (1000 * 1000 * 3.6)) ? (150 * 1000) : (100 * 1000);
            int remainingBytes = data.length - currentIndex;
            if (remainingBytes > packetSize) {
                output.write(data, currentIndex, (int) packetSize);
                currentIndex += packetSize;
            } else {
                output.write(data, currentIndex, remainingBytes);
                currentIndex += remainingBytes;
            }
            Logger.logInfo("PrintManager", "--->分包数据位置" + currentIndex);
            Thread.sleep(2000);
        }
    }

    @Override
    protected boolean close() {
        long start = System.currentTimeMillis();
        try {
            // Only ORDER jobs with media size 0, 1 or 2, and every DELIVER_SURFACE job, close the
            // socket; other jobs return true and leave it open.
            if (((job.template.getMediaSize() == 0 || job.template.getMediaSize() == 1 || job.template.getMediaSize() == 2)
                    && job.jobType == PrintJob.JobType.ORDER) || job.jobType == PrintJob.JobType.DELIVER_SURFACE) {
                // Waits 2 s before closing so that the last written data has time to go out.
                Thread.sleep(2000);
                socket.close();
                Logger.logInfoFormat("PrintManager", "BTPrinter close %s", printer.addr);
            }
            return true;
        } catch (Exception e) {
            String stack = Log.getStackTraceString(e);
            Logger.logInfoFormat("PrintManager", "BTPrinter close error %s %d", printer.addr, System.currentTimeMillis() - start);
            Logger.logInfo("PrintManager", stack);
            PrintManager2.getInstance().putStatusLog(PrintJob.JobStatus.CLOSE_CONNECT_FAILED, stack);
            PrintManager2.getInstance().recordStatus(PrintJob.JobStatus.CLOSE_CONNECT_FAILED);
            return false;
        }
    }

    @Override
    protected boolean connect2() {
        long start = System.currentTimeMillis();
        try {
            // 建立连接
            Logger.logInfoFormat("PrintManager", "BTPrinter connect begin %s", printer.addr);
            // Discovery is cancelled first because an active scan slows down an RFCOMM connection.
            PrintManager.BluetoothHelper.getInstance().cancelDiscovery();
            // The loop does not break, so the last bonded device with a matching address is kept.
            for (BluetoothDevice bluetoothDevice : PrintManager.BluetoothHelper.getInstance().getBondedDevices()) {
                if (bluetoothDevice.getAddress().equals(printer.addr)) {
                    device = bluetoothDevice;
                }
            }

            // Connects with the standard serial port service UUID.
            socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
            socket.connect();
            Logger.logInfoFormat("PrintManager", "BTPrinter connect end %s %d", printer.addr, System.currentTimeMillis() - start);
            return true;
        } catch (Exception e) {
            // 通过反射在通道 1 上重新建立连接
            try {
                // Fallback: a reflective call to createRfcommSocket on channel 1; if it also
                // fails, the log and status record the first exception, not the second.
                Method m = device.getClass().getMethod("createRfcommSocket", int.class);
                socket = (BluetoothSocket) m.invoke(device, 1);
                socket.connect();
                Logger.logInfoFormat("PrintManager", "BTPrinter connect end %s %d", printer.addr, System.currentTimeMillis() - start);
                return true;
            } catch (Exception e2) {
                String stack = Log.getStackTraceString(e);
                Logger.logInfoFormat("PrintManager", "BTPrinter connect error %s %d", printer.addr, System.currentTimeMillis() - start);
                Logger.logInfo("PrintManager", stack);
                PrintManager2.getInstance().putStatusLog(PrintJob.JobStatus.CONNECT_FAILED, stack);
                return false;
            }
        }
    }

    @Override
    protected boolean send() {
        long start = System.currentTimeMillis();
        try {
            Logger.logInfoFormat("PrintManager", "BTPrinter send begin %s", printer.addr);
            OutputStream output = socket.getOutputStream();
            // A replica count of zero or less still prints one copy.
            int copies = (job.template.getReplica() > 0) ? job.template.getReplica() : 1;
            for (int i = 0; i < copies; i++) {
                // failCount holds the current copy index and sentCount the current packet index,
                // so a failure leaves both at the point where it happened.
                context.failCount = i;
                Logger.logInfoFormat("PrintManager", "BTPrinter file length %d", context.data.length);
                for (int j = 0; j < context.data.length; j++) {
                    context.sentCount = j;
                    writeBlocks(output, context.data[j]);
                    // Flushes on every fifth packet and on the last one; for 12 packets that is
                    // after packets 0, 5, 10 and 11.
                    if (j % 5 == 0 || j == context.data.length - 1) {
                        output.flush();
                        Logger.logInfoFormat("PrintManager", "BTPrinter file data %d %d", context.failCount, context.sentCount);
                    }
                }
            }
            Logger.logInfoFormat("PrintManager", "BTPrinter send end %s %d", printer.addr, System.currentTimeMillis() - start);
            return true;
        } catch (Exception e) {
            String stack = Log.getStackTraceString(e);
            Logger.logInfoFormat("PrintManager", "BTPrinter send error %s %d", printer.addr, System.currentTimeMillis() - start);
            Logger.logInfo("PrintManager", stack);
            PrintManager2.getInstance().putStatusLog(PrintJob.JobStatus.SEND_FAILED, stack);
            return false;
        }
    }
}
