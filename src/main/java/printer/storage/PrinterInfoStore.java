/*
 * Persists the chosen printer in the private printer_info SharedPreferences under three keys,
 * which savePrinter and loadPrinter must spell alike. The type is stored by its enum name and read
 * back with Enum.valueOf, so the two round-trip.
 */
package printer.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import printer.model.PrinterAddress;

public class PrinterInfoStore {
    public static PrinterAddress loadPrinter(Context context) {
        String preName = "printer_info";
        SharedPreferences preferences = context.getSharedPreferences(preName,
                Context.MODE_PRIVATE);
        String macKey = "prinyer_mac_key";
        String mac = preferences.getString(macKey, null);
        String nameKey = "printer_name_key";
        String name = preferences.getString(nameKey, null);
        String typeKey = "printer_address_type";
        PrinterAddress.AddressType type = null;
        String typeStr = preferences.getString(typeKey, null);
        // Stored text that names no AddressType constant makes Enum.valueOf throw
        // IllegalArgumentException, which is not caught here.
        if (!TextUtils.isEmpty(typeStr)) {
            type = Enum.valueOf(PrinterAddress.AddressType.class, typeStr);
        }
        // If any of the three values is missing, the method returns null rather than a partial
        // address.
        boolean available = mac != null && name != null && type != null;
        PrinterAddress address = null;
        if (available) {
            address = new PrinterAddress(name, mac, type);
        }
        return address;
    }

    public static void savePrinter(Context context, PrinterAddress address) {
        // A null address writes nothing. An address whose addressType is null throws
        // NullPointerException at toString.
        if (address == null) {
            return;
        }
        String preName = "printer_info";
        SharedPreferences preferences = context.getSharedPreferences(preName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String nameKey = "printer_name_key";
        editor.putString(nameKey, address.shownName);
        String macKey = "prinyer_mac_key";
        editor.putString(macKey, address.macAddress);
        String typeKey = "printer_address_type";
        editor.putString(typeKey, address.addressType.toString());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a loadPrinter right after this already sees the new values.
        editor.apply();
    }
}
