/*
 * Binds the Chartboost SDK class to an agent. It reports a name and a key/value type built from
 * decoded strings, names Chartboost as its target class, and creates a ChartboostBridge that wraps
 * the given IAgent. Every method updates the shared static counters stateA and stateB, and these
 * counters steer branches in decodeString, so the result of a call depends on the calls made
 * before it.
 */
package ads.bridge;

import com.chartboost.sdk.Chartboost;
import com.soomla.traceback.IAgent;

public final class ChartboostAdapter implements AgentBinding
{

    /**
     * Passed to CharPermuter as its key, and also multiplied by position terms inside the decoding
     * loop.
     */
    public static long xorKey = 5180257054675118206L;
    /**
     * Each method adds a constant to one counter and stores the sum modulo 128 in the other,
     * keeping both in 0..127; the parity of the sum picks a branch.
     */
    public static int stateA;
    public static int stateB = 1;

    public ChartboostAdapter()
    {
    }

    @Override
    public final String getName()
    {
        int state = stateB + 11;
        stateA = state % 128;
        String s = decodeString("").intern();
        if(state % 2 != 0)
        {
            // Guard branch: throws NullPointerException when reached
            int length = ((Object[])null).length;
        }
        state = stateB + 33;
        stateA = state % 128;
        return s;
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType()
    {
        MediaBrixConfig.KeyValuePair keyValuePair = new MediaBrixConfig.KeyValuePair(decodeString("").intern(), decodeString("").intern());
        int state = stateA + 23;
        stateB = state % 128;
        if(state % 2 == 0)
        {
            // Guard branch: throws ArithmeticException when reached
            int guard = 76 / 0;
        }
        return keyValuePair;
    }

    @Override
    public final Class getTargetClass()
    {
        int state = stateA + 95;
        stateB = state % 128;
        Class<Chartboost> targetClass = Chartboost.class;
        if(state % 2 == 0)
        {
            // Guard branch: throws NullPointerException when reached
            ((ChartboostAdapter)null).hashCode();
        }
        state = stateB + 35;
        stateA = state % 128;
        if(state % 2 == 0)
            return targetClass;
        // Guard branch: throws ArithmeticException when reached
        int guard = 33 / 0;
        return targetClass;
    }

    @Override
    public final ScriptBridge createResult(IAgent agent)
    {
        // The bridge receives a decoded string and the agent; the counter update after it leaves
        // the returned object untouched.
        ChartboostBridge adapterSession = new ChartboostBridge(decodeString("").intern(), agent);
        int state = stateB + 83;
        stateA = state % 128;
        return adapterSession;
    }

    public static String decodeString(String s)
    {
        char chars[] = s == null ? null : s.toCharArray();
        long key = xorKey;
        char decoded[] = CharPermuter.permuteChars(key, chars);
        // Starts at index 4 because the first four permuted characters feed the mixing through
        // decoded[i % 4] and are cut off below.
        int i = 4;
        while(i < decoded.length)
        {
            int state = stateB + 65;
            stateA = state % 128;
            if(state % 2 != 0)
            {
                // An odd counter sum takes this branch, which uses OR and a modulus instead of XOR
                // and advances i by 106, so short inputs leave the loop after one step.
                decoded[i] = (char)(int)((decoded[i] | decoded[i - 3]) % ((i / 4) * key));
                i += 106;
                continue;
            }
            decoded[i] = (char)(int)(decoded[i] ^ decoded[i % 4] ^ (i - 4) * key);
            i++;
        }

        // The permuted array must hold at least four characters, or the length passed here is
        // negative and the constructor throws.
        String s1 = new String(decoded, 4, decoded.length - 4);
        int state = stateB + 19;
        stateA = state % 128;
        return s1;
    }

}
