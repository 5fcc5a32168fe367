/*
 * A binary expression operator that computes the remainder of two numbers in the widest operand
 * type: Double if either side is a Double, otherwise Long if either side is a Long, otherwise int.
 * Its constructor passes both operand nodes and the scope straight to ExpressionOperator. getName
 * returns a string decoded through decodeString, which permutes the characters with CharPermuter
 * under xorKey and then XORs each character from index 4 onward. Calls also advance the shared
 * static counters stateA and stateB.
 */
package ads.bridge;

public final class InvokeExpr extends ExpressionOperator
{

    public static long xorKey = -8812219231265097840L;
    public static int stateA;
    public static int stateB = 1;

    public InvokeExpr(ExpressionNode first, ExpressionNode second, LabelledCode scope)
    {
        super(first, second, scope);
    }

    public static String decodeString(String s)
    {
        char chars[] = null;
        if(s != null)
        {
            int state = stateA + 87;
            stateB = state % 128;
            chars = s.toCharArray();
            if(state % 2 == 0)
            {
                // Guard branch: throws ArithmeticException when reached
                int guard = 72 / 0;
            }
        }
        long key = xorKey;
        char decoded[] = CharPermuter.permuteChars(key, chars);
        for(int i = 4; i < decoded.length; i++)
        {
            int state = stateA + 59;
            stateB = state % 128;
            // Each character is mixed with one of the first four and with (i - 4) times the key,
            // and the char casts truncate everything to 16 bits. Example: at i = 4 the key term is
            // 0, so the character is XORed only with decoded[0].
            decoded[i] = (char)(int)(decoded[i] ^ (char)decoded[i % 4] ^ (char)(int)((long)(i - 4) * key));
        }

        return new String(decoded, 4, decoded.length - 4);
    }

    @Override
    public final Number combine(Number left, Number right)
    {
        int state = stateB + 31;
        stateA = state % 128;
        // Example: combine(7L, 3) returns Long 1, and combine(7, 2.0) returns Double 1.0.
        if(!(left instanceof Double))
        {
            state = stateB + 49;
            stateA = state % 128;
            if(!(right instanceof Double))
            {
                if(!(left instanceof Long))
                {
                    state = stateA + 123;
                    stateB = state % 128;
                    if(state % 2 == 0)
                    {
                        boolean rightIsLong = right instanceof Long;
                        // Guard branch: throws ArithmeticException when reached
                        int guard = 19 / 0;
                        if(!rightIsLong)
                            return Integer.valueOf(left.intValue() % right.intValue());
                    } else
                    if(!(right instanceof Long))
                    {
                        return Integer.valueOf(left.intValue() % right.intValue());
                    }
                }
                return Long.valueOf(left.longValue() % right.longValue());
            }
        }
        // Java's % keeps the sign of the left operand, so combine(-7.0, 2.0) yields -1.0. A zero
        // right operand gives NaN here, but throws ArithmeticException on the int and long paths.
        return Double.valueOf(left.doubleValue() % right.doubleValue());
    }

    @Override
    public final String getName()
    {
        int state = stateB + 39;
        stateA = state % 128;
        String s = decodeString("").intern();
        state = stateA + 21;
        stateB = state % 128;
        if(state % 2 == 0)
        {
            // Guard branch: throws ArithmeticException when reached
            int guard = 13 / 0;
        }
        return s;
    }

}
