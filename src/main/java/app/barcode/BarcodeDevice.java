/*
 * Drives a serial barcode scanner through a native barcode object. The constructor picks a device
 * type from a system property. open() opens that type's serial port and writes its starting IO
 * states. triggerOn and triggerOff then switch the scan trigger, and read() returns the raw bytes
 * from the port. The trigger flag is static, so all instances share it, and open() resets it to
 * false.
 */
package app.barcode;

import android.os.SystemProperties;

import iData95.serial.barcode;

public class BarcodeDevice {

    private static final int R980 = 1;
    private static final int BW189 = 2;
    private static final int M260V2 = 3;
    private static final int KB188V1 = 4;
    private static final int KB2A3V1 = 5;

    private barcode com = new barcode();

    private static boolean triggered = false;
    private int deviceType = 0;

    public BarcodeDevice() {
        // Any code that is not matched below falls back to R980, including the empty default used
        // when the property is unset.
        String deviceCode = SystemProperties.get("persist.idata.device.code", "");
        if (deviceCode.equals("BW189V100"))
            deviceType = BW189;
        else if (deviceCode.equals("SF186V100"))
            deviceType = M260V2;
        else if (deviceCode.equals("KB2A3V100"))
            deviceType = KB2A3V1;
        else if (deviceCode.equals("KB188V100"))
            deviceType = KB188V1;
        else
            deviceType = R980;
    }

    public byte[] read() {
        return com.read();
    }

    public void triggerOn() {

        // Repeated calls are ignored until triggerOff runs, so each press writes the IO state only
        // once.
        if (triggered)
            return;

        triggered = true;

        // For KB188V1 and KB2A3V1, the first argument is fixed at 4 and on is 17. Every other type
        // passes its own type value and uses 18 for on. triggerOff reverses these values.
        if (deviceType == KB188V1 || deviceType == KB2A3V1) {
            com.SetIoState(4, 17);
        } else {
            com.SetIoState(deviceType, 18);
        }
    }

    public void triggerOff() {

        if (!triggered)
            return;

        triggered = false;

        if (deviceType == KB188V1 || deviceType == KB2A3V1) {
            com.SetIoState(4, 18);
        } else {
            com.SetIoState(deviceType, 17);
        }
    }

    public void open() {
        switch (deviceType) {
            case R980:
                com.open("/dev/ttyMT3", 9600, 8, 'N', 1);
                com.SetIoState(deviceType, 17);
                break;
            case BW189:
                com.open("/dev/ttyMSM2", 9600, 8, 'N', 1);
                com.SetIoState(deviceType, 17);
                break;
            case M260V2:
                com.open("/dev/mttyS21", 9600, 8, 'N', 1);
                com.SetIoState(deviceType, 17);
                break;
            case KB188V1:
                com.open("/dev/ttyMT0", 9600, 8, 'N', 1);
                com.SetIoState(deviceType, 18);
                // KB188V1 writes two states after opening. KB2A3V1 writes the same pair but passes
                // 4 rather than its own type value of 5.
                com.SetIoState(deviceType, 5);
                break;
            case KB2A3V1:
                com.open("/dev/ttyMT1", 9600, 8, 'N', 1);
                com.SetIoState(4, 18);
                com.SetIoState(4, 5);
                break;
            default:
                break;
        }

        triggered = false;
    }

}
