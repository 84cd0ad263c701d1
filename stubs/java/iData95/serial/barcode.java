/*
 * Stand-in for the iData handheld serial barcode SDK (iData95.serial.barcode, not served): the
 * serial port of the built-in scan engine. open() opens the given device node when it exists,
 * read() returns the bytes waiting on it (none when no port is open), and SetIoState, which
 * drives the engine's trigger and power lines, has no line to drive off the device.
 */
package iData95.serial;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class barcode {

    private InputStream port;

    public void open(String path, int baudRate, int dataBits, char parity, int stopBits) {
        try {
            port = new FileInputStream(path);
        } catch (IOException e) {
            port = null;
        }
    }

    public byte[] read() {
        try {
            if (port != null && port.available() > 0) {
                byte[] data = new byte[port.available()];
                int count = port.read(data);
                return count == data.length ? data : java.util.Arrays.copyOf(data, Math.max(count, 0));
            }
        } catch (IOException ignored) {
        }
        return new byte[0];
    }

    public void SetIoState(int device, int state) {
    }
}
