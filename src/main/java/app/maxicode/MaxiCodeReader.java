package app.maxicode;

import c.l.c.a;
import c.l.c.c_2;
import c.l.c.d_2;
import c.l.c.e_2;
import c.l.c.g_2;
import c.l.c.k;
import c.l.c.n;
import c.l.c.p;
import c.l.c.q;
import c.l.c.r;
import c.l.c.w.b_2;
import app.maxicode.decoder.MaxiCodeDecoder;

import java.util.Map;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements n {

  /**
   * Results never carry result points; this one shared empty array is used for all of them.
   */
  private static final r[] NO_POINTS = new r[0];
  private static final int MATRIX_WIDTH = 30;
  private static final int MATRIX_HEIGHT = 33;

  private final MaxiCodeDecoder decoder = new MaxiCodeDecoder();

  /**
   * Locates and decodes a MaxiCode in an image.
   *
   * @return the decoded result
   * @throws k if a MaxiCode cannot be found
   * @throws g_2 if a MaxiCode cannot be decoded
   * @throws d_2 if error correction fails
   */
  @Override
  public p c(c_2 image) throws k, d_2, g_2 {
    return b(image, null);
  }

  @Override
  public p b(c_2 image, Map<e_2,?> hints)
      throws k, d_2, g_2 {

    b_2 bits = image.a();
    b_2 matrix = extractBitMatrix(bits);

    c.l.c.w.e_2 decoderResult = decoder.decode(matrix, hints);
    p result = new p(decoderResult.h(), decoderResult.e(),
        NO_POINTS, a.MAXICODE);

    String ecLevel = decoderResult.b();
    if (ecLevel != null) {
      result.h(q.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void a() {
    // do nothing
  }

  /** Samples the module grid of a code in a "pure" image, that is an unrotated,
   * unskewed code with a white border around it.
   */
  private static b_2 extractBitMatrix(b_2 image) throws k {
    // Now just read off the bits
    int[] enclosingRectangle = image.h();
    // With no enclosing rectangle there is nothing to sample, so the read fails with k.
    if (enclosingRectangle == null) {
      throw k.a();
    }

    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    // The grid is always 30 modules wide and 33 rows high, whatever the image size.
    b_2 matrix = new b_2(MATRIX_WIDTH, MATRIX_HEIGHT);
    for (int y = 0; y < MATRIX_HEIGHT; y++) {
      // This samples the middle of each row. With height 330, row y maps to top + 10y + 5.
      int iy = top + (y * height + height / 2) / MATRIX_HEIGHT;
      for (int x = 0; x < MATRIX_WIDTH; x++) {
        // odd rows are shifted by half a module
        int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / MATRIX_WIDTH;
        if (image.f(ix, iy)) {
          matrix.n(x, y);
        }
      }
    }
    return matrix;
  }

}
