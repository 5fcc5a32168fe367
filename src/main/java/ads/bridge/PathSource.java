/*
 * Expression node that resolves a variable path. The constructor normalizes the path once, and
 * compute looks it up in the given Scope and wraps the result in a Variant. equals, hashCode and
 * toString depend on the path alone, so nodes with the same normalized path are equal and hash
 * alike. decode rebuilds strings from a slice of a static character table through optional bit
 * expansion, rotation, reversal and subtraction. The static counter and parity are shared by every
 * instance and by decode.
 */
package ads.bridge;

public final class PathSource extends ExpressionNode {
    public static int counter;
    public static int parity = 1;
    public static char[] encodedChars = {};
    public String path;

    public PathSource(String path, LabelledCode labelledCode) {
        super(labelledCode);
        // Normalizing here means lookups, equality and hashing all see the same form of the path.
        this.path = StringUtils2.normalize(path);
    }

    @Override
    public final Variant compute(Scope scope, AdEventRouter adEventRouter) {
        Variant variant;
        try {
            // An Exception from the lookup or from building the Variant is logged under the
            // router's tag, with a decoded message, this node and describe(). It is turned into a
            // Variant holding null, so evaluation carries on.
            variant = new Variant(scope.lookup(this.path));
        } catch (Exception e) {
            Logger.logError(adEventRouter.getLogTag(),
                    new StringBuilder()
                    .append(decode(true, new int[]{},
                    "")
                    .intern()).append(this).append(describe()).toString(), e);
            return new Variant(null);
        }
        int next = parity + 79;
        counter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return variant;
        }
        try {
            int zero = 81 / 0;
            return variant;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getPath() {
        int next = parity + 111;
        counter = next % 128;
        int nextParity = next % 2;
        String value = this.path;
        int after = parity + 55;
        counter = after % 128;
        if ((after % 2 != 0 ? 48 : 34) != 34) {
            try {
                ((PathSource) null).superHashCode();
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        int next = parity + 45;
        counter = next % 128;
        int nextParity = next % 2;
        // The identity check answers true without touching the path.
        if (this == obj) {
            return true;
        }
        if ((obj != null ? 1 : 0) == 1) {
            int step = counter + 65;
            parity = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                Class cls = obj.getClass();
                try {
                    int zero = 28 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if ((PathSource.class != cls ? 8 : 19) != 19) {
                    return false;
                }
            } else {
                Class cls = obj.getClass();
                // An exact class match is required rather than instanceof; only then are the two
                // paths compared with String.equals.
                if (PathSource.class != cls) {
                    return false;
                }
            }
            PathSource other = (PathSource) obj;
            return this.path.equals(other.path);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int next = parity + 71;
        counter = next % 128;
        if (next % 2 != 0) {
            String value = this.path;
            int marker;
            try {
                int zero = 62 / 0;
                marker = value != null ? 46 : 59;
            } catch (Throwable e) {
                throw e;
            }
            if (marker != 46) {
                return 0;
            }
        } else if (this.path == null) {
            return 0;
        }
        int hashCode = this.path.hashCode();
        int after = counter + 125;
        parity = after % 128;
        if ((after % 2 == 0 ? 65 : 93) != 65) {
            return hashCode;
        }
        try {
            int length = ((Object[]) null).length;
            return hashCode;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String toString() {
        // Returns the raw normalized path, which is also what the error message in compute prints
        // for this node.
        int next = counter + 57;
        parity = next % 128;
        String value;
        if ((next % 2 == 0 ? 19 : 56) != 19) {
            value = this.path;
        } else {
            value = this.path;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = parity + 103;
        counter = after % 128;
        int afterParity = after % 2;
        return value;
    }

    // Decodes a slice of the encoded character table: bit expansion, rotation, reversal and offset.
    public static String decode(boolean reverse, int[] params, String bits) {
        // params holds start, length, offset and rotation in that order. start + length must lie
        // within encodedChars.
        try {
            int index = 0;
            // ISO-8859-1 maps each char below 256 to one byte, so bitBytes[i] lines up with char
            // i; bits must then be at least length long. When bits is null, expansion is skipped.
            byte[] bitBytes = (byte[]) ((bits != null ? 0 : 1) != 1 ? bits.getBytes("ISO-8859-1") : bits);
            int start = params[0];
            int length = params[1];
            int offset = params[2];
            int rotation = params[3];
            char[] table = PathSource.encodedChars;
            char[] slice = new char[length];
            System.arraycopy(table, start, slice, 0, length);
            char[] expanded;
            if ((bitBytes != null ? 87 : 95) != 95) {
                expanded = new char[length];
                char previous = '\0';
                for (int i = 0; (i < length ? 61 : 34) == 61; i++) {
                    if ((bitBytes[i] == 1 ? 13 : 6) != 13) {
                        // Expansion doubles each char, adds 1 when its bit byte is 1 and subtracts
                        // the previous expanded char. Slice 5,7 with bytes 1,0 gives 11, then
                        // 14-11=3.
                        expanded[i] = (char) ((slice[i] << 1) - previous);
                    } else {
                        expanded[i] = (char) ((slice[i] << 1) + 1 - previous);
                    }
                    previous = expanded[i];
                }
            } else {
                expanded = slice;
            }
            // This is a left rotation: with length 5 and rotation 2, a b c d e becomes c d e a b.
            // rotation must not exceed length, or tail turns negative.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(expanded, 0, copy, 0, length);
                int tail = length - rotation;
                System.arraycopy(copy, 0, expanded, tail, rotation);
                System.arraycopy(copy, rotation, expanded, 0, tail);
            }
            char[] ordered;
            // Reversal mirrors the array, so ordered[0] takes the last expanded char.
            if ((reverse ? 1 : 0) != 0) {
                ordered = new char[length];
                for (int i = 0; i < length; i++) {
                    int step = counter + 31;
                    parity = step % 128;
                    int stepParity = step % 2;
                    ordered[i] = expanded[length - i - 1];
                }
                int after = parity + 11;
                counter = after % 128;
                int afterParity = after % 2;
            } else {
                ordered = expanded;
            }
            if (offset > 0) {
                int before = parity + 103;
                counter = before % 128;
                int beforeParity = before % 2;
                // parity is not changed inside this loop, so step stays fixed and one branch runs
                // for the whole loop. Either every char is reduced by params[2], or every fourth
                // char from index 0 is reduced by params[3].
                while (index < length) {
                    int step = parity + 9;
                    counter = step % 128;
                    if (step % 2 != 0) {
                        ordered[index] -= params[3];
                        index += 4;
                        continue;
                    }
                    ordered[index] -= params[2];
                    index++;
                }
            }
            String decoded = new String(ordered);
            int after = parity + 89;
            counter = after % 128;
            if (after % 2 != 0) {
                try {
                    int nullLength = ((Object[]) null).length;
                    return decoded;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return decoded;
        } catch (Throwable thrown) {
            // Any throwable, including the checked encoding exception from getBytes, leaves decode
            // unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
