package com.cytatix.operator.print;

import android.graphics.Bitmap;

import com.cytatix.operator.model.OrderInfo;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Builds the ESC/P bytes that PrintManager2 sends to a receipt printer: a bitmap body becomes an
 * ESC * raster (EscPosBitmapEncoder), a text body becomes GBK text ended by a feed and a cut. The
 * printer drivers send the result once per copy. One shared instance; setPrinter before each build.
 */
public class ESCPBuilder {

    private static final byte[] INIT = {0x1b, 0x40};
    // 走纸 4 行后切纸
    private static final byte[] FEED_AND_CUT = {0x1b, 0x64, 0x04, 0x1d, 0x56, 0x01};
    private static final Charset GBK = Charset.forName("GBK");

    private static final ESCPBuilder INSTANCE = new ESCPBuilder();

    private Printer printer;

    private ESCPBuilder() {
    }

    public static ESCPBuilder getInstance() {
        return INSTANCE;
    }

    public void setPrinter(Printer printer) {
        this.printer = printer;
    }

    public byte[][] buildBitmap(Bitmap bitmap) {
        return new EscPosBitmapEncoder().encode(bitmap);
    }

    /**
     * One block of the text; orderInfo, template and jobId only identify the job.
     */
    public byte[][] buildText(OrderInfo orderInfo, PrintTemplate template, String text, long jobId) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(INIT, 0, INIT.length);
        byte[] body = (text == null ? "" : text).getBytes(GBK);
        out.write(body, 0, body.length);
        out.write(FEED_AND_CUT, 0, FEED_AND_CUT.length);
        return new byte[][]{out.toByteArray()};
    }
}
