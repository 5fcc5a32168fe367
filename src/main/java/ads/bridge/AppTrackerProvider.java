/*
 * Binds AgentBinding to the AppTracker class: it reports that class as the target, takes its name
 * from decodeString, and returns null for both the type and the created result. decodeString XORs
 * each input character with one slot of a four-character state array, read after CharMixer.mix has
 * been called with the state, the counter and the index, together with the three static mix
 * fields.
 */
package ads.bridge;

import com.apptracker.android.track.AppTracker;
import com.soomla.traceback.IAgent;

public final class AppTrackerProvider implements AgentBinding {

    // Values mixed into every decoded character
    public static long mixLong;
    public static int mixInt;
    public static char mixChar = '\u1cc9';

    @Override
    public final Class<?> getTargetClass() {
        return AppTracker.class;
    }

    @Override
    public final String getName() {
        return decodeString("", '\u3fec', 1557916926, "", "").intern();
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType() {
        return null;
    }

    @Override
    public final ScriptBridge createResult(IAgent iAgent) {
        return null;
    }

    public static String decodeString(String src, char keyChar, int offset, String stateSeed, String counterSeed) {
        char[] counterChars = counterSeed != null ? counterSeed.toCharArray() : null;
        char[] stateChars = stateSeed != null ? stateSeed.toCharArray() : null;
        char[] encoded = src != null ? src.toCharArray() : null;
        // The key and offset are applied to copies of the seed arrays: the key goes into state
        // slot 0 and the offset into counter slot 2, before any mixing.
        char[] state = stateChars.clone();
        char[] counter = counterChars.clone();
        state[0] = (char) (keyChar ^ state[0]);
        counter[2] += (char) offset;
        int length = encoded.length;
        char[] decoded = new char[length];

        for (int i = 0; i < length; i++) {
            CharMixer.mix(state, counter, i);
            // Output i reads state slot (i+3)%4, so i=0 uses slot 3 and i=1 uses slot 0.
            decoded[i] = (char) (encoded[i] ^ state[(i + 3) % 4] ^ mixLong ^ mixInt ^ mixChar);
        }

        return new String(decoded);
    }
}
