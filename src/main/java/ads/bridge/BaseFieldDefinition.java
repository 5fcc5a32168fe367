/*
 * Holds four field-lookup settings: modifiers to include, modifiers to exclude, whether to search
 * superclasses, and a superclass depth. The ScreenMetrics accessors a, b, c and d expose them, and
 * callMethod exposes them by name. setValues fills all four and clearValues resets them.
 * callMethod matches the requested name by hash code and then by equality with a string produced
 * by decode, and returns the boxed value or null. The static counters stateA2 and stateB2 are
 * shared by every instance and are stepped modulo 128 by most methods.
 */
package ads.bridge;

import java.util.List;

public abstract class BaseFieldDefinition extends BaseMethodHandler implements ScreenMetrics {
    public static int stateA2;
    /**
     * Subtracted from every table entry that decode reads, giving the output character.
     */
    public static int baseKey = 108;
    /**
     * Lookup table that decode indexes with each source element shifted by offset.
     */
    public static char[] alphabet = {};
    public static boolean useAlphabet = true;
    /**
     * flagK selects the byte-source branch of decode; when it is false, useAlphabet chooses
     * between the chars branch and the codes branch.
     */
    public static boolean flagK = true;
    public static int stateB2 = 1;
    public boolean searchInSuperclass;
    public int modifiersToInclude;
    public int modifiersToExclude;
    public int superclassDepth;

    @Override
    public final int a() {
        stateB2 = (stateA2 + 17) % 128;
        int i = stateB2 % 2;
        // a() reports the exclude mask and b() reports the include mask, which is the reverse of
        // the parameter order in setValues.
        int value = this.modifiersToExclude;
        stateA2 = (stateB2 + 111) % 128;
        int j = stateA2 % 2;
        return value;
    }

    @Override
    public final int b() {
        stateB2 = (stateA2 + 121) % 128;
        int i = stateB2 % 2;
        int value = this.modifiersToInclude;
        stateA2 = (stateB2 + 39) % 128;
        int j = stateA2 % 2;
        return value;
    }

    @Override
    public final int c() {
        stateB2 = (stateA2 + 43) % 128;
        int i = stateB2 % 2;
        int value = this.superclassDepth;
        stateB2 = (stateA2 + 83) % 128;
        int j = stateB2 % 2;
        return value;
    }

    @Override
    public Object callMethod(String str, List<Object> list, CallContext callContext, Scope callResult) {
        // The hashCode switch narrows the name to one candidate, and the equals check against the
        // decoded name then rules out hash collisions.
        int hashCode = str.hashCode();
        // selection stays -1 when no name matches, and the final expression then returns null.
        int selection = -1;
        if (hashCode != -1364618692) {
            if (hashCode != 40343229) {
                if (hashCode != 624599687) {
                    if (hashCode == 1655843769 && str.equals(decode(null, 127, null, "").intern())) {
                        selection = 1;
                    }
                } else if (str.equals(decode(null, 127, null, "").intern())) {
                    selection = 0;
                }
            } else if (str.equals(decode(null, 127, null, "").intern())) {
                stateA2 = (stateB2 + 59) % 128;
                // Selection 2 maps to modifiersToExclude, but 5 matches no test and yields null;
                // which one is taken depends on the parity of stateA2.
                selection = stateA2 % 2 == 0 ? 2 : 5;
            }
        } else if (str.equals(decode(null, 127, null, "").intern())) {
            stateA2 = (stateB2 + 85) % 128;
            int i = stateA2 % 2;
            stateB2 = (stateA2 + 81) % 128;
            selection = 3;
        }
        // Selection 0 returns modifiersToInclude, 1 returns searchInSuperclass, 2 returns
        // modifiersToExclude and 3 returns superclassDepth, all boxed; any other value returns
        // null.
        return selection != 0 ? selection != 1 ? selection != 2 ? selection != 3 ? null : Integer.valueOf(this.superclassDepth) : Boolean.valueOf(this.searchInSuperclass) : Integer.valueOf(this.modifiersToExclude) : Integer.valueOf(this.modifiersToInclude);
    }

