/*
 * Turns a bitmap into ESC * column-format print commands. toRasterBytes averages the red, green
 * and blue channels of each pixel and sets a bit for every dark pixel, packing bands eight rows
 * tall into one byte per column. It then wraps each band in an ESC * command that ends with a line
 * feed. encode adds reset, left-align and feed bytes around that data and returns it as one
 * packet.
 */
package com.cytatix.operator.print;

import android.graphics.Bitmap;

import java.io.UnsupportedEncodingException;
import java.nio.IntBuffer;
import java.util.Arrays;

//图片编码为 ESC * 位图打印指令
public class EscPosBitmapEncoder {

    /**
     * Output is built here; appendBytes writes at bufferLength and then advances it.
     */
    private byte[] buffer = null;
    private int bufferLength = 0;

    /**
     * The pixels are copied into an int array, and each channel is read with shifts of 16, 8 and
     * 0.
     */
    private byte[] toRasterBytes(Bitmap sourceBitmap) {
        int bmpWidth = sourceBitmap.getWidth(), bmpHeight = sourceBitmap.getHeight();
        int[] argbs = new int[bmpWidth * bmpHeight];
        sourceBitmap.copyPixelsToBuffer(IntBuffer.wrap(argbs));

        // Number of 8-row bands, rounded up, and the raster is sized up to a multiple of 3 bands;
        // a height of 30 gives 4 bands plus 2 of padding.
        int linesPerBand = (bmpHeight + 7) / 8;
        int paddingLines = 0;

        // 按 3 的倍数补齐条带数
        if ((linesPerBand % 3) != 0) {
            paddingLines = 3 - (linesPerBand % 3);
        }

        byte[] result = new byte[(linesPerBand + paddingLines) * bmpWidth];
        Arrays.fill(result, (byte) 0);

        for (int band = 0; band < linesPerBand; band++) {
            for (int col = 0; col < bmpWidth; col++) {
                byte segment = 0x00;
                // The first row of a band is shifted to the top bit; a pixel whose average is
                // below 127 sets its bit.
                for (int bit = 0; bit < 8; bit++) {
                    int row = band * 8 + bit;
                    int idx = row * bmpWidth + col;
                    int pixelArgb = 0;
                    if (row < bmpHeight) {
                        pixelArgb = argbs[idx];
                    }
                    int red = (pixelArgb >> 16) & 0xff;
                    int green = (pixelArgb >> 8) & 0xff;
                    int blue = (pixelArgb >> 0) & 0xff;
                    int gray = ((red + green + blue) / 3);
                    segment = (byte) (segment << 1);
                    segment |= (gray < 127) ? 0x01 : 0x00;
                }
                result[band * bmpWidth + col] = segment;
            }
        }

        // ESC @ resets the printer, and ESC 3 with 0 sets the line spacing to zero, so the bands
        // join with no gaps.
        final byte[] command = new byte[]{0x1b, 0x40, 0x1b, 0x33, 0x00}; // init

        // Each band takes the width plus 6 bytes: a 5-byte header and a trailing line feed.
        byte[] sendBuffer = new byte[command.length + (bmpWidth + 5 + 1) * linesPerBand];
        int bufferOffset = 0;
        System.arraycopy(command, 0, sendBuffer, bufferOffset, command.length);
        bufferOffset += command.length;
        for (int band = 0; band < linesPerBand; band++) {
            byte[] tmpBuffer = new byte[bmpWidth + 5 + 1];
            tmpBuffer[0] = 0x1b;
            tmpBuffer[1] = 0x2a;
            tmpBuffer[2] = 0x01;

            // The width goes in as low byte then high byte; 384 gives 0x80 and 0x01.
            tmpBuffer[3] = (byte) (bmpWidth & 0xff);
            tmpBuffer[4] = (byte) (bmpWidth >> 8);

            for (int i = 0; i < bmpWidth; i++) {
                tmpBuffer[i + 5] = result[band * bmpWidth + i];
            }
            tmpBuffer[bmpWidth + 5] = 0x0a;
            System.arraycopy(tmpBuffer, 0, sendBuffer, bufferOffset, tmpBuffer.length);
            bufferOffset += tmpBuffer.length;
        }
        return sendBuffer;
    }

    private void appendBytes(byte[] data) {
        System.arraycopy(data, 0, buffer, bufferLength, data.length);
        bufferLength += data.length;
    }

    public byte[][] encode(Bitmap raw) {
        try {
            byte[] rasterBytes = toRasterBytes(raw);
            // The fixed bytes add up to 10, one more than the 5 extra slots of 15, so only
            // bufferLength bytes are copied out.
            buffer = new byte[15 + rasterBytes.length];
            appendBytes(new byte[]{0x1b, 0x40});
            appendBytes("\n".getBytes("GBK"));
            appendBytes(new byte[]{0x1b, 0x61, 0x00});//居左打印
            appendBytes(new byte[]{0x0a});
            appendBytes(rasterBytes);
            appendBytes(new byte[]{0x0a, 0x0a, 0x0a});
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // A single packet holds the whole image, in the byte[][] form that the drivers loop over.
        final byte[][] res = new byte[1][bufferLength];
        System.arraycopy(buffer, 0, res[0], 0, bufferLength);
        return res;
    }
}
