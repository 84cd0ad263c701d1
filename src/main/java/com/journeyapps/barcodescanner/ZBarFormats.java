package com.journeyapps.barcodescanner;

import com.google.zxing.BarcodeFormat;

import net.sourceforge.zbar.Symbol;

/**
 * Project helper (no served class does this): the zxing BarcodeFormat of a ZBar symbol type, so a
 * code read by the ZBar fallback decoder can be handed on as a zxing Result.
 */
public final class ZBarFormats {

    private ZBarFormats() {
    }

    /**
     * Null for NONE and PARTIAL; ISBN codes are EAN-13 barcodes.
     */
    public static BarcodeFormat toBarcodeFormat(int zbarType) {
        switch (zbarType) {
            case Symbol.EAN8:
                return BarcodeFormat.EAN_8;
            case Symbol.UPCE:
                return BarcodeFormat.UPC_E;
            case Symbol.UPCA:
                return BarcodeFormat.UPC_A;
            case Symbol.EAN13:
            case Symbol.ISBN10:
            case Symbol.ISBN13:
                return BarcodeFormat.EAN_13;
            case Symbol.I25:
                return BarcodeFormat.ITF;
            case Symbol.DATABAR:
                return BarcodeFormat.RSS_14;
            case Symbol.DATABAR_EXP:
                return BarcodeFormat.RSS_EXPANDED;
            case Symbol.CODABAR:
                return BarcodeFormat.CODABAR;
            case Symbol.CODE39:
                return BarcodeFormat.CODE_39;
            case Symbol.PDF417:
                return BarcodeFormat.PDF_417;
            case Symbol.QRCODE:
                return BarcodeFormat.QR_CODE;
            case Symbol.CODE93:
                return BarcodeFormat.CODE_93;
            case Symbol.CODE128:
                return BarcodeFormat.CODE_128;
            default:
                return null;
        }
    }
}
