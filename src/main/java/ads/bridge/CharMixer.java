/*
 * Advances a four-slot char state and key array by one step for a given index, and SendTask.decode
 * calls it once before producing each output character.
 */
package ads.bridge;

public final class CharMixer {

    public static void mix(char[] state, char[] keys, int index) {
        int product = state[index % 4] * 32718;
        int keyIndex = (index + 2) % 4;
        char mixed = (char) ((product + keys[keyIndex]) % 65535);
        int target = (index + 3) % 4;
        keys[target] = (char) ((state[target] * 32718 + keys[keyIndex]) / 65535);
        state[target] = mixed;
    }
}
