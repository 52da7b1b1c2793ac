package it.dalvara.minizxing.oned;

import it.dalvara.minizxing.BarcodeFormat;
import it.dalvara.minizxing.Writer;
import it.dalvara.minizxing.common.BitMatrix;

/**
 * Writes a Code 128 barcode: digit pairs in code set C, other characters in code set B, a leading
 * '\u00f1' as the FNC1 function character (a GS1-128 code), the modulo-103 check symbol and the
 * stop pattern, with a quiet zone of ten modules on each side. Written from its callers (the cash
 * top-up barcode screens: encode(contents, CODE_128, width, height), then width, height and
 * get(x, y) of the matrix).
 */
public final class Code128Writer implements Writer {

  /** FNC1, written as this character in the contents. */
  public static final char ESCAPE_FNC_1 = '\u00f1';

  private static final int CODE_FNC_1 = 102;
  private static final int CODE_CODE_B = 100;
  private static final int CODE_CODE_C = 99;
  private static final int CODE_START_B = 104;
  private static final int CODE_START_C = 105;
  private static final int CODE_STOP = 106;
  private static final int QUIET_ZONE = 10;

  /** Bar and space widths of each symbol value, bar first (the stop pattern has seven). */
  private static final String[] PATTERNS = {
      "212222", "222122", "222221", "121223", "121322", "131222", "122213", "122312",
      "132212", "221213", "221312", "231212", "112232", "122132", "122231", "113222",
      "123122", "123221", "223211", "221132", "221231", "213212", "223112", "312131",
      "311222", "321122", "321221", "312212", "322112", "322211", "212123", "212321",
      "232121", "111323", "131123", "131321", "112313", "132113", "132311", "211313",
      "231113", "231311", "112133", "112331", "132131", "113123", "113321", "133121",
      "313121", "211331", "231131", "213113", "213311", "213131", "311123", "311321",
      "331121", "312113", "312311", "332111", "314111", "221411", "431111", "111224",
      "111422", "121124", "121421", "141122", "141221", "112214", "112412", "122114",
      "122411", "142112", "142211", "241211", "221114", "413111", "241112", "134111",
      "111242", "121142", "121241", "114212", "124112", "124211", "411212", "421112",
      "421211", "212141", "214121", "412121", "111143", "111341", "131141", "114113",
      "114311", "411113", "411311", "113141", "114131", "311141", "411131", "211412",
      "211214", "211232", "2331112",
  };

  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    if (format != BarcodeFormat.CODE_128) {
      throw new IllegalArgumentException("Can only encode CODE_128, but got " + format);
    }
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }
    boolean[] code = encode(contents);
    int fullWidth = code.length + 2 * QUIET_ZONE;
    int outputWidth = Math.max(width, fullWidth);
    int outputHeight = Math.max(1, height);
    int multiple = outputWidth / fullWidth;
    int left = (outputWidth - code.length * multiple) / 2;
    BitMatrix matrix = new BitMatrix(outputWidth, outputHeight);
    for (int i = 0; i < code.length; i++) {
      if (code[i]) {
        for (int x = left + i * multiple; x < left + (i + 1) * multiple; x++) {
          for (int y = 0; y < outputHeight; y++) {
            matrix.set(x, y);
          }
        }
      }
    }
    return matrix;
  }

  /** The modules of the symbol, dark ones true. */
  static boolean[] encode(String contents) {
    int[] values = new int[contents.length() * 2 + 3];
    int n = 0;
    int codeSet = 0;
    int position = 0;
    while (position < contents.length()) {
      char c = contents.charAt(position);
      boolean pair = digits(contents, position) >= 2 && (codeSet == CODE_CODE_C || digits(contents, position) >= 4
          || position + digits(contents, position) == contents.length());
      int wanted = pair || (c == ESCAPE_FNC_1 && codeSet == CODE_CODE_C) ? CODE_CODE_C : CODE_CODE_B;
      if (c == ESCAPE_FNC_1 && codeSet == 0) {
        wanted = digits(contents, position + 1) >= 2 ? CODE_CODE_C : CODE_CODE_B;
      }
      if (wanted != codeSet) {
        values[n++] = codeSet == 0 ? (wanted == CODE_CODE_C ? CODE_START_C : CODE_START_B) : wanted;
        codeSet = wanted;
      }
      if (c == ESCAPE_FNC_1) {
        values[n++] = CODE_FNC_1;
        position++;
      } else if (codeSet == CODE_CODE_C) {
        values[n++] = Integer.parseInt(contents.substring(position, position + 2));
        position += 2;
      } else {
        if (c < ' ' || c > '\u007f') {
          throw new IllegalArgumentException("Bad character in input: " + c);
        }
        values[n++] = c - ' ';
        position++;
      }
    }
    int check = values[0];
    for (int i = 1; i < n; i++) {
      check += i * values[i];
    }
    values[n++] = check % 103;
    values[n++] = CODE_STOP;

    int modules = 0;
    for (int i = 0; i < n; i++) {
      for (char w : PATTERNS[values[i]].toCharArray()) {
        modules += w - '0';
      }
    }
    boolean[] code = new boolean[modules];
    int at = 0;
    for (int i = 0; i < n; i++) {
      boolean dark = true;
      for (char w : PATTERNS[values[i]].toCharArray()) {
        for (int k = 0; k < w - '0'; k++) {
          code[at++] = dark;
        }
        dark = !dark;
      }
    }
    return code;
  }

  /** How many digits follow from the position on. */
  private static int digits(String s, int from) {
    int i = from;
    while (i < s.length() && Character.isDigit(s.charAt(i))) {
      i++;
    }
    return i - from;
  }
}
