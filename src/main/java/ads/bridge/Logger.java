/*
 * Sends info messages to LogUtils and errors to ErrorReporter, each time prefixing the context
 * with a string unmasked by decode from encodedChars. decode XORs each char of a slice with its
 * index times key and with a mask; counter is never changed here, so with its initial 1 the loop
 * starts at index 0 and takes the XOR step each time.
 */
package ads.bridge;

import com.soomla.traceback.LogUtils;

public final class Logger
{

    public static int counter  = 1;
    public static char[] encodedChars = {};
    public static long key     = -7561372105532265553L;

    public static void logInfo(final String context, final String info)
    {
        LogUtils.LogInfo(decode(0, 4, '\u1e8e').intern() + context, info);
        final int i = counter + 55;
        final int j = i % 128;
        final int k = i % 2;
    }

    public static void logError(final String context, final String info, final Throwable exception)
    {
        // The hex form of info.hashCode() is passed alongside, so identical messages share one id;
        // a null info throws NullPointerException here.
        ErrorReporter.logWithObject(decode(4, 4, '\ud8cb').intern() + context, info, Integer.toHexString(info.hashCode()), exception, null);
        final int i = counter + 119;
        final int j = i % 128;
        final int k = i % 2;
    }

    // Unmasks a slice of encodedChars with the key and the given mask character.
    public static String decode(final int start, final int length, final char mask)
    {
        final int i = counter + 69;
        final int j = i % 128;
        final char[] chars;
        int index;
        if (i % 2 != 0)
        {
            chars = new char[length];
            index = 1;
        }
        else
        {
            chars = new char[length];
            index = 0;
        }
        while (index < length)
        {
            final int k = 83 + counter;
            final int l = k % 128;
            if (k % 2 == 0)
            {
                // The XOR is done in long, so index times key may overflow freely; the cast keeps
                // only the low 16 bits.
                chars[index] = (char) (int) (encodedChars[start + index] ^ index * key ^ mask);
                index++;
                continue;
            }
            chars[index] = (char) (int) (encodedChars[start + index] & index - key | mask);
            index += 12;
        }
        return new String(chars);
    }



}
