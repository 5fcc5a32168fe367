package ads.bridge;

public final class AddNode extends BinaryNode2 {
    public static int tickNext = 1;
    public static int tick;
    public static int key = 115;

    public AddNode(ExpressionNode expressionNode, ExpressionNode expressionNode2, LabelledCode labelledCode) {
        super(expressionNode, expressionNode2, labelledCode);
    }

    @Override // ads.bridge.ExpressionNode
    public final Variant compute(Scope scope, AdEventRouter adEventRouter) {
        int step = tick + 27;
        tickNext = step % 128;
        Variant evaluate = getLeft().evaluate(scope, adEventRouter);
        Variant evaluate2 = getRight().evaluate(scope, adEventRouter);
        if ((evaluate.getValue() instanceof String) || (evaluate2.getValue() instanceof String)) {
            return new Variant(evaluate.getValue() + "" + evaluate2.getValue());
        }
        Number number = evaluate.getNumber();
        Number number2 = evaluate2.getNumber();
        if ((number instanceof Double) || (number2 instanceof Double)) {
            return new Variant(number.doubleValue() + number2.doubleValue());
        }
        if (!(number instanceof Long)) {
            int step2 = tick + 117;
            tickNext = step2 % 128;
            boolean rightIsLong = number2 instanceof Long;
            if (step2 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            if (!rightIsLong) {
                Variant variant = new Variant(number.intValue() + number2.intValue());
                int step3 = tickNext + 81;
                tick = step3 % 128;
                if (step3 % 2 != 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                return variant;
            }
        }
        return new Variant(number.longValue() + number2.longValue());
    }

    @Override // ads.bridge.BinaryNode2
    public final String operatorText() {
        int step = tickNext + 121;
        tick = step % 128;
        String text = decodeString("", 1, 1, 158, true).intern();
        int step2 = tick + 35;
        tickNext = step2 % 128;
        if (step2 % 2 == 0) {
            int crash = 13 / 0;
        }
        return text;
    }

    public static String decodeString(String str, int length, int rotation, int offset, boolean reverse) {
        int step = tick + 3;
        tickNext = step % 128;
        char[] charArray = str != null ? str.toCharArray() : null;
        char[] decoded = new char[length];
        int i = 0;
        while (i < length) {
            int step2 = tick + 39;
            tickNext = step2 % 128;
            if (step2 % 2 != 0) {
                decoded[i] = (char) (charArray[i] + offset);
                decoded[i] -= key;
                i++;
            } else {
                decoded[i] = (char) (offset % charArray[i]);
                decoded[i] <<= key;
                i += 47;
            }
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - rotation, rotation);
            System.arraycopy(copy, rotation, decoded, 0, length - rotation);
        }
        char[] result;
        if (reverse) {
            result = new char[length];
            int j = 0;
            while (j < length) {
                int step3 = tick + 59;
                tickNext = step3 % 128;
                if (step3 % 2 == 0) {
                    result[j] = decoded[length - j << 1];
                    j += 18;
                } else {
                    result[j] = decoded[length - j - 1];
                    j++;
                }
            }
        } else {
            result = decoded;
        }
        return new String(result);
    }
}
