/*
 * Carries print bytes to a paired printer over a Bluetooth RFCOMM socket. setAddress must run
 * before connect, which closes any earlier socket, opens a new one and keeps its two streams.
 * sendData decodes each Base64 line of a PrintData into one packet and hands the packets to
 * sendChunks, which writes them in paced slices through writeChunked. sendStart and sendStop each
 * write a single command.
 */
package printer.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.UUID;

import printer.model.PrintData;
import printer.model.PrinterAddress;

public class BluetoothChannel implements PrinterChannel {
    /**
     * Set together by connect and cleared together by close. Writes before a successful connect
     * hit a null output, and sendChunks and sendCommand swallow that exception.
     */
    private BluetoothSocket socket;
    private OutputStream output;
    private InputStream input;
    /**
     * connect reads macAddress from this field with no null check, so setAddress must come first.
     */
    private PrinterAddress address;

    private static UUID createSppUuid() {
        return UUID.fromString("");
    }

    /**
     * Writes slices of at most 250 bytes with a 60 ms pause after each one, the last included. A
     * 600-byte packet goes out as 250, 250 and 100 bytes with 180 ms of sleep, and an empty array
     * writes nothing.
     */
    private void writeChunked(byte[] data) throws IOException, InterruptedException {
        int idx = 0;
        while (idx < data.length) {
            int take = Math.min(250, data.length - idx);
            output.write(data, idx, take);
            idx += take;
            Thread.sleep(60L);
        }
    }

    /**
     * sendStart sends 2 and sendStop sends 1, and any other value writes nothing. Write failures
     * are swallowed, so the caller gets no signal.
     */
    private void sendCommand(int command) {
        switch (command) {
            case 1:
                try {
                    byte[] cmd = new byte[]{};
                    writeBytes(cmd);
                } catch (Exception e) {}
                break;
            case 2:
                try {
                    byte[] cmd = new byte[]{};
                    writeBytes(cmd);
                } catch (Exception e) {}
                break;
        }
    }

    private void writeBytes(byte[] data) throws IOException {
        output.write(data);
    }

    @Override
    public boolean sendData(PrintData printData) {
        if (printData == null || printData.getLines() == null) {
            return false;
        }
        byte[][] packets = new byte[printData.getLines().size()][];
        for (int i = 0; i < printData.getLines().size(); ++i) {
            String v = printData.getLines().get(i);
            // Flag 0 is Base64.DEFAULT. A malformed line makes decode throw
            // IllegalArgumentException out of sendData before any packet is sent.
            packets[i] = Base64.decode(v, 0);
        }
        return sendChunks(packets);
    }

    @Override
    public void sendStart() {
        sendCommand(2);
    }

    @Override
    public void sendStop() {
        sendCommand(1);
    }

    @Override
    public boolean close() {
        // Each step nulls its field, so a repeat call skips it. An exception skips the remaining
        // steps and returns false. Success sleeps 200 ms, and connect pays that delay too because
        // it calls close first.
        try {
            if (output != null) {
                output.flush();
                output.close();
                output = null;
            }
            if (input != null) {
                input.close();
                input = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
            Thread.sleep(200L);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public boolean connect() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getRemoteDevice throws IllegalArgumentException for a malformed MAC, and this call is
        // outside the try, so that exception reaches the caller.
        BluetoothDevice device = adapter.getRemoteDevice(address.macAddress);
        // Only BOND_NONE is refused, so a device that is still bonding goes on to the socket
        // attempt.
        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            return false;
        }
        try {
            close();
            UUID uuid = createSppUuid();
            socket = device.createRfcommSocketToServiceRecord(uuid);
            // connect blocks until the link is up or throws, and any failure in this block falls
            // through to the reflective attempt below.
            socket.connect();
            output = socket.getOutputStream();
            input = socket.getInputStream();
            return socket.isConnected();
        } catch (Exception e) {
            try {
                // The fallback opens RFCOMM channel 1 through createRfcommSocket, found by
                // reflection. It returns true without isConnected because socket.connect would
                // already have thrown on failure.
                Method m = device.getClass().getMethod("createRfcommSocket", int.class);
                socket = (BluetoothSocket) m.invoke(device, 1);
                socket.connect();
                output = socket.getOutputStream();
                input = socket.getInputStream();
                return true;
            } catch (Exception ex) {
                return false;
            }
        }
    }

    @Override
    public void setAddress(PrinterAddress address) {
        this.address = address;
    }

    /**
     * Flushes after packet indices divisible by 5 and after the last packet, so 12 packets flush
     * after 0, 5, 10 and 11. Any exception abandons the remaining packets and returns false. An
     * empty array still sleeps 100 ms and returns true.
     */
    protected boolean sendChunks(byte[][] packets) {
        try {
            for (int i = 0; i < packets.length; ++i) {
                writeChunked(packets[i]);
                if (i % 5 == 0 || i == packets.length - 1) {
                    output.flush();
                }
            }
            Thread.sleep(100L);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }
}
