/*
 * Interprets a for-loop node of an expression tree. compute runs the initializer, then loops over
 * the condition, the body and the increment. It stops on a false condition or a marked body
 * result, and returns an enabled result at once. equals and hashCode compare and hash the four
 * child nodes, and toString joins them with separators produced by decodeString. Almost every
 * method also advances the static counters stepIndex and nextStep modulo 128, and the parity of
 * those counters picks between code paths, so all instances and all calls share that state.
 */
package ads.bridge;

/**
 * Evaluates a C-style {@code for(init; condition; increment) body}: runs the
 * initializer once, then re-evaluates {@code condition} and the body each
 * iteration, applying {@code increment} between iterations. The loop ends when
 * the condition is false or the body's result is marked, and returns the body's
 * result early when it is enabled.
 */
public final class ForStatement extends ExpressionNode {
    /**
     * Initializer node; it may be null, in which case compute skips it and toString leaves it out.
     */
    public ExpressionNode first;
    /**
     * Condition node; compute dereferences it on every pass, so it must not be null.
     */
    public ExpressionNode second;
    /**
     * Increment node, evaluated after each body result that neither ends the loop nor returns from
     * it; it is optional.
     */
    public ExpressionNode third;
    /**
     * Loop body, set from the constructor's body argument; compute evaluates it without a null
     * check.
     */
    public ExpressionNode fallback;
    /**
     * Shared counters kept in 0..127 by the % 128 on each update; in several methods the branch
     * taken depends on whether a sum of these is even.
     */
    public static int stepIndex;
    public static int nextStep = 1;

    /**
     * Tables that decodeString reads from; byteTable is tried first, and shortTable is read only
     * when byteTable is null.
     */
    public static byte[] byteTable = {};
    public static short[] shortTable;
    /**
     * Biases used by decodeString: charOffset is added to the first character, lengthBias to the
     * count and indexBias to the table position.
     */
    public static int charOffset = -1904161881;
    public static int lengthBias = 125;
    public static int indexBias = 1152741105;

    public ForStatement(ExpressionNode initial, ExpressionNode condition, ExpressionNode increment, ExpressionNode body) {
        this.first = initial;
        this.second = condition;
        this.third = increment;
        this.fallback = body;
    }

    // Decodes a string from the byte table (or the short table when the byte table is missing).
    public static String decodeString(final int index, final short step, final byte mask, final int count, final int start) {
        final StringBuilder builder = new StringBuilder();
        // The requested length is count shifted by lengthBias; only a result of exactly -1
        // switches to reading the length from a table.
        int length = count + lengthBias;
        boolean extended;
        if (length == -1) {
            final int next = nextStep + 101;
            stepIndex = next % 128;
            extended = next % 2 == 0;
        } else {
            extended = false;
        }
        // In the extended case the length comes from a table entry, either shifted right or offset
        // by lengthBias depending on counter parity.
        if (extended) {
            stepIndex = (nextStep + 107) % 128;
            if (byteTable != null) {
                final int next = nextStep + 119;
                stepIndex = next % 128;
                length = (byte) (next % 2 != 0 ? byteTable[index % indexBias] >>> lengthBias : byteTable[indexBias + index] + lengthBias);
            } else {
                length = (short) (shortTable[indexBias + index] + lengthBias);
            }
        }
        // A length of zero or less yields an empty string without touching the tables.
        if (length > 0) {
            // Start position for the chained decoding; the extended case starts one entry further
            // along.
            int position = index + length - 2 + indexBias + (extended ? 1 : 0);
            // The first character comes only from start and charOffset, and every later one is
            // derived from the character before it, so one wrong table entry changes the rest of
            // the string.
            char val = (char) (start + charOffset);
            builder.append(val);
            for (int i = 1; i < length; i++) {
                final byte[] table = byteTable;
                int nextPosition;
                int decoded;
                if (table != null) {
                    final int next = stepIndex + 97;
                    nextStep = next % 128;
                    // Even parity divides the previous character by the masked entry and jumps 34
                    // entries forward; odd parity adds the masked entry and steps back one.
                    if (next % 2 == 0) {
                        nextPosition = position + 34;
                        decoded = val / ((byte) (table[position] >> step) ^ mask);
                    } else {
                        nextPosition = position - 1;
                        final short shifted = (byte) (table[position] + step);
                        decoded = val + (shifted ^ mask);
                    }
                } else {
                    nextPosition = position - 1;
                    final short shifted = (short) (shortTable[position] + step);
                    decoded = val + (shifted ^ mask);
                }
                val = (char) decoded;
                position = nextPosition;
                builder.append(val);
            }
        }
        final String string = builder.toString();
        stepIndex = (nextStep + 45) % 128;
        return string;
    }

