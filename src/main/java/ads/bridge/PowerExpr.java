/*
 * PowerExpr is an ExpressionOperator whose combine subtracts the right operand from the left,
 * picking the result type from the operand types. getName gets its text from the static decode,
 * which shifts, rotates and reverses chars. flowIndex and flowCounter are static, and every method
 * here updates them.
 */
package ads.bridge;

public final class PowerExpr extends ExpressionOperator {

    /**
     * Public and static, so a change affects every later decode call.
     */
    public static int charShift = 13;
    public static int flowIndex = 1;
    public static int flowCounter;

    public PowerExpr(ExpressionNode l, ExpressionNode r, LabelledCode scope) {
        super(l, r, scope);
    }

    @Override
    public final Number combine(Number l, Number r) {
        int step = flowCounter + 43;
        flowIndex = step % 128;
        int parity = step % 2;
        // A Double on either side gives a double result, otherwise a Long on either side gives a
        // long, otherwise int; Integer 7 minus Long 3 gives 4L, while Float 2.5 minus Integer 1
        // truncates to 2 - 1 = 1.
        if (!(l instanceof Double)) {
            int next = flowIndex + 115;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                if (r instanceof Double) {
                    return l.doubleValue() - r.doubleValue();
                }
            } else {
                boolean rightIsDouble = r instanceof Double;
                // always throws NullPointerException
                int length = ((Object[]) null).length;
                if (rightIsDouble) {
                    return l.doubleValue() - r.doubleValue();
                }
            }
            if (!(l instanceof Long)) {
                int longStep = flowCounter + 125;
                flowIndex = longStep % 128;
                int longParity = longStep % 2;
                if (!(r instanceof Long)) {
                    // Int subtraction wraps on overflow with no error.
                    return l.intValue() - r.intValue();
                }
            }
            return l.longValue() - r.longValue();
        }
        return l.doubleValue() - r.doubleValue();
    }

    @Override
    public final String getName() {
        int step = flowCounter + 47;
        flowIndex = step % 128;
        int parity = step % 2;
        String name = decode("", 1, 1, 58, true).intern();
        int next = flowIndex + 27;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return name;
    }

    // Shifts each char, optionally rotates the result left and reverses it.
    public static String decode(String source, int length, int rotation, int offset, boolean reverse) {
        Object raw = source;
        int step = flowIndex + 27;
        flowCounter = step % 128;
        int parity = step % 2;
        if (parity != 0) {
            // always throws NullPointerException
            ((PowerExpr) null).baseHashCode();
        }
        if (source != null) {
            int next = flowIndex + 73;
            flowCounter = next % 128;
            int nextParity = next % 2;
            raw = source.toCharArray();
        }
        char[] input = (char[]) raw;
        char[] shifted = new char[length];
        for (int index = 0; index < length; index++) {
            // With getName's offset of 58 and charShift 13, each char is raised by 45 overall.
            shifted[index] = (char) (input[index] + offset);
            shifted[index] -= charShift;
        }
        if (rotation > 0) {
            int next = flowCounter + 63;
            flowIndex = next % 128;
            int nextParity = next % 2;
            char[] copy = new char[length];
            System.arraycopy(shifted, 0, copy, 0, length);
            // Moves the first rotation chars to the end, so "abcde" with rotation 2 becomes
            // "cdeab"; rotation must not exceed length.
            int split = length - rotation;
            System.arraycopy(copy, 0, shifted, split, rotation);
            System.arraycopy(copy, rotation, shifted, 0, split);
        }
        char[] result;
        if (!reverse) {
            result = shifted;
        } else {
            int next = flowCounter + 113;
            flowIndex = next % 128;
            result = new char[length];
            for (int index = 0; index < length; index++) {
                // Fills result back to front, so the rotated text comes out reversed.
                result[index] = shifted[length - index - 1];
            }
        }
        return new String(result);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
