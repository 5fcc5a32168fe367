/*
 * Declares a seed-driven char permutation; permuteChars throws UnsupportedOperationException on
 * every call and never returns an array.
 */
package ads.bridge;

/**
 * Un-permutes the chars of an encoded string with a long seed.
 * This copy's string tables are empty (the first commit left them so) and no decoder is
 * provided for them, so every call fails.
 */
public final class CharPermuter {
    private CharPermuter() {
    }

    public static char[] permuteChars(long seed, char[] chars) {
        throw new UnsupportedOperationException("CharPermuter: encoded strings are not available");
    }
}
