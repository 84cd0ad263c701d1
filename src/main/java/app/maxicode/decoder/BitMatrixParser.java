package app.maxicode.decoder;

import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Reads the 144 codewords of a MaxiCode from its 30 x 33 module grid. zxing's parser of the same
 * name does this work but is package-private there, so this hands each call on to it.
 */
final class BitMatrixParser {

  private final Object parser;
  private final Method readCodewords;

  BitMatrixParser(BitMatrix bitMatrix) {
    try {
      Class<?> type = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser");
      Constructor<?> constructor = type.getDeclaredConstructor(BitMatrix.class);
      constructor.setAccessible(true);
      parser = constructor.newInstance(bitMatrix);
      readCodewords = type.getDeclaredMethod("readCodewords");
      readCodewords.setAccessible(true);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  byte[] readCodewords() {
    try {
      return (byte[]) readCodewords.invoke(parser);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
