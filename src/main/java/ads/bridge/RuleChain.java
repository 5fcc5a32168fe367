/*
 * Evaluates an ordered list of Resolver rules and returns the first result that is enabled, marked
 * or active, or the last result when no rule passes. All rules receive the same child Scope, made
 * once from the caller's scope. equals and hashCode use the rules field, and toString lists each
 * rule between decoded separators. decodeString permutes chars with CharPermuter using xorKey,
 * mixes each char from position 4 on with one of the first four chars and its position times
 * xorKey, and returns everything after the first four.
 */
package ads.bridge;

import java.util.List;

public final class RuleChain extends Resolver {
    public Resolver[] rules;
    public static int cursor;
    public static int marker = 1;
    public static long xorKey = 3739381519582670530L;

    public RuleChain(List<Resolver> resolverContext) {
        super();
        // Copies the list into a fresh array of its size, so later changes to the list do not
        // change the chain. An empty list gives zero rules.
        this.rules = new Resolver[resolverContext.size()];
        resolverContext.toArray(this.rules);
    }

    @Override
    public final Variant compute(Scope scope, AdEventRouter router) {
        // compute returns this Variant, built from null, only when the chain has no rules.
        Variant result = new Variant(null);
        // The child scope is created once before the loop, not once per rule.
        Scope childScope = new Scope(scope);
        Resolver[] rules = this.rules;
        int length = rules.length;
        int index = 0;
        while (true) {
            // When no rule passes, the loop ends here and returns the last rule's result, not the
            // initial Variant.
            if (index >= length) {
                return result;
            }
            result = rules[index].evaluate(childScope, router);
            // The checks run in the order enabled, marked, active, and the first one that holds
            // ends the loop with this rule's result. Example: with rules A, B and C, where only
            // B's result is marked, A's result fails all three checks, B's is returned and C is
            // not evaluated.
            if (result.isEnabled()) {
                return result;
            }
            int step = cursor + 35;
            marker = step % 128;
            if (step % 2 == 0) {
                boolean marked = result.isMarked();
                try {
                    int quotient = 70 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (marked) {
                    return result;
                }
            } else if (result.isMarked()) {
                return result;
            }
            int next = marker + 65;
            cursor = next % 128;
            if (next % 2 != 0) {
                boolean active = result.isActive();
                try {
                    int nullLength = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (active) {
                    return result;
                }
            } else if (result.isActive()) {
                return result;
            }
            index++;
            int after = marker + 125;
            cursor = after % 128;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            int step = cursor + 69;
            marker = step % 128;
            if (step % 2 == 0) {
                Class<?> otherClass = other.getClass();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (RuleChain.class != otherClass) {
                    return false;
                }
            } else {
                Class<?> otherClass = other.getClass();
                if (RuleChain.class != otherClass) {
                    return false;
                }
            }
            RuleChain chain = (RuleChain) other;
            Resolver[] rules = this.rules;
            Resolver[] otherRules = chain.rules;
            if (rules != null) {
                boolean equals = rules.equals(otherRules);
                int next = cursor + 53;
                marker = next % 128;
                return equals;
            }
            if (otherRules != null) {
                return false;
            }
            int next = marker + 19;
            cursor = next % 128;
            return next % 2 == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int step = cursor + 9;
        marker = step % 128;
        // The hash is 0 when rules is null.
        if (rules != null) {
            int next = cursor + 117;
            marker = next % 128;
            return rules.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decodeString("").intern());
        Resolver[] rules = this.rules;
        // toString reads rules.length directly, so it expects rules to be non-null.
        int length = rules.length;
        int step = marker + 123;
        cursor = step % 128;
        // Each rule is wrapped between two decoded strings, and the list sits between one opening
        // string and one closing string.
        for (int i = 0; i < length; i++) {
            int next = marker + 37;
            cursor = next % 128;
            Resolver rule = rules[i];
            builder.append(decodeString("").intern());
            builder.append(rule.toString());
            builder.append(decodeString("").intern());
        }
        return builder.append(decodeString("").intern()).toString();
    }

    public static String decodeString(String s) {
        char[] chars = null;
        if (s != null) {
            int step = marker + 107;
            cursor = step % 128;
            chars = s.toCharArray();
        }
        // The first four permuted chars act as a repeating key that the loop never overwrites,
        // because i % 4 is always in 0..3. For example, i = 6 uses mixed[2] and 2*xorKey, and the
        // cast keeps the low 16 bits.
        char[] mixed = CharPermuter.permuteChars(xorKey, chars);
        int i = 4;
        while (i < mixed.length) {
            mixed[i] = (char) (int) (mixed[i] ^ mixed[i % 4] ^ (i - 4) * xorKey);
            i++;
            int next = marker + 75;
            cursor = next % 128;
        }
        // Drops the four key chars, so n permuted chars give a string of n-4.
        return new String(mixed, 4, mixed.length - 4);
    }
}