    @Override
    public final Variant compute(final Scope callResult, final AdEventRouter context) {
        // The initializer runs once, before the first condition test, and its value is discarded.
        if ((this.first != null) == true) {
            this.first.evaluate(callResult, context);
        } else {
            new Variant(null);
        }

        while (true) {
            // The condition is re-evaluated at the top of each pass, so a condition that is false
            // at the start means the body never runs and an empty Variant is returned.
            if (!this.second.evaluate(callResult, context).isTruthy()) {
                break;
            }

            final Variant result = this.fallback.evaluate(callResult, context);
            // A marked body result ends the loop like a false condition, and the caller gets an
            // empty Variant rather than that result.
            if (result.isMarked()) {
                break;
            }

            // An enabled result leaves the loop at once and is handed back unchanged, skipping the
            // increment.
            if (result.isEnabled()) {
                final int next = stepIndex + 39;
                nextStep = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return result;
            }

            // The increment runs only after a body result that is neither marked nor enabled.
            if (this.third != null) {
                nextStep = (stepIndex + 69) % 128;
                this.third.evaluate(callResult, context);

                nextStep = (stepIndex + 69) % 128;
                continue;
            }

            new Variant(null);
        }

        // Reached only through a break, so a normal end of the loop always yields an empty
        // Variant.
        return new Variant(null);
    }

    @Override
    public final boolean equals(final Object object) {
        nextStep = (stepIndex + 29) % 128;
        // Identity short-cut first. Otherwise null is unequal, and the class must match exactly
        // before the children are compared in the order first, second, third, body, with a null
        // child equal only to null.
        if ((this == object) == true) {
            nextStep = (stepIndex + 113) % 128;
            return true;
        }
        if ((object != null) == true) {
            final int next = nextStep + 81;
            stepIndex = next % 128;
            final Class<?> type = object.getClass();
            if (next % 2 != 0) {
                throw null;
            }
            if (type != ForStatement.class) {
                return false;
            }
            final ForStatement that = (ForStatement) object;
            if (this.first == null ? that.first != null : !this.first.equals(that.first)) {
                return false;
            }
            if (this.second != null) {
                final int step = nextStep + 69;
                stepIndex = step % 128;
                if (step % 2 != 0) {
                    this.second.equals(that.second);
                    throw null;
                }
                if (!this.second.equals(that.second)) {
                    return false;
                }
            } else if (that.second != null) {
                return false;
            }
            if (this.third != null) {
                nextStep = (stepIndex + 25) % 128;
                if (!this.third.equals(that.third)) {
                    return false;
                }
            } else if (that.third != null) {
                return false;
            }
            final ExpressionNode d = this.fallback;
            final ExpressionNode d2 = that.fallback;
            if (d != null) {
                return d.equals(d2);
            }
            return d2 == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination with null children counted as 0; for child hashes 1,
        // 2, 3 and 4 the steps give 31, 1023, 31806 and finally 31810.
        int val = (this.first != null ? this.first.hashCode() : 0) * 31;
        val = (val + (this.second != null ? this.second.hashCode() : 0)) * 31;
        int thirdHash;
        if (this.third != null) {
            nextStep = (stepIndex + 89) % 128;
            thirdHash = this.third.hashCode();
        } else {
            thirdHash = 0;
        }
        val = (val + thirdHash) * 31;
        if (this.fallback == null) {
            stepIndex = (nextStep + 9) % 128;
            return val;
        }
        return val + this.fallback.hashCode();
    }

    @Override
    public final String toString() {
        // The output is a decoded prefix, then the initializer if present, the condition, the
        // increment if present and the body, with decoded separators between them; a null
        // condition or body is appended as the text null.
        final StringBuilder builder = new StringBuilder().append(decodeString(-1152741105, (short) -15, (byte) 0, -120, 1904161983).intern());
        if ((this.first != null) == true)
            builder.append(this.first);

        builder.append(decodeString(-1152741101, (short) -8, (byte) 0, -123, 1904161940).intern());

        builder.append(this.second);

        builder.append(decodeString(-1152741101, (short) -8, (byte) 0, -123, 1904161940).intern());

        if ((this.third != null) == true) {
            final int next = nextStep + 79;
            stepIndex = next % 128;
            builder.append(this.third);
            if (next % 2 != 0) {
                throw null;
            }
        }

        final String text = builder.append(decodeString(-1152741100, (short) 76, (byte) 0, -123, 1904161922).intern())
                .append(this.fallback).toString();
        final int next = stepIndex + 9;
        nextStep = next % 128;
        if (next % 2 == 0) {
            int val = 39 / 0;
            return text;
        }
        return text;
    }
}
