package ads.bridge;

public final class NotExpression extends ExpressionNode {

    // Counters changed on every call; their parity selects the branches below.
    public static int stateG;
    public static int stateH = 1;
    public static char[] stringKey = {'\u001f'};
  public ExpressionNode operand;

  public NotExpression(ExpressionNode operand, LabelledCode scope) {
    super(scope);
    this.operand = operand;
  }

  @Override
  public final Variant compute(Scope instance, AdEventRouter ec) {
    boolean isTruthy = this.operand.evaluate(instance, ec).isTruthy();
    boolean negated = false;
    if (!isTruthy) {
      int counter = stateG + 89;
      stateH = counter % 128;
      negated = true;
    } else {
      int counter = stateH + 103;
      stateG = counter % 128;
    }
    Boolean obj = negated;
    return new Variant(obj);
  }

  @Override
  public final String toString() {
    String str = "" + decode(true, new int[]{}, "").intern() + this.operand;
    int counter = stateH + 21;
    stateG = counter % 128;
    if (counter % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return str;
  }

  // Decodes an obfuscated string constant from stringKey.
  public static String decode(boolean reverse, int[] params, String source) {
    try {
      Object bytes = source;
      int counter = stateH + 85;
      stateG = counter % 128;
      if (counter % 2 == 0) {
        if (source != null) {
          bytes = source.getBytes("ISO-8859-1");
        }
      } else {
        int nullLength = ((Object[]) null).length;
        if (source != null) {
          bytes = source.getBytes("ISO-8859-1");
        }
      }
      byte[] flags = (byte[]) bytes;
      int offset = params[0];
      int length = params[1];
      int subtract = params[2];
      int rotation = params[3];
      char[] key = stringKey;
      char[] chars = new char[length];
      System.arraycopy(key, offset, chars, 0, length);
      char[] decoded;
      if (flags != null) {
        int step = stateG + 5;
        stateH = step % 128;
        decoded = new char[length];
        char previous = 0;
        for (int index = 0; index < length; index++) {
          int flagStep = stateG + 81;
          stateH = flagStep % 128;
          if (flagStep % 2 == 0 ? flags[index] != 0 : flags[index] != 1) {
            decoded[index] = (char) ((chars[index] << 1) - previous);
          } else {
            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
          }
          previous = decoded[index];
        }
      } else {
        decoded = chars;
      }
      if (rotation > 0) {
        char[] copy = new char[length];
        System.arraycopy(decoded, 0, copy, 0, length);
        int split = length - rotation;
        System.arraycopy(copy, 0, decoded, split, rotation);
        System.arraycopy(copy, rotation, decoded, 0, split);
      }
      char[] ordered;
      if (!reverse) {
        ordered = decoded;
      } else {
        ordered = new char[length];
        int index = 0;
        while (index < length) {
          int step = stateH + 49;
          stateG = step % 128;
          if (step % 2 != 0) {
            ordered[index] = decoded[length % index >> 1];
            index += 55;
            continue;
          }
          ordered[index] = decoded[length - index - 1];
          index++;
        }
      }
      if (subtract > 0) {
        for (int index = 0; index < length; index++) {
          ordered[index] -= params[2];
        }
      }
      String result = new String(ordered);
      int step = stateH + 45;
      stateG = step % 128;
      if (step % 2 != 0) {
        int nullLength = ((Object[]) null).length;
        return result;
      }
      return result;
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
