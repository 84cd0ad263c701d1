/*
 * Identity of a printer: display name, MAC and connection type, all final. Equality compares the
 * type and the MAC without regard to case, and it also accepts a bare MAC string.
 */
package printer.model;

import android.text.TextUtils;

public class PrinterAddress implements Cloneable {
    public final String macAddress;
    public final AddressType addressType;
    public final String shownName;

    public PrinterAddress(String shownName, String macAddress, AddressType addressType) {
        this.macAddress = macAddress;
        this.addressType = addressType;
        this.shownName = shownName;
    }

    @Override
    public PrinterAddress clone() {
        try {
            // The class is Cloneable, so super.clone succeeds and returns a shallow copy that
            // shares the same final field values.
            return (PrinterAddress) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean matchesMac(String mac) {
        // Null or empty input never matches. The lower- and upper-case forms of one MAC do match.
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        return mac.equalsIgnoreCase(macAddress);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        try {
            if (obj instanceof PrinterAddress) {
                PrinterAddress other = (PrinterAddress) obj;
                if (addressType != other.addressType) {
                    return false;
                }
                // The other MAC goes through matchesMac, so two addresses whose MACs are both
                // empty are not equal.
                return matchesMac(other.macAddress);
            }
            // Comparing with a String matches on the MAC alone and ignores the type.
            if (obj instanceof String) {
                return matchesMac((String) obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public enum AddressType {
        SPP, BLE, WiFi
    }

    @Override
    public String toString() {
        return "PrinterAddress [shownName=" + shownName + ", macAddress=" + macAddress + ", addressType=" + addressType
                + "]";
    }
}
