/*
 * Links AdRegistration to an agent: getTargetClass returns that class, getName and getType supply
 * strings unmasked by decode, and createResult wraps the given IAgent in an AdsBridge named by
 * another unmasked string. All strings come from fixed slices of encodedChars, at offsets 0 to 35,
 * 36 to 55, 56 to 58 and 59 to 67, so those offsets and lengths must stay in step with the array
 * contents. The methods read and rewrite the shared static state and counter fields as they run.
 */
package ads.bridge;

import com.amazon.device.ads.AdRegistration;
import com.soomla.traceback.IAgent;

public final class RegistrationAdapter implements AgentBinding
{
    public static int state     = 0;
    public static int counter   = 1;
    public static char[] encodedChars   = {};
    public static long key      = 417291331759550560L;

    @Override
    public final String getName()
    {
        final int i = counter + 43;
        state = i % 128;
        final int parity = i % 2;
        // Takes the first 36 chars of encodedChars.
        final String s = decode(0, 36, '\u6cf9').intern();
        final int j = 73 + state;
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

    @Override
    public final MediaBrixConfig.KeyValuePair getType()
    {
        // Key and value come from two adjacent slices: 20 chars from offset 36, then 3 chars from
        // offset 56.
        final MediaBrixConfig.KeyValuePair keyvaluepair = new MediaBrixConfig.KeyValuePair(decode(36, 20, '\u1941').intern(), decode(56, 3, '\u45bf').intern());
        final int i = 77 + counter;
        state = i % 128;
        if (i % 2 != 0)
        {
            try
            {
                ((RegistrationAdapter) null).baseHashCode();
                return keyvaluepair;
            } catch (Throwable throwable)
            {
                throw throwable;
            }
        }
        return keyvaluepair;
    }

    @Override
    public final Class getTargetClass()
    {
        final int i = 5 + state;
        counter = i % 128;
        final int parity = i % 2;
        final Class<AdRegistration> class1 = AdRegistration.class;
        final int j = 93 + counter;
        state = j % 128;
        final int k = j % 2;
        return class1;
    }

    @Override
    public final ScriptBridge createResult(final IAgent iagent)
    {
        // A zero mask means each char of this slice is XORed only with its index times key.
        final AdsBridge adsbridge = new AdsBridge(decode(59, 9, '\0').intern(), iagent);
        final int i = 73 + state;
        counter = i % 128;
        if (i % 2 == 0)
        {
            try
            {
                ((RegistrationAdapter) null).baseHashCode();
                return adsbridge;
            } catch (Throwable throwable)
            {
                throw throwable;
            }
        }
        return adsbridge;
    }

    // Unmasks a slice of encodedChars with the key and the given mask character.
    public static String decode(final int start, final int length, final char mask)
    {
        final int j = 11 + state;
        counter = j % 128;
        if (j % 2 == 0)
        {
        }
        final char[] chars = new char[length];
        int index = 0;
        final int l = 95 + counter;
        state = l % 128;
        final int parity = l % 2;
        for (; index < length; index++)
        {
            // Each char is XORed with index times key in long arithmetic and then truncated to 16
            // bits, so only the key's low bits matter.
            chars[index] = (char) (int) (encodedChars[start + index] ^ index * key ^ mask);
        }

        return new String(chars);
    }

    private int baseHashCode()
    {
        // Returns Object's identity hash, bypassing any override.
        return super.hashCode();
    }


}
