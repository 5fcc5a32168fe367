/*
 * Links OXSettings to an agent through getTargetClass; getName yields a string from decode, while
 * getType and createResult yield no object. decode reads its source string from the end and maps
 * each byte or char through encodedChars minus offset, choosing the byte, char or int-array path
 * from the static forward and reverse flags. The static state and counter fields are rewritten by
 * most calls, so parity-based branches depend on the order of earlier calls.
 */
package ads.bridge;

import com.openx.view.plugplay.sdk.OXSettings;
import com.soomla.traceback.IAgent;

public final class SettingsAdapter implements AgentBinding
{

    public static int state        = 0;
    public static int counter      = 1;
    public static boolean forward  = true;
    public static boolean reverse  = true;
    /**
     * Evaluates to 184, which decode subtracts from each looked-up entry.
     */
    public static int offset       = -56 + 240;
    public static char[] encodedChars   = {};

    @Override
    public final String getName()
    {
        final int i = 63 + counter;
        SettingsAdapter.state = i % 128;
        final int parity = i % 2;
        // A shift of 127 is added to each signed byte, so bytes from 0 to 127 index entries 127 to
        // 254 of the lookup table.
        final String s = decode(null, 127, null, "").intern();
        final int j = 1 + counter;
        state = j % 128;
        if (j % 2 != 0)
            try
            {
                final int length = ((Object[]) null).length;
                return s;
            } catch (Throwable throwable)
            {
                throw throwable;
            }
        return s;
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType()
    {
        final int i = 77 + state;
        counter = i % 128;
        final int parity = i % 2;
        final int j = 81 + counter;
        state = j % 128;
        final int k = j % 2;
        // Callers receive null as the type pair.
        final MediaBrixConfig.KeyValuePair keyvaluepair = null;
        if (k != 0)
            try
            {
                final int length = ((Object[]) null).length;
                return keyvaluepair;
            } catch (Throwable throwable)
            {
                throw throwable;
            }
        return keyvaluepair;
    }

    @Override
    public final Class getTargetClass()
    {
        final int i = 7 + counter;
        state = i % 128;
        final Class<OXSettings> class1;
        if (i % 2 == 0)
        {
            // Both branches return the same class; only the parity of 7 plus counter decides which
            // one runs.
            class1 = OXSettings.class;
        }
        else
        {
            class1 = OXSettings.class;
            try
            {
                ((SettingsAdapter) null).baseHashCode();
            } catch (Throwable throwable)
            {
                throw throwable;
            }
        }
        return class1;
    }

    @Override
    public final ScriptBridge createResult(final IAgent iagent)
    {
        final int i = 33 + state;
        counter = i % 128;
        final int parity = i % 2;
        // With state at its initial 0, j is 37, which is odd, so null is returned.
        final int j = 37 + state;
        counter = j % 128;
        if (j % 2 != 0)
        {
            return null;
        }
        try
        {
            final int k = 35 / 0;
            return null;
        } catch (Throwable throwable)
        {
            throw throwable;
        }
    }

    // Maps the encoded input, read backwards, through the lookup table.
    public static String decode(final String charSource, final int shift, final int[] codes, final String byteSource)
    {
        try
        {
            byte[] bytes = null;
            if (byteSource != null)
            {
                final int step = 39 + state;
                counter = step % 128;
                if (step % 2 == 0)
                {
                    // ISO-8859-1 gives one byte per char, so the decoded length equals the source
                    // length.
                    bytes = byteSource.getBytes("ISO-8859-1");
                    try
                    {
                        ((SettingsAdapter) null).baseHashCode();
                    } catch (Throwable throwable)
                    {
                        throw throwable;
                    }
                }
                else
                {
                    bytes = byteSource.getBytes("ISO-8859-1");
                }
            }
            int index = 0;
            final char[] chars = charSource != null ? charSource.toCharArray() : null;
            // Lookup is the shared encodedChars array; an index outside it throws
            // ArrayIndexOutOfBoundsException, which the outer catch rethrows unchanged.
            final char[] lookup = encodedChars;
            final int base = offset;
            // Forward defaults to true, so the byte path is the one normally taken and the other
            // sources are ignored.
            if (forward)
            {
                final int length = bytes.length;
                final char[] result = new char[length];
                for (; index < length; index++)
                {
                    result[index] = (char) (lookup[bytes[length - 1 - index] + shift] - base);
                }

                return new String(result);
            }
            // Char path: each char, read from the end, has the shift subtracted to form the index;
            // e.g. 'A' (65) with shift 60 looks up entry 5.
            if (reverse)
            {
                final int length = chars.length;
                final char[] result = new char[length];
                final int step = 33 + counter;
                state = step % 128;
                final int stepParity = step % 2;
                for (int pos = 0; pos < length; pos++)
                {
                    result[pos] = (char) (lookup[chars[length - 1 - pos] - shift] - base);
                }

                return new String(result);
            }
            // Reached only when both forward and reverse are false, with codes as the source.
            final int length = codes.length;
            final char[] result = new char[length];
            int pos = 0;
            while (pos < length)
            {
                final int step = 99 + counter;
                state = step % 128;
                if (step % 2 == 0)
                {
                    result[pos] = (char) (lookup[codes[length - 1 - pos] - shift] - base);
                    pos++;
                    continue;
                }
                result[pos] = (char) (lookup[codes[length >>> 0 >> pos] % shift] - base);
                pos += 94;
            }
            return new String(result);
        } catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
    {
        // The unchecked cast is erased, so the throwable escapes untouched and the compiler needs
        // no throws clause.
        throw (T) thrown;
    }

    private int baseHashCode()
    {
        // Returns Object's identity hash, bypassing any override.
        return super.hashCode();
    }



}
