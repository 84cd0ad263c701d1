/*
 * Decodes barcodes from Android bitmaps with the ZBar image scanner. The constructor calls
 * configure, which builds the scanner, sets scan density and enables exactly the formats that
 * getConfigs returns. scanBitmap copies the bitmap's pixels into a ZBar image, converts it to Y800
 * and passes it to findSymbol. findSymbol returns the first usable symbol, or null. The static
 * block loads the native iconv library when the class is initialized.
 */
package barcode.scan;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

import me.dm7.barcodescanner.zbar.BarcodeFormat;
import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class BarcodeScanner {
    /**
     * Created in configure, so it is null until the constructor has run it.
     */
    private ImageScanner scanner;

    /**
     * A scanImage result of 0 skips the result set and returns null. Otherwise the loop keeps the
     * first symbol whose type is not NONE and whose data is non-empty when decoded as UTF-8. Later
     * symbols are ignored, and if none qualifies the method also returns null.
     */
    private Symbol findSymbol(Image img) {
        int result = scanner.scanImage(img);
        Symbol firstSymbol = null;

        if (result != 0) {
            SymbolSet syms = scanner.getResults();
            for (Symbol sym : syms) {
                if (sym.getType() != Symbol.NONE && 
                    !TextUtils.isEmpty(new String(sym.getDataBytes(), StandardCharsets.UTF_8))) {
                    firstSymbol = sym;
                    break;
                }
            }
        }

        return firstSymbol;
    }

    /**
     * configure enables only the formats returned here, so a subclass can override this to narrow
     * them. It runs from the constructor, before any subclass fields are initialized.
     */
    public Collection<BarcodeFormat> getConfigs(){
        return BarcodeFormat.ALL_FORMATS;
    }

    /**
     * Any exception, including one from a null bitmap, is printed and turned into a null result.
     */
    public Symbol scanBitmap(Bitmap barcodeBmp) {
        Symbol symbol = null;

        try {
            int width = barcodeBmp.getWidth();
            int height = barcodeBmp.getHeight();
            Image barcode = new Image(width, height, "RGB4");
            // Holds one int per pixel, so a 640 x 480 bitmap needs 307200 entries.
            int[] pixels = new int[width * height];
            barcodeBmp.getPixels(pixels, 0, width, 0, 0, width, height);
            barcode.setData(pixels);
            // Converts to Y800 before scanning.
            barcode = barcode.convert("Y800");
            symbol = findSymbol(barcode);
        } catch (Exception xcp) {
            xcp.printStackTrace();
        }

        return symbol;
    }

    public BarcodeScanner() {
        configure();
    }

    protected void configure(){
        scanner = new ImageScanner();

        // A density of 3 on both axes makes the scanner sample every third row and column instead
        // of every one.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
        /* 先禁用所有类型，再逐个启用配置的类型 */
        scanner.setConfig(Symbol.NONE, Config.ENABLE, 0);

        for (BarcodeFormat config : getConfigs()) {
            // Each format's id enables that symbology on its own.
            scanner.setConfig(config.getId(), Config.ENABLE, 1);
        }

    }

    static {
        System.loadLibrary("iconv");
    }
}
