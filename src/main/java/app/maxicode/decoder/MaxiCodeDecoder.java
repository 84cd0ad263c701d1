package app.maxicode.decoder;

import c.l.c.d_2;
import c.l.c.g_2;
import c.l.c.w.n.e_2;
import app.maxicode.decoder.a;
import app.maxicode.decoder.b_2;

import java.util.Map;

public final class MaxiCodeDecoder {

  private final c.l.c.w.n.c_2 reedSolomon;

  public MaxiCodeDecoder() {
    reedSolomon = new c.l.c.w.n.c_2(c.l.c.w.n.a.o);
  }

  /**
   * Mode 0 corrects every codeword as one block. Mode 1 takes only even indices and mode 2 only
   * odd ones, each with half the EC count. For example, 84 + 40 codewords in mode 1 become 62 ints
   * with 20 EC.
   */
  private void correctErrors(byte[] codewordBytes, int start, int dataCodewords,
      int ecCodewords, int mode) throws d_2 {
    int codewords = dataCodewords + ecCodewords;

    // in EEC mode even and odd codewords are corrected separately
    int divisor = mode == 0 ? 1 : 2;

    // First read into an array of ints
    int[] codewordsInts = new int[codewords / divisor];
    for (int i = 0; i < codewords; i++) {
      if ((mode == 0 || i % 2 == (mode - 1))) {
        codewordsInts[i / divisor] = codewordBytes[i + start] & 0xFF;
      }
    }
    try {
      reedSolomon.a(codewordsInts, ecCodewords / divisor);
    } catch (e_2 ignored) {
      throw d_2.a();
    }
    // Copy back into array of bytes -- only need to worry about the bytes that were data
    // We don't care about errors in the error-correction codewords
    for (int i = 0; i < dataCodewords; i++) {
      if ((mode == 0 || i % 2 == (mode - 1))) {
        codewordBytes[i + start] = (byte) codewordsInts[i / divisor];
      }
    }
  }

  public c.l.c.w.e_2 decode(c.l.c.w.b_2 bits, Map<c.l.c.e_2,?> hints)
      throws g_2, d_2 {

    a decoder = new a(bits);
    byte[] codewords = decoder.a();

    // The primary message holds the mode, so it is corrected first.
    correctErrors(codewords, 0, 10, 10, 0);
    // The mode is the low four bits of the corrected first codeword.
    int mode = codewords[0] & 0x0F;

    byte[] allCodewords;

    // Error-correction and verify ECC bytes
    switch (mode) {
      case 2:
      case 3:
      case 4:
        // Both interleaves must be corrected, because each call fixes only half of the secondary
        // codewords.
        correctErrors(codewords, 20, 84, 40, 1);
        correctErrors(codewords, 20, 84, 40, 2);
        allCodewords = new byte[94];
        break;
      case 5:
        correctErrors(codewords, 20, 68, 56, 1);
        correctErrors(codewords, 20, 68, 56, 2);
        allCodewords = new byte[78];
        break;
      default:
        throw g_2.a();
    }

    // Join the first 10 codewords with the secondary data codewords into one array.
    System.arraycopy(codewords, 0, allCodewords, 0, 10);
    // Codewords 10 to 19 are the primary EC and are skipped. For modes 2 to 4 this gives 10 + 84 =
    // 94 bytes, and for mode 5 it gives 10 + 68 = 78.
    System.arraycopy(codewords, 20, allCodewords, 10, allCodewords.length - 10);

    return b_2.a(allCodewords, mode);
  }

}
