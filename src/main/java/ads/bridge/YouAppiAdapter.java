/*
 * Binds the YouAPPi SDK class to an agent. getType and createResult return null from their normal
 * paths, so only getName and getTargetClass supply values. decodeString copies a slice of the
 * static table and can rebuild each character from the previous one using flag bytes from its
 * string argument. It then rotates the result left, can reverse it, and subtracts a shift from
 * every character. stateA and stateB are shared counters that every method advances and that
 * select branches.
 */
package ads.bridge;

import com.soomla.traceback.IAgent;
import com.youappi.sdk.YouAPPi;
import java.io.UnsupportedEncodingException;

public final class YouAppiAdapter implements AgentBinding
{

    public static int stateA;
    public static int stateB = 1;
    /**
     * Source characters for decodeString; the offset and length from params choose the slice,
     * which must lie within this array or arraycopy throws.
     */
    public static char table[] = {};

    public YouAppiAdapter()
    {
    }

    @Override
    public final String getName()
    {
        int state = stateB + 29;
        stateA = state % 128;
        // The parity of the counter sum decides whether decodeString reverses its output.
        return (state % 2 == 0 ? decodeString(true, new int[0], "") : decodeString(false, new int[0], "")).intern();
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType()
    {
        int state = stateB + 35;
        stateA = state % 128;
        state = stateA + 3;
        stateB = state % 128;
        if(state % 2 != 0)
            return null;
        // Guard branch: throws NullPointerException when reached
        ((YouAppiAdapter)null).hashCode();
        return null;
    }

    @Override
    public final Class getTargetClass()
    {
        int state = stateB + 17;
        stateA = state % 128;
        Class<YouAPPi> targetClass = YouAPPi.class;
        state = stateA + 75;
        stateB = state % 128;
        return targetClass;
    }

    @Override
    public final ScriptBridge createResult(IAgent agent)
    {
        int state = stateB + 5;
        stateA = state % 128;
        state = stateB + 73;
        stateA = state % 128;
        if(state % 2 == 0)
            return null;
        // Guard branch: throws ArithmeticException when reached
        int guard = 14 / 0;
        return null;
    }

    public static String decodeString(boolean reverse, int params[], String s)
    {
        byte bits[];
        try
        {
            bits = s == null ? null : s.getBytes("");
        }
        catch(UnsupportedEncodingException e)
        {
            // The checked exception leaves unchanged through rethrowUnchecked, so decodeString
            // needs no throws clause.
            throw rethrowUnchecked(e);
        }
        // params must hold at least four ints: the offset into table, the slice length, the shift
        // to subtract and the rotation amount.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char source[] = table;
        char chars[] = new char[length];
        System.arraycopy(source, offset, chars, 0, length);
        char decoded[];
        if(bits != null)
        {
            decoded = new char[length];
            // Each output character is the doubled source character, plus 1 when its flag byte is
            // 1, minus the previous output. Example: source 65 with flag 1 and previous 0 gives
            // 131. bits must be at least length long.
            char previous = '\0';
            for(int i = 0; i < length; i++)
            {
                if(bits[i] == 1)
                    decoded[i] = (char)((chars[i] << 1) + 1 - previous);
                else
                    decoded[i] = (char)((chars[i] << 1) - previous);
                previous = decoded[i];
            }

        } else
        {
            decoded = chars;
        }
        if(rotation > 0)
        {
            int state = stateB + 45;
            stateA = state % 128;
            char copy[] = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            // Moves the first rotation characters to the end, so with length 5 and rotation 2,
            // "abcde" becomes "cdeab"; rotation must not exceed length.
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        char result[];
        if(reverse)
        {
            int state = stateA + 21;
            stateB = state % 128;
            result = new char[length];
            // Writes the characters in reverse order into a new array, so "abc" becomes "cba".
            for(int i = 0; i < length; i++)
                result[i] = decoded[length - i - 1];

        } else
        {
            result = decoded;
        }
        if(shift > 0)
        {
            int state = stateA + 9;
            stateB = state % 128;
            for(int i = 0; i < length; i++)
            {
                state = stateB + 85;
                stateA = state % 128;
                // Subtracts params[2], the same value tested as shift, from every character; char
                // arithmetic wraps below zero.
                result[i] -= params[2];
                state = stateB + 79;
                stateA = state % 128;
            }

        }
        String text = new String(result);
        int state = stateA + 95;
        stateB = state % 128;
        if(state % 2 == 0)
        {
            // Guard branch: throws NullPointerException when reached
            ((YouAppiAdapter)null).hashCode();
        }
        return text;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        // Erasure makes this cast a no-op, so the checked exception propagates as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T)thrown;
    }

}
