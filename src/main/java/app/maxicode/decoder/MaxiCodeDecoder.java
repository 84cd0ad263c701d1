package app.maxicode.decoder;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import app.maxicode.decoder.BitMatrixParser;
import app.maxicode.decoder.DecodedBitStreamParser;

import java.util.Map;

public final class MaxiCodeDecoder {

  private final com.google.zxing.common.reedsolomon.ReedSolomonDecoder reedSolomon;

  public MaxiCodeDecoder() {
    reedSolomon = new com.google.zxing.common.reedsolomon.ReedSolomonDecoder(com.google.zxing.common.reedsolomon.GenericGF.MAXICODE_FIELD_64);
  }

  /**
   * Mode 0 corrects every codeword as one block. Mode 1 takes only even indices and mode 2 only
   * odd ones, each with half the EC count. For example, 84 + 40 codewords in mode 1 become 62 ints
   * with 20 EC.
   */
  private void correctErrors(byte[] codewordBytes, int start, int dataCodewords,
      int ecCodewords, int mode) throws ChecksumException {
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
      reedSolomon.decode(codewordsInts, ecCodewords / divisor);
    } catch (ReedSolomonException ignored) {
      throw ChecksumException.getChecksumInstance();
    }
    // Copy back into array of bytes -- only need to worry about the bytes that were data
    // We don't care about errors in the error-correction codewords
    for (int i = 0; i < dataCodewords; i++) {
      if ((mode == 0 || i % 2 == (mode - 1))) {
        codewordBytes[i + start] = (byte) codewordsInts[i / divisor];
      }
    }
  }

  public com.google.zxing.common.DecoderResult decode(com.google.zxing.common.BitMatrix bits, Map<com.google.zxing.DecodeHintType,?> hints)
      throws FormatException, ChecksumException {

    BitMatrixParser decoder = new BitMatrixParser(bits);
    byte[] codewords = decoder.readCodewords();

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
        throw FormatException.getFormatInstance();
    }

    // Join the first 10 codewords with the secondary data codewords into one array.
    System.arraycopy(codewords, 0, allCodewords, 0, 10);
    // Codewords 10 to 19 are the primary EC and are skipped. For modes 2 to 4 this gives 10 + 84 =
    // 94 bytes, and for mode 5 it gives 10 + 68 = 78.
    System.arraycopy(codewords, 20, allCodewords, 10, allCodewords.length - 10);

    return DecodedBitStreamParser.decode(allCodewords, mode);
  }

}
