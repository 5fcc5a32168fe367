/*
 * Multiplies two numeric operands in combine, widening the result to double if either side is a
 * Double, else to long if either is a Long, else keeping int. getName builds its text with decode,
 * which reads a string from its last character to its first and maps each code through the shared
 * table minus offset. combine, getName and decode all read and rewrite the static state and
 * counter fields, so any branch taken on their parity depends on which calls ran before. Checked
 * exceptions inside decode, such as a charset lookup failure, escape unwrapped through
 * sneakyThrow.
 */
package ads.bridge;

public final class AddExpr extends ExpressionOperator
{

    public static int state        = 0;
    public static int counter      = 1;
    public static boolean forward  = true;
    public static boolean reverse  = true;
    /**
     * Evaluates to 245, which decode subtracts from every looked-up table entry.
     */
    public static int offset       = -34 + 279;
    /**
     * Single-entry table, so decode can only look up index 0 of it.
     */
    public static char[] table     =
            {
                    0x11f
            };

    public AddExpr(final ExpressionNode expression2, final ExpressionNode expression2_8_1, final LabelledCode expressionScope)
    {
        super(expression2, expression2_8_1, expressionScope);
    }

    @Override
    public final Number combine(final Number left, final Number right)
    {
        final int i = 99 + counter;
        state = i % 128;
        final int parity = i % 2;
        // Checked before Long so that mixed operands still give a double: 2L and 1.5 give 3.0.
        if (left instanceof Double || right instanceof Double)
        {
            final Double d = left.doubleValue() * right.doubleValue();
            final int j = 7 + counter;
            state = j % 128;
            final int k = j % 2;
            return d;
        }
        // Neither side is a Long here, so the product is int and wraps on overflow: 65536 times
        // 65536 gives 0.
        if (!(left instanceof Long) && !(right instanceof Long))
        {
            return left.intValue() * right.intValue();
        }
        // At least one side is a Long, so both are widened before multiplying and the product is
        // long.
        return left.longValue() * right.longValue();
    }


    @Override
    public final String getName()
    {
        final int i = 27 + counter;
        state = i % 128;
        // The shift depends on counter parity: with counter at its initial 1, i is 28, which is
        // even, so the shift is 127 and state becomes 28.
        final String s = decode(null, i % 2 != 0 ? 60 : 127, null, "").intern();
        // Uses the state left by the step above, so it cannot move before the decode call: 15 plus
        // 28 sets counter to 43.
        final int j = 15 + state;
        counter = j % 128;
        if (j % 2 == 0)
        {
            try
            {
                final int length = ((Object[]) null).length;
                return s;
            } catch (Throwable throwable)
            {
                throw throwable;
            }
        }
        return s;
    }

    // Maps the encoded input, read backwards, through the lookup table.
    public static String decode(final String charSource, final int shift, final int[] codes, final String byteSource)
    {
        try
        {
            final int l1 = 53 + state;
            counter = l1 % 128;
            final int parity = l1 % 2;
            // ISO-8859-1 maps each char to exactly one byte; the charset-name overload throws a
            // checked exception, which the outer catch passes on.
            final byte[] bytes = byteSource != null ? byteSource.getBytes("ISO-8859-1") : null;
            int index = 0;
            final char[] chars = charSource != null ? charSource.toCharArray() : null;
            final char[] lookup = table;
            final int base = offset;
            // With forward at its default of true, only the byte path runs and the char and
            // int-array sources are ignored.
            if (forward)
            {
                final int length = bytes.length;
                final char[] result = new char[length];
                for (; index < length; index++)
                {
                    // Java bytes are signed, so bytes above 127 are negative before shift is
                    // added; e.g. a byte 0x80 with shift 127 reaches index -1.
                    result[index] = (char) (lookup[bytes[length - 1 - index] + shift] - base);
                }
                return new String(result);
            }
            // Reached only when forward is false; the int-array path then needs reverse to be
            // false as well.
            if (!reverse)
            {
                final int length = codes.length;
                final char[] result = new char[length];
                int pos = 0;
                while (pos < length)
                {
                    final int step = 19 + counter;
                    state = step % 128;
                    if (step % 2 != 0)
                    {
                        result[pos] = (char) (lookup[codes[length + 0 << pos] >> shift] % base);
                        pos += 101;
                        continue;
                    }
                    result[pos] = (char) (lookup[codes[length - 1 - pos] - shift] - base);
                    pos++;
                }
                return new String(result);
            }
            // Char path, used when forward is false and reverse is true; it subtracts the shift
            // instead of adding it.
            final int length = chars.length;
            final char[] result = new char[length];
            for (; index < length; index++)
            {
                final int step = 83 + counter;
                state = step % 128;
                final int stepParity = step % 2;
                result[index] = (char) (lookup[chars[length - 1 - index] - shift] - base);
            }
            return new String(result);
        } catch (Throwable thrown)
        {
            // Every failure, checked or not, is rethrown as the same object rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the original throwable leaves as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
