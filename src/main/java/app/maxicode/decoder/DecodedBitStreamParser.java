package app.maxicode.decoder;

import com.google.zxing.common.DecoderResult;

import java.lang.reflect.Method;

/**
 * Turns the corrected MaxiCode codewords of a mode (2 to 5) into text: the structured carrier
 * message of modes 2 and 3 or the plain message of modes 4 and 5. zxing's parser of the same name
 * does this work but is package-private there, so this hands the call on to it.
 */
final class DecodedBitStreamParser {

  private DecodedBitStreamParser() {
  }

  static DecoderResult decode(byte[] bytes, int mode) {
    try {
      Method decode = Class.forName("com.google.zxing.maxicode.decoder.DecodedBitStreamParser")
          .getDeclaredMethod("decode", byte[].class, int.class);
      decode.setAccessible(true);
      return (DecoderResult) decode.invoke(null, bytes, mode);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