    @Override
    public final boolean d() {
        stateB2 = (stateA2 + 19) % 128;
        int i = stateB2 % 2;
        boolean value = this.searchInSuperclass;
        stateA2 = (stateB2 + 25) % 128;
        int j = stateA2 % 2;
        return value;
    }

    public void clearValues() {
        stateB2 = (stateA2 + 9) % 128;
        // Resets the settings to zero depth, no superclass search and empty modifier masks.
        this.superclassDepth = 0;
        this.searchInSuperclass = false;
        this.modifiersToExclude = 0;
        this.modifiersToInclude = 0;
        stateA2 = (stateB2 + 65) % 128;
        if (stateA2 % 2 != 0) {
            int length2 = ((Object[]) null).length;
        }
    }

    public final void setValues(int modifiersToInclude, int modifiersToExclude, boolean searchInSuperclass, int superclassDepth) {
        stateA2 = (stateB2 + 33) % 128;
        if (stateA2 % 2 == 0) {
            this.modifiersToInclude = modifiersToInclude;
            this.modifiersToExclude = modifiersToExclude;
            this.searchInSuperclass = searchInSuperclass;
            this.superclassDepth = superclassDepth;
        } else {
            this.modifiersToInclude = modifiersToInclude;
            this.modifiersToExclude = modifiersToExclude;
            this.searchInSuperclass = searchInSuperclass;
            this.superclassDepth = superclassDepth;
            int length = ((Object[]) null).length;
        }
        stateA2 = (stateB2 + 27) % 128;
        if (stateA2 % 2 != 0) {
            int length2 = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string constant through the lookup table, reading the source back to front.
    public static String decode(String chars, int offset, int[] codes, String byteSource) {
        try {
            byte[] bytes = null;
            // bytes stays null when byteSource is null, and the flagK branch then fails on
            // bytes.length.
            if (byteSource != null) {
                stateA2 = (stateB2 + 13) % 128;
                bytes = byteSource.getBytes("");
                if (stateA2 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
            char[] charArray = null;
            if (chars != null) {
                charArray = chars.toCharArray();
                stateA2 = (stateB2 + 41) % 128;
                int j = stateA2 % 2;
            }
            char[] table = alphabet;
            int key = baseKey;
            if ((flagK ? 'Q' : '1') == 'Q') {
                stateA2 = (stateB2 + 107) % 128;
                int length = bytes.length;
                char[] result = new char[length];
                for (int index = 0; index < length; index++) {
                    // The byte branch adds offset before indexing, while the other two branches
                    // subtract it; for example, byte 5 with offset 127 reads table[132], minus
                    // key.
                    result[index] = (char) (table[bytes[(length - 1) - index] + offset] - key);
                }
                String decoded = new String(result);
                stateB2 = (stateA2 + 67) % 128;
                int j = stateB2 % 2;
                return decoded;
            } else if ((useAlphabet ? 'I' : 'N') != 'N') {
                int length = charArray.length;
                char[] result = new char[length];
                for (int index = 0; index < length; index++) {
                    stateB2 = (stateA2 + 25) % 128;
                    int j = stateB2 % 2;
                    result[index] = (char) (table[charArray[(length - 1) - index] - offset] - key);
                }
                return new String(result);
            } else {
                int length = codes.length;
                char[] result = new char[length];
                for (int index = 0; index < length; index++) {
                    result[index] = (char) (table[codes[(length - 1) - index] - offset] - key);
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            // Any failure, including the checked exception getBytes declares, leaves through
            // rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so the original throwable propagates as
        // is, even when it is checked, and no RuntimeException is ever returned.
        throw (T) thrown;
    }

    public static abstract class BaseFieldDefinitionBuilder extends BaseMethodHandler {
    }
}
