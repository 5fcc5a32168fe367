package ads.bridge;

import com.soomla.traceback.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionCall extends ExpressionNode {
    public static char keyWidth = '\u0003';
    // Counters changed on every call; their parity selects the branches below.
    public static int stateI;
    public static int stateJ = 1;
    public static char[] stringKey = {};
  public String functionName;
  public ExpressionNode[] arguments;


  public FunctionCall(String name, List<ExpressionNode> args, LabelledCode scope) {
    super(scope);
    this.functionName = StringNormalizer.intern(name);
    this.arguments = new ExpressionNode[args.size()];
    args.toArray(this.arguments);
  }

  @Override
  public Variant compute(Scope instance, AdEventRouter ec) {
    int counter = stateJ + 89;
    stateI = counter % 128;
    List<Object> replacedArgs;
    boolean isLogCall;
    if (counter % 2 != 0) {
      replacedArgs = evaluateArguments(instance, ec);
      isLogCall = this.functionName.equals(decode((byte) 58, "", 3).intern());
    } else {
      replacedArgs = evaluateArguments(instance, ec);
      isLogCall = this.functionName.equals(decode((byte) 113, "", 3).intern());
    }
    if (isLogCall) {
      LogUtils.LogError("" + decode((byte) 46, "", 4).intern() + ec.getLogTag(), "" + replacedArgs.get(0), null);
      return new Variant((Object) null);
    }
    if (ec.getConnectorConfig().findFunction(this.functionName) != null) {
      int step = stateI + 23;
      stateJ = step % 128;
      if (step % 2 == 0) {
        Variant exp = ec.getConnectorConfig().findFunction(this.functionName).execute(instance, ec, replacedArgs);
        exp.setEnabled(true);
        return exp;
      }
      Variant exp2 = ec.getConnectorConfig().findFunction(this.functionName).execute(instance, ec, replacedArgs);
      exp2.setEnabled(false);
      return exp2;
    }
    Variant exp3 = new Variant(ec.getViewAdsFactory().invoke(ec, this.functionName, replacedArgs, instance));
    int step = stateJ + 11;
    stateI = step % 128;
    if (step % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return exp3;
  }

  public String describe(Object[] replacedArgs) {
    String strFunctionName = "" + this.functionName + decode((byte) 56, "", 1).intern() + ExpressionNode.join(replacedArgs) + decode((byte) 105, "", 1).intern();
    int counter = stateI + 9;
    stateJ = counter % 128;
    if (counter % 2 != 0) {
      return strFunctionName;
    }
    int length = ((Object[]) null).length;
    return strFunctionName;
  }

  public final String getFunctionName() {
    int counter = stateI + 113;
    stateJ = counter % 128;
    String str = this.functionName;
    if (counter % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return str;
  }

  public final ExpressionNode[] getArguments() {
    int counter = stateJ + 15;
    stateI = counter % 128;
    ExpressionNode[] expressionArr = this.arguments;
    int step = stateJ + 41;
    stateI = step % 128;
    if (step % 2 == 0) {
      return expressionArr;
    }
    int length = ((Object[]) null).length;
    return expressionArr;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      int counter = stateJ + 79;
      stateI = counter % 128;
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FunctionCall that = (FunctionCall) o;
    if (!this.functionName.equals(that.functionName)) {
      int counter = stateI + 105;
      stateJ = counter % 128;
      return false;
    }
    return Arrays.equals(this.arguments, that.arguments);
  }

  @Override
  public int hashCode() {
    int counter = stateJ + 47;
    stateI = counter % 128;
    String name = this.functionName;
    int hashCode = 0;
    if (name != null) {
      hashCode = this.functionName.hashCode();
    } else {
      int step = stateI + 25;
      stateJ = step % 128;
    }
    return (hashCode * 31) + Arrays.hashCode(this.arguments);
  }

  @Override
  public String toString() {
    String description;
    int counter = stateJ + 9;
    stateI = counter % 128;
    if (counter % 2 == 0) {
      description = describe(this.arguments);
    } else {
      description = describe(this.arguments);
      int length = ((Object[]) null).length;
    }
    int step = stateJ + 103;
    stateI = step % 128;
    if (step % 2 == 0) {
      return description;
    }
    int length2 = ((Object[]) null).length;
    return description;
  }

  public final List<Object> evaluateArguments(Scope instance, AdEventRouter ec) {
    List<Object> replacedArgs = new ArrayList<>();
    ExpressionNode[] expression2Arr = this.arguments;
    int length = expression2Arr.length;
    int counter = stateJ + 77;
    stateI = counter % 128;
    for (int index = 0; index < length; index++) {
      int step = stateI + 21;
      stateJ = step % 128;
      replacedArgs.add(expression2Arr[index].evaluate(instance, ec).getValue());
    }
    return replacedArgs;
  }

  // Decodes an obfuscated string constant: characters are handled in pairs on a grid of keyWidth columns.
  public static String decode(byte offset, String source, int length) {
    int counter = stateJ + 89;
    stateI = counter % 128;
    char[] sourceChars = source != null ? source.toCharArray() : null;
    char[] key = stringKey;
    char width = keyWidth;
    char[] result = new char[length];
    if (length % 2 != 0) {
      int step = stateJ + 103;
      stateI = step % 128;
      length--;
      result[length] = (char) (sourceChars[length] - offset);
    }
    if (length > 1) {
      for (int index = 0; index < length; index += 2) {
        char first = sourceChars[index];
        int next = index + 1;
        char second = sourceChars[next];
        if (first != second) {
          int firstRow = IntMath.divide(first, width);
          int firstColumn = IntMath.modulo(first, width);
          int secondRow = IntMath.divide(second, width);
          int secondColumn = IntMath.modulo(second, width);
          if (firstColumn == secondColumn) {
            int shiftedFirst = IntMath.advance(firstRow, width);
            int shiftedSecond = IntMath.advance(secondRow, width);
            int firstIndex = IntMath.index(shiftedFirst, firstColumn, width);
            int secondIndex = IntMath.index(shiftedSecond, secondColumn, width);
            result[index] = key[firstIndex];
            result[next] = key[secondIndex];
          } else if (firstRow == secondRow) {
            int step = stateJ + 109;
            stateI = step % 128;
            int shiftedFirst = IntMath.advance(firstColumn, width);
            int shiftedSecond = IntMath.advance(secondColumn, width);
            int firstIndex = IntMath.index(firstRow, shiftedFirst, width);
            int secondIndex = IntMath.index(secondRow, shiftedSecond, width);
            result[index] = key[firstIndex];
            result[next] = key[secondIndex];
            int step2 = stateI + 109;
            stateJ = step2 % 128;
          } else {
            int firstIndex = IntMath.index(firstRow, secondColumn, width);
            int secondIndex = IntMath.index(secondRow, firstColumn, width);
            result[index] = key[firstIndex];
            result[next] = key[secondIndex];
          }
        } else {
          result[index] = (char) (first - offset);
          result[next] = (char) (second - offset);
        }
      }
    }
    String decoded = new String(result);
    int step = stateI + 33;
    stateJ = step % 128;
    if (step % 2 == 0) {
      int nullLength = ((Object[]) null).length;
      return decoded;
    }
    return decoded;
  }
}
