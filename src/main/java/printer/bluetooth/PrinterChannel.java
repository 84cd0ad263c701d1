/*
 * Operations of a printer byte link as BluetoothChannel implements them: address, connect, data,
 * start and stop commands, and close.
 */
package printer.bluetooth;

import printer.model.PrintData;
import printer.model.PrinterAddress;

public interface PrinterChannel {
    boolean sendData(PrintData printData);
    void sendStart();
    void sendStop();
    boolean close();
    boolean connect();
    void setAddress(PrinterAddress address);
}
